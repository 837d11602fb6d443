/*
 * Retrofit GET that requests an SMS code for a phone number and user id, and reads the raw
 * response body as a String.
 */
package com.garrivan.lelanglife.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PhoneCodeSendApi {
    /**
     * 获取短信验证码
     */
    @GET("com.lbsh.app.service.impl.PaymentService.AddphoneCode(telnum,userinfogid)")
    Call<String> addPhoneCode(
            @Query("telnum") String telnum,
            @Query("userinfogid") String userinfogid
    );
}
