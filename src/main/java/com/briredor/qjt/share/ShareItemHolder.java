/*
 * View holder for one share item: title, icon, check mark and list position.
 */
package com.briredor.qjt.share;

import android.widget.ImageView;
import android.widget.TextView;

class ShareItemHolder {
    public TextView title;
    public ImageView icon;
    public ImageView checkIcon;
    public Integer position;
}
