/*
 * Retrofit GET that lists a user's vouchers for a school; the int type is sent as decimal text, so
 * type 2 becomes type=2.
 */
package com.garrivan.lelanglife.api.profile;

import com.garrivan.lelanglife.bean.me.CashCouponBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

public interface CouponListApi {
    @GET("com.lbsh.app.service.impl.MyCenterService.queryVouchersByToken(userGid,type,schoolGid)")
    Call<List<CashCouponBean>> queryVouchers(
            @Query("userGid") String userGid,
            @Query("type") int type,
            @Query("schoolGid") String schoolGid
    );
}
