package com.garrivan.lelanglife.api.order;

import com.garrivan.lelanglife.bean.CompetedComment;
import com.garrivan.lelanglife.bean.dingdan.BuyerConfirmOrderBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderConfirmApi {

    //确认送达
    @retrofit2.http.GET("com.lbsh.app.service.impl.OrderManageService.confirmDelivery(orderGid)")
    retrofit2.Call<BuyerConfirmOrderBean> confirmDelivery(@Query("orderGid") String orderGid);

    /**
     * Each Field name must equal one of the names in the path's parenthesised list, or the values
     * are paired wrongly.
     */
    @retrofit2.http.FormUrlEncoded
    @POST("com.lbsh.app.service.impl.MyCenterService.commentDister(orderGid,commentLevel,commentDes)")
    retrofit2.Call<CompetedComment> submitComment(@retrofit2.http.Field("orderGid") String orderGid, @retrofit2.http.Field("commentLevel") int level, @retrofit2.http.Field("commentDes") String commentDes);
}
