/*
 * Lists Item objects with a name, a thumbnail and either a price or a status message. getView
 * chooses one of three states in order: off the shelf, out of stock, or on sale with its price and
 * an optional special-price flag. Each branch sets both the status text and the price block's
 * visibility, so a recycled row does not keep the previous state's layout.
 */
package com.briredor.qjt.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briredor.qjt.R;
import com.briredor.qjt.model.Item;
import com.briredor.qjt.utils.FormatUtils;
import com.briredor.qjt.utils.ImageUtils;

import java.util.List;

public class ProductAdapter extends ArrayAdapter<Item>
{
  Context context;
  int imageSize;
  int layoutId;
  List<Item> products;

  public ProductAdapter(Context context, int layoutId, List<Item> products)
  {
    super(context, layoutId, products);
    this.context = context;
    this.layoutId = layoutId;
    this.products = products;
    // Thumbnail side in pixels, passed to loadImage for each row.
    this.imageSize = context.getResources().getDimensionPixelSize(R.dimen.product_thumb_size);
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    ProductViewHolder holder;
    if (convertView == null)
    {
      holder = new ProductViewHolder(this);
      convertView = LayoutInflater.from(this.context).inflate(this.layoutId, parent, false);
      holder.name = ((TextView)convertView.findViewById(R.id.product_name_text_view));
      holder.priceLayout =  convertView.findViewById(R.id.price_layout);
      holder.price = ((TextView)convertView.findViewById(R.id.price_text_view));
      holder.image = ((SimpleDraweeView)convertView.findViewById(R.id.product_image));
      holder.flag = ((TextView)convertView.findViewById(R.id.spe_price_flag));
      holder.statusText = ((TextView)convertView.findViewById(R.id.status_text_view));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ProductViewHolder)convertView.getTag();
    }
    Item item = getItem(position);
    holder.name.setText(item.getName());
    ImageUtils.loadImage(holder.image, Uri.parse(item.getImage()), this.imageSize);
    // An item off the shelf shows the removed message even when its stock is also zero, since this
    // check comes first.
    if (!item.isOnShelf())
    {
      holder.statusText.setVisibility(View.VISIBLE);
      holder.statusText.setText(R.string.dialog_confirm_item_removed);
      holder.priceLayout.setVisibility(View.GONE);
    }
    else if (item.getStock() == 0){
    	 holder.priceLayout.setVisibility(View.GONE);
         holder.statusText.setVisibility(View.VISIBLE);
         holder.statusText.setText(R.string.dialog_confirm_item_sellout);
    }else{
      holder.priceLayout.setVisibility(View.VISIBLE);
      holder.price.setText(FormatUtils.formatCurrency(item.getPrice()));
      // 0 and 8 are View.VISIBLE and View.GONE.
      holder.flag.setVisibility(item.isSpecialPrice() ? 0 : 8);
      holder.statusText.setVisibility(View.GONE);
    }
    return convertView;
  }
}
