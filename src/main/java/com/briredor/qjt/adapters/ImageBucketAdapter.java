/*
 * Lists image folders from a cursor, one row per cursor position. Each row shows a thumbnail
 * loaded through Fresco from the row's "_data" file path and resized to 300 by 300, plus the
 * folder's display name with the "column_image_count" value in parentheses. getView reads its own
 * cursor field directly instead of using SimpleCursorAdapter's column mapping. swapCursor keeps
 * that field equal to the cursor the superclass holds.
 */
package com.briredor.qjt.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.briredor.qjt.R;
import com.briredor.qjt.utils.UiUtils;

import java.io.File;

public class ImageBucketAdapter extends SimpleCursorAdapter {
    /**
     * Must match the superclass cursor, because getView reads rows only from this field.
     */
    Cursor cursor;
    int layoutRes;
    Context context;

    public ImageBucketAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
        this.context = context;
        cursor = c;
        layoutRes = layout;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View row, ViewGroup parent) {
        BucketHolder holder;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(layoutRes, parent, false);

            holder = new BucketHolder();
            holder.title = (TextView) row.findViewById(R.id.image_bucket_title);
            holder.image = (SimpleDraweeView) row.findViewById(R.id.image_bucket_indicator);
            row.setTag(holder);
        } else {
            holder = (BucketHolder) row.getTag();
        }
        // The placeholder is set first on every bind, so a recycled row does not show the previous
        // folder's image while the new one loads or when no cursor row exists for this position.
        holder.image.setImageURI(UiUtils.getResourceUri(context, R.drawable.thumb_default_grey));
        // With a null cursor, or a position it cannot move to, only the placeholder is set.
        if (cursor != null && cursor.moveToPosition(position)) {
            String imagePath = cursor.getString(cursor.getColumnIndex("_data"));
            Uri fileUri = Uri.fromFile(new File(imagePath));
            // ResizeOptions decodes the file down to about 300 by 300 pixels instead of full size,
            // which keeps thumbnail memory small.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(fileUri)
                    .setResizeOptions(new ResizeOptions(300, 300))
                    .build();
            // Passing the old controller lets Fresco reuse it when the view is recycled.
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setOldController(holder.image.getController())
                    .setImageRequest(request)
                    .build();
            holder.image.setController(controller);
            String folderTitle = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
            // The query must define "column_image_count". A folder named "Camera" with 12 images
            // shows as "Camera(12)".
            int countPhotos = cursor.getInt(cursor.getColumnIndex("column_image_count"));
            holder.title.setText(folderTitle + "(" + countPhotos + ")");
        }
        return row;
    }

    @Override
    public Cursor swapCursor(Cursor c) {
        cursor = c;
        return super.swapCursor(c);
    }
}
