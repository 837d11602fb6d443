/*
 * Models a reply with the same four-field envelope as RegisterBean (data, message, suf, sufStr),
 * whose data is a flat user record. The record holds 20 fields, all of them also in
 * RegisterBean.DataBean.UserInfoBean, which adds seven more. Values only pass through getters and
 * setters, and nothing is derived or checked.
 */
package com.garrivan.lelanglife.bean.me;

/**
 * Inside this class, the nested DataBean is meant, not RegisterBean.DataBean; the two share a
 * simple name but differ in content.
 */
public class UserInfoBean {

    /**
     * Null until setData is called, so getData can return null.
     */
    private DataBean data;
    private String message;
    /**
     * Defaults to false until set.
     */
    private boolean suf;
    private String sufStr;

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
     * Static nested, so it can be created on its own; here the user fields sit directly in data
     * rather than one level deeper under userInfo as in RegisterBean.
     */
    public static class DataBean {
        private String channelId;
        /**
         * createTime and endloadTime are Strings, so their format is whatever was set.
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
        private String schoolGid;
        private String simNo;
        private String userBuildingGid;
        private String userName;
        /**
         * This is one of four int fields here; each reads 0 until set, so an absent value looks
         * like an explicit 0.
         */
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

        /**
         * Stores the reference without copying; Strings are immutable, so the stored value cannot
         * change behind this object.
         */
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

        public String getSchoolGid() {
            return schoolGid;
        }

        public void setSchoolGid(String schoolGid) {
            this.schoolGid = schoolGid;
        }

        public String getSimNo() {
            return simNo;
        }

        public void setSimNo(String simNo) {
            this.simNo = simNo;
        }

        public String getUserBuildingGid() {
            return userBuildingGid;
        }

        public void setUserBuildingGid(String userBuildingGid) {
            this.userBuildingGid = userBuildingGid;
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

        /**
         * Returns the stored String exactly as set, with no transformation.
         */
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

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
