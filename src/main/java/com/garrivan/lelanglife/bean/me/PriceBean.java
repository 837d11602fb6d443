/*
 * Holds one account detail entry: an amount, a type code, two timestamps and three ids. It is a
 * plain bean with unchecked setters and no parceling support.
 */
package com.garrivan.lelanglife.bean.me;

public class PriceBean {

    /**
     * acType:账户明细类别：0充值1提现2系统加款3订单支付4退款
     * createTime:明细创建日期
     * gid:唯一id
     * schoolGid:学校gid
     * status:暂时不用
     * userGid:用户gid
     */


    private double acPrice;
    /**
     * setAcType accepts any int, so codes outside the ones listed above are stored as they are.
     */
    private int acType;
    private String createTime;
    /**
     * Held as an unparsed string like createTime. Nothing checks how the two times relate.
     */
    private String endTime;
    private String gid;
    private String schoolGid;
    private int status;
    private String userGid;

    /**
     * The amount is a double, so values such as 0.1 are binary approximations and sums of entries
     * can pick up small rounding differences.
     */
    public double getAcPrice() {
        return acPrice;
    }

    public void setAcPrice(double acPrice) {
        this.acPrice = acPrice;
    }

    public int getAcType() {
        return acType;
    }

    public void setAcType(int acType) {
        this.acType = acType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserGid() {
        return userGid;
    }

    public void setUserGid(String userGid) {
        this.userGid = userGid;
    }
}
