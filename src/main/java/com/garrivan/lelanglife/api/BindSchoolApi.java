/*
 * Declares one Retrofit GET to MyCenterService.bindSchool that sends userTel and schoolGid as
 * query parameters and decodes the generic YC_ResultBean.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.YC_ResultBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BindSchoolApi {
	@GET("com.lbsh.app.service.impl.MyCenterService.bindSchool(userTel,schoolGid)")
	Call<YC_ResultBean> bindSchool(@Query("userTel") String userTel, @Query("schoolGid") String schoolGid);
}
