/*
 * Describes one food item with its canteen, price, count, state and supply window as plain fields
 * with getters and setters. Most values are strings or numbers, but supplyStart and supplyEnd are
 * typed Object, so their runtime type depends on whatever sets them, while supplyStartCN and
 * supplyEndCN hold strings. No field is computed from another. Price and discountPercent are
 * stored side by side, and nothing here applies the discount.
 */
package com.garrivan.lelanglife.bean;

public class PickUpWodeFoodBean {

    private String canteenGid;
    private String canteenName;
    /**
     * discountPercent is an int stored as given; the class does not keep it within any range.
     */
    private int discountPercent;
    /**
     * foodCount is a plain int with no lower bound here, so a negative value is stored as set.
     */
    private int foodCount;
    private String foodDes;
    private String foodGroup;
    private String foodName;
    private String foodPic;
    /**
     * foodPrice does not depend on discountPercent: with foodPrice 10.0 and discountPercent 80,
     * getFoodPrice still returns 10.0.
     */
    private double foodPrice;
    private int foodState;
    private String foodStateCN;
    private String gid;
    /**
     * sales is a String, not a number, so sorting or summing by it needs parsing first.
     */
    private String sales;
    /**
     * Typed Object, so callers must check with instanceof or cast before using it as anything
     * specific; a wrong cast throws ClassCastException.
     */
    private Object supplyEnd;
    private String supplyEndCN;
    private Object supplyStart;
    private String supplyStartCN;
    private String topcanteenGid;
    private String topcanteenName;
    /**
     * useVouchers is an int code paired with the useVouchersCN string, which is set separately.
     */
    private int useVouchers;
    private String useVouchersCN;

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

    public int getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(int discountPercent) {
        this.discountPercent = discountPercent;
    }

    public int getFoodCount() {
        return foodCount;
    }

    public void setFoodCount(int foodCount) {
        this.foodCount = foodCount;
    }

    public String getFoodDes() {
        return foodDes;
    }

    public void setFoodDes(String foodDes) {
        this.foodDes = foodDes;
    }

    public String getFoodGroup() {
        return foodGroup;
    }

    public void setFoodGroup(String foodGroup) {
        this.foodGroup = foodGroup;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getFoodPic() {
        return foodPic;
    }

    public void setFoodPic(String foodPic) {
        this.foodPic = foodPic;
    }

    public double getFoodPrice() {
        return foodPrice;
    }

    public void setFoodPrice(double foodPrice) {
        this.foodPrice = foodPrice;
    }

    public int getFoodState() {
        return foodState;
    }

    public void setFoodState(int foodState) {
        this.foodState = foodState;
    }

    public String getFoodStateCN() {
        return foodStateCN;
    }

    public void setFoodStateCN(String foodStateCN) {
        this.foodStateCN = foodStateCN;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    /**
     * Returns the stored Object unchanged; its concrete type is whatever was last passed to
     * setSupplyEnd.
     */
    public Object getSupplyEnd() {
        return supplyEnd;
    }

    public void setSupplyEnd(Object supplyEnd) {
        this.supplyEnd = supplyEnd;
    }

    public String getSupplyEndCN() {
        return supplyEndCN;
    }

    public void setSupplyEndCN(String supplyEndCN) {
        this.supplyEndCN = supplyEndCN;
    }

    /**
     * Same as getSupplyEnd: an untyped Object, null until set.
     */
    public Object getSupplyStart() {
        return supplyStart;
    }

    public void setSupplyStart(Object supplyStart) {
        this.supplyStart = supplyStart;
    }

    public String getSupplyStartCN() {
        return supplyStartCN;
    }

    public void setSupplyStartCN(String supplyStartCN) {
        this.supplyStartCN = supplyStartCN;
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

public int getUseVouchers() {
        return useVouchers;
        }

/**
 * Changing useVouchers does not update useVouchersCN; callers set both.
 */
public void setUseVouchers(int useVouchers) {
        this.useVouchers = useVouchers;
        }

public String getUseVouchersCN() {
        return useVouchersCN;
        }

public void setUseVouchersCN(String useVouchersCN) {
        this.useVouchersCN = useVouchersCN;
        }
}
