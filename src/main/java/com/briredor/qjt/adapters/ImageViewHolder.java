/*
 * Holds the thumbnail and selection toggle of one image grid cell.
 */
package com.briredor.qjt.adapters;

import android.widget.ToggleButton;

import com.facebook.drawee.view.SimpleDraweeView;

class ImageViewHolder
{
  SimpleDraweeView image;
  ToggleButton checkBox;
}
