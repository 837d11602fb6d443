/*
 * Groups food items under a canteen name: the outer FoodBean holds that name and a list of
 * FoodListBean, and each FoodListBean describes one item with its price, discount, state and
 * supply times. Only the nested item class is Serializable, so single items can be serialized on
 * their own while the outer wrapper cannot. Apart from the public foodCount, every field is
 * reached through a getter and setter that store and return values unchanged.
 */
package com.garrivan.lelanglife.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class FoodBean {

    private String canteenName;
    /**
     * Null until setFoodList is called; the setter keeps the caller's list reference, not a copy.
     */
    private List<FoodListBean> foodList;

    public String getCanteenName() {
        return canteenName;
    }

    public void setCanteenName(String canteenName) {
        this.canteenName = canteenName;
    }

    public List<FoodListBean> getFoodList() {
        return foodList;
    }

    public void setFoodList(List<FoodListBean> foodList) {
        this.foodList = foodList;
    }

    /**
     * Serializable needs every non-transient field to be serializable at write time; the String,
     * BigDecimal and primitive fields are, but supplyEnd and supplyStart are declared Object, so
     * writing an item succeeds only when they hold null or a serializable object.
     */
    public static class FoodListBean implements Serializable
    {

        private String canteenGid;
        private String canteenName;
        private int canteenType;
        /**
         * discountPercent and foodPrice are BigDecimal while boxPrice is a double, so a sum that
         * mixes them needs a conversion first, for example BigDecimal.valueOf(boxPrice).
         */
        private BigDecimal discountPercent;
        private String foodDes;
        private String foodGroup;
        private String foodName;
        private String foodPic;
        private BigDecimal foodPrice;
        /**
         * foodState and foodStateCN, like useVouchers and useVouchersCN, are set independently;
         * nothing here derives the text from the number, so each must be set on its own.
         */
        private int foodState;
        private String foodStateCN;
        private String gid;
        /**
         * sales is text, so sorting or adding needs parsing; compared as strings, "100" sorts
         * before "99".
         */
        private String sales;
        /**
         * Declared Object, so any type can be stored and a reader must check or cast it; the
         * matching CN string fields are separate and not derived from these.
         */
        private Object supplyEnd;
        private String supplyEndCN;
        private Object supplyStart;
        private String supplyStartCN;
        private String topcanteenGid;
        private String topcanteenName;
        private int useVouchers;
        private String useVouchersCN;
        /**
         * boxNum and boxPrice read 0 and 0.0 when never set, so their product is then 0.0; with 2
         * and 1.5 it is 3.0.
         */
        private int boxNum;
        private double boxPrice;
        /**
         * Public with no accessor, so callers read and write it directly; since it is text,
         * changing the count means parsing it, e.g. Integer.parseInt("0") + 1 gives 1, then
         * storing String.valueOf(1). Starting at "0" rather than null lets the first parse
         * succeed.
         */
        public String foodCount = "0" ;  //当前餐点选中数量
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

        public BigDecimal getDiscountPercent() {
            return discountPercent;
        }

        public void setDiscountPercent(BigDecimal discountPercent) {
            this.discountPercent = discountPercent;
        }

        public int getCanteenType() {
            return canteenType;
        }

        public void setCanteenType(int canteenType) {
            this.canteenType = canteenType;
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

        public BigDecimal getFoodPrice() {
            return foodPrice;
        }

        public void setFoodPrice(BigDecimal foodPrice) {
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

        public void setUseVouchers(int useVouchers) {
            this.useVouchers = useVouchers;
        }

        public String getUseVouchersCN() {
            return useVouchersCN;
        }

        public void setUseVouchersCN(String useVouchersCN) {
            this.useVouchersCN = useVouchersCN;
        }

        public int getBoxNum() {
            return boxNum;
        }

        public void setBoxNum(int boxNum) {
            this.boxNum = boxNum;
        }

        public double getBoxPrice() {
            return boxPrice;
        }

        public void setBoxPrice(double boxPrice) {
            this.boxPrice = boxPrice;
        }
    }
}
