package com.garrivan.lelanglife.api.order;

import com.garrivan.lelanglife.bean.YC_ResultBean;

import d.b.s;

public interface OrderDeleteApi {

    /**
     * The "orderGid" annotation name must match the placeholder in the path.
     */
    @d.b.f(a = "com.lbsh.app.service.impl.OrderManageService.updateDelflag(orderGid)")
    d.b_2<YC_ResultBean> deleteOrder(@s(a = "orderGid")String orderGid);
}
