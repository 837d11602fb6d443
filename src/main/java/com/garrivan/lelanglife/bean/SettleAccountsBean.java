/*
 * Holds a nested data tree and lets the whole tree pass between Android components as a
 * Parcelable. The top level has a message, the suf flag and sufStr, and wraps a DataBean. DataBean
 * has prices, box totals, one SpcManagerBean and a list of FoodsInfoBean items. Each level writes
 * its own fields in writeToParcel and reads them back in a protected Parcel constructor reached
 * through its CREATOR, and a parent nests its children with writeParcelable or writeTypedList, so
 * one write serialises the tree depth first. A parcel stores no field names, so each constructor
 * must read the same types in the same order that its writeToParcel writes them.
 */
package com.garrivan.lelanglife.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SettleAccountsBean implements Parcelable {

    /**
     * Written with writeParcelable, which records the class name and then the contents, so a null
     * data survives a round trip and comes back null.
     */
    private DataBean data;
    private String message;
    private boolean suf;
    private String sufStr;

    /**
     * The only declared constructor, so there is no no-argument one; outside this package and
     * subclasses, instances come from CREATOR. Reads must follow writeToParcel exactly: data,
     * message, suf as a byte, then sufStr. Swapping any two shifts every later read onto the wrong
     * bytes.
     */
    protected SettleAccountsBean(Parcel in) {
        data = in.readParcelable(DataBean.class.getClassLoader());
        message = in.readString();
        // Parcel has no plain boolean slot here, so suf travels as one byte. For example, true is
        // written as 1 and read back as 1 != 0, which is true. Any nonzero byte reads as true.
        suf = in.readByte() != 0;
        sufStr = in.readString();
    }

    /**
     * Android finds this field by its exact name and modifiers (public static final CREATOR) when
     * it rebuilds the object, so renaming it breaks unparceling.
     */
    public static final Creator<SettleAccountsBean> CREATOR = new Creator<SettleAccountsBean>() {
        @Override
        public SettleAccountsBean createFromParcel(Parcel in) {
            return new SettleAccountsBean(in);
        }

        @Override
        public SettleAccountsBean[] newArray(int size) {
            // Gives the framework a correctly typed array to fill when it unparcels arrays of this
            // class.
            return new SettleAccountsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the written fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed through so the nested DataBean sees the same write context as its
        // parent.
        dest.writeParcelable(data, flags);
        dest.writeString(message);
        // Must stay one byte to match the readByte in the constructor; 1 for true, 0 for false.
        dest.writeByte((byte) (suf ? 1 : 0));
        dest.writeString(sufStr);
    }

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

    public String getSufStr() {
        return sufStr;
    }

    public void setSufStr(String sufStr) {
        this.sufStr = sufStr;
    }

    /**
     * Parcelable payload under data; it has the same read/write mirroring rule as its parent, and
     * it nests one SpcManagerBean and a typed list of FoodsInfoBean.
     */
    public static class DataBean implements Parcelable {

        private String distMark;
        private double freightPrice;
        private int isUserDef;
        private double orderAmount;
        private SpcManagerBean spcManager;
        private int tolBoxNum;
        private double tolBoxPrice;
        /**
         * Written with writeTypedList, which puts the element count first and then each element,
         * so a null list comes back null rather than empty.
         */
        private List<FoodsInfoBean> foodsInfo;

        /**
         * Field-for-field mirror of writeToParcel below: string, double, int, double, parcelable,
         * int, double, typed list.
         */
        protected DataBean(Parcel in) {
            distMark = in.readString();
            freightPrice = in.readDouble();
            isUserDef = in.readInt();
            orderAmount = in.readDouble();
            // The class loader of SpcManagerBean lets readParcelable resolve the class name that
            // writeParcelable stored ahead of the contents.
            spcManager = in.readParcelable(SpcManagerBean.class.getClassLoader());
            tolBoxNum = in.readInt();
            tolBoxPrice = in.readDouble();
            // Reads the count that writeTypedList wrote and builds each element through
            // FoodsInfoBean.CREATOR. For example, a count of 2 yields a two-item ArrayList.
            foodsInfo = in.createTypedArrayList(FoodsInfoBean.CREATOR);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getDistMark() {
            return distMark;
        }

        public void setDistMark(String distMark) {
            this.distMark = distMark;
        }

        public double getFreightPrice() {
            return freightPrice;
        }

        public void setFreightPrice(double freightPrice) {
            this.freightPrice = freightPrice;
        }

        public int getIsUserDef() {
            return isUserDef;
        }

        public void setIsUserDef(int isUserDef) {
            this.isUserDef = isUserDef;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public SpcManagerBean getSpcManager() {
            return spcManager;
        }

        public void setSpcManager(SpcManagerBean spcManager) {
            this.spcManager = spcManager;
        }

        public int getTolBoxNum() {
            return tolBoxNum;
        }

        public void setTolBoxNum(int tolBoxNum) {
            this.tolBoxNum = tolBoxNum;
        }

        public double getTolBoxPrice() {
            return tolBoxPrice;
        }

        public void setTolBoxPrice(double tolBoxPrice) {
            this.tolBoxPrice = tolBoxPrice;
        }

        /**
         * Returns the stored list itself, so changes made through it change this bean.
         */
        public List<FoodsInfoBean> getFoodsInfo() {
            return foodsInfo;
        }

        /**
         * Keeps the caller's list reference as is; later changes the caller makes to that list
         * show up here.
         */
        public void setFoodsInfo(List<FoodsInfoBean> foodsInfo) {
            this.foodsInfo = foodsInfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order here is the contract the Parcel constructor relies on; change both together or
            // neither.
            dest.writeString(distMark);
            dest.writeDouble(freightPrice);
            dest.writeInt(isUserDef);
            dest.writeDouble(orderAmount);
            // Writes the nested bean with its class name, and null is allowed.
            dest.writeParcelable(spcManager, flags);
            dest.writeInt(tolBoxNum);
            dest.writeDouble(tolBoxPrice);
            // Elements are written with FoodsInfoBean.writeToParcel, which must mirror the
            // FoodsInfoBean constructor.
            dest.writeTypedList(foodsInfo);
        }

        /**
         * Leaf Parcelable nested once inside DataBean; it has only strings and ints, all read and
         * written in the same fixed order.
         */
        public static class SpcManagerBean implements Parcelable {

            private String createTime;
            private String distEnd;
            private String distStart;
            private String gid;
            private int orderType;
            private String schoolGid;
            private String schoolName;
            private int spcFlag;
            private String spcMemo;

            /**
             * Mirrors writeToParcel: four strings, an int, two strings, an int, a string. An extra
             * field must be added at the same position in both methods.
             */
            protected SpcManagerBean(Parcel in) {
                createTime = in.readString();
                distEnd = in.readString();
                distStart = in.readString();
                gid = in.readString();
                orderType = in.readInt();
                schoolGid = in.readString();
                schoolName = in.readString();
                spcFlag = in.readInt();
                spcMemo = in.readString();
            }

            /**
             * readParcelable in DataBean locates this field by name after loading the class
             * through the loader that DataBean passes in.
             */
            public static final Creator<SpcManagerBean> CREATOR = new Creator<SpcManagerBean>() {
                @Override
                public SpcManagerBean createFromParcel(Parcel in) {
                    return new SpcManagerBean(in);
                }

                @Override
                public SpcManagerBean[] newArray(int size) {
                    return new SpcManagerBean[size];
                }
            };

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDistEnd() {
                return distEnd;
            }

            public void setDistEnd(String distEnd) {
                this.distEnd = distEnd;
            }

            public String getDistStart() {
                return distStart;
            }

            public void setDistStart(String distStart) {
                this.distStart = distStart;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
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

            public int getSpcFlag() {
                return spcFlag;
            }

            public void setSpcFlag(int spcFlag) {
                this.spcFlag = spcFlag;
            }

            public String getSpcMemo() {
                return spcMemo;
            }

            public void setSpcMemo(String spcMemo) {
                this.spcMemo = spcMemo;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must keep the order in which the constructor above reads these fields.
                dest.writeString(createTime);
                dest.writeString(distEnd);
                dest.writeString(distStart);
                dest.writeString(gid);
                dest.writeInt(orderType);
                dest.writeString(schoolGid);
                dest.writeString(schoolName);
                dest.writeInt(spcFlag);
                dest.writeString(spcMemo);
            }
        }
        /**
         * Parcelable element of DataBean.foodsInfo; instances are written and rebuilt as list
         * items by writeTypedList and createTypedArrayList.
         */
        public static class FoodsInfoBean implements Parcelable {
            private int boxNum;
            private double boxPrice;
            private String canteenGid;
            private String canteenName;
            private int canteenType;
            private double discountPercent;
            private String foodClassifyName;
            private int foodCount;
            private String foodDes;
            private String foodGroup;
            private String foodName;
            private String foodPic;
            private double foodPrice;
            private String foodSonName;
            private int foodState;
            private String foodStateCN;
            private String foodalias;
            private String foodbasegid;
            private String gid;
            private String sales;
            private String supplyEnd;
            private String supplyEndCN;
            private String supplyStart;
            private String supplyStartCN;
            private String topcanteenGid;
            private String topcanteenName;
            private int useVouchers;
            private String useVouchersCN;


            /**
             * Mirrors writeToParcel field by field. The doubles are boxPrice, discountPercent and
             * foodPrice, and the ints are boxNum, canteenType, foodCount, foodState and
             * useVouchers. A type mismatch, such as reading an int where a double was written,
             * misaligns every field after it.
             */
            protected FoodsInfoBean(Parcel in) {
                boxNum = in.readInt();
                boxPrice = in.readDouble();
                canteenGid = in.readString();
                canteenName = in.readString();
                canteenType = in.readInt();
                discountPercent = in.readDouble();
                foodClassifyName = in.readString();
                foodCount = in.readInt();
                foodDes = in.readString();
                foodGroup = in.readString();
                foodName = in.readString();
                foodPic = in.readString();
                foodPrice = in.readDouble();
                foodSonName = in.readString();
                foodState = in.readInt();
                foodStateCN = in.readString();
                foodalias = in.readString();
                foodbasegid = in.readString();
                gid = in.readString();
                sales = in.readString();
                supplyEnd = in.readString();
                supplyEndCN = in.readString();
                supplyStart = in.readString();
                supplyStartCN = in.readString();
                topcanteenGid = in.readString();
                topcanteenName = in.readString();
                useVouchers = in.readInt();
                useVouchersCN = in.readString();
            }

            /**
             * DataBean hands this object straight to createTypedArrayList, so it must stay public,
             * static and final.
             */
            public static final Creator<FoodsInfoBean> CREATOR = new Creator<FoodsInfoBean>() {
                @Override
                public FoodsInfoBean createFromParcel(Parcel in) {
                    return new FoodsInfoBean(in);
                }

                @Override
                public FoodsInfoBean[] newArray(int size) {
                    return new FoodsInfoBean[size];
                }
            };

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

            public int getCanteenType() {
                return canteenType;
            }

            public void setCanteenType(int canteenType) {
                this.canteenType = canteenType;
            }

            public double getDiscountPercent() {
                return discountPercent;
            }

            public void setDiscountPercent(double discountPercent) {
                this.discountPercent = discountPercent;
            }

            public String getFoodClassifyName() {
                return foodClassifyName;
            }

            public void setFoodClassifyName(String foodClassifyName) {
                this.foodClassifyName = foodClassifyName;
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

            public String getFoodSonName() {
                return foodSonName;
            }

            public void setFoodSonName(String foodSonName) {
                this.foodSonName = foodSonName;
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

            public String getFoodalias() {
                return foodalias;
            }

            public void setFoodalias(String foodalias) {
                this.foodalias = foodalias;
            }

            public String getFoodbasegid() {
                return foodbasegid;
            }

            public void setFoodbasegid(String foodbasegid) {
                this.foodbasegid = foodbasegid;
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

            public String getSupplyEnd() {
                return supplyEnd;
            }

            public void setSupplyEnd(String supplyEnd) {
                this.supplyEnd = supplyEnd;
            }

            public String getSupplyEndCN() {
                return supplyEndCN;
            }

            public void setSupplyEndCN(String supplyEndCN) {
                this.supplyEndCN = supplyEndCN;
            }

            public String getSupplyStart() {
                return supplyStart;
            }

            public void setSupplyStart(String supplyStart) {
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

            @Override
            public int describeContents() {
                // Zero here too, since every field is a string or a primitive.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same order as the constructor; the typed list in DataBean calls this once per
                // element, so an ordering slip corrupts every item.
                dest.writeInt(boxNum);
                dest.writeDouble(boxPrice);
                dest.writeString(canteenGid);
                dest.writeString(canteenName);
                dest.writeInt(canteenType);
                dest.writeDouble(discountPercent);
                dest.writeString(foodClassifyName);
                dest.writeInt(foodCount);
                dest.writeString(foodDes);
                dest.writeString(foodGroup);
                dest.writeString(foodName);
                dest.writeString(foodPic);
                dest.writeDouble(foodPrice);
                dest.writeString(foodSonName);
                dest.writeInt(foodState);
                dest.writeString(foodStateCN);
                dest.writeString(foodalias);
                dest.writeString(foodbasegid);
                dest.writeString(gid);
                dest.writeString(sales);
                dest.writeString(supplyEnd);
                dest.writeString(supplyEndCN);
                dest.writeString(supplyStart);
                dest.writeString(supplyStartCN);
                dest.writeString(topcanteenGid);
                dest.writeString(topcanteenName);
                dest.writeInt(useVouchers);
                dest.writeString(useVouchersCN);
            }
        }
    }
}
