/*
 * Declares one Retrofit GET that returns a list of FoodBean for canTeenId; the leading slash makes
 * Retrofit resolve the path from the host root.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.FoodBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CanteenFoodApi {

    /**
     * 获得食堂食物
     * */
    @GET("/ecp/rest/token/com.lbsh.app.service.impl.CanteenService.returencateen(canTeenId)")
    Call<List<FoodBean>> getCanteenFood(@Query(value = "canTeenId")String canTeenId);
}
