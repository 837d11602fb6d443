/*
 * Retrofit GET that confirms an errand order by its listId and the user's phone number, and
 * returns an AcceptOrderBean.
 */
package com.garrivan.lelanglife.api.errand;

import com.garrivan.lelanglife.bean.daifan.AcceptOrderBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 代饭确认订单api
 */
public interface ConfirmOrderApi {
    @GET("com.lbsh.app.service.impl.OrderManageService.confirmorder(listId,userTel)")
    Call<AcceptOrderBean> confirmOrder(
            @Query("listId") String listId,
            @Query("userTel") String userTel
    );
}
