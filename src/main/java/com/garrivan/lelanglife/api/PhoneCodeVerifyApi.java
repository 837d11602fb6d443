package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.MyBindPhoneBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 校验手机短信验证码
 */

public interface PhoneCodeVerifyApi {
    @GET("com.lbsh.app.service.impl.PaymentService.phonetesting(code,telnum,password,token)")
    Call<MyBindPhoneBean> verifyPhone(
            @Query("code") String code,
            @Query("telnum") String telnum,
            @Query("password") String password,
            @Query("token")String  token
    );
}
