/*
 * Process-wide store of account strings in the SQHelper table: one shared instance inserts,
 * deletes and lists accounts, and opens and closes the database on each call.
 */
package com.fentebex.customermanagement.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class SqDao {

    private static ArrayList<String> arrayList;
    private static SQHelper helper;

    public static SqDao dao;

    private SqDao() {
    }

    /**
     * Double-checked lock: only the first caller's context reaches SQHelper, and later contexts
     * are ignored.
     */
    public static SqDao getInsatance(Context context) {
        if (dao == null) {
            synchronized (SqDao.class) {
                if (dao == null) {
                    arrayList = new ArrayList<>();
                    helper = new SQHelper(context);
                    dao = new SqDao();
                }
            }
        }
        return dao;
    }

    public void addAccount(String account) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();  //开始事务
        // The account is bound to the placeholder; only the table-name constant is concatenated.
        db.execSQL("insert into " + SQHelper.TABLE_NAME + " (account) values (?)", new Object[]{account});
        db.setTransactionSuccessful();  //设置事务处理成功，不设置会自动回滚不提交
        db.endTransaction(); //处理完成
        db.close();
    }

    /**
     * 删除
     */
    public void deleteAccount(String account) {
        SQLiteDatabase db = helper.getReadableDatabase();
        // Removes every row with an equal account, so duplicates go together.
        db.execSQL("delete from " + SQHelper.TABLE_NAME + " where account=?", new Object[]{account});
        db.close();
    }

    /**
     * 查询
     */
    public ArrayList<String> querryAccount() {
        // The same static list is cleared and refilled on each call, so a list returned earlier
        // changes too.
        arrayList.clear();
        SQLiteDatabase db = helper.getReadableDatabase();
        // All columns, with rows ordered by id descending.
        Cursor cursor = db.query(SQHelper.TABLE_NAME, null, null, null, "", null, "id desc");
        int musicIndex = cursor.getColumnIndex("account");
        //遍历Cursor对象，取出数据
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            String music = cursor.getString(musicIndex);
            arrayList.add(music);
        }
        cursor.close();
        return arrayList;
    }
}
