/*
 * Models an order as one MyOrdersBean header plus a list of OrderFoodsBean items, and lets the
 * whole structure be written to and rebuilt from an Android Parcel. Writing starts at the outer
 * writeToParcel, which writes the header with writeParcelable and the items with writeTypedList;
 * each nested bean then writes its own fields one by one. Reading runs the other way: a CREATOR
 * builds each object through the protected constructor that takes a Parcel. That constructor must
 * read the same fields, with the same types and in the same order, as the matching writeToParcel
 * wrote them. The Object-typed fields sendTime, supplyStart and supplyEnd are neither written nor
 * read, so they come back null after a round trip.
 */
package com.garrivan.lelanglife.bean.dingdan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only declared constructor takes a Parcel and is protected, so code in other packages that
 * does not subclass this class obtains instances through CREATOR rather than through new.
 */
public class OrderWodeWodaideBean implements Parcelable{

    /**
     * May be null: writeParcelable records a null marker in that case, and readParcelable then
     * returns null.
     */
    private MyOrdersBean myOrders;
    /**
     * A null list is written as a count of -1 and comes back as null rather than as an empty list.
     */
    private List<OrderFoodsBean> orderFoods;

    /**
     * Reads the header first and the item list second, mirroring writeToParcel; swapping the two
     * reads would make each one consume the other's bytes.
     */
    protected OrderWodeWodaideBean(Parcel in) {
        // readParcelable first reads the class name that writeParcelable stored and resolves it to
        // find that class's CREATOR; passing MyOrdersBean's own class loader lets the app class be
        // found.
        this.myOrders = in.readParcelable(MyOrdersBean.class.getClassLoader());
        // Typed lists carry no class names, so every element is rebuilt as a plain OrderFoodsBean
        // through OrderFoodsBean.CREATOR.
        this.orderFoods = in.createTypedArrayList(OrderFoodsBean.CREATOR);
    }

    public MyOrdersBean getMyOrders() {
        return myOrders;
    }

    public void setMyOrders(MyOrdersBean myOrders) {
        this.myOrders = myOrders;
    }

    public List<OrderFoodsBean> getOrderFoods() {
        return orderFoods;
    }

