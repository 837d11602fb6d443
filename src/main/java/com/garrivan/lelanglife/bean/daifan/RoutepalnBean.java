/*
 * Plain holder for one record that links a canteen, a school and a school building with start and
 * end times, a status and a phone value. It exposes them through getters and setters with no
 * logic. It does not implement Parcelable, so unlike OrderChooseSortBean or TimeQuantumBean it
 * cannot be written to a Parcel.
 */
package com.garrivan.lelanglife.bean.daifan;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and every field starts as
 * null, except distStatus, which starts at 0.
 */
public class RoutepalnBean {

    private String canteenGid;
    private String canteenName;
    private String creatTime;
    /**
     * An int, so an unset status reads as 0 and looks the same as a status actually set to 0.
     */
    private int distStatus;
    private String distTimeGid;
    /**
     * startTime and endTime are text with no format enforced here. Comparing them as strings only
     * orders them correctly when both use the same fixed-width layout: "09:00" sorts before
     * "10:00", but "9:00" sorts after it.
     */
    private String endTime;
    private String gid;
    private String schoolBuildingGid;
    private String schoolBuildingName;
    private String schoolGid;
    private String schoolName;
    private String startTime;
    private String userTel;

    public String getCanteenGid() {
        return canteenGid;
    }

    public void setCanteenGid(String canteenGid) {
        this.canteenGid = canteenGid;
    }

    public String getCanteenName() {
        return canteenName;
    }

    public void setCanteenName(String canteenName) {
        this.canteenName = canteenName;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public int getDistStatus() {
        return distStatus;
    }

    public void setDistStatus(int distStatus) {
        this.distStatus = distStatus;
    }

    public String getDistTimeGid() {
        return distTimeGid;
    }

    public void setDistTimeGid(String distTimeGid) {
        this.distTimeGid = distTimeGid;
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

    public String getSchoolBuildingGid() {
        return schoolBuildingGid;
    }

    public void setSchoolBuildingGid(String schoolBuildingGid) {
        this.schoolBuildingGid = schoolBuildingGid;
    }

    public String getSchoolBuildingName() {
        return schoolBuildingName;
    }

    public void setSchoolBuildingName(String schoolBuildingName) {
        this.schoolBuildingName = schoolBuildingName;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }
}
