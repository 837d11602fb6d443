package com.garrivan.lelanglife.api.order;

import com.garrivan.lelanglife.bean.dingdan.OrderWodeWodaideBean;

import d.b.s;

import java.util.ArrayList;

public interface MyOrderListApi {
    // 我的订单列表
    @d.b.f(a = "com.lbsh.app.service.impl.OrderManageService.findMyOrder(userTel,schoolGid,identifying)")
    d.b_2<ArrayList<OrderWodeWodaideBean>> findMyOrder(@s(a = "userTel") String userTel, @s(a = "schoolGid") String schoolGid,
                                                      @s(a = "identifying") String identifying);
}
