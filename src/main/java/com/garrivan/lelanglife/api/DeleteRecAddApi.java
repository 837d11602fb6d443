/*
 * Declares one Retrofit GET to SubmitOrderService.deleteRecAdd that sends the record's gid and
 * decodes a DeleteAddressResultBean.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.DeleteAddressResultBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DeleteRecAddApi {
	@GET("com.lbsh.app.service.impl.SubmitOrderService.deleteRecAdd(gid)")
	Call<DeleteAddressResultBean> deleteRecAdd(@Query("gid") String gid);
}
