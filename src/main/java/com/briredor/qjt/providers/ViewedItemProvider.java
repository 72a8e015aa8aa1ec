/*
 * Exposes the viewed_item SQLite table through a content provider at two URI shapes: the whole
 * table (match code 1) and one row chosen by the _id in its last path segment (code 2). Each CRUD
 * method matches the URI first and throws IllegalArgumentException for anything else. It then runs
 * the SQL through the shared ViewedItemDbHelper set up in onCreate and notifies observers. query
 * registers each cursor it returns for change notifications, so those cursors refresh after
 * inserts, updates and deletes.
 */
package com.briredor.qjt.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.briredor.qjt.session.ViewedItemDbHelper;

public class ViewedItemProvider extends ContentProvider {
    /**
     * Column list the recorder passes to query; it names every column that ViewedItemDbHelper
     * creates in viewed_item.
     */
    public static final String[] projection = {"_id", "item_id", "name", "image", "sell_price",
            "origin_price", "time"};
    /**
     * Base URI whose authority and "contents" path match code 1; row URIs append "/<_id>" to it.
     */
    public static final Uri contentUri = Uri.parse("content://com.briredor.qjt.providers.vieweditem/contents");
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private ViewedItemDbHelper dbHelper;

    static {
        uriMatcher.addURI("com.briredor.qjt.providers.vieweditem", "contents", 1);
        // "#" matches only a numeric segment, so code 2 guarantees the last path segment is digits
        // before it is used as _id.
        uriMatcher.addURI("com.briredor.qjt.providers.vieweditem", "contents/#", 2);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int deletedRowCount;
        switch (uriMatcher.match(uri)) {
            case 1:
                deletedRowCount = db.delete("viewed_item", selection, selectionArgs);
                break;
            case 2:
                String id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    // With no caller selection, the row's _id alone picks the row, so no arguments
                    // are bound.
                    deletedRowCount = db.delete("viewed_item", "_id = " + id, null);
                } else {
                    // A caller selection is ANDed after the _id test, so a row must pass both;
                    // selectionArgs bind only placeholders inside selection.
                    deletedRowCount = db.delete("viewed_item", "_id = " + id + " and " + selection,
                            selectionArgs);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown Uri: " + uri);
        }

        // getContext() can be null before the provider is attached. The change is announced on the
        // base URI, so observers of the whole table hear about a row deletion too.
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(contentUri, null);
        }

        return deletedRowCount;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case 1:
                // insertOrThrow raises SQLException instead of returning -1, for example when a
                // NOT NULL column such as name or image is missing. The returned URI therefore
                // always carries a real row id: id 42 gives .../contents/42.
                long id = db.insertOrThrow("viewed_item", null, values);
                if (getContext() != null) {
                    getContext().getContentResolver().notifyChange(contentUri, null);
                }
                return Uri.parse(contentUri + "/" + id);
            default:
                throw new IllegalArgumentException("Unknown Uri: " + uri);
        }

    }

    @Override
    public boolean onCreate() {
        // The helper is a process-wide singleton; the database file itself is opened on the first
        // getWritableDatabase or getReadableDatabase call.
        dbHelper = ViewedItemDbHelper.getInstance(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("viewed_item");
        switch (uriMatcher.match(uri)) {
            case 1:
                break;
            case 2:
                // Row URIs restrict the query to that _id, and SQLiteQueryBuilder ANDs this with
                // any caller selection.
                builder.appendWhere("_id = " + uri.getLastPathSegment());
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db != null) {
            // No grouping or having clause is used, and sortOrder passes through unchanged: the
            // recorder's "time ASC" puts the oldest view first.
            cursor = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
            if (cursor != null && getContext() != null) {
                // The cursor watches the request URI together with its descendants, so a cursor on
                // the base URI also reacts to changes announced on row URIs.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
            }
        }

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int updateCount = 0;

        switch (uriMatcher.match(uri)) {
            case 1:
                updateCount = db.update("viewed_item", values, selection, selectionArgs);
                break;
            case 2:
                String id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    updateCount = db.update("viewed_item", values, "_id = " + id, null);
                } else {
                    updateCount = db.update("viewed_item", values, "_id = " + id + " and " + selection,
                            selectionArgs);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown Uri: " + uri);
        }

        if (getContext() != null) {
            // Unlike delete and insert, this announces the request URI, which may be a row URI;
            // cursors from query on the base URI still hear it because they watch descendants.
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return updateCount;
    }
}
