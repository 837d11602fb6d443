/*
 * Groups two lists of order records, Mybuy and Mytake, in one object, with each list's elements
 * held in their own nested class. MybuyBean and MytakeBean declare the same 26 fields with the
 * same types, but neither refers to the other, so code that handles both lists has to work with
 * each type separately. None of the three classes declares a constructor or any logic. Values
 * arrive through setters, and every field starts null, 0 or 0.0. The setters store the given lists
 * and the getters return those same references, so a change made through a returned list is seen
 * by this object.
 */
package com.garrivan.lelanglife.bean;

import java.util.List;

public class PickUpOderBean {

    /**
     * Mybuy stays null until setMybuy runs, and getMybuy then returns null rather than an empty
     * list, so callers that iterate it must check first.
     */
    private List<MybuyBean> Mybuy;
    /**
     * Same rule as Mybuy: null until setMytake runs.
     */
    private List<MytakeBean> Mytake;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this object's data.
     */
    public List<MybuyBean> getMybuy() {
        return Mybuy;
    }

    /**
     * Stores the argument as given, null included; nothing here copies or checks it.
     */
    public void setMybuy(List<MybuyBean> Mybuy) {
        this.Mybuy = Mybuy;
    }

    public List<MytakeBean> getMytake() {
        return Mytake;
    }

    public void setMytake(List<MytakeBean> Mytake) {
        this.Mytake = Mytake;
    }

    /**
     * MybuyBean has the fields of OrderDetialsBean except djjGid and hbGid, adds canteenPic, and
     * holds freightPrice as a double instead of an int. It does not implement Parcelable, so it
     * cannot be written to a Parcel the way OrderDetialsBean can.
     */
    public static class MybuyBean {
        private String buyerGid;
        private String buyerName;
        private String buyerTel;

        /**
         * These accessors come before the canteenPic declaration; Java lets a method use a field
         * declared later in the same class.
         */
        public String getCanteenPic() {
            return canteenPic;
        }

        public void setCanteenPic(String canteenPic) {
            this.canteenPic = canteenPic;
        }

        private String canteenGid;
        private String canteenName;
        private String createTime;
        private String createTimeCN;
        private String distInfo;
        /**
         * distType is an int code kept beside the distTypeCN string; the bean never relates the
         * two, so callers set each one.
         */
        private int distType;
        private String distTypeCN;
        private String disterGid;
        private String disterName;
        private String disterTel;
        /**
         * freightPrice is a double in both nested classes, unlike the int field of the same name
         * in OrderDetialsBean; moving a value into that class needs a cast that drops any
         * fraction, so 3.5 becomes 3.
         */
        private double freightPrice;
        private String gid;
        private String groupOrderGid;
        private String needDateTime;
        /**
         * orderAmount is a double and is stored apart from freightPrice; nothing here adds them or
         * works out one from the other.
         */
        private double orderAmount;
        private int orderSplit;
        /**
         * orderState is an int code paired with the orderStateCN string, and the two are set
         * independently.
         */
        private int orderState;
        private String orderStateCN;
        private String parentGid;
        private String recAdd;
        private String recAddGid;
        /**
         * recerconfirm is an int and stays 0 until setRecerconfirm runs.
         */
        private int recerconfirm;
        /**
         * canteenPic is declared last, but its getter and setter are at the top of the class.
         */
        private String canteenPic;


        public String getBuyerGid() {
            return buyerGid;
        }

