/*
 * Renders coupons as rows whose backgrounds, status icon and text colors follow the coupon's
 * status. NORMAL and CRISIS_DATE rows are drawn active. OUTDATED and any other status are drawn
 * inactive in the placeholder color. The active flag worked out in getView also feeds pickIcon, so
 * the status decides both the colors and the icon. setSelectedPosition marks one position to show
 * the selection bar.
 */
package com.briredor.qjt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.model.Coupon;
import com.briredor.qjt.utils.FormatUtils;

import java.util.List;

public class ProfileStatusAdapter extends ArrayAdapter<Coupon> {
    Context context;
    int layoutRes;
    List<Coupon> items;
    /**
     * -1 matches no position, so no bar shows at first. setSelectedPosition does not redraw, so
     * callers must refresh the list to see a change.
     */
    int selectedPosition = -1;

    public ProfileStatusAdapter(Context context, int resource, List<Coupon> objects) {
        super(context, resource, objects);
        this.context = context;
        layoutRes = resource;
        items = objects;
    }

    /**
     * Only a price of 10 changes the result, choosing between two values by the active flag; an
     * active price-10 coupon gets 2130903052. Every other price, and an inactive price-10 coupon,
     * gets 2130903053.
     */
    private int pickIcon(int position, boolean active) {
        int idOpenedShoeBoxDrawable = 2130903053;
        switch (getItem(position).getPrice()) {
            case 10:
                idOpenedShoeBoxDrawable = active ? 2130903052 : 2130903053;
                break;
            default:
                break;
        }
        return idOpenedShoeBoxDrawable;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        StatusHolder holder;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(layoutRes, parent, false);

            holder = new StatusHolder(this);
            holder.icon = (ImageView) row.findViewById(R.id.box_status_icon);
            holder.title = (TextView) row.findViewById(R.id.box_status_title);
            holder.subtitle = (TextView) row.findViewById(R.id.box_status_subtitle);
            holder.value = (TextView) row.findViewById(R.id.box_status_value);
            holder.price = (TextView) row.findViewById(R.id.box_status_price);
            holder.statusIcon = (ImageView) row.findViewById(R.id.box_status_status_icon);
            holder.label = (TextView) row.findViewById(R.id.box_status_status_label);
            holder.primaryRow = (RelativeLayout) row.findViewById(R.id.box_primary_row);
            holder.secondaryRow = (RelativeLayout) row.findViewById(R.id.box_secondary_row);
            holder.container = (LinearLayout) row.findViewById(R.id.point_container);
            holder.selectionBar = (RelativeLayout) row.findViewById(R.id.check_box);
            row.setTag(holder);
        } else {
            holder = (StatusHolder) row.getTag();
        }

        // Each branch of the switch assigns all three values, so none is read unset.
        int idPrimaryRowDrawable;
        int idSecondaryRowDrawable;
        int idStatusIcon;
        boolean active = true;
        // The status must not be null, because a switch on a null enum throws.
        switch (getItem(position).getStatus()) {
            case NORMAL:
                // Only OUTDATED makes the container focusable. The other branches set it back to
                // false, which matters for recycled rows.
                holder.container.setFocusable(false);
                idPrimaryRowDrawable = 2130903043;
                idSecondaryRowDrawable = 2130903044;
                idStatusIcon = 2130903097;
                break;
            case CRISIS_DATE:
                holder.container.setFocusable(false);
                idPrimaryRowDrawable = 2130903043;
                idSecondaryRowDrawable = 2130903044;
                idStatusIcon = 2130903095;
                break;
            case OUTDATED:
                holder.container.setFocusable(true);
                idPrimaryRowDrawable = 2130903045;
                idSecondaryRowDrawable = 2130903046;
                idStatusIcon = 2130903099;
                active = false;
                break;
            // Unlisted statuses get the NORMAL backgrounds and icon but are drawn inactive.
            default:
                active = false;
                idSecondaryRowDrawable = 2130903044;
                idPrimaryRowDrawable = 2130903043;
                idStatusIcon = 2130903097;
                break;
        }
        holder.primaryRow.setBackgroundResource(idPrimaryRowDrawable);
        holder.secondaryRow.setBackgroundResource(idSecondaryRowDrawable);
        holder.statusIcon.setImageResource(idStatusIcon);
        holder.label.setText(getItem(position).getStatus().getLabel());
        // When active, the label and price use the status-label color, and the title, subtitle and
        // date use another color value. Inactive rows use the placeholder color for all of them.
        holder.label.setTextColor(active ? context.getResources().getColor(R.color.colorBoxStatusLabel) : context.getResources().getColor(R.color.colorPlaceHolder));

        // pickIcon must run after the switch has settled active.
        int idIconDrawable = pickIcon(position, active);
        holder.icon.setImageResource(idIconDrawable);
        holder.title.setText(getItem(position).getCondition());
        holder.title.setTextColor(active ? context.getResources().getColor(2131493051) : context.getResources().getColor(R.color.colorPlaceHolder));
        holder.subtitle.setText(getItem(position).getScope());
        holder.subtitle.setTextColor(active ? context.getResources().getColor(2131493051) : context.getResources().getColor(R.color.colorPlaceHolder));
        holder.value.setText(getItem(position).getDate());
        holder.value.setTextColor(active ? context.getResources().getColor(2131493051) : context.getResources().getColor(R.color.colorPlaceHolder));
        holder.price.setText(FormatUtils.formatYuan(getItem(position).getPrice()));
        holder.price.setTextColor(active ? context.getResources().getColor(R.color.colorBoxStatusLabel) : context.getResources().getColor(R.color.colorPlaceHolder));
        // The bar is hidden explicitly on other positions so that a recycled row does not keep it.
        if (position == selectedPosition) {
            holder.selectionBar.setVisibility(View.VISIBLE);
        } else {
            holder.selectionBar.setVisibility(View.GONE);
        }
        return row;
    }

}
