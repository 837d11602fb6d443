/*
 * Holds an advertisement response as three lists, defaultADV, platformADV and schoolADV, each
 * typed by its own nested class. The three nested classes declare the same nineteen fields with
 * the same types but share no supertype or interface, so code that treats them alike has to be
 * written once per class. Every member is a plain getter or setter with no checks, copying or
 * conversion. The beans therefore hold exactly what was last set, and anything never set stays
 * null for objects and 0 for ints.
 */
package com.garrivan.lelanglife.bean;

import java.util.List;

/**
 * 广告返回
 */
public class AdvertiseBean {
    /**
     * Each list may be null when never set, and an empty list is kept as given, so callers must
     * check both before indexing.
     */
    private List<DefaultADVBean> defaultADV;
    private List<PlatformADVBean> platformADV;
    private List<SchoolADVBean> schoolADV;

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this bean.
     */
    public List<DefaultADVBean> getDefaultADV() {
        return defaultADV;
    }

    public void setDefaultADV(List<DefaultADVBean> defaultADV) {
        this.defaultADV = defaultADV;
    }

    public List<PlatformADVBean> getPlatformADV() {
        return platformADV;
    }

    public void setPlatformADV(List<PlatformADVBean> platformADV) {
        this.platformADV = platformADV;
    }

    public List<SchoolADVBean> getSchoolADV() {
        return schoolADV;
    }

    /**
     * Replaces the reference only; the earlier list is not cleared or merged.
     */
    public void setSchoolADV(List<SchoolADVBean> schoolADV) {
        this.schoolADV = schoolADV;
    }

    /**
     * Implements no interface, so instances cannot be written to a Parcel or Bundle as they are,
     * unlike the address entries. Because equals is inherited from Object, two beans with
     * identical fields are not equal, and list lookups match by identity.
     */
    public static class SchoolADVBean {

        /**
         * advertBen and advertEnd are kept as raw strings; nothing in this class parses them or
         * checks one against the other.
         */
        private String advertBen;
        private String advertEnd;
        private String advertMark;
        private String advertMemo;
        /**
         * advertPic is stored as given, with no format or null check.
         */
        private String advertPic;
        /**
         * advertType is a bare int with no range check. It defaults to 0 when never set, and
         * callers cannot tell that apart from an explicit 0.
         */
        private int advertType;
        /**
         * advertTypeCN is set separately from advertType, so the two can disagree; neither setter
         * updates the other.
         */
        private String advertTypeCN;
        private String advertedmemo;
        private String canteenGid;
        /**
         * createTime is typed Object, so the getter may return any type or null, and callers must
         * check it before casting.
         */
        private Object createTime;
        private String gid;
        private String schoolGid;
        private String schoolName;
        /**
         * startFlag, like verifyFlag, is an int that reads as 0 until set.
         */
        private int startFlag;
        private String topcanteenGid;
        private String userGid;
        private int verifyFlag;
        /**
         * verifyFlagCN and verifyFlag are likewise independent fields, and no link is kept between
         * them.
         */
        private String verifyFlagCN;
        /**
         * verifyTime, like createTime, is an untyped Object.
         */
        private Object verifyTime;

        public String getAdvertBen() {
            return advertBen;
        }

        public void setAdvertBen(String advertBen) {
            this.advertBen = advertBen;
        }

        public String getAdvertEnd() {
            return advertEnd;
        }

        public void setAdvertEnd(String advertEnd) {
            this.advertEnd = advertEnd;
        }

        public String getAdvertMark() {
            return advertMark;
        }

        public void setAdvertMark(String advertMark) {
            this.advertMark = advertMark;
        }

        public String getAdvertMemo() {
            return advertMemo;
        }

        public void setAdvertMemo(String advertMemo) {
            this.advertMemo = advertMemo;
        }

        /**
         * Returns null when no picture string was set.
         */
        public String getAdvertPic() {
            return advertPic;
        }

        public void setAdvertPic(String advertPic) {
            this.advertPic = advertPic;
        }

        public int getAdvertType() {
            return advertType;
        }

        /**
         * Accepts any int, including negatives.
         */
        public void setAdvertType(int advertType) {
            this.advertType = advertType;
        }

        public String getAdvertTypeCN() {
            return advertTypeCN;
        }

        public void setAdvertTypeCN(String advertTypeCN) {
            this.advertTypeCN = advertTypeCN;
        }

        public String getAdvertedmemo() {
            return advertedmemo;
        }

        public void setAdvertedmemo(String advertedmemo) {
            this.advertedmemo = advertedmemo;
        }

        public String getCanteenGid() {
            return canteenGid;
        }

