/*
 * Searches canteens of a school by food name and position with one Retrofit GET, returning a list
 * of CannteenByFoodNameBean.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.CannteenByFoodNameBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Unlike the other canteen paths, this one has no leading slash, so it is appended to the base
 * URL's path; longCode and latCode are primitive doubles, so both are always sent and cannot be
 * omitted by passing null.
 */
public interface FoodNameSearchApi {
    /**
     * 根据食物名查找食堂
     * */
    @GET("ecp/rest/token/com.lbsh.iwantbuy.service.impl.ServiceAbutEateryService.queryByFoodName(foodName ,schoolGid,longCode,latCode)")
    Call<List<CannteenByFoodNameBean>> queryByFoodName(@Query(value = "foodName")String foodName,
                                                       @Query(value = "schoolGid")String schoolGid,
                                                       @Query(value = "longCode")double longCode,
                                                       @Query(value = "latCode")double latCode);
}
