package com.garrivan.lelanglife.api.errand;

import com.garrivan.lelanglife.bean.daifan.RouteAndTimeResultBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InsertPlanApi {
    /**
     * 新增代饭路线计划
     * @param buildingGids 楼栋信息集合
     * @param canteenGid 食堂Gid
     * @param userTel 用户电话号码
     * @param distTimeGid 送餐时间Gid
     * @param status 配送状态
     * @param schoolGid 学校Gid
     */
    @GET("com.lbsh.app.service.impl.DeliveryPlanService.InsertPlan(map)")
    Call<RouteAndTimeResultBean> insertPlan(
            @Query("userTel") String userTel,
            @Query("SchoolGid") String schoolGid,
            @Query("canteenGid") String canteenGid,
            @Query("distTimeGid") String distTimeGid,
            @Query("shcoolBuildingGid")String buildingGids,
            @Query("distStatus")String status
    );

}
