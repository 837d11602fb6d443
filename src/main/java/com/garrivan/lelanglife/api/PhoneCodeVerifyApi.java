/*
 * Retrofit POST that checks an SMS code, sending code, telnum, password and token as url-encoded
 * form fields and returning a MyBindPhoneBean; with @FormUrlEncoded, Retrofit needs at least one
 * @Field.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.MyBindPhoneBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 校验手机短信验证码
 */

public interface PhoneCodeVerifyApi {
    @POST("com.lbsh.app.service.impl.PaymentService.phonetesting(code,telnum,password,token)")
    @FormUrlEncoded
    Call<MyBindPhoneBean> verifyPhone(
            @Field("code") String code,
            @Field("telnum") String telnum,
            @Field("password") String password,
            @Field("token")String  token
    );
}
