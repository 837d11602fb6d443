/*
 * Holds a flat record of values with one getter and one setter per field and no other logic. Each
 * getter returns exactly what its setter last stored, or the Java default if nothing was stored:
 * null for strings and objects, 0 for distType and foodNum, and 0.0 for foodPrice. The class
 * declares no constructor, so only the implicit no-argument one exists, and no field is checked
 * against or derived from another.
 */
package com.garrivan.lelanglife.bean.dingdan;

/**
 * 订单详细bean
 */

public class MyOrderDeailBean {

    private String buyerGid;
    private String canteenGid;
    private String canteenName;
    private String createTime;
    private String disposeGid;
    private String distGid;
    /**
     * Kept as an int rather than a string, so an unset value reads back as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int distType;
    private String foodGid;
    private String foodName;
    private int foodNum;
    /**
     * Stored as a double, so amounts carry binary floating-point rounding; for example, adding
     * prices of 0.1 and 0.2 directly gives 0.30000000000000004.
     */
    private double foodPrice;
    private String foodUunum;
    private String gid;
    /**
     * Holds a string rather than a boolean, so callers compare text, and an unset value is null,
     * not false.
     */
    private String isTakefood;
    /**
     * Typed as Object, as is responTime, so the getter returns whatever object was set, and
     * callers must check its runtime type before casting.
     */
    private Object needDatetime;
    private String orderGid;
    private Object responTime;
    private String topCanteenGid;
    private String userName;

    public String getBuyerGid() {
        return buyerGid;
    }

    public void setBuyerGid(String buyerGid) {
        this.buyerGid = buyerGid;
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

    public String getDisposeGid() {
        return disposeGid;
    }

    public void setDisposeGid(String disposeGid) {
        this.disposeGid = disposeGid;
    }

    public String getDistGid() {
        return distGid;
    }

    public void setDistGid(String distGid) {
        this.distGid = distGid;
    }

    public int getDistType() {
        return distType;
    }

    public void setDistType(int distType) {
        this.distType = distType;
    }

    public String getFoodGid() {
        return foodGid;
    }

    public void setFoodGid(String foodGid) {
        this.foodGid = foodGid;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public int getFoodNum() {
        return foodNum;
    }

    public void setFoodNum(int foodNum) {
        this.foodNum = foodNum;
    }

    public double getFoodPrice() {
        return foodPrice;
    }

    public void setFoodPrice(double foodPrice) {
        this.foodPrice = foodPrice;
    }

    public String getFoodUunum() {
        return foodUunum;
    }

    public void setFoodUunum(String foodUunum) {
        this.foodUunum = foodUunum;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getIsTakefood() {
        return isTakefood;
    }

    public void setIsTakefood(String isTakefood) {
        this.isTakefood = isTakefood;
    }

    public Object getNeedDatetime() {
        return needDatetime;
    }

    public void setNeedDatetime(Object needDatetime) {
        this.needDatetime = needDatetime;
    }

    public String getOrderGid() {
        return orderGid;
    }

    public void setOrderGid(String orderGid) {
        this.orderGid = orderGid;
    }

    public Object getResponTime() {
        return responTime;
    }

    public void setResponTime(Object responTime) {
        this.responTime = responTime;
    }

    public String getTopCanteenGid() {
        return topCanteenGid;
    }

    public void setTopCanteenGid(String topCanteenGid) {
        this.topCanteenGid = topCanteenGid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
