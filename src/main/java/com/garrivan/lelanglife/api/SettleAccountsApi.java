/*
 * Declares one Retrofit POST to SubmitOrderService.settleAccounts that sends userGid, schoolGid
 * and foodsInfo as form fields and decodes a SettleAccountsBean.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.SettleAccountsBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SettleAccountsApi {
    /**
     * FormUrlEncoded must stay paired with the Field parameters, since Retrofit rejects Field
     * without form encoding.
     */
    @FormUrlEncoded
    @POST("com.lbsh.app.service.impl.SubmitOrderService.settleAccounts(userGid,schoolGid,foodsInfo)")
    Call<SettleAccountsBean> settleAccounts(@Field(value = "userGid") String userGid,
                                            @Field(value = "schoolGid") String schoolGid,
                                            @Field(value = "foodsInfo") String foodsInfo);
}
