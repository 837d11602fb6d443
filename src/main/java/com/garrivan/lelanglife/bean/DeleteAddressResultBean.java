/*
 * Holds a result made of a boolean flag, a message and an untyped payload, each returned exactly
 * as last set.
 */
package com.garrivan.lelanglife.bean;

//删除收货地址
public class DeleteAddressResultBean {

    /**
     * Typed as Object, so a reader must check or cast it; null until set.
     */
    private Object datap;
    private String message;
    private boolean suf;

    public Object getDatap() {
        return datap;
    }

    public void setDatap(Object datap) {
        this.datap = datap;
    }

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
