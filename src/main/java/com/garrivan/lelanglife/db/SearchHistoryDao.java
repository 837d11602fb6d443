/*
 * Keeps search terms in historyTable with a use count in mCount. Terms are inserted with count 1,
 * incrementCount raises the count, and getHistories returns the most-used terms. Like RechargeDao,
 * each method opens and closes the database on every call.
 */
package com.garrivan.lelanglife.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史搜索记录
 */
public class SearchHistoryDao {
    private LbDatabaseHelper dbHelper;

    public SearchHistoryDao(Context context) {
        dbHelper = new LbDatabaseHelper(context);
    }

    /**
     * 增加一条历史搜索记录
     */
    public void addHistory(String hisName) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // Inserts a new row even when hisName already exists, so the same term can appear in
        // several rows.
        database.execSQL("insert into historyTable(hisName , mCount) values(?,?)", new Object[]{hisName, 1});
        database.close();
    }

    /**
     * 获取历史搜索记录
     */
    public List<String> getHistories() {
        List<String> list = new ArrayList<>();

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // Returns at most eight terms, highest mCount first; equal counts come back in no
        // guaranteed order.
        Cursor cursor = database.rawQuery("select * from historyTable order by mCount DESC limit 8 offset 0", null);

        // 迭代, 不断指向下一行
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("hisName")));
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * 清空历史搜索记录
     */
    public void clearHistory() {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.execSQL("delete from historyTable");
        database.close();
    }

    /**
     * 增加一条历史搜索记录的使用次数
     */
    public void incrementCount(String hisName) {
        int count = 0;
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery("select * from historyTable where hisName = ?", new String[]{hisName});
        // 迭代, 不断指向下一行
        while (cursor.moveToNext()) {
            count = cursor.getInt(cursor.getColumnIndex("mCount"));
        }
        cursor.close();

        ContentValues values = new ContentValues();
        // count comes from the last matching row read, so a count of 3 becomes 4 and is written to
        // every row with that name. With no match, count stays 0, the value 1 is written, and the
        // update changes no row.
        values.put("mCount", ++count);
        database.update("historyTable", values, "hisName=?", new String[]{hisName});

        database.close();
    }

}
