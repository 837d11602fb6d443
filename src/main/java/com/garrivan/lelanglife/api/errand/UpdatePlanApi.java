package com.garrivan.lelanglife.api.errand;

import com.garrivan.lelanglife.bean.daifan.RouteAndTimeResultBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdatePlanApi {
    /**
     *  根据计划Gid更改计划
     * @param planGid 计划Gid
     * @param buildingGid 楼栋Gid
     * @param canteenGid 食堂Gid
     * @param distTimeGid 配送时间Gid
     * @param schoolGid 学校Gid
     */
    @GET("com.lbsh.app.service.impl.DeliveryPlanService.UpdatePlan(map)")
    Call<RouteAndTimeResultBean> updatePlan(
            @Query("planGid") String planGid,
            @Query("schoolGid") String schoolGid,
            @Query("canteenGid") String canteenGid,
            @Query("buildingGid") String buildingGid,
            @Query("distTimeGid") String distTimeGid
    );
}
