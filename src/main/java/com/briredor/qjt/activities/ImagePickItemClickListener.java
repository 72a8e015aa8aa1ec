/*
 * Returns the tapped image to the caller of ImagePickActivity. While picking is enabled, a tap
 * moves the adapter's cursor to that row, sends back a file Uri built from the row's "_data"
 * column as RESULT_OK, and finishes the activity. Taps do nothing when picking is off, the cursor
 * is null or the row can't be reached.
 */
package com.briredor.qjt.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class ImagePickItemClickListener implements AdapterView.OnItemClickListener {

    final ImagePickActivity activity;

    ImagePickItemClickListener(ImagePickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
        if (activity.pickEnabled) {
            Cursor cursor = activity.adapter.getCursor();
            if (cursor != null && cursor.moveToPosition(position)) {
                Intent intent = new Intent();
                intent.setData(Uri.fromFile(new File(cursor.getString(cursor.getColumnIndex("_data")))));
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

}
