package com.garrivan.lelanglife.api.profile;

import com.garrivan.lelanglife.bean.me.NextBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Description:我的接口
 */
public interface RetrievePasswordApi {
    /**
     * 找回密码的接口
     * @param userTel 用户名
     * @param code 密码
     * @return 返回的信息
     */

    @GET("com.lbsh.app.service.impl.MyCenterService.retrievePsw(userName,newPass)")
    Call<NextBean> retrievePassword(@Query("userName") String userTel,
                                    @Query("newPass") String code);
}
