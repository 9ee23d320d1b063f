/*
 * Creates and opens account.db at schema version 1 through SQLiteOpenHelper, which runs onCreate
 * only when the database file does not yet exist.
 */
package com.fentebex.customermanagement.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database of saved login accounts for SqDao: one table of (id, account) rows.
 */
public class SQHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "account.db";
    public static final String TABLE_NAME = "account";
    private static final int VERSION = 1;

    public SQHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Ids come from autoincrement. The account column has no unique constraint, so the same
        // account can be saved in several rows.
        db.execSQL("create table if not exists " + TABLE_NAME
                + " (id integer primary key autoincrement, account text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
