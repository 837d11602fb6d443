/*
 * Declares one Retrofit GET to SubmitOrderService.UserRecAdd, capitalised as written, that sends
 * userGid and decodes an AddressBean.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.AddressBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserRecAddApi {
	@GET("com.lbsh.app.service.impl.SubmitOrderService.UserRecAdd(userGid)")
	Call<AddressBean> getUserRecAdd(@Query("userGid") String userGid);
}
