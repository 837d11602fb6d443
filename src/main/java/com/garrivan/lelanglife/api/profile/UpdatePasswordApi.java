package com.garrivan.lelanglife.api.profile;

import com.garrivan.lelanglife.bean.me.UpdatePasswordBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Description:修改密码接口
 */
public interface UpdatePasswordApi {
    /**
     * 修改密码的接口
     * @param userTel 用户电话
     * @param oldPsw 原密码
     * @param newPsw 新密码
     * @return 返回数据
     */
    @GET("com.lbsh.app.service.impl.MyCenterService.updatePassword(userName,oldPass,newPass)")
    Call<UpdatePasswordBean> updatePassword(
            @Query("userName") String userTel,
            @Query("oldPass") String oldPsw,
            @Query("newPass") String newPsw
    );
}
