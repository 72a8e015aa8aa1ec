package com.briredor.qjt.adapters;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.briredor.qjt.R;
import com.briredor.qjt.activities.profile.AddressActivity;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.model.Address;
import com.briredor.qjt.model.AreaNode;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.DockDistrictRepository;
import com.briredor.qjt.utils.UiUtils;

import java.util.List;

/**
 * Lists the account's receive addresses. Each row shows a masked phone, the area name with the
 * street, a default check box, and edit and delete actions.
 */
public class AddressAdapter
  extends ArrayAdapter<Address>
{
  Context context;
  boolean hasDefault;
  List<Address> addresses;
  Fragment fragment;
  int layoutId;

  public AddressAdapter(Context context, int layoutId, List<Address> addresses, Fragment fragment)
  {
    super(context, layoutId, addresses);
    this.context = context;
    this.layoutId = layoutId;
    this.addresses = addresses;
    this.fragment = fragment;
  }

  /**
   * Deletes the address at position on the server behind a dialog that both callbacks dismiss. The
   * row leaves the local list only after a successful response.
   */
  final void deleteAddress(final int position)
  {
    final Dialog dialog = UiUtils.createCustomDialog(this.context, false);
    final String addressId = this.addresses.get(position).getAddressId();
    ApiRequests.deleteReceiveAddress(AppPreferences.getAccountPhone(this.context), addressId,
        new AddressDeleteCallback(this, addressId, position, dialog), new ErrorDismissListener(this, dialog));
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
    {
      AddressItemHolder newHolder = new AddressItemHolder(this);
      convertView = LayoutInflater.from(this.context).inflate(this.layoutId, parent, false);
      newHolder.nameView = ((TextView)convertView.findViewById(R.id.name_text_view));
      newHolder.phoneView = ((TextView)convertView.findViewById(R.id.phone_text_view));
      newHolder.addressView = ((TextView)convertView.findViewById(R.id.address_text_view));
      newHolder.defaultCheckBox = ((CheckBox)convertView.findViewById(R.id.default_address_check));
      newHolder.iconView = ((ImageView)convertView.findViewById(R.id.address_icon));
      newHolder.tagView = ((TextView)convertView.findViewById(R.id.default_tag_text_view));
      newHolder.topDivider = convertView.findViewById(R.id.top_divider);
      newHolder.bottomDivider = convertView.findViewById(R.id.bottom_divider);
      convertView.setTag(newHolder);
    }
    AddressItemHolder holder = (AddressItemHolder)convertView.getTag();
    Address address = getItem(position);
    holder.nameView.setText(address.getName());
    // hide the middle digits of the phone number
    String maskedPhone = "";
    // Indices 3 to 6 become '*', so "13812345678" shows as "138****5678". A phone of three
    // characters or fewer is shown in full, and an empty phone gives an empty string.
    for (int i = 0; i < address.getPhone().length(); i++)
    {
      if ((3 <= i) && (i <= 6))
        maskedPhone = maskedPhone + "*";
      else
        maskedPhone = maskedPhone + address.getPhone().charAt(i);
    }
    holder.phoneView.setText(maskedPhone);
    // When the area code does not resolve, only the street is shown.
    AreaNode area = DockDistrictRepository.getDistrictByName(address.getAreaCode());
    if (area != null)
      holder.addressView.setText(area.getFullName() + "\t" + address.getStreet());
    else
      holder.addressView.setText(address.getStreet());
    holder.defaultCheckBox.setChecked(address.isDefault());
    // Listeners are created on every bind so a recycled row acts on the position it now shows.
    holder.tagView.setOnClickListener(new AddressEditClickListener(position));
    holder.iconView.setOnClickListener(new RemoveItemClickListener(position));
    // Binding a default row stores it as the account's address. hasDefault records that one was
    // seen, and is recomputed from the list in notifyDataSetChanged.
    if (address.isDefault())
      AppPreferences.saveDefaultAddress(this.context, address);
    if (address.isDefault())
      this.hasDefault = true;
    holder.defaultCheckBox.setOnClickListener(new SelectItemClickListener(position));
    // The last row shows only its bottom divider, and every
    // other row shows only its top divider.
    holder.bottomDivider.setVisibility(View.GONE);
    holder.topDivider.setVisibility(View.GONE);
    if (position == this.addresses.size() - 1)
      holder.bottomDivider.setVisibility(View.VISIBLE);
    else
      holder.topDivider.setVisibility(View.VISIBLE);
    return convertView;
  }

  @Override
  public void notifyDataSetChanged()
  {
    super.notifyDataSetChanged();
    this.hasDefault = false;
    for (Address item : this.addresses)
      if (item.isDefault())
        this.hasDefault = true;
    if (!this.hasDefault)
    {
      AppPreferences.saveDefaultAddress(this.context, null);
    }
  }

  /**
   * Sends the address to the server with the default flag set on the object returned by copyOf.
   * The list is redrawn when the response comes; the address becomes default only on success.
   */
  final void setDefaultAddress(final Dialog dialog, Address address)
  {
    Address defaultAddress = Address.copyOf(address);
    defaultAddress.setDefault(true);
    ApiRequests.updateReceiveAddress(AppPreferences.getAccountPhone(this.context), defaultAddress,
        new SetResultCallback(this, dialog, address), new DismissDialogErrorListener(this, dialog));
  }

  /**
   * Opens the edit screen for the row's address, sent under "extra_address". The result goes back
   * to the fragment with request code 1, which reloads the list.
   */
  private class AddressEditClickListener
    implements View.OnClickListener
  {
    private int position;

    public AddressEditClickListener(int position)
    {
      this.position = position;
    }

    public void onClick(View view)
    {
      Intent intent = new Intent(AddressAdapter.this.getContext(), AddressActivity.class);
      intent.putExtra("extra_address", new Gson().toJson(AddressAdapter.this.addresses.get(this.position)));
      AddressAdapter.this.fragment.startActivityForResult(intent, 1);
    }
  }

  private class RemoveItemClickListener
    implements View.OnClickListener
  {
    private int position;

    public RemoveItemClickListener(int position)
    {
      this.position = position;
    }

    public void onClick(View view)
    {
      showDeleteDialog(this.position);
    }
  }

  /**
   * Handles taps on a row's default check box.
   */
  private class SelectItemClickListener
    implements View.OnClickListener
  {
    private int position;

    public SelectItemClickListener(int position)
    {
      this.position = position;
    }

    public void onClick(View view)
    {
      CheckBox checkBox = (CheckBox)view;
      AreaNode area = DockDistrictRepository.getDistrictByName(AddressAdapter.this.addresses.get(this.position).getAreaCode());
      // An address whose area code does not resolve cannot be made default, and a toast is shown
      // instead.
      if (area == null)
        UiUtils.showToast(AddressAdapter.this.context, "\u5730\u5740\u4fe1\u606f\u4e0d\u5b8c\u6574");
      else
        if ((checkBox.isChecked()) || (!AddressAdapter.this.addresses.get(this.position).isDefault()))
          makeDefault(AddressAdapter.this.addresses.get(this.position));
      checkBox.setChecked(AddressAdapter.this.addresses.get(this.position).isDefault());
    }
  }
  /**
   * The confirm button closes the dialog first, then starts the delete.
   */
  private class DialogItemClickListener
		    implements View.OnClickListener
		  {
		    AlertDialog dialog;
		    int position;

		    public DialogItemClickListener(AlertDialog dialog, int position)
		    {
		      this.dialog = dialog;
		      this.position = position;
		    }

			@Override
			public void onClick(View view) {
				  this.dialog.dismiss();
			      deleteAddress(this.position);
			}
		  }

  /**
   * Does the same server update as setDefaultAddress, but uses createDefaultDialog and the named
   * listener classes; on success the list is loaded again.
   */
  void makeDefault(Address address)
  {
    Address defaultAddress = Address.copyOf(address);
    defaultAddress.setDefault(true);
    
	Dialog dialog = UiUtils.createDefaultDialog(context);
	ApiRequests.updateReceiveAddress(AppPreferences.getAccountPhone(context), defaultAddress, new ProfileRefreshCallback(this, dialog), new DialogErrorListener(this, dialog));
  }

  /**
   * Asks before deleting. A row whose area code does not resolve gets the invalid-address message.
   * Back or an outside touch closes the dialog and leaves the address in place.
   */
  void showDeleteDialog(int position)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
    View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_confirm, null);
    TextView messageView = (TextView)view.findViewById(R.id.confirm_message_text_view);
    View confirmView = view.findViewById(R.id.confirm_action);
    builder.setView(view);
    if (DockDistrictRepository.getDistrictByName(this.addresses.get(position).getAreaCode()) != null)
      messageView.setText("您确认删除这个收货地址吗?");
    else
      messageView.setText(R.string.dialog_confirm_invalid_address);
    AlertDialog dialog = builder.create();
    confirmView.setOnClickListener(new DialogItemClickListener(dialog, position));
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
  }
}
