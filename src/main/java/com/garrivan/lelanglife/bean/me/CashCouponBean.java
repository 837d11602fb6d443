/*
 * Holds one cash coupon, made of an expiry time string, two ids, a status, an integer price and a
 * type, and moves it through an Android Parcel. writeToParcel writes six values, and the only
 * declared constructor reads them back in the same order.
 */
package com.garrivan.lelanglife.bean.me;

import android.os.Parcel;
import android.os.Parcelable;

public class CashCouponBean implements Parcelable{

    private String endTime;
    private String gid;
    private int status;
    private String userGid;
    /**
     * Stored as an int, so the amount is always a whole number.
     */
    private int voPrice;
    private int voType;

    /**
     * Reads must follow the write order: endTime, gid, status, userGid, voPrice, voType. Moving
     * one line shifts every later value into the wrong field.
     */
    protected CashCouponBean(Parcel in) {
        endTime = in.readString();
        gid = in.readString();
        status = in.readInt();
        userGid = in.readString();
        voPrice = in.readInt();
        voType = in.readInt();
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserGid() {
        return userGid;
    }

    public void setUserGid(String userGid) {
        this.userGid = userGid;
    }

    public int getVoPrice() {
        return voPrice;
    }

    public void setVoPrice(int voPrice) {
        this.voPrice = voPrice;
    }

    public int getVoType() {
        return voType;
    }

    public void setVoType(int voType) {
        this.voType = voType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(endTime);
        dest.writeString(gid);
        dest.writeInt(status);
        dest.writeString(userGid);
        dest.writeInt(voPrice);
        dest.writeInt(voType);
    }
    /**
     * Public static field that Android finds by the name CREATOR to rebuild coupons from a parcel.
     */
    public static final Creator<CashCouponBean> CREATOR = new Creator<CashCouponBean>() {
        @Override
        public CashCouponBean createFromParcel(Parcel in) {
            return new CashCouponBean(in);
        }

        @Override
        public CashCouponBean[] newArray(int size) {
            return new CashCouponBean[size];
        }
    };
}
