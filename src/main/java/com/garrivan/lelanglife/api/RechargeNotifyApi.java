/*
 * Declares one Retrofit GET to TransactionService.rechargeSucceedInform that sends schoolGid,
 * operStatus, postageId, userTel and rechargePrice as query parameters.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.ZhiFuBaoDeleteHBBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RechargeNotifyApi {
	/**
	 * rechargePrice is a String, so its formatting is left to the caller, and the path's map name
	 * is literal text.
	 */
	@GET("com.lbsh.app.service.impl.TransactionService.rechargeSucceedInform(map)")
	Call<ZhiFuBaoDeleteHBBean> rechargeSucceedInform(@Query("schoolGid") String schoolGid,
													 @Query("operStatus") String operStatus,
													 @Query("postageId") String postageId,
													 @Query("userTel") String userTel,
													 @Query("rechargePrice") String rechargePrice);
}
