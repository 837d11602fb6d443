/*
 * Retrofit GET that returns a user's past delivery plans for a school as an ArrayList of
 * RoutepalnBean, keyed by userTel and SchoolGid.
 */
package com.garrivan.lelanglife.api.errand;

import com.garrivan.lelanglife.bean.daifan.RoutepalnBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.ArrayList;

public interface PlanHistoryApi {
    //根据用户电话和学校Gid查找用户的历史计划
    @GET("com.lbsh.app.service.impl.DeliveryPlanService.QueryArrangementOfHistory(userTel,SchoolGid)")
    Call<ArrayList<RoutepalnBean>> queryPlanHistory(
            @Query("userTel") String userTel,
            @Query("SchoolGid") String schoolGid
    );
}
