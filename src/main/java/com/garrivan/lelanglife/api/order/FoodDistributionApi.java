/*
 * Retrofit client declaring one GET call; its three query values fill the names listed in the
 * path's parentheses, and the reply is parsed into a TakeOrderBean.
 */
package com.garrivan.lelanglife.api.order;

import com.garrivan.lelanglife.bean.dingdan.TakeOrderBean;

import retrofit2.http.Query;

public interface FoodDistributionApi {

    // 去配送
    @retrofit2.http.GET("com.lbsh.app.service.impl.OrderManageService.foodDistribution(orderGid,disposeGid,foodUunum)")
    retrofit2.Call<TakeOrderBean> distributeFood(@Query("orderGid")String orderGid, @Query("disposeGid")String disposeGid
                                      ,@Query("foodUunum")String  foodUunum);
}
