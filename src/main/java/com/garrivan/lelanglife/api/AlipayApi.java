/*
 * Declares one Retrofit GET to PaymentService.alipayMoney that sends hbGid, djjGid and orderGid as
 * query parameters and decodes a ZhiFuBaoDeleteHBBean, the reply type AccountPayApi also uses.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.ZhiFuBaoDeleteHBBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AlipayApi {
	@GET("com.lbsh.app.service.impl.PaymentService.alipayMoney(hbGid,djjGid,orderGid)")
	Call<ZhiFuBaoDeleteHBBean> alipayMoney(@Query("hbGid") String hbGid, @Query("djjGid") String djjGid,
										   @Query("orderGid") String orderGid);
}
