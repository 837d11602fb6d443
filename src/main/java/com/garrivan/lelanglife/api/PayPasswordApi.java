/*
 * Retrofit POST that sets the payment password, sending the token and the new password as
 * url-encoded form fields in the request body rather than in the URL.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.SetPaywodBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Description:设置支付密码接口
 */
public interface PayPasswordApi {
    @POST("com.lbsh.app.service.impl.MyCenterService.setPayPsw(token,payPsw)")
    @FormUrlEncoded
    Call<SetPaywodBean> setPayPassword(@Field("token") String token,
                                       @Field("payPsw") String payPsw);

}
