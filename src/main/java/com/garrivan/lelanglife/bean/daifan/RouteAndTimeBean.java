/*
 * Packs three identifiers (a canteen, a building and a time slot) into one Parcelable so they can
 * be passed together. The public constructor sets all three at once, and the Parcel methods carry
 * them in canteen, building, time order.
 */
package com.garrivan.lelanglife.bean.daifan;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteAndTimeBean implements Parcelable {
    /**
     * Fields are package-private, so code in this package can change them without going through
     * the setters.
     */
    String canteenGid;
    String buildingGid;
    String timeGid;

    public RouteAndTimeBean(String canteenGid, String buildingGid, String timeGid) {
        this.canteenGid = canteenGid;
        this.buildingGid = buildingGid;
        this.timeGid = timeGid;
    }

    /**
     * Reads in the same order writeToParcel writes; because all three values are strings, swapping
     * two lines would silently exchange identifiers with no error raised.
     */
    protected RouteAndTimeBean(Parcel in) {
        canteenGid = in.readString();
        buildingGid = in.readString();
        timeGid = in.readString();
    }

    public static final Creator<RouteAndTimeBean> CREATOR = new Creator<RouteAndTimeBean>() {
        @Override
        public RouteAndTimeBean createFromParcel(Parcel in) {
            return new RouteAndTimeBean(in);
        }

        @Override
        public RouteAndTimeBean[] newArray(int size) {
            return new RouteAndTimeBean[size];
        }
    };

    public String getCanteenGid() {
        return canteenGid;
    }

    public void setCanteenGid(String canteenGid) {
        this.canteenGid = canteenGid;
    }

    public String getBuildingGid() {
        return buildingGid;
    }

    public void setBuildingGid(String buildingGid) {
        this.buildingGid = buildingGid;
    }

    public String getTimeGid() {
        return timeGid;
    }

    public void setTimeGid(String timeGid) {
        this.timeGid = timeGid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(canteenGid);
        dest.writeString(buildingGid);
        dest.writeString(timeGid);
    }
}
