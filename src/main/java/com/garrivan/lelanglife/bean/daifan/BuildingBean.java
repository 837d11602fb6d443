/*
 * Holds one building's buildingName, gid, latCode, longCode and its schoolGid and schoolName, and
 * makes it Parcelable so it can be written to and read from an Android Parcel. It has the same six
 * fields as DaifanRouteInfoBean.SchoolBuildingBOListBean, but the two types are unrelated, so
 * moving data between them means copying each field.
 */
package com.garrivan.lelanglife.bean.daifan;

import android.os.Parcel;
import android.os.Parcelable;

public class BuildingBean implements Parcelable {

    private String buildingName;
    private String gid;
    private String latCode;
    /**
     * latCode and longCode stay strings; nothing here parses them as numbers.
     */
    private String longCode;
    private String schoolGid;
    private String schoolName;

    /**
     * Six strings are read in exactly the order writeToParcel writes them; because a constructor
     * is declared, no no-argument constructor exists, and code outside this package gets instances
     * from CREATOR.
     */
    protected BuildingBean(Parcel in) {
        buildingName = in.readString();
        gid = in.readString();
        latCode = in.readString();
        longCode = in.readString();
        schoolGid = in.readString();
        schoolName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buildingName);
        dest.writeString(gid);
        dest.writeString(latCode);
        dest.writeString(longCode);
        dest.writeString(schoolGid);
        dest.writeString(schoolName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BuildingBean> CREATOR = new Creator<BuildingBean>() {
        @Override
        public BuildingBean createFromParcel(Parcel in) {
            return new BuildingBean(in);
        }

        @Override
        public BuildingBean[] newArray(int size) {
            return new BuildingBean[size];
        }
    };

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getLatCode() {
        return latCode;
    }

    public void setLatCode(String latCode) {
        this.latCode = latCode;
    }

    public String getLongCode() {
        return longCode;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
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
}
