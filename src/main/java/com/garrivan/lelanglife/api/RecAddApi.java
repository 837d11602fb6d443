/*
 * Declares one Retrofit GET to SubmitOrderService.addRecAdd that sends eight values as query
 * parameters and decodes a YC_ResultBean.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.YC_ResultBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RecAddApi {
	/**
	 * These eight keys, reciverName spelling included, are the same ones, in the same order, that
	 * UpdateRecAddApi sends after its leading gid.
	 */
	@GET("com.lbsh.app.service.impl.SubmitOrderService.addRecAdd(map)")
	Call<YC_ResultBean> addRecAdd(@Query("userGid") String userGid, @Query("recTel") String recTel,
								  @Query("recSex") String recSex, @Query("reciverName") String reciverName,
								  @Query("buildCode") String buildCode, @Query("roomCode") String roomCode,
								  @Query("buildingGid") String buildingGid, @Query("schoolGid") String schoolGid);
}
