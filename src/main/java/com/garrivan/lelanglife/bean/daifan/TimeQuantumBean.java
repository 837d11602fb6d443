/*
 * Carries one time period, an id with start and end text, through a Parcel. The Parcel constructor
 * and writeToParcel share the order gid, end, start, and CREATOR calls that constructor.
 */
package com.garrivan.lelanglife.bean.daifan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 时间段
 */

public class TimeQuantumBean implements Parcelable {

    private String gid;
    /**
     * timeEnd comes before timeStart in both the Parcel read and write, so a new field must be
     * added to both at matching positions.
     */
    private String timeEnd;
    private String timeStart;

    /**
     * Protected and called by CREATOR; no other constructor exists, so fields get values only from
     * a Parcel or through the setters.
     */
    protected TimeQuantumBean(Parcel in) {
        gid = in.readString();
        timeEnd = in.readString();
        timeStart = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gid);
        dest.writeString(timeEnd);
        dest.writeString(timeStart);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the three strings is a file descriptor.
        return 0;
    }

    public static final Creator<TimeQuantumBean> CREATOR = new Creator<TimeQuantumBean>() {
        @Override
        public TimeQuantumBean createFromParcel(Parcel in) {
            return new TimeQuantumBean(in);
        }

        @Override
        public TimeQuantumBean[] newArray(int size) {
            return new TimeQuantumBean[size];
        }
    };

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }
}
