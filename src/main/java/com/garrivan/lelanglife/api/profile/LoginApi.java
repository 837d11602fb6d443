package com.garrivan.lelanglife.api.profile;

import com.garrivan.lelanglife.bean.me.LoginBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Description:登录的Api
 */
public interface LoginApi {
    /**
     * 登录的接口
     * @param phoneNum 用户电话
     * @param password 密码
     * @param channelId 渠道ID
     * @param simCode sim卡号
     * @return 返回的数据
     */
    @POST("com.lbsh.app.service.impl.MyCenterService.login(userName,  password,channelId,simNo)")
    @FormUrlEncoded
    Call<LoginBean> login(
            @Field("userName") String phoneNum,
            @Field("password") String password,
            @Field("channelId") String channelId,
            @Field("simNo") String simCode
    );

}
