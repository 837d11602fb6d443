/*
 * Pages through recharge history for a user and school with one Retrofit GET; currentPage and
 * pageSize are ints, so both are always sent, and the reply is a TixianDetailBean.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.TixianDetailBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RechargeHistoryApi {
	@GET("com.lbsh.recharge.service.impl.UserReChargeService.queryReChargeHistory( userGid , schoolGid  ,currentPage,  pageSize)")
	Call<TixianDetailBean> queryReChargeHistory(@Query("userGid") String userGid, @Query("schoolGid") String schoolGid,
												@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);
}
