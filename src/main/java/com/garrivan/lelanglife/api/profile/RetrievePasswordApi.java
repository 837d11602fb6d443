package com.garrivan.lelanglife.api.profile;

import com.garrivan.lelanglife.bean.me.NextBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Description:我的接口
 */
public interface RetrievePasswordApi {
    /**
     * 找回密码的接口
     * @param userTel 用户名
     * @param newPassword 密码
     * @return 返回的信息
     */

    @POST("com.lbsh.app.service.impl.MyCenterService.retrievePsw(userName,newPass)")
    @FormUrlEncoded
    Call<NextBean> retrievePassword(@Field("userName") String userTel,
                                    @Field("newPass") String newPassword);
}
