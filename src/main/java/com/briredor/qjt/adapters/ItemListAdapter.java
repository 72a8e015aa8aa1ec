/*
 * Feeds a RecyclerView with product items, optionally framed by one header view before them and
 * one footer view after. When the list is empty and an empty view is set, that view is the single
 * row, with no header or footer. Item positions map to the list by subtracting the header count,
 * and the view type chooses which holder wraps the caller's header, footer or empty view; only
 * item rows inflate a layout. Sell prices use a point-mode flag read from the account at
 * construction and changeable through setFormatFlag.
 */
package com.briredor.qjt.adapters;

import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briredor.qjt.QjtApplication;
import com.briredor.qjt.R;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.model.SpuItem;
import com.briredor.qjt.utils.FormatUtils;
import com.briredor.qjt.utils.ImageUtils;
import com.briredor.qjt.utils.UiUtils;

import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  private View emptyView;
  private View footer;
  private View header;
  private int imageSize;
  private List<SpuItem> items;
  private boolean formatFlag;

  public ItemListAdapter(List<SpuItem> items)
  {
    this.items = items;
    // getDimension returns pixels as a float, truncated here to an int.
    this.imageSize = ((int)QjtApplication.getInstance().getResources().getDimension(R.dimen.product_item_image_side));
    this.formatFlag = UserAccount.isPointMode(QjtApplication.getInstance());
  }

  private int footerCount()
  {
    if (this.footer == null)
      return 0;
    return 1;
  }

  private int headerCount()
  {
    if (this.header == null)
      return 0;
    return 1;
  }

  private SpuItem getItemAt(int position)
  {
    return this.items.get(position - headerCount());
  }

  public int getItemCount()
  {
    int i = this.items.size();
    if ((i == 0) && (this.emptyView != null))
      return 1;
    // With five items, a header and a footer this gives 7: position 0 is the header, 1 to 5 are
    // items and 6 is the footer.
    return i + headerCount() + footerCount();
  }

  // view types: 0 header, 1 footer, 2 item, 3 empty view
  public int getItemViewType(int pos)
  {
    if ((this.items.size() == 0) && (this.emptyView != null))
      return 3;
    if (pos < headerCount())
      return 0;
    if (pos >= headerCount() + this.items.size())
      return 1;
    return 2;
  }

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    if (viewType == 2)
    {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_vert, parent, false);
      return new ItemViewHolder(this, view);
    }
    if (viewType == 0)
    {
      View view = this.header;
      return new HeaderViewHolder(this, view);
    }
    if (viewType == 1)
    {
      View view = this.footer;
      return new FooterViewHolder(this, view);
    }
    if (viewType == 3)
    {
      View view = this.emptyView;
      return new EmptyViewHolder(this, view);
    }
    // Only types 0 to 3 come from getItemViewType; anything else throws.
    throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
  }

  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
  {
    ItemViewHolder itemHolder;
    SpuItem spuItem;
    if ((viewHolder instanceof ItemViewHolder))
    {
      itemHolder = (ItemViewHolder)viewHolder;
      spuItem = getItemAt(position);
      ImageUtils.loadImage(itemHolder.image, Uri.parse(spuItem.getImage()), this.imageSize);
      itemHolder.title.setText(String.format("%s ", spuItem.getName()));
      View itemView = itemHolder.itemView;
      UiUtils.setYuanSymbolSize(itemView.getContext(), itemHolder.price, FormatUtils.formatYuanMasked(spuItem.getSellPrice(), this.formatFlag));
      // The original price is formatted with true, not formatFlag.
      UiUtils.setYuanSymbolSize(itemView.getContext(), itemHolder.oldPrice, FormatUtils.formatYuanMasked(spuItem.getOriginPrice(), true));
      // setFlags replaces the paint's other flags.
      itemHolder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
      itemHolder.itemView.setOnClickListener(new ItemClickListener(this, spuItem));
    }
  }

  public void setHeaderView(View view)
  {
    this.header = view;
    notifyItemChanged(0);
  }

  public void addItems(List<SpuItem> newItems)
  {
    // New items start after the header and the existing items: with a header and 10 items the
    // first new one is at position 11.
    int start = headerCount() + this.items.size();
    this.items.addAll(newItems);
    for (int i = 0; i < newItems.size(); i++)
      notifyItemChanged(start + i);
  }

  public void setFormatFlag(boolean formatFlag)
  {
    // Only rows bound after this call use the new flag; nothing is redrawn here.
    this.formatFlag = formatFlag;
  }

  /**
   * Lays out every row again, e.g. after the items were cleared.
   */
  public void refresh()
  {
    notifyItemChanged(0);
  }

  public void setFooterView(View view)
  {
    this.footer = view;
    notifyItemChanged(headerCount() + this.items.size());
  }

  /**
   * True for the header, footer and empty-view positions.
   */
  public boolean isNonItemView(int position)
  {
    return getItemViewType(position) != 2;
  }

}
