/*
 * Holds an address query result as two lists, allAdd and newAdd, whose element types carry the
 * same six String fields and write them to a Parcel in the same order. Each element type
 * implements Parcelable, so single entries or arrays of them can travel in a Parcel, but
 * AddressBean itself does not. In both element types the Parcel constructor must read the fields
 * in exactly the order writeToParcel writes them. CREATOR is what connects that constructor to the
 * framework.
 */
package com.garrivan.lelanglife.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 查询地址集
 */
public class AddressBean {
    /**
     * Both lists stay null until set. The getters hand back the stored list itself, so a caller's
     * edits change this bean.
     */
    private List<AllAddBean> allAdd;
    private List<NewAddBean> newAdd;

    public List<AllAddBean> getAllAdd() {
        return allAdd;
    }

    public void setAllAdd(List<AllAddBean> allAdd) {
        this.allAdd = allAdd;
    }

    public List<NewAddBean> getNewAdd() {
        return newAdd;
    }

    public void setNewAdd(List<NewAddBean> newAdd) {
        this.newAdd = newAdd;
    }

    /**
     * Unlike AllAddBean, this type has a public constructor taking all six fields in the order
     * gid, recAddress, recSex, recTel, reciverName, userGid, which is the same order used in the
     * Parcel.
     */
    public static class NewAddBean implements Parcelable {
        private String gid;
        private String recAddress;
        private String recSex;
        private String recTel;
        private String reciverName;
        private String userGid;

        public NewAddBean(String gid, String recAddress, String recSex, String recTel, String reciverName, String userGid) {
            this.gid = gid;
            this.recAddress = recAddress;
            this.recSex = recSex;
            this.recTel = recTel;
            this.reciverName = reciverName;
            this.userGid = userGid;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getRecAddress() {
            return recAddress;
        }

        public void setRecAddress(String recAddress) {
            this.recAddress = recAddress;
        }

        public String getRecSex() {
            return recSex;
        }

        public void setRecSex(String recSex) {
            this.recSex = recSex;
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

        public String getUserGid() {
            return userGid;
        }

        public void setUserGid(String userGid) {
            this.userGid = userGid;
        }



        /**
         * Parcel values are positional, not named. Reading these six strings in any order other
         * than the one writeToParcel uses would silently put, for example, the recTel value into
         * recSex.
         */
        protected NewAddBean(Parcel in) {
            gid = in.readString();
            recAddress = in.readString();
            recSex = in.readString();
            recTel = in.readString();
            reciverName = in.readString();
            userGid = in.readString();
        }

        /**
         * Android looks this field up by reflection under the name CREATOR, so it must stay
         * public, static and final for unparceling to work.
         */
        public static final Creator<NewAddBean> CREATOR = new Creator<NewAddBean>() {
            @Override
            public NewAddBean createFromParcel(Parcel in) {
                return new NewAddBean(in);
            }

            @Override
            public NewAddBean[] newArray(int size) {
                // Returns an array of the requested size holding only nulls; the caller fills it.
                return new NewAddBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(gid);
            parcel.writeString(recAddress);
            parcel.writeString(recSex);
            parcel.writeString(recTel);
            parcel.writeString(reciverName);
            parcel.writeString(userGid);
        }
    }

    /**
     * Has no public constructor. Outside this package and its subclasses, new instances come only
     * through CREATOR from a Parcel, and after that their field values change only through the
     * setters.
     */
    public static class AllAddBean  implements Parcelable{

        private String gid;
        private String recAddress;
        private String recSex;
        private String recTel;
        private String reciverName;
        private String userGid;

        /**
         * Mirrors NewAddBean's Parcel constructor field for field, so a Parcel written by either
         * type can be read by the other's reader without reordering.
         */
        protected AllAddBean(Parcel in) {
            gid = in.readString();
            recAddress = in.readString();
            recSex = in.readString();
            recTel = in.readString();
            reciverName = in.readString();
            userGid = in.readString();
        }

        public static final Creator<AllAddBean> CREATOR = new Creator<AllAddBean>() {
            @Override
            public AllAddBean createFromParcel(Parcel in) {
                return new AllAddBean(in);
            }

            @Override
            public AllAddBean[] newArray(int size) {
                return new AllAddBean[size];
            }
        };

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getRecAddress() {
            return recAddress;
        }

        public void setRecAddress(String recAddress) {
            this.recAddress = recAddress;
        }

        public String getRecSex() {
            return recSex;
        }

        public void setRecSex(String recSex) {
            this.recSex = recSex;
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

        public String getUserGid() {
            return userGid;
        }

        public void setUserGid(String userGid) {
            this.userGid = userGid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(gid);
            parcel.writeString(recAddress);
            parcel.writeString(recSex);
            parcel.writeString(recTel);
            parcel.writeString(reciverName);
            parcel.writeString(userGid);
        }
    }
}
