/*
 * Declares one Retrofit GET that returns a list of CanteenStallsBean for canTeenId; the leading
 * slash makes Retrofit resolve the path from the host root.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.CanteenStallsBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CanteenStallsApi {

    /**
     * 获得档口
     * */
    @GET("/ecp/rest/token/com.lbsh.app.service.impl.CanteenService.findStalls(canTeenId)")
    Call<List<CanteenStallsBean>> findStalls(@Query(value = "canTeenId")String canTeenId);
}
