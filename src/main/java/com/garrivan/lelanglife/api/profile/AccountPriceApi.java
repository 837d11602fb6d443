/*
 * Retrofit GET that reads a user's account records for a school, returned as a list of PriceBean
 * and keyed by userGid and schoolGid.
 */
package com.garrivan.lelanglife.api.profile;

import com.garrivan.lelanglife.bean.me.PriceBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

public interface AccountPriceApi {
    @GET("com.lbsh.app.service.impl.MyCenterService.queryUserAccount(userGid,schoolGid)")
    Call<List<PriceBean>>queryUserAccount(
            @Query("userGid") String userGid,
            @Query("schoolGid") String schoolGid
    );
}
