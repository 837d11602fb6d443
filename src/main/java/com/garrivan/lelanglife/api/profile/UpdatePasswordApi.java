package com.garrivan.lelanglife.api.profile;

import com.garrivan.lelanglife.bean.me.UpdatePasswordBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Description:修改密码接口
 */
public interface UpdatePasswordApi {
    /**
     * 修改密码的接口
     * @param userTel 用户电话
     * @param oldPsw 原密码
     * @param newPsw 新密码
     * @return 返回数据
     */
    @POST("com.lbsh.app.service.impl.MyCenterService.updatePassword(userName,oldPass,newPass)")
    @FormUrlEncoded
    Call<UpdatePasswordBean> updatePassword(
            @Field("userName") String userTel,
            @Field("oldPass") String oldPsw,
            @Field("newPass") String newPsw
    );
}
