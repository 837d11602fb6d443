/*
 * Retrofit GET that fetches a user's invitation information by userGid and returns it as a single
 * InviteBean.
 */
package com.garrivan.lelanglife.api.profile;

import com.garrivan.lelanglife.bean.me.InviteBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InviteInfoApi {

    @GET("com.lbsh.app.service.impl.MyCenterService.queryInvitedInfo(userGid)")
    Call<InviteBean> queryInvitedInfo(@Query("userGid") String userGid);
}
