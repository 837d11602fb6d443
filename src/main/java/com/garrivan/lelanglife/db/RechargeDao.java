/*
 * Stores and reads recharge records in the recharge table, mapping each row to and from a
 * RechargeRecord. Each method opens the writable database, runs one statement or one query, and
 * closes the database before returning, so nothing stays open between calls. Records are inserted
 * whole, their two status columns are later changed by GID, and reads select by user and school.
 */
package com.garrivan.lelanglife.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */
public class RechargeDao {
    private LbDatabaseHelper dbHelper;

    public RechargeDao(Context context) {
        dbHelper = new LbDatabaseHelper(context);
    }

    /**
     * 增加一条充值记录
     */
    public void addRecharge(RechargeRecord record) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // Values bind by position to the table's eleven columns in declaration order, and
        // RECHARGE_MEMO is always null because RechargeRecord has no memo field. An explicit null
        // for gid, userGid, schoolGid or createDate violates a NOT NULL column, so execSQL throws
        // instead of using the default.
        database.execSQL("insert into LBSH_CX_LBSH_RECHARGE_BASE values(?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{// 记录ID
                        record.gid,
                        // 用户ID
                        record.userGid,
                        // 学校
                        record.schoolGid,
                        // 充值种类
                        record.rechargeType,
                        // 充值缴费号
                        record.postageId,
                        // 充值描述
                        null,
                        // 充值金额
                        record.rechargePrice,
                        // 充值时间
                        record.rechargeTime,
                        // 创建时间
                        record.createDate,
                        // 联网操作状态
                        record.netOperStatus,
                        // 本地操作状态
                        record.localOperStatus});
        database.close();
    }

    /**
     * 修改一条记录的联网操作状态
     */
    public void updateNetOperStatus(String gid, int netOperStatus) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("NET_OPER_STATUS", netOperStatus);
        // GID has no unique constraint, so every row with this gid is updated. An unknown gid
        // updates nothing, and no error is raised.
        database.update("LBSH_CX_LBSH_RECHARGE_BASE", values, "GID=?", new String[]{gid});
        database.close();
    }

    /**
     * 修改一条记录的本地操作状态
     */
    public void updateLocalOperStatus(String gid, int localOperStatus) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("LOCAL_OPER_STATUS", localOperStatus);
        database.update("LBSH_CX_LBSH_RECHARGE_BASE", values, "GID=?", new String[]{gid});
        database.close();
    }

    /**
     * 获取充值记录
     */
    public List<RechargeRecord> getRecharges(String userGid, String schoolGid) {
        List<RechargeRecord> list = new ArrayList<>();

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // Both values are bound as strings, and passing null for either makes rawQuery throw.
        Cursor cursor = database.rawQuery("select * from LBSH_CX_LBSH_RECHARGE_BASE WHERE USER_GID = ? AND SCHOOL_GID = ?", new String[]{userGid, schoolGid});

        // 迭代, 不断指向下一行
        while (cursor.moveToNext()) {
            RechargeRecord record = new RechargeRecord();

            // Columns are looked up by name on every row, so these names must match those in
            // LbDatabaseHelper.onCreate.
            record.gid = cursor.getString(cursor.getColumnIndex("GID"));
            record.userGid = cursor.getString(cursor.getColumnIndex("USER_GID"));
            record.schoolGid = cursor.getString(cursor.getColumnIndex("SCHOOL_GID"));
            record.rechargeType = cursor.getInt(cursor.getColumnIndex("RECHARGE_TYPE"));
            record.postageId = cursor.getString(cursor.getColumnIndex("POSTAGE_ID"));
            record.rechargePrice = cursor.getDouble(cursor.getColumnIndex("RECHARGE_PRICE"));
            record.rechargeTime = cursor.getString(cursor.getColumnIndex("RECHARGE_TIME"));
            record.createDate = cursor.getString(cursor.getColumnIndex("CREATE_DATE"));
            record.netOperStatus = cursor.getInt(cursor.getColumnIndex("NET_OPER_STATUS"));
            record.localOperStatus = cursor.getInt(cursor.getColumnIndex("LOCAL_OPER_STATUS"));

            list.add(record);
        }
        cursor.close();
        database.close();
        // An empty list, not null, is returned when no row matches.
        return list;
    }

}
