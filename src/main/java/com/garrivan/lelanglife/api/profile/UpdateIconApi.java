package com.garrivan.lelanglife.api.profile;

import com.garrivan.lelanglife.bean.me.UpdateUserIconBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Description:更改头像接口
 */
public interface UpdateIconApi {
    /**
     * @param token 用户id
     * @param url 图片的网路地址
     * @return 返回数据
     */

    @GET("com.lbsh.app.service.impl.MyCenterService.updateHeadPic(token,image)")
    Call<UpdateUserIconBean> updateHeadPic(
            @Query("token") String token,
            @Query("image") String url
    );
}
