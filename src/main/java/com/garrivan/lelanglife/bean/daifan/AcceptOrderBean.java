/*
 * Carries the outcome of accepting orders and lets Android move it through a Parcel. The top level
 * holds message, suf and sufStr plus an optional DataBean with a failure count and a list of
 * successful orders, each holding a list of sub-order items. Writing walks down the tree:
 * writeToParcel writes the top fields, then the DataBean fields by hand, then writeTypedList calls
 * each SuccessOrderListBean's writeToParcel, which writes its own SubOrderBoListBean list. Reading
 * goes back through each level's CREATOR in the same order, so every level's read and write
 * sequences must stay in step.
 */
package com.garrivan.lelanglife.bean.daifan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Only the Parcel constructor is declared, so Java supplies no no-argument constructor; code
 * outside this package and its subclasses gets instances through CREATOR.
 */
public class AcceptOrderBean implements Parcelable {

    /**
     * Stays null unless set, or unless the presence byte read from a Parcel is nonzero;
     * writeToParcel records null as a 0 byte so the reader knows to skip the DataBean fields.
     */
    private DataBean data;
    private String message;
    private boolean suf;
    private String sufStr;

    /**
     * A Parcel is positional and carries no field names, so these reads must follow writeToParcel
     * exactly: message, suf, sufStr, then data (a presence byte, failOrderNum and the orders).
     * Swapping two readString calls would silently put each value into the other field.
     */
    protected AcceptOrderBean(Parcel in) {
        message = in.readString();
        // A boolean travels as one byte, 1 for true and 0 for false as cast in writeToParcel; any
        // nonzero byte reads back as true.
        suf = in.readByte() != 0;
        sufStr = in.readString();
        if (in.readByte() != 0) {
            // DataBean is not Parcelable, so its fields are restored directly here; its private
            // fields are reachable because a nested class shares private access with its enclosing
            // class.
            data = new DataBean();
            data.failOrderNum = in.readInt();
            // Reads the count that writeTypedList wrote and builds each element with
            // SuccessOrderListBean.CREATOR; a list written as null comes back null and an empty
            // list comes back empty. With two orders it reads 2, then two full
            // SuccessOrderListBean records.
            data.successOrderList = in.createTypedArrayList(DataBean.SuccessOrderListBean.CREATOR);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeByte((byte) (suf ? 1 : 0));
        dest.writeString(sufStr);
        // The presence byte goes before the DataBean fields so the constructor can branch on it:
        // byte 0 means data was null and nothing else follows.
        dest.writeByte((byte) (data != null ? 1 : 0));
        if (data != null) {
            dest.writeInt(data.failOrderNum);
            // Writes the list size and then each order through its own writeToParcel, which is why
            // SuccessOrderListBean must implement Parcelable even though DataBean does not.
            dest.writeTypedList(data.successOrderList);
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the written contents; every value written
        // here is a string, byte, int or typed list.
        return 0;
    }

    /**
     * Parcel.readParcelable finds this field by name to rebuild the object, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<AcceptOrderBean> CREATOR = new Creator<AcceptOrderBean>() {
        @Override
        public AcceptOrderBean createFromParcel(Parcel in) {
            return new AcceptOrderBean(in);
        }

        @Override
        public AcceptOrderBean[] newArray(int size) {
            // Used when an array of these beans is read back; it only allocates the array, leaving
            // each slot null for the caller to fill.
            return new AcceptOrderBean[size];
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
     * A plain holder with no Parcel methods; it crosses a Parcel only through the outer class's
     * hand-written reads and writes, so a field added here also needs a line in both.
     */
    public static class DataBean {

        /**
         * Defaults to 0 when never set and is parceled whenever data is present, even if
         * successOrderList is null.
         */
        private int failOrderNum;
        private List<SuccessOrderListBean> successOrderList;

        public int getFailOrderNum() {
            return failOrderNum;
        }

        public void setFailOrderNum(int failOrderNum) {
            this.failOrderNum = failOrderNum;
        }

        public List<SuccessOrderListBean> getSuccessOrderList() {
            return successOrderList;
        }

        public void setSuccessOrderList(List<SuccessOrderListBean> successOrderList) {
            this.successOrderList = successOrderList;
        }

        /**
         * Implements Parcelable so the outer writeTypedList can write it and createTypedArrayList
         * can rebuild it through CREATOR.
         */
        public static class SuccessOrderListBean implements Parcelable{

            private String authdaAddress;
            private String buildingGid;
            private String canteenGid;
            private String canteenLog;
            private String canteenName;
            private String createTime;
            private String gratuity;
            private String mainOrderGid;
            private String needDateTime;
            private String recTel;
            private String reciverName;
            private String sex;
            /**
             * Parceled last, after the twelve strings, as a typed list of SubOrderBoListBean; a
             * null list round-trips as null.
             */
            private List<SubOrderBoListBean> subOrderBoList;

            /**
             * Twelve strings are read here in the same order writeToParcel writes them,
             * authdaAddress first and sex last, then subOrderBoList. A field added to one method
             * must go into the other at the same position, or every later value shifts.
             */
            protected SuccessOrderListBean(Parcel in) {
                authdaAddress = in.readString();
                buildingGid = in.readString();
                canteenGid = in.readString();
                canteenLog = in.readString();
                canteenName = in.readString();
                createTime = in.readString();
                gratuity = in.readString();
                mainOrderGid = in.readString();
                needDateTime = in.readString();
                recTel = in.readString();
                reciverName = in.readString();
                sex = in.readString();
                subOrderBoList = in.createTypedArrayList(SubOrderBoListBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(authdaAddress);
                dest.writeString(buildingGid);
                dest.writeString(canteenGid);
                dest.writeString(canteenLog);
                dest.writeString(canteenName);
                dest.writeString(createTime);
                dest.writeString(gratuity);
                dest.writeString(mainOrderGid);
                dest.writeString(needDateTime);
                dest.writeString(recTel);
                dest.writeString(reciverName);
                dest.writeString(sex);
                dest.writeTypedList(subOrderBoList);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<SuccessOrderListBean> CREATOR = new Creator<SuccessOrderListBean>() {
                @Override
                public SuccessOrderListBean createFromParcel(Parcel in) {
                    return new SuccessOrderListBean(in);
                }

                @Override
                public SuccessOrderListBean[] newArray(int size) {
                    return new SuccessOrderListBean[size];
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
             * Innermost level of the tree; it holds only strings, so its Parcel form is five
             * strings in field order.
             */
            public static class SubOrderBoListBean implements Parcelable {

                private String dkName;
                private String foodCopies;
                private String foodName;
                private String foodPic;
                /**
                 * unitPrice and foodCopies are strings, not numbers; any arithmetic on them needs
                 * parsing by the caller, since this class does none.
                 */
                private String unitPrice;

                /**
                 * Reads dkName, foodCopies, foodName, foodPic and unitPrice in the same order
                 * writeToParcel writes them; a string written as null with writeString reads back
                 * as null.
                 */
                protected SubOrderBoListBean(Parcel in) {
                    dkName = in.readString();
                    foodCopies = in.readString();
                    foodName = in.readString();
                    foodPic = in.readString();
                    unitPrice = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(dkName);
                    dest.writeString(foodCopies);
                    dest.writeString(foodName);
                    dest.writeString(foodPic);
                    dest.writeString(unitPrice);
                }

                @Override
                public int describeContents() {
                    return 0;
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

                public String getUnitPrice() {
                    return unitPrice;
                }

                public void setUnitPrice(String unitPrice) {
                    this.unitPrice = unitPrice;
                }
            }
        }
    }
}
