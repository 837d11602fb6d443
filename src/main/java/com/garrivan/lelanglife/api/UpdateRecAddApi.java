/*
 * Declares one Retrofit GET to SubmitOrderService.updateRecAdd that sends nine query parameters
 * and decodes a YC_ResultBean.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.YC_ResultBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdateRecAddApi {
	/**
	 * The leading gid picks the record to change; the remaining eight keys match
	 * RecAddApi.addRecAdd one for one, in the same order.
	 */
	@GET("com.lbsh.app.service.impl.SubmitOrderService.updateRecAdd(map)")
	Call<YC_ResultBean> updateRecAdd(@Query("gid") String gid, @Query("userGid") String userGid,
                                     @Query("recTel") String recTel, @Query("recSex") String recSex,
                                     @Query("reciverName") String reciverName, @Query("buildCode") String buildCode,
                                     @Query("roomCode") String roomCode, @Query("buildingGid") String buildingGid,
                                     @Query("schoolGid") String schoolGid);
}
