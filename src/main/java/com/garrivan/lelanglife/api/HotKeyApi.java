/*
 * Retrofit GET with no arguments that returns the hot keywords; the leading slash makes the path
 * resolve from the server root.
 */
package com.garrivan.lelanglife.api;

import com.garrivan.lelanglife.bean.KeyWordBean;

import retrofit2.Call;
import retrofit2.http.GET;

public interface HotKeyApi {
    @GET("/ecp/rest/token/com.lbsh.iwantbuy.service.impl.ServiceAbutEateryService.queryAllHotKeyWord()")
    Call<KeyWordBean> queryHotKeywords();
}
