/*
 * Holds a flat record of nine String fields with getter and setter pairs and no logic, so every
 * value, numeric-looking ones included, stays text.
 */
package com.garrivan.lelanglife.bean.test;

public  class Test1 {
    private String contacts;
    private String contactsCN;
    /**
     * distance is a String, so ordering by it needs parsing first: as text, "10" sorts before "9".
     */
    private String distance;
    private String gid;
    /**
     * Coordinates are Strings here, while FoodNameSearchApi takes double longCode and latCode, so
     * a value like "30.5" must be parsed to 30.5 before it is passed there.
     */
    private String latCode;
    private String longCode;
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

    /**
     * Returns null until setGid is called.
     */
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
