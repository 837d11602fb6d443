/*
 * Retrofit GET that returns every building of a school, looked up by the school's Gid, as an
 * ArrayList of BuildingBean for route planning.
 */
package com.garrivan.lelanglife.api.errand;

import com.garrivan.lelanglife.bean.daifan.BuildingBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.ArrayList;

public interface BuildingListApi {
    //代饭路线规划查询所有楼栋
    @GET("com.lbsh.app.service.impl.DeliveryPlanService.querySchoolBuildingBySchoolGid(schoolGid)")
    Call<ArrayList<BuildingBean>> querySchoolBuildings(
            @Query("schoolGid")String schoolGid);
}
