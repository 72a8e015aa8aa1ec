/*
 * Shows the device's images grouped by folder. queryBuckets reads every image from MediaStore,
 * newest first, and folds them into one row per bucket for the folder list. Tapping a folder swaps
 * the list for a grid filtered by that bucket's id, and back in the grid returns to the list
 * instead of closing. Clicks on the grid go to ImagePickItemClickListener. The images list and its
 * helpers track chosen Uris without duplicates, with isSelectionFull capping them at MAX_IMAGES.
 * Both adapters' cursors are released in onDestroy.
 */
package com.briredor.qjt.activities;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.briredor.qjt.R;
import com.briredor.qjt.adapters.ImageBucketAdapter;
import com.briredor.qjt.adapters.ImagePickAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 相册：先列出图片文件夹，点开后以网格显示其中的图片，点一张图片即把它的文件Uri作为结果返回
 */
public class ImagePickActivity extends ToolbarActivity implements AdapterView.OnItemClickListener {

    /** 每次只选一张图片 */
    private static final int MAX_IMAGES = 1;

    /** 点击网格中的图片即选中返回 */
    boolean pickEnabled = isSingleChoice();
    ImagePickAdapter adapter;
    private ImageBucketAdapter bucketAdapter;
    private ListView bucketList;
    private GridView imageGrid;
    private final ArrayList<Uri> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_image_pick);
        getLayoutInflater().inflate(R.layout.activity_image_pick,
                (ViewGroup) findViewById(R.id.activity_container), true);

        bucketList = (ListView) findViewById(R.id.activity_albums_list);
        bucketList.setEmptyView(findViewById(R.id.image_empty_view));
        // The folder cursor is built once, here, so images added later appear only after the
        // screen is reopened.
        bucketAdapter = new ImageBucketAdapter(this, R.layout.item_image_bucket, queryBuckets(),
                new String[0], new int[0], 0);
        bucketList.setAdapter(bucketAdapter);
        bucketList.setOnItemClickListener(this);

        imageGrid = (GridView) findViewById(R.id.activity_image_pick_grid);
        // The grid starts with no cursor and is filled only when a folder is tapped.
        adapter = new ImagePickAdapter(this, R.layout.item_image_pick, null, new String[0], new int[0], 0);
        imageGrid.setAdapter(adapter);
        imageGrid.setOnItemClickListener(new ImagePickItemClickListener(this));
    }

    /** 点开一个文件夹 */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor buckets = bucketAdapter.getCursor();
        // If the position cannot be reached, moveToPosition returns false and the tap is ignored.
        if (buckets != null && buckets.moveToPosition(position)) {
            setTitle(buckets.getString(buckets.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)));
            // The bucket id is bound as a selection argument rather than written into the query
            // text.
            adapter.changeCursor(query(MediaStore.Images.ImageColumns.BUCKET_ID + "=?",
                    new String[]{buckets.getString(buckets.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID))}));
            bucketList.setVisibility(View.GONE);
            imageGrid.setVisibility(View.VISIBLE);
        }
    }

    /** 在网格中时返回文件夹列表 */
    @Override
    public void onBackPressed() {
        // While the grid is showing, back only returns to the folder list and restores the title.
        if (imageGrid.getVisibility() == View.VISIBLE) {
            imageGrid.setVisibility(View.GONE);
            bucketList.setVisibility(View.VISIBLE);
            setTitle(R.string.title_activity_image_pick);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Setting each adapter's cursor to null releases the cursors they hold before the activity
        // goes away.
        adapter.changeCursor(null);
        bucketAdapter.changeCursor(null);
        super.onDestroy();
    }

    public boolean isSingleChoice() {
        // Always true, since MAX_IMAGES is the constant 1.
        return MAX_IMAGES == 1;
    }

    public boolean isSelectionFull() {
        // With MAX_IMAGES at 1, a single chosen Uri already fills the selection.
        return images.size() >= MAX_IMAGES;
    }

    public void addImage(Uri uri) {
        // The contains check keeps a Uri from being added twice.
        if (!images.contains(uri)) {
            images.add(uri);
        }
    }

    public void removeImage(Uri uri) {
        // Removing a Uri that is not in the list does nothing.
        images.remove(uri);
    }

    public boolean isImageSelected(Uri uri) {
        return images.contains(uri);
    }

    /** 最新的图片在前；没有媒体库时为空 */
    private Cursor query(String selection, String[] args) {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA,
                        MediaStore.Images.ImageColumns.BUCKET_ID,
                        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME},
                selection, args, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
        // When the media provider returns null, an empty MatrixCursor takes its place. The loop in
        // queryBuckets then never runs, so the bucket columns missing from it are never looked up.
        return cursor != null ? cursor : new MatrixCursor(new String[]{"_id", "_data"});
    }

    /** 每个文件夹一行：最新一张图片、文件夹名和图片数 */
    private Cursor queryBuckets() {
        // "_id" and "_data" match the first two projected MediaStore columns, which is why
        // getLong(0) and getString(1) fill them.
        String[] columns = {"_id", "_data", MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, "column_image_count"};
        // LinkedHashMap keeps folders in first-seen order. Because rows arrive newest first, each
        // folder's row carries its newest image, and folders are ordered by that image.
        Map<String, Object[]> rows = new LinkedHashMap<>();
        Cursor cursor = query(null, null);
        while (cursor.moveToNext()) {
            String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID));
            Object[] row = rows.get(bucketId);
            if (row == null) {
                rows.put(bucketId, new Object[]{cursor.getLong(0), cursor.getString(1), bucketId,
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)), 1});
            } else {
                // For example, three images in one folder: the first creates the row with count 1,
                // and the next two raise it to 3.
                row[4] = (Integer) row[4] + 1;
            }
        }
        cursor.close();
        MatrixCursor result = new MatrixCursor(columns);
        for (Object[] row : rows.values()) {
            result.addRow(row);
        }
        return result;
    }
}
