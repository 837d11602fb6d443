/*
 * Holds a result as a boolean flag and a message; the flag reads false and the message null until
 * set.
 */
package com.garrivan.lelanglife.bean;

/**
 * 删除优惠券的实体类
 */
public class DeleteVoucherBean {

    private String message;
    private boolean suf;

    public boolean isSuf() {
        return suf;
    }

    public void setSuf(boolean suf) {
        this.suf = suf;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
