/*
 * Holds one school record as seven strings with getters and setters, each null until set. distance
 * is a String too, so ordering schools by it needs parsing to a number first; nothing here does
 * that conversion.
 */
package com.garrivan.lelanglife.bean;

public class QuerySchoolByGidBean {

    /**
     * contacts and contactsCN are separate strings; setting one leaves the other unchanged.
     */
    private String contacts;
    private String contactsCN;
    private String distance;
    private String gid;
    private String schoolMark;
    private String schoolName;
    private String sltr;

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsCN() {
        return contactsCN;
    }

    public void setContactsCN(String contactsCN) {
        this.contactsCN = contactsCN;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getSchoolMark() {
        return schoolMark;
    }

    public void setSchoolMark(String schoolMark) {
        this.schoolMark = schoolMark;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSltr() {
        return sltr;
    }

    public void setSltr(String sltr) {
        this.sltr = sltr;
    }
}
