package com.garrivan.lelanglife.api.order;

import com.garrivan.lelanglife.bean.dingdan.TakeOrderBean;

import d.b.s;

public interface FoodDistributionApi {

    // 去配送
    @d.b.f(a = "com.lbsh.app.service.impl.OrderManageService.foodDistribution(orderGid,disposeGid,foodUunum)")
    d.b_2<TakeOrderBean> distributeFood(@s(a = "orderGid")String orderGid, @s(a = "disposeGid")String disposeGid
                                      ,@s(a = "foodUunum")String  foodUunum);
}