        public void setCanteenGid(String canteenGid) {
            this.canteenGid = canteenGid;
        }

        public Object getCreateTime() {
            return createTime;
        }

        /**
         * Accepts any object, including null, with no type check.
         */
        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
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

        /**
         * schoolName is not derived from schoolGid, so setting one leaves the other unchanged.
         */
        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public int getStartFlag() {
            return startFlag;
        }

        public void setStartFlag(int startFlag) {
            this.startFlag = startFlag;
        }

        public String getTopcanteenGid() {
            return topcanteenGid;
        }

        public void setTopcanteenGid(String topcanteenGid) {
            this.topcanteenGid = topcanteenGid;
        }

        public String getUserGid() {
            return userGid;
        }

        public void setUserGid(String userGid) {
            this.userGid = userGid;
        }

        public int getVerifyFlag() {
            return verifyFlag;
        }

        public void setVerifyFlag(int verifyFlag) {
            this.verifyFlag = verifyFlag;
        }

        public String getVerifyFlagCN() {
            return verifyFlagCN;
        }

        public void setVerifyFlagCN(String verifyFlagCN) {
            this.verifyFlagCN = verifyFlagCN;
        }

        public Object getVerifyTime() {
            return verifyTime;
        }

        /**
         * Nothing here is synchronized, so sharing one bean across threads needs locking by the
         * caller.
         */
        public void setVerifyTime(Object verifyTime) {
            this.verifyTime = verifyTime;
        }
    }

    /**
     * Has the same nineteen fields, types and accessors as SchoolADVBean but is a distinct type,
     * so a SchoolADVBean cannot be cast to it or stored in platformADV.
     */
    public static class PlatformADVBean {

        private String advertBen;
        private String advertEnd;
        private String advertMark;
        private String advertMemo;
        private String advertPic;
        private int advertType;
        private String advertTypeCN;
        private String advertedmemo;
        private String canteenGid;
        /**
         * As in the other two classes, createTime and verifyTime accept values of any type, so
         * their getters give no compile-time type guarantee.
         */
        private Object createTime;
        /**
         * gid is a plain String with no uniqueness check, so two beans in one list may hold the
         * same value.
         */
        private String gid;
        private String schoolGid;
        private String schoolName;
        /**
         * startFlag, advertType and verifyFlag are primitives, so they can never be null, unlike
         * the String and Object fields beside them.
         */
        private int startFlag;
        private String topcanteenGid;
        private String userGid;
        private int verifyFlag;
        private String verifyFlagCN;
        private Object verifyTime;

        public String getAdvertBen() {
            return advertBen;
        }

        public void setAdvertBen(String advertBen) {
            this.advertBen = advertBen;
        }

        public String getAdvertEnd() {
            return advertEnd;
        }

        public void setAdvertEnd(String advertEnd) {
            this.advertEnd = advertEnd;
        }

        public String getAdvertMark() {
            return advertMark;
        }

        public void setAdvertMark(String advertMark) {
            this.advertMark = advertMark;
        }

        public String getAdvertMemo() {
            return advertMemo;
        }

        public void setAdvertMemo(String advertMemo) {
            this.advertMemo = advertMemo;
        }

        public String getAdvertPic() {
            return advertPic;
        }

        public void setAdvertPic(String advertPic) {
            this.advertPic = advertPic;
        }

        public int getAdvertType() {
            return advertType;
        }

        public void setAdvertType(int advertType) {
            this.advertType = advertType;
        }

        public String getAdvertTypeCN() {
            return advertTypeCN;
        }

        public void setAdvertTypeCN(String advertTypeCN) {
            this.advertTypeCN = advertTypeCN;
        }

        public String getAdvertedmemo() {
            return advertedmemo;
        }

        public void setAdvertedmemo(String advertedmemo) {
            this.advertedmemo = advertedmemo;
        }

        public String getCanteenGid() {
            return canteenGid;
        }

