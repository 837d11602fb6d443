package com.garrivan.lelanglife.bean;

//----支付完产生订单后生成二维码图片的信息
public class QRCodeOrderResultBean {
}
