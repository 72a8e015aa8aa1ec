/*
 * Handles a grid image's toggle: checking while the activity's selection is full shows a limit
 * toast and unchecks it; otherwise the file path at the captured cursor position becomes a file
 * URI that is added to or removed from the selection.
 */
package com.briredor.qjt.adapters;

import android.net.Uri;
import android.widget.CompoundButton;

import com.briredor.qjt.R;
import com.briredor.qjt.utils.UiUtils;

import java.io.File;

class ImageCheckedChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  final ImagePickAdapter adapter;
  final int position;

  ImageCheckedChangeListener(ImagePickAdapter adapter, int pos)
  {
    this.adapter = adapter;
    position = pos;
  }

  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if ((isChecked) && (adapter.getActivity().isSelectionFull()))
    {
      UiUtils.showToastRes(adapter.getActivity(), R.string.post_picture_size_limit);
      // Unchecking calls this listener again with false, which runs the remove branch for this
      // image.
      button.setChecked(false);
    }
    else if ((adapter.cursor != null) && (adapter.cursor.moveToPosition(position)))
    {
    	String path = adapter.cursor.getString(adapter.cursor.getColumnIndex("_data"));
        Uri uri = Uri.fromFile(new File(path));
        if (isChecked)
        {
          adapter.getActivity().addImage(uri);
        } else {
        	 adapter.getActivity().removeImage(uri);
        }
    }
  }
}
