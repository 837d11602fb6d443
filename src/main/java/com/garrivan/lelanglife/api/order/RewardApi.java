package com.garrivan.lelanglife.api.order;

import com.garrivan.lelanglife.bean.dingdan.RewardBean;

import d.b.s;

public interface RewardApi {

    /**
     * The placeholder is lowercase "ordergid", and the annotation must keep that spelling.
     */
    @d.b.f(a = "com.lbsh.app.service.impl.PaymentService.AddEnjoyplaying(ordergid,money)")
    d.b_2<RewardBean> addReward(@s(a = "ordergid")String orderGid, @s(a = "money")double money);
}
