package com.garrivan.lelanglife.api.profile;

import com.garrivan.lelanglife.bean.me.RegisterBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RegisterApi {
    /**
     * 注册的接口
     * @param userTel 用户电话
     * @param userPsw 用户密码
     * @param schoolGid 学校id
     * @param simNo 手机sim卡号
     * @param channelId 渠道ID
     */

    @GET("com.lbsh.app.service.impl.MyCenterService.register(userTel,userPsw,schoolGid,simNo,channelId)")
    Call<RegisterBean> register(
            @Query("userTel") String userTel,
            @Query("userPsw") String userPsw,
            @Query("schoolGid") String schoolGid,
            @Query("simNo") String simNo,
            @Query("channelId") String channelId
    );
}
