/*
 * Carries a telnum string and a userinfogid string through plain getters and setters; both stay
 * null until set.
 */
package com.garrivan.lelanglife.bean;

public class PhoneCodeBean {

    private String telnum;
    private String userinfogid;

    public String getTelnum() {
        return telnum;
    }

    public void setTelnum(String telnum) {
        this.telnum = telnum;
    }

    public String getUserinfogid() {
        return userinfogid;
    }

    public void setUserinfogid(String userinfogid) {
        this.userinfogid = userinfogid;
    }
}