    public void setOrderFoods(List<OrderFoodsBean> orderFoods) {
        this.orderFoods = orderFoods;
    }




    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the written contents; only strings, ints,
        // doubles and the nested beans are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are handed on to the header, and writeParcelable also writes the header's
        // class name before its fields, which is why reading needs a class loader.
        dest.writeParcelable(this.myOrders, flags);
        // Writes the list size, then for each item a presence marker followed by that item's own
        // writeToParcel output, so null entries come back as null.
        dest.writeTypedList(this.orderFoods);
    }

    /**
     * Order header with buyer, canteen, state and amount fields; its CREATOR is what
     * readParcelable finds when the outer bean is rebuilt.
     */
    public static class MyOrdersBean implements Parcelable {

        private String buyerGid;
        private String buyerName;
        private String buyerTel;
        private String canteenGid;
        private String canteenName;
        private String canteenPic;
        private String contactgid;
        private String createTime;
        private String createTimeCN;
        private String distInfo;
        private int distType;
        /**
         * distType and distTypeCN, like orderState and orderStateCN, are stored and parceled
         * independently, so nothing here keeps the number and its string in step.
         */
        private String distTypeCN;
        private String disterGid;
        private String disterName;
        private String disterTel;
        private String djjGid;
        private double freightPrice;
        private String gid;
        /**
         * gratuity and originalamount are ints, while freightPrice and orderAmount are doubles, so
         * the two int fields hold whole numbers only; passing 2.5 would need a cast that truncates
         * it to 2.
         */
        private int gratuity;
        private String groupOrderGid;
        private String hbGid;
        private String needDateTime;
        private double orderAmount;
        private int orderSplit;
        private int orderState;
        private String orderStateCN;
        private int originalamount;
        private String parentGid;
        private String recAdd;
        private String recAddGid;
        private int recerconfirm;
        private String schoolGid;
        /**
         * Neither written by writeToParcel nor read by the constructor, so a value set here is
         * lost when the bean passes through a Parcel and reads back as null.
         */
        private Object sendTime;

        /**
         * Reads 32 of the 33 fields in declaration order, matching writeToParcel line for line; a
         * new field needs its read here and its write there at the same position and with the same
         * type.
         */
        protected MyOrdersBean(Parcel in) {
            buyerGid = in.readString();
            buyerName = in.readString();
            buyerTel = in.readString();
            canteenGid = in.readString();
            canteenName = in.readString();
            canteenPic = in.readString();
            contactgid = in.readString();
            createTime = in.readString();
            createTimeCN = in.readString();
            distInfo = in.readString();
            distType = in.readInt();
            distTypeCN = in.readString();
            disterGid = in.readString();
            disterName = in.readString();
            disterTel = in.readString();
            djjGid = in.readString();
            freightPrice = in.readDouble();
            gid = in.readString();
            gratuity = in.readInt();
            groupOrderGid = in.readString();
            hbGid = in.readString();
            needDateTime = in.readString();
            orderAmount = in.readDouble();
            orderSplit = in.readInt();
            orderState = in.readInt();
            orderStateCN = in.readString();
            originalamount = in.readInt();
            parentGid = in.readString();
            recAdd = in.readString();
            recAddGid = in.readString();
            recerconfirm = in.readInt();
            // Must stay the last read to match the final write; nothing follows it for sendTime.
            schoolGid = in.readString();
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

        public String getCanteenPic() {
            return canteenPic;
        }

        public void setCanteenPic(String canteenPic) {
            this.canteenPic = canteenPic;
        }

        public String getContactgid() {
            return contactgid;
        }

        public void setContactgid(String contactgid) {
            this.contactgid = contactgid;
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

        public int getGratuity() {
            return gratuity;
        }

        public void setGratuity(int gratuity) {
            this.gratuity = gratuity;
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

        public int getOriginalamount() {
            return originalamount;
        }

        public void setOriginalamount(int originalamount) {
            this.originalamount = originalamount;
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

        public String getSchoolGid() {
            return schoolGid;
        }

        public void setSchoolGid(String schoolGid) {
            this.schoolGid = schoolGid;
        }

        /**
         * Only setSendTime assigns this field in this class, so on a bean rebuilt from a Parcel
         * this returns null.
         */
        public Object getSendTime() {
            return sendTime;
        }

        public void setSendTime(Object sendTime) {
            this.sendTime = sendTime;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null string is recorded by the Parcel, and readString in the constructor returns
            // it as null.
            dest.writeString(this.buyerGid);
            dest.writeString(this.buyerName);
            dest.writeString(this.buyerTel);
            dest.writeString(this.canteenGid);
            dest.writeString(this.canteenName);
            dest.writeString(this.canteenPic);
            dest.writeString(this.contactgid);
            dest.writeString(this.createTime);
            dest.writeString(this.createTimeCN);
            dest.writeString(this.distInfo);
            dest.writeInt(this.distType);
            dest.writeString(this.distTypeCN);
            dest.writeString(this.disterGid);
            dest.writeString(this.disterName);
            dest.writeString(this.disterTel);
            dest.writeString(this.djjGid);
            dest.writeDouble(this.freightPrice);
            dest.writeString(this.gid);
            dest.writeInt(this.gratuity);
            dest.writeString(this.groupOrderGid);
            dest.writeString(this.hbGid);
            dest.writeString(this.needDateTime);
            dest.writeDouble(this.orderAmount);
            dest.writeInt(this.orderSplit);
            dest.writeInt(this.orderState);
            dest.writeString(this.orderStateCN);
            dest.writeInt(this.originalamount);
            dest.writeString(this.parentGid);
            dest.writeString(this.recAdd);
            dest.writeString(this.recAddGid);
            dest.writeInt(this.recerconfirm);
            // Final write; sendTime has no write, which matches its absence from the constructor.
            dest.writeString(this.schoolGid);
        }

        /**
         * Android looks up this public static final field named CREATOR by reflection when
         * readParcelable rebuilds the outer bean's header.
         */
        public static final Parcelable.Creator<MyOrdersBean> CREATOR = new Parcelable.Creator<MyOrdersBean>() {
            @Override
            public MyOrdersBean createFromParcel(Parcel source) {
                return new MyOrdersBean(source);
            }

            @Override
            public MyOrdersBean[] newArray(int size) {
                // Returns an array of the given size filled with nulls, which the Parcel then
                // populates when it reads an array of these beans.
                return new MyOrdersBean[size];
            }
        };
    }

    /**
     * One food item of the order, bound by the same rule as the header: constructor reads and
     * writeToParcel writes must pair up exactly.
     */
    public static class OrderFoodsBean implements Parcelable {

        /**
         * boxNum and foodCount are ints, while boxPrice, discountPercent and foodPrice are
         * doubles; no total is computed in this class, so any sum of price times count is left to
         * callers.
         */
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
        /**
         * supplyEnd and supplyStart are Objects that are never parceled; only the separate string
         * fields supplyEndCN and supplyStartCN are written and read.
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
         * Reads 26 of the 28 fields, skipping the two Object fields, in exactly the order
         * writeToParcel uses.
         */
        protected OrderFoodsBean(Parcel in) {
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
            // Read directly after sales, matching writeToParcel, where supplyEndCN also follows
            // sales with no entry for supplyEnd or supplyStart in between.
            supplyEndCN = in.readString();
            supplyStartCN = in.readString();
            topcanteenGid = in.readString();
            topcanteenName = in.readString();
            useVouchers = in.readInt();
            useVouchersCN = in.readString();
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

        /**
         * Returns the value last passed to setSupplyEnd; on a bean rebuilt from a Parcel this is
         * null.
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


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 26 parceled fields in the constructor's order; for example, foodCount is the
         * eighth value, written with writeInt here and read with readInt there.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.boxNum);
            dest.writeDouble(this.boxPrice);
            dest.writeString(this.canteenGid);
            dest.writeString(this.canteenName);
            dest.writeInt(this.canteenType);
            dest.writeDouble(this.discountPercent);
            dest.writeString(this.foodClassifyName);
            dest.writeInt(this.foodCount);
            dest.writeString(this.foodDes);
            dest.writeString(this.foodGroup);
            dest.writeString(this.foodName);
            dest.writeString(this.foodPic);
            dest.writeDouble(this.foodPrice);
            dest.writeString(this.foodSonName);
            dest.writeInt(this.foodState);
            dest.writeString(this.foodStateCN);
            dest.writeString(this.foodalias);
            dest.writeString(this.foodbasegid);
            dest.writeString(this.gid);
            dest.writeString(this.sales);
            dest.writeString(this.supplyEndCN);
            dest.writeString(this.supplyStartCN);
            dest.writeString(this.topcanteenGid);
            dest.writeString(this.topcanteenName);
            dest.writeInt(this.useVouchers);
            dest.writeString(this.useVouchersCN);
        }

        /**
         * Used both by Android's reflective lookup and directly by the outer constructor's
         * createTypedArrayList call, so renaming or removing it breaks reading the item list.
         */
        public static final Parcelable.Creator<OrderFoodsBean> CREATOR = new Parcelable.Creator<OrderFoodsBean>() {
            @Override
            public OrderFoodsBean createFromParcel(Parcel source) {
                return new OrderFoodsBean(source);
            }

            @Override
            public OrderFoodsBean[] newArray(int size) {
                return new OrderFoodsBean[size];
            }
        };
    }

    /**
     * Creator here is the member interface Parcelable.Creator, inherited by implementing
     * Parcelable, so the short name resolves without a qualifier.
     */
    public static final Creator<OrderWodeWodaideBean> CREATOR = new Creator<OrderWodeWodaideBean>() {
        @Override
        public OrderWodeWodaideBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the header and then the items.
            return new OrderWodeWodaideBean(source);
        }

        @Override
        public OrderWodeWodaideBean[] newArray(int size) {
            // Returns a null-filled array, as the nested creators do.
            return new OrderWodeWodaideBean[size];
        }
    };
}
