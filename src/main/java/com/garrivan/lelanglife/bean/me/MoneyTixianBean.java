/*
 * Holds just a message and a success flag with plain accessors. They start as null and false.
 */
package com.garrivan.lelanglife.bean.me;

public class MoneyTixianBean {

    private String message;//返回消息
    private boolean suf;//是否成功

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuf() {
        return suf;
    }

    public void setSuf(boolean suf) {
        this.suf = suf;
    }
}
