/*
 * Retrofit GET that asks for an SMS verification code for one phone number, sent under the key
 * userTel, and returns a VerificatioBean.
 */
package com.garrivan.lelanglife.api.profile;

import com.garrivan.lelanglife.bean.me.VerificatioBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SendSmsCodeApi {
    /**
     * 发送短信验证的接口
     * @param phoneNum 用户电话
     * @return 返回的数据
     */

    @GET("com.lbsh.app.service.impl.MyCenterService.sendSmsCode(userTel)")
    Call<VerificatioBean> sendSmsCode(
            @Query("userTel") String phoneNum);
}
