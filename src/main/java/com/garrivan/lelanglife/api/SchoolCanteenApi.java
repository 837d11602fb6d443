/*
 * Lists a school's canteens page by page with one Retrofit GET that also sends a position and a
 * queryType, returning a GetCanteenBySchoolGidBean.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.GetCanteenBySchoolGidBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The leading slash resolves this path from the host root. Here longCode and latCode are boxed
 * Doubles, unlike the primitive doubles in FoodNameSearchApi, so passing null makes Retrofit leave
 * that query parameter out, while currentPage and pageSize, as ints, are always sent.
 */
public interface SchoolCanteenApi {
    /**
     * 查询学校所有食堂
     * */
    @GET("/ecp/rest/token/com.lbsh.iwantbuy.service.impl.ServiceAbutEateryService.queryByschoolGid(schoolGid,currentPage,pageSize,longCode,latCode,queryType)")
    Call<GetCanteenBySchoolGidBean> queryBySchoolGid(@Query(value = "schoolGid")String schoolGid,
                                                     @Query(value = "currentPage")int currentPage,
                                                     @Query(value = "pageSize")int pageSize,
                                                     @Query(value = "longCode")Double longCode,
                                                     @Query(value = "latCode")Double latCode,
                                                     @Query(value = "queryType")String queryType);
}
