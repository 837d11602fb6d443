/*
 * Retrofit GET that changes a plan's status; values are matched by query key, so it does not
 * matter that the argument order differs from the order in the path text.
 */
package com.garrivan.lelanglife.api.errand;

import com.garrivan.lelanglife.bean.daifan.RouteAndTimeResultBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdatePlanStatusApi {
    //更改计划状态
    @GET("com.lbsh.app.service.impl.DeliveryPlanService.UpdatePlanStatus(planGid,Status,SchoolGid,userTel )")
    Call<RouteAndTimeResultBean> updatePlanStatus(
            @Query("userTel") String userTel,
            @Query("planGid") String planGid,
            @Query("Status") String status,
            @Query("SchoolGid") String schoolGid
    );
}
