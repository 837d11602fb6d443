/*
 * Holds a single success flag that callers can only read, never set.
 */
package com.garrivan.lelanglife.bean;

public class SetPaywodBean {

    private boolean suf;

    public boolean isSuf() {
        return suf;
    }
}
