/*
 * Holds one order as flat text fields plus a list of line items, and moves it between Android
 * components through a Parcel. The Parcel constructor and writeToParcel must handle the same
 * fields in the same sequence, with flag first and the item list last. CREATOR calls the Parcel
 * constructor, and that constructor uses the nested SubOrderBoListBean's own CREATOR to rebuild
 * each item. Getters and setters pass values through without checks, so any field may be null.
 */
package com.garrivan.lelanglife.bean.daifan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Only a Parcel-reading constructor is declared, so code outside this package and its subclasses
 * cannot create instances with new and goes through CREATOR instead.
 */
public class OrderChooseSortBean implements Parcelable {

    private String authdaAddress;
    private String buildingGid;
    private String buyerGid;
    private String canteenGid;
    private String canteenLog;
    private String canteenName;
    private String createTime;
    private String disposeGid;
    /**
     * freightPrice and gratuity are stored as text, like every other value in this class, so
     * anything that does arithmetic with them must parse them first and decide what to do with
     * null or non-numeric input.
     */
    private String freightPrice;
    private String gratuity;
    private String mainOrderGid;
    private String needDateTime;
    private String recTel;
    private String reciverName;
    private String responTime;
    private String sex;

    /**
     * Null until set or read from a Parcel; writeTypedList records a null list as a count of -1,
     * which createTypedArrayList turns back into null, so a null list and an empty list stay
     * distinct after a round trip.
     */
    private List<SubOrderBoListBean> subOrderBoList;

    /**
     * Package-private, so classes in this package can change it directly as well as through
     * setFlag; it still travels through the Parcel, as the first value in both directions.
     */
    String flag;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, because a Parcel stores no field
     * names. If the flag read were dropped, authdaAddress would receive the flag, buildingGid the
     * old authdaAddress, and so on down to sex receiving responTime, and the list read would then
     * start on the sex string.
     */
    protected OrderChooseSortBean(Parcel in) {
        flag = in.readString();
        authdaAddress = in.readString();
        buildingGid = in.readString();
        buyerGid = in.readString();
        canteenGid = in.readString();
        canteenLog = in.readString();
        canteenName = in.readString();
        createTime = in.readString();
        disposeGid = in.readString();
        freightPrice = in.readString();
        gratuity = in.readString();
        mainOrderGid = in.readString();
        needDateTime = in.readString();
        recTel = in.readString();
        reciverName = in.readString();
        responTime = in.readString();
        sex = in.readString();
        // Must stay last, since writeToParcel writes the list after sex; each element is rebuilt
        // by SubOrderBoListBean.CREATOR.
        subOrderBoList = in.createTypedArrayList(SubOrderBoListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(flag);
        dest.writeString(authdaAddress);
        dest.writeString(buildingGid);
        dest.writeString(buyerGid);
        dest.writeString(canteenGid);
        dest.writeString(canteenLog);
        dest.writeString(canteenName);
        dest.writeString(createTime);
        dest.writeString(disposeGid);
        dest.writeString(freightPrice);
        dest.writeString(gratuity);
        dest.writeString(mainOrderGid);
        dest.writeString(needDateTime);
        dest.writeString(recTel);
        dest.writeString(reciverName);
        dest.writeString(responTime);
        dest.writeString(sex);
        // writeTypedList writes a count and then calls each element's writeToParcel, which is the
        // layout createTypedArrayList expects on the read side.
        dest.writeTypedList(subOrderBoList);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Lets the framework rebuild instances from a Parcel; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<OrderChooseSortBean> CREATOR = new Creator<OrderChooseSortBean>() {
        @Override
        public OrderChooseSortBean createFromParcel(Parcel in) {
            return new OrderChooseSortBean(in);
        }

        @Override
        public OrderChooseSortBean[] newArray(int size) {
            return new OrderChooseSortBean[size];
        }
    };

    public String getAuthdaAddress() {
        return authdaAddress;
    }

    public void setAuthdaAddress(String authdaAddress) {
        this.authdaAddress = authdaAddress;
    }

    public String getBuildingGid() {
        return buildingGid;
    }

    public void setBuildingGid(String buildingGid) {
        this.buildingGid = buildingGid;
    }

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

    public String getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    public String getGratuity() {
        return gratuity;
    }

    public void setGratuity(String gratuity) {
        this.gratuity = gratuity;
    }

    public String getMainOrderGid() {
        return mainOrderGid;
    }

    public void setMainOrderGid(String mainOrderGid) {
        this.mainOrderGid = mainOrderGid;
    }

    public String getNeedDateTime() {
        return needDateTime;
    }

    public void setNeedDateTime(String needDateTime) {
        this.needDateTime = needDateTime;
    }

    public String getRecTel() {
        return recTel;
    }

    public void setRecTel(String recTel) {
        this.recTel = recTel;
    }

    public String getReciverName() {
        return reciverName;
    }

    public void setReciverName(String reciverName) {
        this.reciverName = reciverName;
    }

    public String getResponTime() {
        return responTime;
    }

    public void setResponTime(String responTime) {
        this.responTime = responTime;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public List<SubOrderBoListBean> getSubOrderBoList() {
        return subOrderBoList;
    }

    public void setSubOrderBoList(List<SubOrderBoListBean> subOrderBoList) {
        this.subOrderBoList = subOrderBoList;
    }

    /**
     * One line item of the order; it parcels its six strings in declaration order, and its
     * constructor reads them back in that same order.
     */
    public static class SubOrderBoListBean implements Parcelable {
        private String dkName;
        /**
         * foodCopies and unitPrice are strings, so any numeric use needs parsing and a plan for
         * null or malformed values.
         */
        private String foodCopies;
        private String foodName;
        private String foodPic;
        private String foodUunum;
        private String unitPrice;

        /**
         * Protected and called by CREATOR below; its read order must match the writeToParcel at
         * the end of this class, or every later string lands in the wrong field.
         */
        protected SubOrderBoListBean(Parcel in) {
            dkName = in.readString();
            foodCopies = in.readString();
            foodName = in.readString();
            foodPic = in.readString();
            foodUunum = in.readString();
            unitPrice = in.readString();
        }

        public static final Creator<SubOrderBoListBean> CREATOR = new Creator<SubOrderBoListBean>() {
            @Override
            public SubOrderBoListBean createFromParcel(Parcel in) {
                return new SubOrderBoListBean(in);
            }

            @Override
            public SubOrderBoListBean[] newArray(int size) {
                return new SubOrderBoListBean[size];
            }
        };

        public String getDkName() {
            return dkName;
        }

        public void setDkName(String dkName) {
            this.dkName = dkName;
        }

        public String getFoodCopies() {
            return foodCopies;
        }

        public void setFoodCopies(String foodCopies) {
            this.foodCopies = foodCopies;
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

        public String getFoodUunum() {
            return foodUunum;
        }

        public void setFoodUunum(String foodUunum) {
            this.foodUunum = foodUunum;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(dkName);
            dest.writeString(foodCopies);
            dest.writeString(foodName);
            dest.writeString(foodPic);
            dest.writeString(foodUunum);
            dest.writeString(unitPrice);
        }
    }
}
