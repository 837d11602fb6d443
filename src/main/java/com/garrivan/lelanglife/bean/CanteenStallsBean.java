/*
 * Holds one canteen record as getter and setter pairs with no logic between them, so each getter
 * returns exactly what its setter last stored. Its fields match CanteenBean.DataBean except that
 * it has no canteenLog, yet the two are unrelated types, so converting between them means copying
 * field by field. String fields read null and the two int fields read 0 until set.
 */
package com.garrivan.lelanglife.bean;

public class CanteenStallsBean {

    private String canteenAddress;
    private String canteenName;
    private String contactGid;
    private String contactName;
    private String gid;
    /**
     * parentDiscount is a whole number; a value that was never set and a real zero both read as 0.
     */
    private int parentDiscount;
    private String parentGid;
    private String schoolGid;
    private String schoolName;
    /**
     * topcanteenGid and topcanteenName sit beside parentGid, and nothing here checks that these
     * identifiers agree, so they are consistent only if callers of the setters keep them so.
     */
    private String topcanteenGid;
    private String topcanteenName;
    /**
     * userBalance is an int, so a balance with a fractional part cannot be stored here without a
     * narrowing cast.
     */
    private int userBalance;

    public String getCanteenAddress() {
        return canteenAddress;
    }

    public void setCanteenAddress(String canteenAddress) {
        this.canteenAddress = canteenAddress;
    }

    public String getCanteenName() {
        return canteenName;
    }

    public void setCanteenName(String canteenName) {
        this.canteenName = canteenName;
    }

    public String getContactGid() {
        return contactGid;
    }

    public void setContactGid(String contactGid) {
        this.contactGid = contactGid;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public int getParentDiscount() {
        return parentDiscount;
    }

    public void setParentDiscount(int parentDiscount) {
        this.parentDiscount = parentDiscount;
    }

    public String getParentGid() {
        return parentGid;
    }

    public void setParentGid(String parentGid) {
        this.parentGid = parentGid;
    }

    public String getSchoolGid() {
        return schoolGid;
    }

    public void setSchoolGid(String schoolGid) {
        this.schoolGid = schoolGid;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getTopcanteenGid() {
        return topcanteenGid;
    }

    public void setTopcanteenGid(String topcanteenGid) {
        this.topcanteenGid = topcanteenGid;
    }

    public String getTopcanteenName() {
        return topcanteenName;
    }

    public void setTopcanteenName(String topcanteenName) {
        this.topcanteenName = topcanteenName;
    }

    public int getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(int userBalance) {
        this.userBalance = userBalance;
    }
}
