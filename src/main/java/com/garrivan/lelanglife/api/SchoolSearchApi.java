/*
 * Retrofit GET that searches schools by name one page at a time; the int arguments become query
 * text, so page 1 of size 10 sends currentPage=1&pageSize=10.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.SearSchoolBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SchoolSearchApi {
    /**
     * 根据学校名字搜索学校
     * @param schoolKeyword 学校关键字
     * @param pageNo 页码
     * @param pageSize 搜索条数
     */
    @GET("/ecp/rest/token/com.lbsh.iwantbuy.service.impl.MeetForTheFirstTimeService.querySchoolByName(schoolName,currentPage,pageSize)")
    Call<SearSchoolBean> querySchoolByName(
            @Query("schoolName") String schoolKeyword,
            @Query("currentPage") int pageNo,
            @Query("pageSize") int pageSize);
}
