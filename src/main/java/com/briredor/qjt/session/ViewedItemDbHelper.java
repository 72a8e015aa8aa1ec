/*
 * Opens the "qjt.db" SQLite database at schema version 1 through one shared helper. When the file
 * is first created, it builds the viewed_item table that ViewedItemProvider reads and writes.
 */
package com.briredor.qjt.session;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ViewedItemDbHelper extends SQLiteOpenHelper {
    private static ViewedItemDbHelper instance;

    private ViewedItemDbHelper(Context context) {
        super(context, "qjt.db", null, 1);
    }

    /**
     * synchronized so concurrent first calls create only one helper; later calls return that
     * helper whatever Context they pass.
     */
    public static synchronized ViewedItemDbHelper getInstance(Context context) {
        if (null == instance) {
            instance = new ViewedItemDbHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // time holds epoch milliseconds from the recorder, and the prices are stored as REAL.
        String ddl1 = "CREATE TABLE viewed_item (_id INTEGER PRIMARY KEY AUTOINCREMENT, sell_price REAL, " +
                "origin_price REAL, item_id TEXT NOT NULL, name TEXT NOT NULL, image TEXT NOT NULL, " +
                "time INTEGER NOT NULL);";
        String ddl2 = "CREATE INDEX index_item_id ON viewed_item (item_id);" +
                "CREATE INDEX index_time ON time (time);";
        db.execSQL(ddl1);
        db.execSQL(ddl2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
