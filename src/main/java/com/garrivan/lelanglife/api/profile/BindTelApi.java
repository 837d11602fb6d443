/*
 * Retrofit GET that binds a new phone number to the user identified by the token, sending the
 * number and its SMS code as query parameters.
 */
package com.garrivan.lelanglife.api.profile;

import com.garrivan.lelanglife.bean.me.BindPhoneBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Description:我的界面绑手机任务
 */
public interface BindTelApi {
    @GET("com.lbsh.app.service.impl.MyCenterService.updateBindTel(token,phoneNum,code)")
    Call<BindPhoneBean> updateBindTel(
            @Query("token") String token,
            @Query("phoneNum") String phoneNum,
            @Query("code") String code
    );
}
