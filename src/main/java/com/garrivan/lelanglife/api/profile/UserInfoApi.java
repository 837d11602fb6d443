/*
 * Retrofit GET that loads the current user's profile by token and returns it as a UserInfoBean.
 */
package com.garrivan.lelanglife.api.profile;

import com.garrivan.lelanglife.bean.me.UserInfoBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserInfoApi {
    /**
     * 使用token来获取用户信息
     */
    @GET("com.lbsh.app.service.impl.MyCenterService.queryUserByToken(token)")
    Call<UserInfoBean> queryUserByToken(@Query("token") String token);
}