        public void setBuyerGid(String buyerGid) {
            this.buyerGid = buyerGid;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getBuyerTel() {
            return buyerTel;
        }

        public void setBuyerTel(String buyerTel) {
            this.buyerTel = buyerTel;
        }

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTimeCN() {
            return createTimeCN;
        }

        public void setCreateTimeCN(String createTimeCN) {
            this.createTimeCN = createTimeCN;
        }

        public String getDistInfo() {
            return distInfo;
        }

        public void setDistInfo(String distInfo) {
            this.distInfo = distInfo;
        }

        public int getDistType() {
            return distType;
        }

        public void setDistType(int distType) {
            this.distType = distType;
        }

        public String getDistTypeCN() {
            return distTypeCN;
        }

        public void setDistTypeCN(String distTypeCN) {
            this.distTypeCN = distTypeCN;
        }

        public String getDisterGid() {
            return disterGid;
        }

        public void setDisterGid(String disterGid) {
            this.disterGid = disterGid;
        }

        public String getDisterName() {
            return disterName;
        }

        public void setDisterName(String disterName) {
            this.disterName = disterName;
        }

        public String getDisterTel() {
            return disterTel;
        }

        public void setDisterTel(String disterTel) {
            this.disterTel = disterTel;
        }

        /**
         * Returns the double as stored; no rounding or unit change happens here.
         */
        public double getFreightPrice() {
            return freightPrice;
        }

        public void setFreightPrice(double freightPrice) {
            this.freightPrice = freightPrice;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getGroupOrderGid() {
            return groupOrderGid;
        }

        public void setGroupOrderGid(String groupOrderGid) {
            this.groupOrderGid = groupOrderGid;
        }

        public String getNeedDateTime() {
            return needDateTime;
        }

        public void setNeedDateTime(String needDateTime) {
            this.needDateTime = needDateTime;
        }

        /**
         * Returns orderAmount unchanged; any total that includes freight has to be worked out by
         * the caller.
         */
        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public int getOrderSplit() {
            return orderSplit;
        }

        public void setOrderSplit(int orderSplit) {
            this.orderSplit = orderSplit;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getOrderStateCN() {
            return orderStateCN;
        }

        public void setOrderStateCN(String orderStateCN) {
            this.orderStateCN = orderStateCN;
        }

        public String getParentGid() {
            return parentGid;
        }

        public void setParentGid(String parentGid) {
            this.parentGid = parentGid;
        }

        public String getRecAdd() {
            return recAdd;
        }

        public void setRecAdd(String recAdd) {
            this.recAdd = recAdd;
        }

        public String getRecAddGid() {
            return recAddGid;
        }

        public void setRecAddGid(String recAddGid) {
            this.recAddGid = recAddGid;
        }

        public int getRecerconfirm() {
            return recerconfirm;
        }

        /**
         * Like every setter in this class, it stores the value as given, with no range check.
         */
        public void setRecerconfirm(int recerconfirm) {
            this.recerconfirm = recerconfirm;
        }
    }

    /**
     * MytakeBean repeats MybuyBean field for field, with the canteenPic accessors placed first. An
     * edit to one class does not carry over to the other, so both have to change together if they
     * are to stay identical.
     */
    public static class MytakeBean {

        private String buyerGid;
        private String buyerName;
        private String buyerTel;
        private String canteenGid;
        private String canteenName;
        private String createTime;
        private String createTimeCN;
        private String distInfo;
        /**
         * Same int code as MybuyBean.distType, paired with distTypeCN.
         */
        private int distType;
        private String distTypeCN;
        private String disterGid;
        private String disterName;
        private String disterTel;
        /**
         * freightPrice is a double here too, matching MybuyBean rather than the int in
         * OrderDetialsBean.
         */
        private double freightPrice;
        private String gid;
        private String groupOrderGid;
        private String needDateTime;
        /**
         * orderAmount is a double, kept apart from freightPrice as in MybuyBean.
         */
        private double orderAmount;
        private int orderSplit;
        /**
         * orderState is an int code beside orderStateCN; setting one never updates the other.
         */
        private int orderState;
        private String orderStateCN;
        private String parentGid;
        private String recAdd;
        private String recAddGid;
        private int recerconfirm;
        /**
         * canteenPic is declared last, while its accessors come first in the class body.
         */
        private String canteenPic;

        /**
         * Returns null until setCanteenPic runs, like every String field here.
         */
        public String getCanteenPic() {
            return canteenPic;
        }

        public void setCanteenPic(String canteenPic) {
            this.canteenPic = canteenPic;
        }

        public String getBuyerGid() {
            return buyerGid;
        }

        public void setBuyerGid(String buyerGid) {
            this.buyerGid = buyerGid;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getBuyerTel() {
            return buyerTel;
        }

        public void setBuyerTel(String buyerTel) {
            this.buyerTel = buyerTel;
        }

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTimeCN() {
            return createTimeCN;
        }

        public void setCreateTimeCN(String createTimeCN) {
            this.createTimeCN = createTimeCN;
        }

        public String getDistInfo() {
            return distInfo;
        }

        public void setDistInfo(String distInfo) {
            this.distInfo = distInfo;
        }

        public int getDistType() {
            return distType;
        }

        public void setDistType(int distType) {
            this.distType = distType;
        }

        public String getDistTypeCN() {
            return distTypeCN;
        }

        public void setDistTypeCN(String distTypeCN) {
            this.distTypeCN = distTypeCN;
        }

        public String getDisterGid() {
            return disterGid;
        }

        public void setDisterGid(String disterGid) {
            this.disterGid = disterGid;
        }

        public String getDisterName() {
            return disterName;
        }

        public void setDisterName(String disterName) {
            this.disterName = disterName;
        }

        public String getDisterTel() {
            return disterTel;
        }

        public void setDisterTel(String disterTel) {
            this.disterTel = disterTel;
        }

        /**
         * Returns the stored double; a caller passing it to OrderDetialsBean.setFreightPrice must
         * cast it to int.
         */
        public double getFreightPrice() {
            return freightPrice;
        }

        public void setFreightPrice(double freightPrice) {
            this.freightPrice = freightPrice;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getGroupOrderGid() {
            return groupOrderGid;
        }

        public void setGroupOrderGid(String groupOrderGid) {
            this.groupOrderGid = groupOrderGid;
        }

        public String getNeedDateTime() {
            return needDateTime;
        }

        public void setNeedDateTime(String needDateTime) {
            this.needDateTime = needDateTime;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public int getOrderSplit() {
            return orderSplit;
        }

        public void setOrderSplit(int orderSplit) {
            this.orderSplit = orderSplit;
        }

        /**
         * Returns the raw int code; the matching text is in getOrderStateCN.
         */
        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getOrderStateCN() {
            return orderStateCN;
        }

        public void setOrderStateCN(String orderStateCN) {
            this.orderStateCN = orderStateCN;
        }

        public String getParentGid() {
            return parentGid;
        }

        public void setParentGid(String parentGid) {
            this.parentGid = parentGid;
        }

        public String getRecAdd() {
            return recAdd;
        }

        public void setRecAdd(String recAdd) {
            this.recAdd = recAdd;
        }

        public String getRecAddGid() {
            return recAddGid;
        }

        public void setRecAddGid(String recAddGid) {
            this.recAddGid = recAddGid;
        }

        public int getRecerconfirm() {
            return recerconfirm;
        }

        /**
         * Stores the value as given; like every other setter in MytakeBean, it does no range
         * check.
         */
        public void setRecerconfirm(int recerconfirm) {
            this.recerconfirm = recerconfirm;
        }
    }
}
