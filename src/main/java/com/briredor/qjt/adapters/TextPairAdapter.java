/*
 * Shows SpecAttribute name and value pairs as rows of two texts. A row and its TextPairViewHolder
 * are inflated only when no recycled view is given; otherwise the holder is read back from the
 * view's tag.
 */
package com.briredor.qjt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.model.SpecAttribute;

import java.util.List;

public class TextPairAdapter extends ArrayAdapter<SpecAttribute> {
    Context context;
    int layoutId;
    List<SpecAttribute> items;

    public TextPairAdapter(Context context, int layoutId, List<SpecAttribute> items) {
        super(context, layoutId, items);
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A null view means no row can be reused, so the layout is inflated and both text views
        // are found once.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(layoutId, viewGroup, false);

            TextPairViewHolder holder = new TextPairViewHolder(this);
            holder.titleView = (TextView) view.findViewById(R.id.attr_title);
            holder.valueView = (TextView) view.findViewById(R.id.attr_value);

            view.setTag(holder);
        }
        TextPairViewHolder holder = (TextPairViewHolder) view.getTag();
        // Indexes the list passed to the constructor directly, so i must be within its size.
        SpecAttribute attr = items.get(i);
        holder.titleView.setText(attr.getName());
        holder.valueView.setText(attr.getValue());
        return view;
    }
}
