/*
 * Retrofit GET that lists the user's pick-up orders for one canteen, sending the token and
 * canteenid as query parameters.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.PickUpOderBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PickUpOrderApi {
    @GET("com.lbsh.app.service.impl.OrderManageService.fingCodeMyOrderTwo(token,canteenid)")
    Call<PickUpOderBean>queryMyPickUpOrders(
            @Query("token") String token,
            @Query("canteenid") String canteenid
    );
}
