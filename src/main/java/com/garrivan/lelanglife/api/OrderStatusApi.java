/*
 * Retrofit GET that looks up an order's status by its id, sent as the orderId query parameter, and
 * reads the reply as a list of OrderDetialsBean.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.OrderDetialsBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

public interface OrderStatusApi {
    /**
     * 查询订单状态
     */
    @GET("com.lbsh.app.service.impl.PaymentService.findOrderstatus(orderId)")
    Call<List<OrderDetialsBean>> findOrderStatus(
            @Query("orderId") String orderId
    );
}
