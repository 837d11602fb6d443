/*
 * Retrofit client for one GET call that passes an order id and parses the reply as YC_ResultBean.
 */
package com.garrivan.lelanglife.api.order;

import com.garrivan.lelanglife.bean.YC_ResultBean;

import retrofit2.http.Query;

public interface OrderDeleteApi {

    @retrofit2.http.GET("com.lbsh.app.service.impl.OrderManageService.updateDelflag(orderGid)")
    retrofit2.Call<YC_ResultBean> deleteOrder(@Query("orderGid")String orderGid);
}
