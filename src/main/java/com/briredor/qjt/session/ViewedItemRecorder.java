/*
 * Records product views in the viewed_item table through ViewedItemProvider, keeping one row per
 * item_id. Each call reads every row, oldest first. An item already present only gets its time
 * refreshed, and a new item is inserted. When exactly 100 rows exist and the item is new, the
 * oldest row is overwritten instead.
 */
package com.briredor.qjt.session;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.briredor.qjt.model.Product;
import com.briredor.qjt.providers.ViewedItemProvider;

public class ViewedItemRecorder {

    /**
     * Fills every column except _id. image is the product's first image and is set only when it
     * has one; time is the current epoch milliseconds.
     */
    private static ContentValues buildContentValues(Product product) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("item_id", product.getItemId());
        contentValues.put("name", product.getItemName());
        contentValues.put("sell_price", product.getLowestPrice());
        contentValues.put("origin_price", product.getLowestOriginalPrice());
        if (product.getImages() != null && product.getImages().size() > 0) {
            contentValues.put("image", product.getImages().get(0));
        }
        contentValues.put("time", System.currentTimeMillis());
        return contentValues;
    }

    public static void recordViewedItem(Context context, Product product) {
        Cursor cursor = context.getContentResolver().query(ViewedItemProvider.contentUri,
                ViewedItemProvider.projection, null, null, "time ASC");
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // When the history holds 100 entries, the oldest one is overwritten by the new item.
            if (cursor.getCount() != 100 || containsItem(cursor, product)) {
                boolean exists = false;
                cursor.moveToPosition(-1);
                while (cursor.moveToNext()) {
                    if (product.getItemId().equals(cursor.getString(cursor.getColumnIndex("item_id")))) {
                        exists = true;
                        // Updating through the row URI touches only this row, and the new time
                        // makes it the most recent view.
                        Uri uri = Uri.withAppendedPath(ViewedItemProvider.contentUri,
                                cursor.getString(cursor.getColumnIndex("_id")));
                        ContentValues values = new ContentValues();
                        values.put("time", System.currentTimeMillis());
                        context.getContentResolver().update(uri, values, null, null);
                        break;
                    }
                }
                if (!exists) {
                    context.getContentResolver().insert(ViewedItemProvider.contentUri, buildContentValues(product));
                }
            } else {
                // containsItem ran in the condition above and left the cursor on the first row, so
                // this _id is the oldest. Example: with 100 rows and an unseen item, that row
                // takes the new item's values and the current time, keeping its _id and the count
                // at 100.
                Uri uri = Uri.withAppendedPath(ViewedItemProvider.contentUri,
                        cursor.getString(cursor.getColumnIndex("_id")));
                context.getContentResolver().update(uri, buildContentValues(product), null, null);
            }
        } else {
            context.getContentResolver().insert(ViewedItemProvider.contentUri, buildContentValues(product));
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Scans every row for the product's item_id, then leaves the cursor on the first row so the
     * caller can read the oldest row afterwards.
     */
    private static boolean containsItem(Cursor cursor, Product product) {
        boolean found = false;
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            if (product.getItemId().equals(cursor.getString(cursor.getColumnIndex("item_id")))) {
                found = true;
                break;
            }
        }
        cursor.moveToFirst();
        return found;
    }
}
