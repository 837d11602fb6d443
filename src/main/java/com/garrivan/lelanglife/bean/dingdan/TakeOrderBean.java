/*
 * Carries an order response made of a success flag, two message strings and one nested order
 * record, and lets both levels travel through an Android Parcel. Each class writes its fields in
 * writeToParcel and reads them back in its Parcel constructor in exactly the same order and with
 * matching types, because a Parcel stores raw values in sequence with no field names. The outer
 * object passes its record to writeParcelable, so the record's own writeToParcel runs inside the
 * outer one, and on the way back the record is rebuilt through its CREATOR.
 */
package com.garrivan.lelanglife.bean.dingdan;

import android.os.Parcel;
import android.os.Parcelable;

public class TakeOrderBean implements Parcelable {

    /**
     * Written with writeParcelable, which stores the class name ahead of the content, so a null
     * record survives the round trip and reads back as null.
     */
    private DataBean data;
    private String message;
    private boolean suf;
    private String sufStr;

    /**
     * This is the only declared constructor, so new instances come from CREATOR or from code in
     * this package or a subclass. The four reads must follow the write order: data, message, flag
     * byte, sufStr.
     */
    protected TakeOrderBean(Parcel in) {
        // DataBean's class loader is passed so the class name stored in the parcel can be resolved
        // when the nested record is rebuilt.
        data = in.readParcelable(DataBean.class.getClassLoader());
        message = in.readString();
        // The flag travels as one byte. True is written as 1 and reads back as true because 1 !=
        // 0, and any other nonzero byte also reads as true.
        suf = in.readByte() != 0;
        sufStr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same flags are handed down so the nested record is written in the same context as
        // this object.
        dest.writeParcelable(data, flags);
        dest.writeString(message);
        dest.writeByte((byte) (suf ? 1 : 0));
        dest.writeString(sufStr);
    }

    @Override
    public int describeContents() {
        // Zero means neither this object nor its record holds file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild objects. newArray
     * returns an array of the given size filled with nulls.
     */
    public static final Creator<TakeOrderBean> CREATOR = new Creator<TakeOrderBean>() {
        @Override
        public TakeOrderBean createFromParcel(Parcel in) {
            return new TakeOrderBean(in);
        }

        @Override
        public TakeOrderBean[] newArray(int size) {
            return new TakeOrderBean[size];
        }
    };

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
     * One order record, holding ids, canteen and food details, count, price and time strings. It
     * is Parcelable on its own so the outer response can nest it with writeParcelable.
     */
    public static class DataBean implements Parcelable {

        private String buyerGid;
        private String canteenGid;
        private String canteenName;
        private String createTime;
        private String disposeGid;
        private String distGid;
        private int distType;
        private String foodGid;
        private String foodName;
        private int foodNum;
        /**
         * Kept as a primitive double and written with writeDouble, so it can never be null inside
         * the parcel.
         */
        private double foodPrice;
        private String foodUunum;
        private String gid;
        // Not written to the parcel
        private Object needDatetime;
        private String orderGid;
        private String responTime;
        private String topCanteenGid;
        private String userName;

        /**
         * These seventeen reads mirror writeToParcel line for line. A new field must be added at
         * the same position in both methods, or strings and numbers are read out of each other's
         * slots. needDatetime stays null on a rebuilt object.
         */
        protected DataBean(Parcel in) {
            buyerGid = in.readString();
            canteenGid = in.readString();
            canteenName = in.readString();
            createTime = in.readString();
            disposeGid = in.readString();
            distGid = in.readString();
            distType = in.readInt();
            foodGid = in.readString();
            foodName = in.readString();
            foodNum = in.readInt();
            foodPrice = in.readDouble();
            foodUunum = in.readString();
            gid = in.readString();
            orderGid = in.readString();
            responTime = in.readString();
            topCanteenGid = in.readString();
            userName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(buyerGid);
            dest.writeString(canteenGid);
            dest.writeString(canteenName);
            dest.writeString(createTime);
            dest.writeString(disposeGid);
            dest.writeString(distGid);
            dest.writeInt(distType);
            dest.writeString(foodGid);
            dest.writeString(foodName);
            dest.writeInt(foodNum);
            dest.writeDouble(foodPrice);
            dest.writeString(foodUunum);
            dest.writeString(gid);
            dest.writeString(orderGid);
            dest.writeString(responTime);
            dest.writeString(topCanteenGid);
            dest.writeString(userName);
        }

        @Override
        public int describeContents() {
            return 0;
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

        /**
         * Boxes the primitive field, so the result is never null even though the return type
         * allows it.
         */
        public Double getFoodPrice() {
            return foodPrice;
        }

        /**
         * Unboxes into the primitive field, so passing null throws NullPointerException.
         */
        public void setFoodPrice(Double foodPrice) {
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

        /**
         * Returns whatever was last set. On an object rebuilt from a parcel this is null, because
         * the Parcel constructor never assigns it.
         */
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

        public String getResponTime() {
            return responTime;
        }

        public void setResponTime(String responTime) {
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
}
