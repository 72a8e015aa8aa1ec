/*
 * Shows a list of strings, one per row, reusing recycled row views through a StringViewHolder tag
 * so each bind only sets the label text.
 */
package com.briredor.qjt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briredor.qjt.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {
    Context context;
    List<String> items;

    public StringListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Equals the list size in both branches; an empty list shows no rows.
        return items.isEmpty()?0:items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StringViewHolder h;
        if(convertView==null) {
            // Inflated against parent without attaching, so the row's layout params come from the
            // parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.simple_string_item, parent, false);
            h = new StringViewHolder(this);
            convertView.setTag(h);
            h.labelView = (TextView)convertView.findViewById(R.id.label);
        } else {
            h = (StringViewHolder)convertView.getTag();
        }

        h.labelView.setText(items.get(position));

        return convertView;
    }

}