        public void setCanteenGid(String canteenGid) {
            this.canteenGid = canteenGid;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public String getGid() {
            return gid;
        }

        /**
         * Overwrites gid without touching any other field.
         */
        public void setGid(String gid) {
            this.gid = gid;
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

        /**
         * Returns 0 when startFlag was never set.
         */
        public int getStartFlag() {
            return startFlag;
        }

        public void setStartFlag(int startFlag) {
            this.startFlag = startFlag;
        }

        public String getTopcanteenGid() {
            return topcanteenGid;
        }

        public void setTopcanteenGid(String topcanteenGid) {
            this.topcanteenGid = topcanteenGid;
        }

        /**
         * userGid, canteenGid and topcanteenGid are stored independently, and no setter checks one
         * against another.
         */
        public String getUserGid() {
            return userGid;
        }

        public void setUserGid(String userGid) {
            this.userGid = userGid;
        }

        public int getVerifyFlag() {
            return verifyFlag;
        }

        public void setVerifyFlag(int verifyFlag) {
            this.verifyFlag = verifyFlag;
        }

        public String getVerifyFlagCN() {
            return verifyFlagCN;
        }

        public void setVerifyFlagCN(String verifyFlagCN) {
            this.verifyFlagCN = verifyFlagCN;
        }

        public Object getVerifyTime() {
            return verifyTime;
        }

        public void setVerifyTime(Object verifyTime) {
            // Setting verifyTime does not change verifyFlag or verifyFlagCN.
            this.verifyTime = verifyTime;
        }
    }

    /**
     * Is a third copy of the same field layout. A change to one of the three classes is not
     * reflected in the others, so a field added to one must be added to each class that should
     * carry it.
     */
    public static class DefaultADVBean {

        private String advertBen;
        private String advertEnd;
        private String advertMark;
        private String advertMemo;
        /**
         * advertPic is another unchecked string; an empty or null value reaches callers unchanged.
         */
        private String advertPic;
        private int advertType;
        private String advertTypeCN;
        /**
         * advertedmemo and advertMemo are separate fields despite their similar names, and each
         * has its own getter and setter.
         */
        private String advertedmemo;
        private String canteenGid;
        private Object createTime;
        private String gid;
        private String schoolGid;
        private String schoolName;
        private int startFlag;
        private String topcanteenGid;
        private String userGid;
        private int verifyFlag;
        private String verifyFlagCN;
        private Object verifyTime;

        public String getAdvertBen() {
            // Getters return the field directly, so reading never fails, even on a freshly built
            // bean where every String is null.
            return advertBen;
        }

        public void setAdvertBen(String advertBen) {
            this.advertBen = advertBen;
        }

        public String getAdvertEnd() {
            return advertEnd;
        }

        public void setAdvertEnd(String advertEnd) {
            this.advertEnd = advertEnd;
        }

        public String getAdvertMark() {
            return advertMark;
        }

        public void setAdvertMark(String advertMark) {
            this.advertMark = advertMark;
        }

        public String getAdvertMemo() {
            return advertMemo;
        }

        public void setAdvertMemo(String advertMemo) {
            this.advertMemo = advertMemo;
        }

        public String getAdvertPic() {
            return advertPic;
        }

        public void setAdvertPic(String advertPic) {
            this.advertPic = advertPic;
        }

        public int getAdvertType() {
            return advertType;
        }

        /**
         * Nothing here maps advertType to advertTypeCN; each holds only what its own setter
         * stored.
         */
        public void setAdvertType(int advertType) {
            this.advertType = advertType;
        }

        public String getAdvertTypeCN() {
            return advertTypeCN;
        }

        public void setAdvertTypeCN(String advertTypeCN) {
            this.advertTypeCN = advertTypeCN;
        }

        public String getAdvertedmemo() {
            return advertedmemo;
        }

        public void setAdvertedmemo(String advertedmemo) {
            this.advertedmemo = advertedmemo;
        }

        public String getCanteenGid() {
            return canteenGid;
        }

        public void setCanteenGid(String canteenGid) {
            this.canteenGid = canteenGid;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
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

        public int getStartFlag() {
            return startFlag;
        }

        public void setStartFlag(int startFlag) {
            this.startFlag = startFlag;
        }

        public String getTopcanteenGid() {
            return topcanteenGid;
        }

        public void setTopcanteenGid(String topcanteenGid) {
            this.topcanteenGid = topcanteenGid;
        }

        public String getUserGid() {
            return userGid;
        }

        public void setUserGid(String userGid) {
            this.userGid = userGid;
        }

        public int getVerifyFlag() {
            return verifyFlag;
        }

        /**
         * verifyFlag is stored as given, and nothing restricts it to particular values.
         */
        public void setVerifyFlag(int verifyFlag) {
            this.verifyFlag = verifyFlag;
        }

        public String getVerifyFlagCN() {
            return verifyFlagCN;
        }

        public void setVerifyFlagCN(String verifyFlagCN) {
            this.verifyFlagCN = verifyFlagCN;
        }

        public Object getVerifyTime() {
            return verifyTime;
        }

        /**
         * Like every other accessor in these classes, this last setter only assigns its field.
         */
        public void setVerifyTime(Object verifyTime) {
            this.verifyTime = verifyTime;
        }
    }
}
