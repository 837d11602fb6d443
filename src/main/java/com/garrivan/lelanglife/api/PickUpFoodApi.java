/*
 * Retrofit GET that fetches the food items of one order by its orderId query parameter, parsed as
 * an ArrayList of PickUpWodeFoodBean.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.PickUpWodeFoodBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.ArrayList;

public interface PickUpFoodApi {
    @GET("com.lbsh.app.service.impl.CanteenService.fooddetails(orderId)")
    Call<ArrayList<PickUpWodeFoodBean>>queryOrderFoods(
            @Query("orderId") String orderId);
}
