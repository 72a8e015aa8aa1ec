/*
 * Fills a grid of square cells from a media cursor for ImagePickActivity, which must be the
 * context since getActivity casts it. Each cell loads the file in the _data column through Fresco,
 * decoded at thumbnail size, and shows a toggle unless the activity is in single-choice mode. The
 * toggle's state comes from the activity's selection, and changes go back to it through
 * ImageCheckedChangeListener. swapCursor keeps the adapter's own cursor reference in step with the
 * base class.
 */
package com.briredor.qjt.adapters;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.SimpleCursorAdapter;
import android.widget.ToggleButton;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.briredor.qjt.R;
import com.briredor.qjt.activities.ImagePickActivity;
import com.briredor.qjt.utils.UiUtils;

import java.io.File;

public class ImagePickAdapter extends SimpleCursorAdapter
{
  Context context;
  Cursor cursor;
  AbsListView.LayoutParams layoutParams;
  int layoutId;
  int itemSize,thumbSize;

  public ImagePickAdapter(Context context, int layoutId, Cursor cursor, String[] from, int[] to, int flags)
  {
    super(context, layoutId, cursor, from, to, flags);
    this.context = context;
    this.cursor = cursor;
    this.layoutId = layoutId;
    // three columns per row
    this.itemSize = ((context.getResources().getDisplayMetrics().widthPixels - 6) / 3);
    // Cells are square: a 1080-pixel-wide screen gives (1080 - 6) / 3 = 358 pixels a side, applied
    // to each newly inflated cell.
    this.layoutParams = new AbsListView.LayoutParams(this.itemSize, this.itemSize);
    // 120 dp in pixels, used as ResizeOptions so Fresco decodes each file at thumbnail size
    // instead of full resolution.
    this.thumbSize=UiUtils.dipToPx(context, 120);
  }

  final ImagePickActivity getActivity()
  {
    return (ImagePickActivity)this.context;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.context).inflate(this.layoutId, parent, false);
      ImageViewHolder newHolder = new ImageViewHolder();
      newHolder.image = ((SimpleDraweeView)convertView.findViewById(R.id.image_item_image_view));
      newHolder.checkBox = ((ToggleButton)convertView.findViewById(R.id.image_item_toggle));
      convertView.setTag(newHolder);
      convertView.setLayoutParams(layoutParams);
    }
    ImageViewHolder holder = (ImageViewHolder)convertView.getTag();
    // The camera icon is set first, so a cell whose cursor position cannot be reached shows it
    // instead of the recycled cell's old image.
    holder.image.setImageURI(UiUtils.getResourceUri(this.context, R.drawable.ic_camera_grid_item));
    String path = null;
    if ((cursor != null) && (cursor.moveToPosition(position)))
    {
      path = cursor.getString(cursor.getColumnIndex("_data"));
      ImageRequest request =
    		  ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(path)))
    		    .setResizeOptions(new ResizeOptions(thumbSize, thumbSize)).build();
      PipelineDraweeController controller = (PipelineDraweeController)
    		    Fresco.newDraweeControllerBuilder().setOldController(holder.image.getController())
    		    	.setImageRequest(request).build();
      holder.image.setController(controller);
    }
    holder.checkBox.setVisibility(getActivity().isSingleChoice() ? View.GONE : View.VISIBLE);
    // The old listener is detached before this row's checked state is restored.
    holder.checkBox.setOnCheckedChangeListener(null);
    // A cell without a path is shown unchecked.
    holder.checkBox.setChecked(path != null && getActivity().isImageSelected(Uri.fromFile(new File(path))));
    holder.checkBox.setOnCheckedChangeListener(new ImageCheckedChangeListener(this, position));
    return convertView;
  }

  public Cursor swapCursor(Cursor cursor)
  {
    this.cursor = cursor;
    return super.swapCursor(cursor);
  }
}
