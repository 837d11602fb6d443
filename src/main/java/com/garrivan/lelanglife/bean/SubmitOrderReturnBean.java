/*
 * Plain data holder, not Parcelable, with a message, the suf flag and a nested DataBean of order
 * fields such as buyer, canteen, delivery, amount and state values. The getters and setters only
 * read and store fields, with no checks or conversions. Fields keep their Java defaults (null, 0,
 * false) until set.
 */
package com.garrivan.lelanglife.bean;

public class SubmitOrderReturnBean {

    /**
     * Stays null until set; callers must check it before reading the nested fields.
     */
    private DataBean data;
    private String message;
    /**
     * Defaults to false when never set.
     */
    private boolean suf;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuf() {
        return suf;
    }

    public void setSuf(boolean suf) {
        this.suf = suf;
    }

    /**
     * Mutable holder of order details. Every accessor reads or writes one field directly, so
     * values arrive exactly as they were set.
     */
    public static class DataBean {

        private String buyerGid;
        private String buyerName;
        private String buyerTel;
        private String canteenGid;
        private String canteenName;
        /**
         * Declared as Object, so it holds whatever value it is given, and callers must check its
         * runtime type before casting. createTimeCN beside it is a separate String.
         */
        private Object createTime;
        private String createTimeCN;
        private String distInfo;
        private int distType;
        private String distTypeCN;
        private String disterGid;
        private String disterName;
        private String disterTel;
        private String djjGid;
        /**
         * An int, so it holds whole numbers only and has no fractional part.
         */
        private int freightPrice;
        private String gid;
        private String groupOrderGid;
        private String needDateTime;
        /**
         * A double, so sums of it carry binary floating-point rounding.
         */
        private double orderAmount;
        private int orderSplit;
        private int orderState;
        private String orderStateCN;
        private String parentGid;
        private String recAdd;
        private String recAddGid;
        private int recerconfirm;
        private String hbGid;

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

        /**
         * Returns the raw Object without conversion; its type is whatever the last setCreateTime
         * stored.
         */
        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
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
         * Returns the integer exactly as stored; any caller that needs a decimal has to widen it.
         */
        public int getFreightPrice() {
            return freightPrice;
        }

        public void setFreightPrice(int freightPrice) {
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

        public void setRecerconfirm(int recerconfirm) {
            this.recerconfirm = recerconfirm;
        }

        public String getDjjGid() {
            return djjGid;
        }

        public void setDjjGid(String djjGid) {
            this.djjGid = djjGid;
        }

        /**
         * Like every String field here, this is null until set.
         */
        public String getHbGid() {
            return hbGid;
        }

        public void setHbGid(String hbGid) {
            this.hbGid = hbGid;
        }
    }
}
