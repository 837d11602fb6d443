/*
 * Holds a success flag and a message, both only readable through getters.
 */
package com.garrivan.lelanglife.bean.me;

public class BindPhoneBean {

    private String message;
    private boolean suf;

    public boolean isSuf() {
        return suf;
    }

    public String getMessage() {
        return message;
    }
}
