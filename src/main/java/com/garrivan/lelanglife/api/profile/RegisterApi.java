package com.garrivan.lelanglife.api.profile;

import com.garrivan.lelanglife.bean.me.RegisterBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RegisterApi {
    /**
     * 注册的接口
     * @param userTel 用户电话
     * @param userPsw 用户密码
     * @param schoolGid 学校id
     * @param simNo 手机sim卡号
     * @param channelId 渠道ID
     */

    @POST("com.lbsh.app.service.impl.MyCenterService.register(userTel,userPsw,schoolGid,simNo,channelId)")
    @FormUrlEncoded
    Call<RegisterBean> register(
            @Field("userTel") String userTel,
            @Field("userPsw") String userPsw,
            @Field("schoolGid") String schoolGid,
            @Field("simNo") String simNo,
            @Field("channelId") String channelId
    );
}
