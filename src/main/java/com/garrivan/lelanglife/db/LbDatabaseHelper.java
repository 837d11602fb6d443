/*
 * Opens the app's SQLite database file "LBDataBase" at schema version 1. The first time the file
 * is created, it builds a search-history table and a recharge table. RechargeDao and
 * SearchHistoryDao each construct their own helper, so both work on this one file and rely on the
 * column names defined in onCreate.
 */
package com.garrivan.lelanglife.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** 数据库创建及版本升级(onCreate和onUpgrade只会执行其一) */
public class LbDatabaseHelper extends SQLiteOpenHelper {

    public LbDatabaseHelper(Context context) {
        // The null factory selects the default cursor. The file is only opened or created on the
        // first getWritableDatabase or getReadableDatabase call.
        super(context, "LBDataBase", null, 1);
    }

    /** 创建时调用 */
    @Override
    public void onCreate(SQLiteDatabase database) {
        //创建历史搜索记录表
        database.execSQL("create table historyTable(" +
                "_id integer primary key autoincrement," +
                "hisName text , " +
                "mCount int)");

        //充值表
        database.execSQL("create table LBSH_CX_LBSH_RECHARGE_BASE(" +
                "GID VARCHAR2(19) not null," +
                "USER_GID VARCHAR2(19) not null," +
                "SCHOOL_GID VARCHAR2(19) not null," +
                "RECHARGE_TYPE    NUMBER(2)    , " +
                "POSTAGE_ID       VARCHAR2(50) ," +
                "RECHARGE_MEMO    VARCHAR2(100), " +
                "RECHARGE_PRICE   NUMBER(12,2) default 0, " +
                "RECHARGE_TIME    TEXT         ," +
                "CREATE_DATE      TEXT default sysdate not null, " +
                "NET_OPER_STATUS      NUMBER(2)    default 0 not null," +
                "LOCAL_OPER_STATUS NUMBER(2)    default 0 not null)");
    }

    /** 版本升级时调用 */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

    }

}
