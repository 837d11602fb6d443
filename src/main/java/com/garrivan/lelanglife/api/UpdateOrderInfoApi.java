/*
 * Declares one Retrofit GET to SubmitOrderService.updateOrderInfo that sends orderGid and a type
 * string and decodes a VerificatioBean.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.me.VerificatioBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdateOrderInfoApi {
	@GET("com.lbsh.app.service.impl.SubmitOrderService.updateOrderInfo(orderGid,type)")
	Call<VerificatioBean> updateOrderInfo(@Query("orderGid")String orderGid,@Query("type")String type);
}
