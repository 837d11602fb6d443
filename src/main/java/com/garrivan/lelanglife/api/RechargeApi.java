/*
 * Retrofit GET that starts a recharge; the five values travel as separate query parameters, each
 * named by its @Query key, and the reply is read as a plain String.
 */
package com.garrivan.lelanglife.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 充值api
 */
public interface RechargeApi {
    @GET("com.lbsh.app.service.impl.TransactionService.rechargeInitialize(map)")
    Call<String> rechargeInitialize(
            @Query("userGid") String userGid,
            @Query("schoolGid") String schoolGid,
            @Query("rechargeMemo") String rechargeMemo,
            @Query("rechargePrice") String rechargePrice,
            @Query("rechargeType") String rechargeType
            );


}
