/*
 * Carries orderGid and foodUunum between Android components as a Parcelable, writing and reading
 * the two strings in the same order.
 */
package com.garrivan.lelanglife.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanGetResultBean implements Parcelable {

    /**
     * The fields are package-private, so classes in this package can read or set them without the
     * accessors.
     */
    String orderGid;
    String foodUunum;

    /**
     * Protected, and no other constructor is declared, so code outside this package that is not a
     * subclass gets instances only through CREATOR. The reads follow the write order: orderGid,
     * then foodUunum.
     */
    protected ScanGetResultBean(Parcel in) {
        orderGid = in.readString();
        foodUunum = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads; swapping these two lines would
        // swap the values on arrival.
        dest.writeString(orderGid);
        dest.writeString(foodUunum);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScanGetResultBean> CREATOR = new Creator<ScanGetResultBean>() {
        @Override
        public ScanGetResultBean createFromParcel(Parcel in) {
            return new ScanGetResultBean(in);
        }

        @Override
        public ScanGetResultBean[] newArray(int size) {
            return new ScanGetResultBean[size];
        }
    };

    public String getOrderGid() {
        return orderGid;
    }

    public void setOrderGid(String orderGid) {
        this.orderGid = orderGid;
    }

    public String getFoodUunum() {
        return foodUunum;
    }

    public void setFoodUunum(String foodUunum) {
        this.foodUunum = foodUunum;
    }

}
