/*
 * Declares one Retrofit GET to HomePageAdvService.getAdvert that sends the school gid under the
 * capitalised key SchoolGid and decodes an AdvertiseBean.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.AdvertiseBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdvertApi {
    @GET("com.lbsh.advert.service.impl.HomePageAdvService.getAdvert(SchoolGid)")
    Call<AdvertiseBean> getAdvert(@Query("SchoolGid")String schoolGid);
}
