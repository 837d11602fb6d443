/*
 * Creates a food order with one Retrofit POST carrying twelve form fields, among them foodsInfo,
 * freightPrice, orderAmount and versionName, and decodes a SubmitOrderReturnBean.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.SubmitOrderReturnBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FoodOrderApi {
	/**
	 * The path names a single map, but each value goes out as its own form field; amounts are
	 * Strings, so the caller picks their formatting, and a null argument drops that field from the
	 * body.
	 */
	@FormUrlEncoded
	@POST("com.lbsh.app.service.impl.SubmitOrderService.createFoodOrder(map)")
	Call<SubmitOrderReturnBean> createFoodOrder(@Field(value = "userGid") String userGid,
												@Field(value = "schoolGid") String schoolGid,
												@Field(value = "userMark") String userMark,
												@Field(value = "recAddGid") String recAddGid,
												@Field(value = "needDateTime") String needDateTime,
												@Field(value = "disType") String disType,
												@Field(value = "freightPrice") String freightPrice,
												@Field(value = "foodsInfo") String foodsInfo,
												@Field(value = "orderAmount") String orderAmount,
												@Field(value = "hbGid") String hbGid,
												@Field(value = "djjGid") String djjGid,
												@Field(value = "versionName") String versionName);
}
