/*
 * Retrofit GET that fetches one school's details by its Gid; the path has no leading slash, so it
 * resolves against the configured base URL.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.QuerySchoolByGidBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SchoolByGidApi {
    /**
     * 根据学校Id查询学校信息
     * @param schoolGid 学校Gid
     * @return QuerySchoolByGidBean.class
     */
    @GET("com.lbsh.app.service.impl.MyCenterService.querySchoolByGid(schoolGid)")
    Call<QuerySchoolByGidBean> querySchoolByGid(
            @Query("schoolGid") String schoolGid
    );
}
