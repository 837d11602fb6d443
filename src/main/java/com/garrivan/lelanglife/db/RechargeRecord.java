package com.garrivan.lelanglife.db;

/**
 * 充值记录数据库表
 */
public class RechargeRecord {
    /** 记录ID */
    public String gid;
    /** 用户ID */
    public String userGid;
    /** 学校 */
    public String schoolGid;
    /** 充值种类 */
    public int rechargeType;
    /** 充值缴费号 */
    public String postageId;
    /** 充值金额 */
    public double rechargePrice;
    /** 充值时间 */
    public String rechargeTime;
    /** 创建时间 */
    public String createDate;
    /** 联网操作状态 */
    public int netOperStatus;
    /** 本地操作状态 */
    public int localOperStatus;
}
