/*
 * Holds the title and thumbnail views of one image-folder row.
 */
package com.briredor.qjt.adapters;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class BucketHolder {
    TextView title;
    SimpleDraweeView image;
}
