/*
 * Retrofit GET that submits an invitation record; the argument inviderTel is sent under the key
 * inviteder, and the reply is a YC_ResultBean.
 */
package com.garrivan.lelanglife.api.profile;

import com.garrivan.lelanglife.bean.YC_ResultBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InviteApi {
    @GET("com.lbsh.app.service.impl.MyCenterService.getInvited(userGid,schoolGid,inviteder)")
    Call<YC_ResultBean> getInvited(
            @Query("userGid") String userGid,
            @Query("schoolGid") String schoolGid,
            @Query("inviteder") String inviderTel
    );
}
