/*
 * Retrofit client for one GET call that sends a phone number, a school id and an identifying value
 * as query parameters, and parses the JSON array in the reply into an ArrayList of order beans.
 */
package com.garrivan.lelanglife.api.order;

import com.garrivan.lelanglife.bean.dingdan.OrderWodeWodaideBean;

import retrofit2.http.Query;

import java.util.ArrayList;

public interface MyOrderListApi {
    // 我的订单列表
    @retrofit2.http.GET("com.lbsh.app.service.impl.OrderManageService.findMyOrder(userTel,schoolGid,identifying)")
    retrofit2.Call<ArrayList<OrderWodeWodaideBean>> findMyOrder(@Query("userTel") String userTel, @Query("schoolGid") String schoolGid,
                                                      @Query("identifying") String identifying);
}
