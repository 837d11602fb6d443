/*
 * Retrofit GET that fetches all delivery route plans of one school, wrapped in a single
 * DaifanRouteInfoBean rather than a list.
 */
package com.garrivan.lelanglife.api.errand;

import com.garrivan.lelanglife.bean.daifan.DaifanRouteInfoBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PlanListApi {
    //根据学校Gid 查询学校所有代饭路线计划
    @GET("com.lbsh.app.service.impl.DeliveryPlanService.queryAllList(schoolGid)")
    Call<DaifanRouteInfoBean> queryAllPlans(
            @Query("schoolGid") String schoolGid
    );
}
