package com.briredor.qjt.g;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Holder for one share item's title, images and click handler. ShareManager passes the list of
 * these to the picker.
 */
public class ShareContent {

    /**
     * share title
     */
    public String title;

    /**
     * thumbnail bitmap
     */
    public Bitmap thumbnail;

    /**
     * image
     */
    public Bitmap image;

    /**
     * click listener
     */
    public View.OnClickListener listener;

}
