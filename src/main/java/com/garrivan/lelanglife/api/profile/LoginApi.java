package com.garrivan.lelanglife.api.profile;

import com.garrivan.lelanglife.bean.me.LoginBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Description:登录的Api
 */
public interface LoginApi {
    /**
     * 登录的接口
     * @param phoneNum 用户电话
     * @param pasword 密码
     * @param channelId 渠道ID
     * @param simCode sim卡号
     * @return 返回的数据
     */
    @GET("com.lbsh.app.service.impl.MyCenterService.login(userName,  password,channelId,simNo)")
    Call<LoginBean> login(
            @Query("userName") String phoneNum,
            @Query("password") String pasword,
            @Query("channelId") String channelId,
            @Query("simNo") String simCode
    );

}
