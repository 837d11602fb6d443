/*
 * Holds one app version record as seven fields, each with a plain getter and setter that stores or
 * returns the value unchanged. It implements no interface and does no checking.
 */
package com.garrivan.lelanglife.bean;

/**
 * 最新的版本号
 */
public class AppVersionBean {

    private String downloadAdd;
    /**
     * downloadFlag is an int that reads 0 until set. downloadAdd, updateTime and the gid fields
     * are raw strings that are never parsed or validated here.
     */
    private int downloadFlag;
    private String downloadMemo;
    private String gid;
    private String typeGid;
    private String updateTime;
    private String versionGid;

    public String getDownloadAdd() {
        return downloadAdd;
    }

    public void setDownloadAdd(String downloadAdd) {
        this.downloadAdd = downloadAdd;
    }

    public int getDownloadFlag() {
        return downloadFlag;
    }

    public void setDownloadFlag(int downloadFlag) {
        this.downloadFlag = downloadFlag;
    }

    public String getDownloadMemo() {
        return downloadMemo;
    }

    public void setDownloadMemo(String downloadMemo) {
        this.downloadMemo = downloadMemo;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getTypeGid() {
        return typeGid;
    }

    public void setTypeGid(String typeGid) {
        this.typeGid = typeGid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * versionGid is independent of gid and typeGid; setting one changes no other.
     */
    public String getVersionGid() {
        return versionGid;
    }

    public void setVersionGid(String versionGid) {
        this.versionGid = versionGid;
    }
}
