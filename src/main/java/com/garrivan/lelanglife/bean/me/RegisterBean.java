/*
 * Models a reply made of a result envelope (data, message, suf, sufStr) whose data holds two
 * voucher strings and a nested user record. Values go in through the setters and come out through
 * the getters, and no method computes or checks anything. The nested DataBean and UserInfoBean are
 * static, so each can be built without an outer instance. The envelope fields are the same four
 * that bean.me.UserInfoBean uses.
 */
package com.garrivan.lelanglife.bean.me;

/**
 * All four envelope fields are private, so Java code reaches them only through the accessors
 * below.
 */
public class RegisterBean {
    /**
     * Stays null until setData is called, so callers of getData must handle a missing payload.
     */
    private DataBean data;
    private String message;
    /**
     * Defaults to false, so an instance nobody has filled reads as suf false.
     */
    private boolean suf;
    /**
     * Null until set; it sits beside suf in both this class and UserInfoBean.
     */
    private String sufStr;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, replacing the previous DataBean without touching it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The boolean accessor uses the is prefix, so JavaBeans introspection names this property suf.
     */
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
     * Static nested type: it keeps no reference to a RegisterBean, and each RegisterBean points to
     * at most one of these.
     */
    public static class DataBean {
        /**
         * Both voucher values are Strings, so any number in them must be parsed by the reader; the
         * capitalised names are kept as they stand in the setters too.
         */
        private String VouchersPrice;
        private String VouchersType;
        /**
         * In this file the simple name UserInfoBean means the nested class below, not the
         * top-level bean.me.UserInfoBean, because the member class shadows it.
         */
        private UserInfoBean userInfo;

        public String getVouchersPrice() {
            return VouchersPrice;
        }

        public void setVouchersPrice(String VouchersPrice) {
            this.VouchersPrice = VouchersPrice;
        }

        public String getVouchersType() {
            return VouchersType;
        }

        public void setVouchersType(String VouchersType) {
            this.VouchersType = VouchersType;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /**
         * Keeps the given object itself, so later changes to that object show through getUserInfo.
         */
        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Carries 27 fields: the 20 of bean.me.UserInfoBean.DataBean plus sHotline, schoolName,
         * targetAdd, targetIp, targetType, userComment and userDistnum.
         */
        public static class UserInfoBean {
            private String channelId;
            /**
             * createTime and endloadTime are plain Strings, so their format is whatever was set,
             * and nothing here parses them.
             */
            private String createTime;
            private String endloadTime;
            private String gid;
            private String headPic;
            private String ispayPsw;
            private String nickName;
            private String payPsw;
            private String relName;
            private String roomNum;
            private String sHotline;
            private String schoolGid;
            private String schoolName;
            private String simNo;
            private String targetAdd;
            private String targetIp;
            /**
             * This is one of seven int fields in this class; each defaults to 0, so an unset value
             * and an explicit 0 read the same.
             */
            private int targetType;
            private String userBuildingGid;
            private int userComment;
            private int userDistnum;
            private String userName;
            private int userOutType;
            private int userProp;
            private String userPsw;
            private int userState;
            private String userTel;
            private int userType;

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getEndloadTime() {
                return endloadTime;
            }

            public void setEndloadTime(String endloadTime) {
                this.endloadTime = endloadTime;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public String getIspayPsw() {
                return ispayPsw;
            }

            public void setIspayPsw(String ispayPsw) {
                this.ispayPsw = ispayPsw;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getPayPsw() {
                return payPsw;
            }

            public void setPayPsw(String payPsw) {
                this.payPsw = payPsw;
            }

            public String getRelName() {
                return relName;
            }

            public void setRelName(String relName) {
                this.relName = relName;
            }

            public String getRoomNum() {
                return roomNum;
            }

            public void setRoomNum(String roomNum) {
                this.roomNum = roomNum;
            }

            /**
             * The getter is named getSHotline, so JavaBeans introspection keeps both leading
             * capitals and reports the property as SHotline, while the field is sHotline.
             */
            public String getSHotline() {
                return sHotline;
            }

            public void setSHotline(String sHotline) {
                this.sHotline = sHotline;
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

            public String getSimNo() {
                return simNo;
            }

            public void setSimNo(String simNo) {
                this.simNo = simNo;
            }

            public String getTargetAdd() {
                return targetAdd;
            }

            public void setTargetAdd(String targetAdd) {
                this.targetAdd = targetAdd;
            }

            public String getTargetIp() {
                return targetIp;
            }

            public void setTargetIp(String targetIp) {
                this.targetIp = targetIp;
            }

            /**
             * Returns 0 until setTargetType is called, per the int default.
             */
            public int getTargetType() {
                return targetType;
            }

            public void setTargetType(int targetType) {
                this.targetType = targetType;
            }

            public String getUserBuildingGid() {
                return userBuildingGid;
            }

            public void setUserBuildingGid(String userBuildingGid) {
                this.userBuildingGid = userBuildingGid;
            }

            /**
             * userComment and userDistnum are ints, unlike the String counterparts in many other
             * fields, so no parsing is needed to compare them.
             */
            public int getUserComment() {
                return userComment;
            }

            public void setUserComment(int userComment) {
                this.userComment = userComment;
            }

            public int getUserDistnum() {
                return userDistnum;
            }

            public void setUserDistnum(int userDistnum) {
                this.userDistnum = userDistnum;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getUserOutType() {
                return userOutType;
            }

            public void setUserOutType(int userOutType) {
                this.userOutType = userOutType;
            }

            public int getUserProp() {
                return userProp;
            }

            public void setUserProp(int userProp) {
                this.userProp = userProp;
            }

            public String getUserPsw() {
                return userPsw;
            }

            public void setUserPsw(String userPsw) {
                this.userPsw = userPsw;
            }

            public int getUserState() {
                return userState;
            }

            public void setUserState(int userState) {
                this.userState = userState;
            }

            public String getUserTel() {
                return userTel;
            }

            public void setUserTel(String userTel) {
                this.userTel = userTel;
            }

            /**
             * userType, userState, userProp and userOutType are also present, with the same int
             * types, in bean.me.UserInfoBean.DataBean.
             */
            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }
        }
    }
}
