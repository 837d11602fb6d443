package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.SetPaywodBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Description:设置支付密码接口
 */
public interface PayPasswordApi {
    @GET("com.lbsh.app.service.impl.MyCenterService.setPayPsw(token,payPsw)")
    Call<SetPaywodBean> setPayPassword(@Query("token") String token,
                                       @Query("payPsw") String payPsw);

}
