/*
 * Binds a list of DockInfo objects to rows whose detail section can be expanded or collapsed with
 * an arrow icon. getView inflates the given layout only when no recycled view is supplied and
 * caches its children in a RowHolder. It then fills in the title, subtitle, price, quantity and
 * status text. Expansion is tracked per item id in checkedKeys, which ItemClickListener3 updates
 * on click, so a recycled row still shows the right state.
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
import com.briredor.qjt.model.DockInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderAdapter extends ArrayAdapter<DockInfo> {

    private Context context;
    private int layoutResId;
    /**
     * Holds the ids of expanded rows. Only key presence is checked; the stored Boolean is not
     * read.
     */
    Map<String, Boolean> checkedKeys;

    public OrderAdapter(Context context, int resource,
                        List<DockInfo> objects) {
        super(context, resource, objects);
        this.context = context;
        this.layoutResId = resource;
        checkedKeys = new HashMap<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View root = convertView;

        if (convertView == null) {
            // Inflates the layout passed to the constructor rather than a fixed one, so that
            // layout must contain every id looked up below.
            root = LayoutInflater.from(context).inflate(layoutResId, parent, false);
            RowHolder row = new RowHolder(this);

            row.title = (TextView) root.findViewById(R.id.text_header);
            row.subtitle = (TextView) root.findViewById(R.id.text_subtitle);
            row.checkIcon = (ImageView) root.findViewById(R.id.image_show_status);
            row.detailsView = root.findViewById(R.id.order_status_items);
            row.priceView = (TextView) root.findViewById(R.id.item_price);
            row.quantityView = (TextView) root.findViewById(R.id.order_status_quantity);
            row.statusView = (TextView) root.findViewById(R.id.order_status);

            root.setTag(row);
        }

        final RowHolder row = (RowHolder) root.getTag();
        final DockInfo item = getItem(position);

        row.title.setText(item.getTitle());
        row.subtitle.setText(item.getSubtitle());

        if (checkedKeys.containsKey(item.getId())) {
            row.detailsView.setVisibility(View.VISIBLE);
            row.checkIcon.setImageResource(R.mipmap.ic_keyboard_arrow_down_grey_400_24dp);
        } else {
            row.detailsView.setVisibility(View.GONE);
            row.checkIcon.setImageResource(R.mipmap.ic_keyboard_arrow_right_grey_400_24dp);
        }

        // A new listener is attached on each bind so a recycled row's icon refers to the current
        // item and holder.
        row.checkIcon.setOnClickListener(new ItemClickListener3(this, row, item));

        row.priceView.setText(item.getPrice());
        // Formatted with Locale.US. The string takes two numbers, the quantity first and then the
        // total quantity.
        row.quantityView.setText(
                String.format(Locale.US, context.getString(R.string.quantity_x_of_x),
                        item.getQuantity(), item.getTotalQuantity()));
        row.statusView.setText(item.getStatus());

        return root;
    }

}
