/*
 * Holds one result as plain mutable state: a top-level message with the flag suf and the text
 * sufStr, plus an optional nested DataBean of account fields. No method computes anything; each
 * getter returns whatever its setter last stored, and fields never set keep Java defaults (null
 * for strings, 0 for ints, false for suf). The class declares no constructor, so the implicit
 * public no-argument one is how it is created, and DataBean is static so it can be built
 * separately and attached with setData.
 */
package com.garrivan.lelanglife.bean;

public class YC_ResultBean {

    /**
     * Null until setData is called, so any caller reading nested values through getData has to
     * check for null first.
     */
    private DataBean data;
    private String message;
    /**
     * A primitive cannot be absent: an unset value reads as false and cannot be told apart from an
     * explicit false.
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
     * Static, so new YC_ResultBean.DataBean() works on its own and holds no reference to an
     * enclosing result; it is tied to one only by passing it to setData.
     */
    public static class DataBean {

        private String channelId;
        /**
         * createTime and endloadTime are kept as raw strings; nothing here parses or checks their
         * format, so any date handling happens in the code that reads them.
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
         * The int fields, targetType through userType, default to 0 when never set, so 0 cannot be
         * told apart from a missing value; the String fields default to null instead.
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
         * The JavaBeans Introspector keeps a name whose first two letters are uppercase, so
         * getSHotline and setSHotline imply the property SHotline while the field is sHotline;
         * anything that maps by field name and anything that maps by property name see different
         * keys.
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

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
