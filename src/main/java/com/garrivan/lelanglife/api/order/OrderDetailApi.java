package com.garrivan.lelanglife.api.order;

import com.garrivan.lelanglife.bean.dingdan.MyOrderDeailBean;

import d.b.s;

import java.util.List;

public interface OrderDetailApi {

    /**
     * Unlike its siblings, this path carries its own "/ecp/rest/token/" prefix.
     */
    @d.b.f(a = "/ecp/rest/token/com.lbsh.app.service.impl.OrderManageService.findDetails(orderGid)")
    d.b_2<List<MyOrderDeailBean>> findDetails(@s(a = "orderGid") String orderGid);
}
