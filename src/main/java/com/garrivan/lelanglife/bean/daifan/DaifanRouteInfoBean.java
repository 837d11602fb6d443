/*
 * Groups three lists that come together: canteens, delivery time windows and school buildings.
 * Each list element is a static nested holder with private fields and accessor pairs, with no
 * Parcel support and no logic, so a list stays null until set and ints default to 0. The top-level
 * field names start with an uppercase letter, which sets them apart from the property names their
 * getters imply.
 */
package com.garrivan.lelanglife.bean.daifan;

import java.util.List;

public class DaifanRouteInfoBean {

    /**
     * JavaBeans derives the property canTeenBOList from getCanTeenBOList, lowercasing the first
     * letter because the second is lowercase, while the field is CanTeenBOList; anything that maps
     * by field name sees the capitalized form and anything that maps by property sees the
     * lowercase one. The same split holds for DeliveryTimeBoList and SchoolBuildingBOList.
     */
    private List<CanTeenBOListBean> CanTeenBOList;
    private List<DeliveryTimeBoListBean> DeliveryTimeBoList;
    private List<SchoolBuildingBOListBean> SchoolBuildingBOList;

    public List<CanTeenBOListBean> getCanTeenBOList() {
        return CanTeenBOList;
    }

    /**
     * The parameter has the same capitalized name as the field, so the this. prefix is what makes
     * the assignment reach the field rather than reassign the parameter.
     */
    public void setCanTeenBOList(List<CanTeenBOListBean> CanTeenBOList) {
        this.CanTeenBOList = CanTeenBOList;
    }

    public List<DeliveryTimeBoListBean> getDeliveryTimeBoList() {
        return DeliveryTimeBoList;
    }

    public void setDeliveryTimeBoList(List<DeliveryTimeBoListBean> DeliveryTimeBoList) {
        this.DeliveryTimeBoList = DeliveryTimeBoList;
    }

    public List<SchoolBuildingBOListBean> getSchoolBuildingBOList() {
        return SchoolBuildingBOList;
    }

    public void setSchoolBuildingBOList(List<SchoolBuildingBOListBean> SchoolBuildingBOList) {
        this.SchoolBuildingBOList = SchoolBuildingBOList;
    }

    /**
     * Mixes types: canteenState, defFee, disCount, firstDisCount, parentDiscount, sales and
     * userBalance are ints that default to 0, while destance and monthNumber are strings returned
     * exactly as stored.
     */
    public static class CanTeenBOListBean {

        private String canteenAddress;
        private String canteenLog;
        private String canteenName;
        private int canteenState;
        private String contactGid;
        private String contactName;
        private int defFee;
        private String destance;
        private int disCount;
        private int firstDisCount;
        /**
         * Each canteen carries several id strings (gid, parentGid, topcanteenGid, schoolGid); none
         * is validated or resolved here, they are only stored and returned.
         */
        private String gid;
        private String latCode;
        private String longCode;
        private String monthNumber;
        private int parentDiscount;
        private String parentGid;
        private int sales;
        private String schoolGid;
        private String schoolName;
        private String topcanteenGid;
        private String topcanteenName;
        /**
         * An int, so a value never set and a value of 0 look the same to callers.
         */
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

        public int getCanteenState() {
            return canteenState;
        }

        public void setCanteenState(int canteenState) {
            this.canteenState = canteenState;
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

        public int getDefFee() {
            return defFee;
        }

        public void setDefFee(int defFee) {
            this.defFee = defFee;
        }

        public String getDestance() {
            return destance;
        }

        public void setDestance(String destance) {
            this.destance = destance;
        }

        public int getDisCount() {
            return disCount;
        }

        public void setDisCount(int disCount) {
            this.disCount = disCount;
        }

        public int getFirstDisCount() {
            return firstDisCount;
        }

        public void setFirstDisCount(int firstDisCount) {
            this.firstDisCount = firstDisCount;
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

        public String getMonthNumber() {
            return monthNumber;
        }

        public void setMonthNumber(String monthNumber) {
            this.monthNumber = monthNumber;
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

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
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

    /**
     * Holds one window as timeStart and timeEnd strings plus gid; no order between the two is
     * checked, so a start later than the end is stored as given.
     */
    public static class DeliveryTimeBoListBean {

        private String gid;
        private String timeEnd;
        private String timeStart;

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

    /**
     * Same six fields and names as BuildingBean, but not Parcelable and not related by type;
     * getting one of these into a Parcel means copying it field by field into a BuildingBean.
     */
    public static class SchoolBuildingBOListBean {

        private String buildingName;
        private String gid;
        private String latCode;
        private String longCode;
        private String schoolGid;
        private String schoolName;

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
}
