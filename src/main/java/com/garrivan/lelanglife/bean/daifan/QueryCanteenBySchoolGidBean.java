/*
 * Carries one canteen record, with school and contact details and two integer values, across
 * Android components as a Parcel. writeToParcel writes thirteen strings and two ints, and the
 * Parcel constructor reads them back in the same order. CREATOR calls that constructor. The
 * remaining methods are plain accessors without checks.
 */
package com.garrivan.lelanglife.bean.daifan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only a Parcel-reading constructor is declared, so code outside this package and its subclasses
 * cannot create instances with new and obtains them through CREATOR.
 */
public class QueryCanteenBySchoolGidBean implements Parcelable {

    private String canteenAddress;
    private String canteenLog;
    private String canteenName;
    private String contactGid;
    private String contactName;
    /**
     * Stored as text, so sorting or comparing by it needs parsing first; compared as strings, "10"
     * sorts before "9".
     */
    private String destance;
    private String gid;
    private String monthNumber;
    /**
     * A primitive int, so it is 0 rather than null when never set, and an unset value cannot be
     * told apart from a real 0.
     */
    private int parentDiscount;
    private String parentGid;
    private String schoolGid;
    private String schoolName;
    private String topcanteenGid;
    private String topcanteenName;
    /**
     * Like parentDiscount, this defaults to 0; it is parceled with readInt and writeInt at the
     * last position.
     */
    private int userBalance;

    /**
     * Reading must mirror writeToParcel field for field. The two readInt calls sit at positions
     * nine and fifteen. Moving either one would make readInt consume part of a string's encoding
     * and misalign every value after it.
     */
    protected QueryCanteenBySchoolGidBean(Parcel in) {
        canteenAddress = in.readString();
        canteenLog = in.readString();
        canteenName = in.readString();
        contactGid = in.readString();
        contactName = in.readString();
        destance = in.readString();
        gid = in.readString();
        monthNumber = in.readString();
        parentDiscount = in.readInt();
        parentGid = in.readString();
        schoolGid = in.readString();
        schoolName = in.readString();
        topcanteenGid = in.readString();
        topcanteenName = in.readString();
        userBalance = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(canteenAddress);
        dest.writeString(canteenLog);
        dest.writeString(canteenName);
        dest.writeString(contactGid);
        dest.writeString(contactName);
        dest.writeString(destance);
        dest.writeString(gid);
        dest.writeString(monthNumber);
        dest.writeInt(parentDiscount);
        dest.writeString(parentGid);
        dest.writeString(schoolGid);
        dest.writeString(schoolName);
        dest.writeString(topcanteenGid);
        dest.writeString(topcanteenName);
        dest.writeInt(userBalance);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * Lets the framework rebuild instances from a Parcel; newArray returns an array of nulls of
     * the given size.
     */
    public static final Creator<QueryCanteenBySchoolGidBean> CREATOR = new Creator<QueryCanteenBySchoolGidBean>() {
        @Override
        public QueryCanteenBySchoolGidBean createFromParcel(Parcel in) {
            return new QueryCanteenBySchoolGidBean(in);
        }

        @Override
        public QueryCanteenBySchoolGidBean[] newArray(int size) {
            return new QueryCanteenBySchoolGidBean[size];
        }
    };

    public String getCanteenAddress() {
        return canteenAddress;
    }

    public void setCanteenAddress(String canteenAddress) {
        this.canteenAddress = canteenAddress;
    }

    public String getCanteenLog() {
        return canteenLog;
    }

    public void setCanteenLog(String canteenLog) {
        this.canteenLog = canteenLog;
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

    public String getDestance() {
        return destance;
    }

    public void setDestance(String destance) {
        this.destance = destance;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getMonthNumber() {
        return monthNumber;
    }

    public void setMonthNumber(String monthNumber) {
        this.monthNumber = monthNumber;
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
