/*
 * Holds the platforms the share page may show and builds one cell per platform, labelled with its
 * name. setData filters and refills the list, and the grid reads the list through the getters.
 */
package com.briredor.qjt.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.briredor.qjt.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The cells of the platform list page, one ShareItemHolder each.
 */
class PlatformGridAdapter extends BaseAdapter {

    private final ArrayList<Platform> platforms = new ArrayList<>();

    /** Keeps the platforms whose names are not among the hidden ones. */
    void setData(Platform[] all, HashMap<String, String> hidden) {
        // Cleared first so that a second call replaces the list instead of adding to it.
        platforms.clear();
        for (Platform platform : all) {
            // Only the keys of the hidden map count; its values are never read.
            if (!hidden.containsKey(platform.getName())) {
                platforms.add(platform);
            }
        }
        // Tells the grid to redraw, because the data can arrive after the dialog is already
        // showing.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return platforms.size();
    }

    @Override
    public Platform getItem(int position) {
        return platforms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareItemHolder holder;
        // A new cell is inflated and its views are looked up once, then kept in the holder through
        // the tag; a recycled cell reuses that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_platform, parent, false);
            holder = new ShareItemHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.share_icon);
            holder.title = (TextView) convertView.findViewById(R.id.share_title);
            convertView.setTag(holder);
        } else {
            holder = (ShareItemHolder) convertView.getTag();
        }
        holder.position = position;
        holder.title.setText(getItem(position).getName());
        return convertView;
    }

}
