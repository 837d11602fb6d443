/*
 * Models one page of canteen records: the outer class carries the paging numbers and the sort
 * strings sidx and sord, and the nested DataBean carries one canteen per list element. Every value
 * is stored and returned as given. Nothing here computes totalPage from totalRecord and pageSize,
 * or checks that data holds at most pageSize items, so these agree only if the caller sets them
 * that way. Int fields read 0 and object fields read null until set.
 */
package com.garrivan.lelanglife.bean;

import java.util.List;

public class CanteenBean {

    /**
     * currentPage, pageSize, totalPage and totalRecord are primitives, so a value that was never
     * set reads as 0 and cannot be told apart from a real zero.
     */
    private int currentPage;
    private int pageSize;
    /**
     * sidx and sord are free strings; no value is checked or restricted here.
     */
    private String sidx;
    private String sord;
    private int totalPage;
    private int totalRecord;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Declared between the accessors but an ordinary field like the rest; it is null until setData
     * is called, and the setter keeps the caller's list reference rather than a copy.
     */
    private List<DataBean> data;

    public String getSidx() {
        return sidx;
    }

    public void setSidx(String sidx) {
        this.sidx = sidx;
    }

    public String getSord() {
        return sord;
    }

    public void setSord(String sord) {
        this.sord = sord;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an outer CanteenBean instance;
     * GetCanteenBySchoolGidBean also has a nested class with the simple name DataBean, so a file
     * that uses both must qualify at least one with its outer class name.
     */
    public static class DataBean {

        private String canteenAddress;
        private String canteenLog;
        private String canteenName;
        private String contactGid;
        private String contactName;
        private String gid;
        /**
         * parentDiscount and userBalance are int, so fractional values cannot be held here and an
         * absent value reads as 0.
         */
        private int parentDiscount;
        private String parentGid;
        private String schoolGid;
        private String schoolName;
        private String topcanteenGid;
        private String topcanteenName;
        private int userBalance;

        public String getCanteenAddress() {
            return canteenAddress;
        }

        public void setCanteenAddress(String canteenAddress) {
            this.canteenAddress = canteenAddress;
        }

        public String getCanteenLog() {
            return canteenLog;
        }

        public void setCanteenLog(String canteenLog) {
            this.canteenLog = canteenLog;
        }

        public String getCanteenName() {
            return canteenName;
        }

        public void setCanteenName(String canteenName) {
            this.canteenName = canteenName;
        }

        public String getContactGid() {
            return contactGid;
        }

        public void setContactGid(String contactGid) {
            this.contactGid = contactGid;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public int getParentDiscount() {
            return parentDiscount;
        }

        public void setParentDiscount(int parentDiscount) {
            this.parentDiscount = parentDiscount;
        }

        public String getParentGid() {
            return parentGid;
        }

        public void setParentGid(String parentGid) {
            this.parentGid = parentGid;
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

        public String getTopcanteenGid() {
            return topcanteenGid;
        }

        public void setTopcanteenGid(String topcanteenGid) {
            this.topcanteenGid = topcanteenGid;
        }

        public String getTopcanteenName() {
            return topcanteenName;
        }

        public void setTopcanteenName(String topcanteenName) {
            this.topcanteenName = topcanteenName;
        }

        public int getUserBalance() {
            return userBalance;
        }

        public void setUserBalance(int userBalance) {
            this.userBalance = userBalance;
        }
    }
}
