/*
 * Retrofit GET that sends a longitude and latitude as the longCode and latCode query parameters
 * and returns the nearest school as a NearSchoolBean.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.NearSchoolBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NearSchoolApi {
    /**
     * 根据地理位置定位去查找最近的学校
     * @param longCode 经度
     * @param latCode 纬度
     */
    @GET("/ecp/rest/token/com.lbsh.iwantbuy.service.impl.MeetForTheFirstTimeService.querySchoolByLongitudeAndLatitude(longCode,latCode)")
    Call<NearSchoolBean> querySchoolByLocation(
            @Query("longCode") String longCode,
            @Query("latCode") String latCode);
}
