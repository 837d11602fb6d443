/*
 * Retrofit GET that deletes a delivery plan by its planGid and returns the outcome as a
 * RouteAndTimeResultBean.
 */
package com.garrivan.lelanglife.api.errand;

import com.garrivan.lelanglife.bean.daifan.RouteAndTimeResultBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DeletePlanApi {
    //根据计划Id删除相关计划
    @GET("com.lbsh.app.service.impl.DeliveryPlanService.deletePlan(planGid)")
    Call<RouteAndTimeResultBean> deletePlan(
            @Query("planGid") String planGid
    );
}
