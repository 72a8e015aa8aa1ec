/*
 * Binds Spu products into list rows, reusing each row's ProductListViewHolder stored in the view
 * tag. Values that stay the same from row to row, such as image size, sold-count format, currency
 * symbol and login state, are read once in the constructor. The currency symbol is reread on every
 * notifyDataSetChanged, and the discount flag can be changed through setShowDiscount. For each
 * product, getView picks a badge, formats the current and original prices, and loads the
 * thumbnail.
 */
package com.briredor.qjt.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briredor.qjt.R;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.model.Spu;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.FormatUtils;
import com.briredor.qjt.utils.ImageUtils;
import com.briredor.qjt.utils.UiUtils;

import java.util.List;

public class ProductListAdapter extends ArrayAdapter<Spu> {
    Context context;
    int layoutId;
    /**
     * Target pixel size from R.dimen.product_image, passed to ImageUtils.loadImage for each
     * thumbnail.
     */
    int imageSize;
    List<Spu> items;
    String currencySymbol;
    String quantityFormat;
    /**
     * Starts as the login state and is passed to formatYuanMasked; rows already drawn only change
     * after the list redraws.
     */
    boolean showDiscount;

    public ProductListAdapter(Context context, int layoutId, List<Spu> items) {
        super(context, layoutId, items);
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
        this.imageSize = context.getResources().getDimensionPixelSize(R.dimen.product_image);
        this.currencySymbol = AppPreferences.getDock(context).getCurrencySymbol();
        // Format pattern from R.string.canyu_num, filled with each product's sold count.
        this.quantityFormat = context.getString(R.string.canyu_num);
        this.showDiscount = UserAccount.isLoggedIn(context);
    }

    public void setShowDiscount(boolean show) {
        this.showDiscount = show;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a fresh row is inflated and has its views looked up; a recycled row already carries
        // its holder as the tag.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(layoutId, viewGroup, false);

            ProductListViewHolder holder = new ProductListViewHolder(this);
            holder.titleView = (TextView) view.findViewById(R.id.product_title);
            holder.subtitleView = (TextView) view.findViewById(R.id.product_subtitle);
            holder.priceView = (TextView) view.findViewById(R.id.product_yuan);
            holder.currencyView = (TextView) view.findViewById(R.id.product_loan);
            holder.brandView = (TextView) view.findViewById(R.id.product_factory);
            holder.quantityView = (TextView) view.findViewById(R.id.product_selled);
            holder.thumbnail = (SimpleDraweeView) view.findViewById(R.id.image);
            holder.badgeIcon = (ImageView) view.findViewById(R.id.item_frame);
            holder.discountView = (TextView) view.findViewById(R.id.discount);

            view.setTag(holder);
        }
        ProductListViewHolder holder = (ProductListViewHolder) view.getTag();
        Spu p = getItem(i);

        // Trade type "1", "2" or "3" selects a flag drawable; any other value gives 0, and
        // setImageResource(0) leaves the badge empty.
        final int iconId;
        switch (p.getTradeType()) {
            case "1":
                iconId = R.drawable.ic_flag_trade;
                break;
            case "2":
                iconId = R.drawable.ic_flag_int;
                break;
            case "3":
                iconId = R.drawable.ic_flag_global;
                break;
            default:
                iconId = 0;
                break;
        }
        // A gift badge overrides the trade flag, so a gift with trade type "2" still shows
        // ic_gift.
        final int icon = p.isGift() ? R.drawable.ic_gift : iconId;
        holder.badgeIcon.setImageResource(icon);

        holder.titleView.setText(p.getTitle());
        // The current price goes into the subtitle view, masked or not according to showDiscount,
        // with the yuan symbol resized by UiUtils.
        UiUtils.setYuanSymbolSize(context, holder.subtitleView, FormatUtils.formatYuanMasked(p.getPrice(), showDiscount));

        holder.priceView.setText(FormatUtils.formatYuan(p.getOriginalPrice()));
        // Paint flags are ORed in, so the strike-through stays on when the row is recycled;
        // priceView carries the original price here.
        holder.priceView.setPaintFlags(holder.priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.currencyView.setText(currencySymbol);
        holder.brandView.setText(p.getFactory());
        holder.quantityView.setText(String.format(quantityFormat, p.getSoldCount()));
        ImageUtils.loadImage(holder.thumbnail, Uri.parse(p.getImageUrl()), imageSize);
        holder.discountView.setVisibility(p.hasDiscount() ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // Rereading here means a changed currency from AppPreferences.getDock reaches every row on
        // the next redraw.
        currencySymbol = AppPreferences.getDock(context).getCurrencySymbol();
        super.notifyDataSetChanged();
    }
}
