/*
 * Builds list rows for pay methods, choosing a layout, fee text and icon from each item's payId
 * and fee fields. getView fills a CartItemViewHolder2 for each drawn row and records it in
 * holders, so callers can read each visible row's check box, fee and count input through
 * getHolders.
 */
package com.briredor.qjt.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.model.PayMethod;
import com.briredor.qjt.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists service options with an optional fee. Every getView call inflates a new view and appends a
 * new holder to holders, dropping the holders of rows no longer on screen; convertView is never
 * reused.
 */
public class CartItemAdapter2 extends BaseAdapter
{
    private List<PayMethod> items;
    private String feeRate;
    private List<CartItemViewHolder2> holders = new ArrayList<CartItemViewHolder2>();
    /**
     * Overwritten by every getView of a payId "44" row, so it holds the input flag of the last
     * such row drawn.
     */
    private boolean hasCountInput;

    public CartItemAdapter2(List<PayMethod> items, String rate)
    {
        this.items = items;
        this.feeRate = rate;
    }

    /**
     * Returns the live list: the holders of the rows on screen, and of the rows drawn since the last
     * of them appeared.
     */
    public List<CartItemViewHolder2> getHolders() {
        return holders;
    }

    @Override
    public int getCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        if (items == null)
            return null;
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        if(items==null)
            return 0;
        // The payId string is parsed as the row id, so it must be numeric.
        return Long.valueOf(items.get(position).getPayId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PayMethod item = items.get(position);

        View view;
        CartItemViewHolder2 holder = new CartItemViewHolder2(this);

        // Id "44" rows use the shipment layout, whose count input, its layout and its divider are
        // wired into the holder below.
        if(item.getPayId().equals("44")) {
            view = View.inflate(parent.getContext(), R.layout.view_shipment_item, null);

            hasCountInput = item.getInputType().equals("20");
            if (!hasCountInput) {
                // Any other input type yields an empty placeholder View; no holder is made or
                // recorded for it.
                return new View(parent.getContext());
            } else {
                view.setVisibility(View.VISIBLE);
                holder.hasCountInput = true;
                holder.countLayout = view.findViewById(R.id.layout_shiyongWeight);
                holder.countEdit = (EditText) view
                        .findViewById(R.id.edit_shiyongWeight);
                holder.countDivider = view
                        .findViewById(R.id.divider_shiyongWeight);
            }
        } else {
            holder.hasCountInput = false;
            view = View.inflate(parent.getContext(), R.layout.view_cart_item, null);
        }

        holder.checkBox = (CheckBox)view.findViewById(R.id.checkbox);
        holder.feeView = (TextView)view.findViewById(R.id.text_fee);
        holder.nameView = (TextView)view.findViewById(R.id.text_name);
        holder.iconView = (ImageView)view.findViewById(R.id.image_category_icon);
        holder.item = items.get(position);

        view.setTag(holder);
        holder.nameView.setText(item.getTitle());

        if(item.getFeeFlag().equals("1")) {
            holder.feeView.setVisibility(View.VISIBLE);

            float fee = 0f;
            // Type "10" is a rate fee: feeRate times the item's value, floored at 0.01. With
            // feeRate "0.006" and value "500" the fee is 3.0; with value "1" it is 0.006 and
            // becomes 0.01. Any other type uses the value itself as the fee.
            if(item.getFeeType().equals("10")) {
                float rate = Float.valueOf(feeRate);
                fee = rate * Float.valueOf(item.getFeeValue());

                //We enforce minimum charge of 1 cent.
                if(fee < 0.01) {
                    fee = 0.01f;
                }
            } else {
                fee = Float.valueOf(item.getFeeValue());
            }

            // The rounded fee is kept on the holder so callers read the same amount that is shown.
            holder.fee = FormatUtils.roundToTwoDecimals(fee);
            holder.feeView.setText(String.format("手续费:  %s", FormatUtils.formatYuan(holder.fee)));
        } else {
            holder.feeView.setVisibility(View.GONE);
        }

        // Ids other than these four keep the layout's own icon.
        if(holder.item.getPayId().equals("33")) {
            holder.iconView.setImageResource(R.drawable.ic_mail);
        } else if(holder.item.getPayId().equals("11")) {
            holder.iconView.setImageResource(R.drawable.ic_express);
        } else if(holder.item.getPayId().equals("44")) {
            holder.iconView.setImageResource(R.drawable.ic_jianding1);
        } else if(holder.item.getPayId().equals("22")) {
            holder.iconView.setImageResource(R.drawable.ic_hic);
        }

        // Walks backward so removing an entry never shifts one not yet checked. The new holder is
        // added after this pass because its view is not attached yet and would be pruned.
        for (int i = holders.size() - 1; i >= 0; i--) {
            if (!holders.get(i).checkBox.isAttachedToWindow()) {
                holders.remove(i);
            }
        }
        holders.add(holder);

        return view;
    }
    
}
