/*
 * Holds a success flag and a message; both can be read through getters but never set.
 */
package com.garrivan.lelanglife.bean.daifan;

public class RouteAndTimeResultBean {

    private String message;
    private boolean suf;

    public boolean isSuf() {
        return suf;
    }

    public String getMessage() {
        return message;
    }
}
