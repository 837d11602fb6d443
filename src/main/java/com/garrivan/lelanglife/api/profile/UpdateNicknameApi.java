package com.garrivan.lelanglife.api.profile;

import com.garrivan.lelanglife.bean.me.UpdateUserNameBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Description:修改用户昵称接口
 */
public interface UpdateNicknameApi {
    /**
     * 更新用户昵称
     * @param token 用户Id
     * @param nickName 昵称
     * @return 返回的数据
     */
    @GET("com.lbsh.app.service.impl.MyCenterService.updateNickName(token,newName)")
    Call<UpdateUserNameBean> updateNickName(
            @Query("token") String token,
            @Query("newName") String nickName
    );
}
