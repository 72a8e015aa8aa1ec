/*
 * Groups the text and image views of one list row so they can be reached without looking them up
 * again.
 */
package com.briredor.qjt.fragments.profile;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ItemViewHolder {
    TextView nameView;
    TextView phoneView;
    TextView portView;
    TextView statusView;
    TextView dateView;
    TextView typeView;
    TextView remarkView;
    SimpleDraweeView iconView;
    SimpleDraweeView photoView;
    SimpleDraweeView badgeView;
}
