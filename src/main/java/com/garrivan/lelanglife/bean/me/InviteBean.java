/*
 * Wraps an invitation response, made of a success flag, message strings and a nested record with
 * an invited marker and a list of history entries, and makes all three levels Parcelable. Writing
 * runs from the outer object to the record via writeParcelable, then to each history entry via
 * writeTypedList. Reading walks the same path through each class's CREATOR. Every writeToParcel
 * and its Parcel constructor must keep the same order and types, because the parcel holds only raw
 * values in sequence.
 */
package com.garrivan.lelanglife.bean.me;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InviteBean implements Parcelable{

    private DataBean data;
    private String message;
    private boolean suf;
    private String sufStr;

    /**
     * This is the only declared constructor. It reads data, message, the flag byte and sufStr in
     * write order, and uses DataBean's class loader to resolve the nested class name.
     */
    protected InviteBean(Parcel in) {
        data = in.readParcelable(DataBean.class.getClassLoader());
        message = in.readString();
        // A byte of 1 reads back as true, and so does any other nonzero byte.
        suf = in.readByte() != 0;
        sufStr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
        dest.writeString(message);
        dest.writeByte((byte) (suf ? 1 : 0));
        dest.writeString(sufStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InviteBean> CREATOR = new Creator<InviteBean>() {
        @Override
        public InviteBean createFromParcel(Parcel in) {
            return new InviteBean(in);
        }

        @Override
        public InviteBean[] newArray(int size) {
            return new InviteBean[size];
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

    public static class DataBean implements Parcelable {

        /**
         * Held as an int rather than a boolean. No value is checked or limited here.
         */
        private int isInvited;
        /**
         * writeTypedList stores the list size and then each element without a class name, so every
         * element must be an InvitedHistroyBean and is rebuilt with that class's CREATOR. A null
         * list is written as size -1 and reads back as null, while an empty list reads back empty.
         */
        private List<InvitedHistroyBean> invitedHistroy;

        protected DataBean(Parcel in) {
            isInvited = in.readInt();
            // createTypedArrayList builds a new ArrayList, so the rebuilt list is an ArrayList
            // whatever List type was written.
            invitedHistroy = in.createTypedArrayList(InvitedHistroyBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(isInvited);
            // Must stay after writeInt, because the constructor reads isInvited before the list.
            dest.writeTypedList(invitedHistroy);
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

        public int getIsInvited() {
            return isInvited;
        }

        public void setIsInvited(int isInvited) {
            this.isInvited = isInvited;
        }

        /**
         * Returns the stored list itself, so changes made by the caller change this record.
         */
        public List<InvitedHistroyBean> getInvitedHistroy() {
            return invitedHistroy;
        }

        public void setInvitedHistroy(List<InvitedHistroyBean> invitedHistroy) {
            this.invitedHistroy = invitedHistroy;
        }

        /**
         * One invitation history entry with six string fields, written and read in declaration
         * order.
         */
        public static class InvitedHistroyBean implements Parcelable{

            private String createTime;
            private String gid;
            private String inviteder;
            private String invitedmemo;
            private String schoolGid;
            private String userGid;

            /**
             * Reads follow writeToParcel exactly. writeString and readString both carry null, so a
             * missing field stays null after the round trip.
             */
            protected InvitedHistroyBean(Parcel in) {
                createTime = in.readString();
                gid = in.readString();
                inviteder = in.readString();
                invitedmemo = in.readString();
                schoolGid = in.readString();
                userGid = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(createTime);
                dest.writeString(gid);
                dest.writeString(inviteder);
                dest.writeString(invitedmemo);
                dest.writeString(schoolGid);
                dest.writeString(userGid);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * DataBean's createTypedArrayList uses this field, so it must stay public, static and
             * named CREATOR.
             */
            public static final Creator<InvitedHistroyBean> CREATOR = new Creator<InvitedHistroyBean>() {
                @Override
                public InvitedHistroyBean createFromParcel(Parcel in) {
                    return new InvitedHistroyBean(in);
                }

                @Override
                public InvitedHistroyBean[] newArray(int size) {
                    return new InvitedHistroyBean[size];
                }
            };

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getInviteder() {
                return inviteder;
            }

            public void setInviteder(String inviteder) {
                this.inviteder = inviteder;
            }

            public String getInvitedmemo() {
                return invitedmemo;
            }

            public void setInvitedmemo(String invitedmemo) {
                this.invitedmemo = invitedmemo;
            }

            public String getSchoolGid() {
                return schoolGid;
            }

            public void setSchoolGid(String schoolGid) {
                this.schoolGid = schoolGid;
            }

            public String getUserGid() {
                return userGid;
            }

            public void setUserGid(String userGid) {
                this.userGid = userGid;
            }
        }
    }
}
