package com.garrivan.lelanglife.api.order;

import com.garrivan.lelanglife.bean.CompetedComment;
import com.garrivan.lelanglife.bean.dingdan.BuyerConfirmOrderBean;

import d.b.n;
import d.b.s;

public interface OrderConfirmApi {

    //确认送达
    @d.b.f(a = "com.lbsh.app.service.impl.OrderManageService.confirmDelivery(orderGid)")
    d.b_2<BuyerConfirmOrderBean> confirmDelivery(@s(a = "orderGid") String orderGid);

    /**
     * Each c_2 name must equal one of the names in the path's parenthesised list, or the values
     * are paired wrongly.
     */
    @d.b.e_2
    @n(a = "com.lbsh.app.service.impl.MyCenterService.commentDister(orderGid,commentLevel,commentDes)")
    d.b_2<CompetedComment> submitComment(@d.b.c_2(a = "orderGid") String orderGid, @d.b.c_2(a = "commentLevel") int level, @d.b.c_2(a = "commentDes") String commentDes);
}
