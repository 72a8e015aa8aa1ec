/*
 * Renders CodeRemark entries as rows with a name and a remark, recycling rows through an
 * ItemHolder kept in the view tag.
 */
package com.briredor.qjt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.model.CodeRemark;

import java.util.List;

public class TextItemAdapter extends ArrayAdapter<CodeRemark> {

    private int layoutRes;
    private Context context;

    public TextItemAdapter(Context context, int resource, List<CodeRemark> objects) {
        super(context, resource, objects);
        this.context = context;
        this.layoutRes = resource;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        ItemHolder holder;
        // Views are looked up only when a row is inflated. Recycled rows get them from the tag.
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(layoutRes, parent, false);

            holder = new ItemHolder(this);
            holder.icon = (ImageView) row.findViewById(R.id.text_item_icon);
            holder.title = (TextView) row.findViewById(R.id.text_item_name);
            holder.subtitle = (TextView) row.findViewById(R.id.text_item_remark);
            row.setTag(holder);
        } else {
            holder = (ItemHolder) row.getTag();
        }
        // getItem reads from the list given to the constructor through the superclass. The item
        // must not be null.
        CodeRemark item = getItem(position);
        // Both texts are set on every bind, replacing whatever a recycled row showed.
        holder.title.setText(item.getName());
        holder.subtitle.setText(item.getRemark());
        return row;
    }
}
