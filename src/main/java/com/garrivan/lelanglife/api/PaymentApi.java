/*
 * Two payment calls: a form-encoded POST that submits hbGid, djjGid, orderGid and foodCounter and
 * returns a ZhiFuBaoDeleteHBBean, and a GET that cancels an order using five query parameters.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.CancelOrderResultBean;
import com.garrivan.lelanglife.bean.ZhiFuBaoDeleteHBBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentApi {
    @POST("com.lbsh.app.service.impl.PaymentService.riderAlipayMoney(hbGid,djjGid,orderGid,foodCounter)")
    @FormUrlEncoded
    Call<ZhiFuBaoDeleteHBBean> riderAlipayMoney(
            @Field("hbGid") String  hbGid,
            @Field("djjGid") String  djjGid,
            @Field("orderGid") String  orderGid,
            @Field("foodCounter") String foodCounter);

    /**
     * The Java argument accountPrice is sent under the key AcPrice; keys are sent exactly as
     * written, so renaming the argument does not change the request.
     */
    @GET("com.lbsh.app.service.impl.PaymentService.cancelOrder(orderState,orderId,schoolGid,userTel,AcPrice)")
    Call<CancelOrderResultBean> cancelOrder(
            @Query("orderState") String  orderState,
            @Query("orderId") String   orderId,
            @Query("schoolGid") String  schoolGid,
            @Query("userTel")String  userTel,
            @Query("AcPrice")String  accountPrice);
}
