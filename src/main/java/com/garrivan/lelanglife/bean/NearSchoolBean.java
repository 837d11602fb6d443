/*
 * Holds a school lookup result as one TheNearestSchoolBean plus a list of NearestSchoolsBean, each
 * a flat set of mostly string fields. The outer getters and setters pass both values through
 * unchanged, and the list setter keeps the caller's reference. In NearestSchoolsBean, four fields
 * have getters but no setters, so from Java they can only be filled by code that writes the
 * private fields directly.
 */
package com.garrivan.lelanglife.bean;

import java.util.List;

/**
 * 返回最近距离学校
 */
public class NearSchoolBean {

    /**
     * Both field names start with a capital letter while the accessors follow normal bean naming,
     * so a tool keyed on field names sees TheNearestSchool and NearestSchools, whereas one keyed
     * on getters sees theNearestSchool and nearestSchools.
     */
    private TheNearestSchoolBean TheNearestSchool;
    private List<NearestSchoolsBean> NearestSchools;

    public TheNearestSchoolBean getTheNearestSchool() {
        return TheNearestSchool;
    }

    public void setTheNearestSchool(TheNearestSchoolBean TheNearestSchool) {
        this.TheNearestSchool = TheNearestSchool;
    }

    public List<NearestSchoolsBean> getNearestSchools() {
        return NearestSchools;
    }

    public void setNearestSchools(List<NearestSchoolsBean> NearestSchools) {
        this.NearestSchools = NearestSchools;
    }

    /**
     * NearestSchoolsBean has the fields of TheNearestSchoolBean and the school's hotline and server,
     * and the two are distinct types. One
     * cannot be assigned to the other, so values must be copied field by field.
     */
    public static class TheNearestSchoolBean {

        private String contacts;
        private String contactsCN;
        /**
         * distance is a string, so ordering schools by it needs parsing; as text, "12" sorts
         * before "3".
         */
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

    /**
     * Static nested, so instances can exist without an outer NearSchoolBean.
     */
    public static class NearestSchoolsBean {

        private String contacts;
        private String contactsCN;
        private String distance;
        private String gid;
        private String schoolMark;
        private String schoolName;
        private String sltr;
        /**
         * sHotline, targetType, targetAdd and targetIp have no setters; they stay null or 0 unless
         * code assigns the private fields directly, for example through reflection.
         */
        private String sHotline;
        /**
         * targetType is an int, so an absent value reads as 0.
         */
        private int targetType;
        private String targetAdd;
        private String targetIp;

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

        /**
         * The getter is named getSHotline, and JavaBeans introspection keeps two leading capitals,
         * so the property is reported as SHotline, not sHotline; a mapper that works from getters
         * will use that name.
         */
        public String getSHotline() {
            return sHotline;
        }

        public int getTargetType() {
            return targetType;
        }

        public String getTargetAdd() {
            return targetAdd;
        }

        public String getTargetIp() {
            return targetIp;
        }
    }
}
