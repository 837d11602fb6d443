/*
 * Retrofit GET for the second registration step, sending the phone number and its SMS code as
 * query parameters and returning a NextBean.
 */
package com.garrivan.lelanglife.api.profile;

import com.garrivan.lelanglife.bean.me.NextBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RegisterNextApi {
    /**
     * 注册下一步
     * @param userTel 用户电话
     * @param code 短信验证码
     * @return 返回的数据
     */
    @GET("com.lbsh.app.service.impl.MyCenterService.registerNext(userTel, code)")
    Call<NextBean> registerNext(
            @Query("userTel") String userTel,
            @Query("code") String code
    );
}
