/*
 * Retrofit POST that files a withdrawal request, sending alipayId, userGid, schoolGid, relName,
 * payPsw and price as url-encoded form fields in the body, so none of them appear in the URL, and
 * returning a MoneyTixianBean.
 */
package com.garrivan.lelanglife.api.profile;

import com.garrivan.lelanglife.bean.me.MoneyTixianBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Description:提现接口
 */
public interface WithdrawApi {
    @POST("com.lbsh.recharge.service.impl.UserReChargeService.addReChargeApply(alipayId,userGid,schoolGid,relName,payPsw,price)")
    @FormUrlEncoded
    Call<MoneyTixianBean>addReChargeApply(
            @Field("alipayId")String alipayId,
            @Field("userGid")String userGid,
            @Field("schoolGid") String schoolGid,
            @Field("relName")String relName,
            @Field("payPsw")String payPsw,
            @Field("price")String price
    );
}
