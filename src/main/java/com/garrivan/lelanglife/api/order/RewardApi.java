/*
 * Retrofit client for one GET call that sends an order id and an amount, with the reply parsed as
 * RewardBean.
 */
package com.garrivan.lelanglife.api.order;

import com.garrivan.lelanglife.bean.dingdan.RewardBean;

import retrofit2.http.Query;

public interface RewardApi {

    /**
     * The double goes out through its toString form, so 5 is sent as "5.0".
     */
    @retrofit2.http.GET("com.lbsh.app.service.impl.PaymentService.AddEnjoyplaying(ordergid,money)")
    retrofit2.Call<RewardBean> addReward(@Query("ordergid")String orderGid, @Query("money")double money);
}
