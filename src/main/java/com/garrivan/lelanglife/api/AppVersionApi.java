/*
 * Declares one Retrofit GET to AppService.findVersion that sends typeGid as a query parameter and
 * decodes the answer into an AppVersionBean.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.AppVersionBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppVersionApi {
	/**
	 * 获得app的最新版本信息
	 */
	@GET("com.lbsh.app.service.impl.AppService.findVersion(typeGid)")
	Call<AppVersionBean> findVersion(@Query(value = "typeGid") String typeGid);
}
