/*
 * Wraps a list of DataBean entries, and each entry holds string fields plus one int. Every field
 * can be set, but only some can be read back. Callers fill entries through the setters and read
 * the six fields that have getters.
 */
package com.garrivan.lelanglife.bean;

import java.util.List;

public class SearSchoolBean {

    /**
     * getData returns the stored list itself and not a copy, so changes the caller makes show up
     * in this bean; there is no setter for it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Setters exist for all eleven fields, but getters exist only for gid, schoolName, sHotline,
     * targetType, targetAdd and targetIp; contacts, contactsCN, distance, schoolMark and sltr can
     * be written but never read back.
     */
    public static class DataBean {

        private String contacts;
        private String contactsCN;
        private String distance;
        private String gid;
        private String schoolMark;
        private String schoolName;
        private String sltr;
        private String sHotline;
        /**
         * targetType is the only numeric field, and it stays 0 until setTargetType is called.
         */
        private int targetType;
        private String targetAdd;
        private String targetIp;

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setContactsCN(String contactsCN) {
            this.contactsCN = contactsCN;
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

        public void setSchoolMark(String schoolMark) {
            this.schoolMark = schoolMark;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setSltr(String sltr) {
            this.sltr = sltr;
        }

        /**
         * The accessor pair getSHotline/setSHotline maps to the field sHotline, so anything that
         * binds by property name sees it under that capitalisation.
         */
        public String getSHotline() {
            return sHotline;
        }

        public void setSHotline(String sHotline) {
            this.sHotline = sHotline;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public void setTargetAdd(String targetAdd) {
            this.targetAdd = targetAdd;
        }

        public void setTargetIp(String targetIp) {
            this.targetIp = targetIp;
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
