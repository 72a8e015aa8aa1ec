/*
 * Per-row state filled by CartItemAdapter2.getView: the row's views, its PayMethod and the rounded
 * fee it shows. The count fields are set only for payId "44" rows that have a count input.
 */
package com.briredor.qjt.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.briredor.qjt.model.PayMethod;

public class CartItemViewHolder2
{
    final CartItemAdapter2 adapter;

    public CheckBox checkBox;
    public TextView feeView;
    public TextView nameView;
    public ImageView iconView;
    public PayMethod item;
    public float fee;
    public boolean hasCountInput;	//是否有重量输入
    public View countLayout;
    
    public EditText countEdit;
    public View countDivider;

    public CartItemViewHolder2(CartItemAdapter2 adapter)
    {
        this.adapter = adapter;
    }

}
