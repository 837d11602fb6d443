/*
 * Declares one Retrofit GET to OrderManageService.confirmOrderTwo; the Java parameter orderId is
 * sent under the lower-case key orderid, and ConfirmPickFood is returned.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.ConfirmPickFood;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConfirmOrderApi {
	/**
	 * 确认收货
	 */
	@GET("com.lbsh.app.service.impl.OrderManageService.confirmOrderTwo(orderid)")
	Call<ConfirmPickFood> confirmOrderTwo(@Query("orderid") String orderId);
}
