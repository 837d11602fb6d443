/*
 * Retrofit client that fetches the detail rows for one order id as a list.
 */
package com.garrivan.lelanglife.api.order;

import com.garrivan.lelanglife.bean.dingdan.MyOrderDeailBean;

import retrofit2.http.Query;

import java.util.List;

public interface OrderDetailApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so the base URL's own
     * path is dropped for this call.
     */
    @retrofit2.http.GET("/ecp/rest/token/com.lbsh.app.service.impl.OrderManageService.findDetails(orderGid)")
    retrofit2.Call<List<MyOrderDeailBean>> findDetails(@Query("orderGid") String orderGid);
}
