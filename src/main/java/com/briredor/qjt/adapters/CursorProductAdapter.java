/*
 * Shows products from a database cursor as rows with name, price and thumbnail. getView inflates
 * rows with a view holder and reads the name, sell_price and image columns at the row's position,
 * formatting the price for the account's point mode. The adapter keeps its own cursor reference,
 * which swapCursor updates before passing the new cursor to the base class, so getView reads the
 * current one.
 */
package com.briredor.qjt.adapters;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briredor.qjt.R;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.utils.FormatUtils;
import com.briredor.qjt.utils.ImageUtils;

public class CursorProductAdapter extends SimpleCursorAdapter
{
  Context context;
  Cursor cursor;
  int imageSize;
  int layoutId;

  public CursorProductAdapter(Context context, int layoutId, Cursor cursor, String[] from, int[] to, int flags)
  {
    super(context, layoutId, cursor, from, to, flags);
    this.context = context;
    this.layoutId = layoutId;
    // Thumbnail side in pixels, passed to loadImage for every row.
    this.imageSize = context.getResources().getDimensionPixelSize(R.dimen.product_thumb_size);
    this.cursor = cursor;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    CursorProductViewHolder holder;
    if (convertView == null)
    {
      holder = new CursorProductViewHolder(this);
      convertView = LayoutInflater.from(this.context).inflate(this.layoutId, parent, false);
      holder.name = ((TextView)convertView.findViewById(R.id.spe_name_text_view));
      holder.price = ((TextView)convertView.findViewById(R.id.spe_price_text_view));
      holder.image = ((SimpleDraweeView)convertView.findViewById(R.id.spe_product_image));
      convertView.setTag(holder);
    }
    else
    {
      holder = (CursorProductViewHolder)convertView.getTag();
    }
    // With a null cursor or a position it cannot move to, a recycled row keeps its previous
    // contents.
    if ((cursor != null) && (cursor.moveToPosition(position)))
    {
      holder.name.setText(cursor.getString(cursor.getColumnIndex("name")));
      double d = cursor.getDouble(cursor.getColumnIndex("sell_price"));
      holder.price.setText(FormatUtils.formatMaskedAmount(d, UserAccount.isPointMode(context)));
      ImageUtils.loadImage(holder.image, Uri.parse(cursor.getString(cursor.getColumnIndex("image"))), this.imageSize);
    }
    return convertView;
  }

  public Cursor swapCursor(Cursor cursor)
  {
    this.cursor = cursor;
    return super.swapCursor(this.cursor);
  }
}
