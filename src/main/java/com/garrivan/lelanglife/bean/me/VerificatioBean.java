/*
 * Holds a single success flag that callers can only read, never set.
 */
package com.garrivan.lelanglife.bean.me;

public class VerificatioBean {

    private boolean suf;

    public boolean isSuf() {
        return suf;
    }
}
