/*
 * Holds a login response made of a success flag, two message strings and a nested user record.
 * Neither class implements Parcelable or Serializable, so an instance cannot be put into an Intent
 * or Bundle directly the way the order, coupon and invite beans can. Both classes have only the
 * default constructor and getter/setter pairs that store values unchecked. Every field therefore
 * starts as null, zero or false until it is set.
 */
package com.garrivan.lelanglife.bean.me;

public class LoginBean {

    private DataBean data;
    private String message;
    /**
     * Defaults to false, so a freshly built object reads as false until setSuf is called.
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
     * User record with twenty-seven fields, twenty strings and seven ints. Each setter stores its
     * argument as given and each getter returns it unchanged, with no validation or conversion
     * anywhere.
     */
    public static class DataBean {
        /**
         * payPsw : 支付密码
         * sHotline : 客服电话
         * simNo : 用户手机入网号
         * targetIp : 用户登录ip
         * targetType : 用户登录平台
         * userDistnum : 配送员编号
         */

        private String channelId;
        private String createTime;
        private String endloadTime;
        private String gid;
        private String headPic;
        /**
         * Held as a String rather than a boolean, and no accessor converts it to one.
         */
        private String ispayPsw;
        private String nickName;
        /**
         * Kept as a plain String, and getPayPsw returns it exactly as stored. userPsw below is
         * handled the same way.
         */
        private String payPsw;
        private String relName;
        private String roomNum;
        /**
         * The accessors are named getSHotline and setSHotline. Under JavaBeans naming that yields
         * the property SHotline, not sHotline, so code that maps by accessor and code that maps by
         * field name see different keys.
         */
        private String sHotline;
        private String schoolGid;
        private String schoolName;
        private String simNo;
        private String targetAdd;
        private String targetIp;
        /**
         * An int with no range enforced. setTargetType stores any value, including negatives.
         */
        private int targetType;
        private String userBuildingGid;
        private int userComment;
        /**
         * Stored as an int, so a number with leading zeros such as 007 is kept as 7.
         */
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

        /**
         * As with the other int fields, no set of allowed values is enforced. The default is 0
         * until set.
         */
        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
