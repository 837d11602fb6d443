/*
 * Holds one order's details as plain fields with getters and setters, and implements Parcelable so
 * an instance can be passed between Android components. writeToParcel writes all 27 fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR.createFromParcel, reads them
 * back in that same order. A Parcel carries no field names, so those two sequences are the whole
 * contract between writer and reader. Adding, removing or reordering a field means editing both
 * places the same way. The no-argument constructor builds an empty instance for code that fills it
 * through setters.
 */
package com.garrivan.lelanglife.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetialsBean implements Parcelable {

    private String buyerGid;
    private String buyerName;
    private String buyerTel;
    private String canteenGid;
    private String canteenName;
    private String createTime;
    private String createTimeCN;
    private String distInfo;
    /**
     * distType is an int code kept beside the distTypeCN string; the class never derives one from
     * the other, so setting one leaves the other unchanged.
     */
    private int distType;
    private String distTypeCN;
    private String disterGid;
    private String disterName;
    private String disterTel;
    private String djjGid;
    /**
     * freightPrice is an int here and is parcelled with writeInt, while the nested classes of
     * PickUpOderBean hold a field of the same name as a double; copying one of those values in
     * needs a cast that drops the fraction, so 3.5 becomes 3.
     */
    private int freightPrice;
    private String gid;
    private String groupOrderGid;
    private String hbGid;
    private String needDateTime;
    /**
     * orderAmount is the only double in the parcel sequence, written with writeDouble and read
     * back with readDouble.
     */
    private double orderAmount;
    private int orderSplit;
    /**
     * orderState pairs with orderStateCN the same way distType pairs with distTypeCN: two fields,
     * each set on its own.
     */
    private int orderState;
    private String orderStateCN;
    private String parentGid;
    private String recAdd;
    private String recAddGid;
    private int recerconfirm;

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

    public String getDjjGid() {
        return djjGid;
    }

    public void setDjjGid(String djjGid) {
        this.djjGid = djjGid;
    }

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

    public String getHbGid() {
        return hbGid;
    }

    public void setHbGid(String hbGid) {
        this.hbGid = hbGid;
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

    /**
     * Rebuilds an instance by reading each field in exactly the order writeToParcel wrote it. The
     * typed reads must match the writes one for one, because a Parcel is read by position. If one
     * field's type or position differed, for example readInt where writeString was used, every
     * later read would land on the wrong bytes.
     */
    public OrderDetialsBean(Parcel in) {
        buyerGid = in.readString();
        buyerName= in.readString();
        buyerTel= in.readString();
        canteenGid= in.readString();
        canteenName= in.readString();
        createTime= in.readString();
        createTimeCN= in.readString();
        distInfo= in.readString();
        // This readInt pairs with writeInt(distType); the sequence switches between String, int
        // and double reads in step with the writes.
        distType= in.readInt();
        distTypeCN= in.readString();
        disterGid= in.readString();
        disterName= in.readString();
        disterTel= in.readString();
        djjGid= in.readString();
        // freightPrice is read as an int to match writeInt in writeToParcel.
        freightPrice= in.readInt();
        gid= in.readString();
        groupOrderGid= in.readString();
        hbGid= in.readString();
        needDateTime= in.readString();
        // Read as a double to match writeDouble(orderAmount).
        orderAmount= in.readDouble();
        orderSplit= in.readInt();
        orderState= in.readInt();
        orderStateCN= in.readString();
        parentGid= in.readString();
        recAdd= in.readString();
        recAddGid= in.readString();
        // Last read, matching the last write; a new field must be added after it in both methods,
        // or at the same position in each.
        recerconfirm= in.readInt();
    }
    /**
     * Every String starts null and every number 0 or 0.0 until a setter runs.
     */
    public OrderDetialsBean(){

    }
    /**
     * Android's Parcelable support finds this field by the name CREATOR, so it must stay public,
     * static and final under that name.
     */
    public static final Creator<OrderDetialsBean> CREATOR = new Creator<OrderDetialsBean>() {
        @Override
        public OrderDetialsBean createFromParcel(Parcel in) {
            return new OrderDetialsBean(in);
        }

        @Override
        public OrderDetialsBean[] newArray(int size) {
            return new OrderDetialsBean[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor, so the parcel carries no special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buyerGid);
        dest.writeString(buyerName);
        dest.writeString(buyerTel);
        dest.writeString(canteenGid);
        dest.writeString(canteenName);
        dest.writeString(createTime);
        dest.writeString(createTimeCN);
        dest.writeString(distInfo);
        dest.writeInt(distType);
        dest.writeString(distTypeCN);
        dest.writeString(disterGid);
        dest.writeString(disterName);
        dest.writeString(disterTel);
        dest.writeString(djjGid);
        dest.writeInt(freightPrice);
        dest.writeString(gid);
        dest.writeString(groupOrderGid);
        dest.writeString(hbGid);
        dest.writeString(needDateTime);
        dest.writeDouble(orderAmount);
        dest.writeInt(orderSplit);
        dest.writeInt(orderState);
        dest.writeString(orderStateCN);
        dest.writeString(parentGid);
        dest.writeString(recAdd);
        dest.writeString(recAddGid);
        dest.writeInt(recerconfirm);

    }
}
