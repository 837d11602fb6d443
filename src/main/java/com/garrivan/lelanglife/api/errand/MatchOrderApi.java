/*
 * Retrofit GET that matches errand orders for a user and school, using a query type and the
 * current coordinates; the key SchoolGid is capitalised and is sent exactly as written.
 */
package com.garrivan.lelanglife.api.errand;

import com.garrivan.lelanglife.bean.daifan.OrderChooseSortBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.ArrayList;

public interface MatchOrderApi {
    //代饭匹配订单查询
    @GET("com.lbsh.app.service.impl.DeliveryPlanService.MateOrder(map)")
    Call<ArrayList<OrderChooseSortBean>> mateOrder(
            @Query("userTel") String userTel,
            @Query("SchoolGid") String schoolGid,
            @Query("queryType")String queryType,
            @Query("longCode") String longCode,
            @Query("latCode")String latCode
    );
}
