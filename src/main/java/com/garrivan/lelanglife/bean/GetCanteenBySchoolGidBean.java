/*
 * Models one page of canteen records with the same paging shell as CanteenBean: currentPage,
 * pageSize, totalPage, totalRecord, the sort strings sidx and sord, and a data list. Its nested
 * DataBean has every field of CanteenBean.DataBean plus destance, monthNumber, sales, defFee,
 * firstDisCount and disCount. The two classes are still unrelated types, so one cannot be passed
 * where the other is expected. No member computes or checks anything: each getter returns the last
 * value set, 0 for unset numbers and null for unset objects.
 */
package com.garrivan.lelanglife.bean;

import java.util.List;

public class GetCanteenBySchoolGidBean {

    /**
     * The paging ints are independent, and totalPage is not derived here; for example, 45 records
     * at 20 per page show 3 pages only if the caller also sets totalPage to 3.
     */
    private int currentPage;
    private int pageSize;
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
     * Null until setData is called; the setter stores the caller's list reference, not a copy.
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
     * Static nested, so it is created without an outer instance; it shares the simple name
     * DataBean with CanteenBean's nested class, so a file using both must qualify one.
     */
    public static class DataBean {

        /**
         * destance, monthNumber and sales are strings, so sorting by them compares text: "10.5"
         * comes before "9.2" unless the values are first parsed to numbers.
         */
        private String destance;
        private String monthNumber;
        private String sales;
        private String canteenAddress;
        private String canteenLog;
        private String canteenName;
        private String contactGid;
        private String contactName;
        private String gid;
        /**
         * parentDiscount and userBalance are ints, so an absent value reads as 0, the same as a
         * real zero.
         */
        private int parentDiscount;
        private String parentGid;
        private String schoolGid;
        private String schoolName;
        private String topcanteenGid;
        private String topcanteenName;
        private int userBalance;
        /**
         * defFee is an int while firstDisCount and disCount are doubles, so arithmetic that
         * combines them promotes defFee to double; an unset defFee reads 0 and unset discounts
         * read 0.0.
         */
        private int defFee;
        private double firstDisCount;
        private double disCount;

        public String getDestance() {
            return destance;
        }

        public void setDestance(String destance) {
            this.destance = destance;
        }

        public String getMonthNumber() {
            return monthNumber;
        }

        public void setMonthNumber(String monthNumber) {
            this.monthNumber = monthNumber;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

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

        public int getDefFee() {
            return defFee;
        }

        public void setDefFee(int defFee) {
            this.defFee = defFee;
        }

        public double getFirstDisCount() {
            return firstDisCount;
        }

        public void setFirstDisCount(double firstDisCount) {
            this.firstDisCount = firstDisCount;
        }

        public double getDisCount() {
            return disCount;
        }

        public void setDisCount(double disCount) {
            this.disCount = disCount;
        }
    }
}
