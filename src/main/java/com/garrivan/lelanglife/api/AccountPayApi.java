/*
 * Declares one Retrofit POST that pays an order by sending orderGid, hbGid, djjGid, userTel,
 * payPsw and schoolGid as form fields, and decodes the reply as a ZhiFuBaoDeleteHBBean.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.ZhiFuBaoDeleteHBBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountPayApi {
	/**
	 * FormUrlEncoded must stay with the Field parameters, since Retrofit rejects Field without it;
	 * the bracketed names in the path are literal text, while the values travel in the body.
	 */
	@FormUrlEncoded
	@POST("com.lbsh.app.service.impl.PaymentService.accountPay(orderGid,hbGid,djjGid,userTel,payPsw,schoolGid)")
	Call<ZhiFuBaoDeleteHBBean> accountPay(@Field(value = "orderGid") String orderGid,
										  @Field(value = "hbGid") String hbGid,
										  @Field(value = "djjGid") String djjGid,
										  @Field(value = "userTel") String userTel,
										  @Field(value = "payPsw") String payPsw,
										  @Field(value = "schoolGid") String schoolGid);
}
