/*
 * Holds a result as a boolean flag, a message and a string payload, each returned exactly as last
 * set; the flag reads false and both strings read null until set.
 */
package com.garrivan.lelanglife.bean;

public class MyBindPhoneBean {

    private String message;
    private boolean suf;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
