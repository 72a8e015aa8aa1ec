/*
 * Renders a list of Address entries as rows with a name, a partly masked phone, the district's
 * full name joined to the street, a default badge, a check mark for the entry whose id equals the
 * id passed to the constructor, and an edit button. Rows are recycled through an AddressHolder
 * kept in the view tag. Each edit button gets an AddressClickListener that reads this adapter's
 * context, items and fragment fields. Drawing a row also records the matched entry for getSelected
 * and stores any default entry through AppPreferences, so both depend on which rows have been
 * rendered.
 */
package com.briredor.qjt.adapters;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.model.Address;
import com.briredor.qjt.model.AreaNode;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.DockDistrictRepository;

import java.util.List;

public class AddressAdapter2 extends ArrayAdapter<Address> {
    Context context;
    int layoutRes;
    /**
     * This is the same list handed to the superclass. AddressClickListener indexes into it by
     * position and the last-divider check uses its size, so it must stay in step with the
     * adapter's contents.
     */
    List<Address> items;
    Fragment fragment;
    String selectedId;
    private Address selected;

    public AddressAdapter2(Context context, int resource, List<Address> objects, Fragment fragment, String selectedId) {
        super(context, resource, objects);
        this.context = context;
        layoutRes = resource;
        items = objects;
        this.fragment = fragment;
        this.selectedId = selectedId;
    }

    /**
     * Returns the most recently drawn entry whose id matched selectedId. It stays null until
     * getView has drawn such a row.
     */
    public Address getSelected() {
        return selected;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View row, ViewGroup parent) {
        AddressHolder holder;
        // A new row is inflated and its child views are looked up once. A recycled row reuses the
        // holder from its tag.
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(layoutRes, parent, false);

            holder = new AddressHolder(this);
            holder.name = (TextView) row.findViewById(R.id.address_name);
            holder.phone = (TextView) row.findViewById(R.id.address_phone);
            holder.idNumber = (TextView) row.findViewById(R.id.address_id_number);
            holder.defaultBadge = (TextView) row.findViewById(R.id.address_default_badge);
            holder.editButton = (ImageView) row.findViewById(R.id.address_edit_button);
            holder.checkMark = (ImageView) row.findViewById(R.id.address_item_check_mark);
            holder.divider = row.findViewById(R.id.address_item_divider);
            holder.lastDivider = row.findViewById(R.id.address_item_last_divider);
            row.setTag(holder);
        } else {
            holder = (AddressHolder) row.getTag();
        }
        Address item = getItem(position);
        holder.name.setText(item.getName());

        String maskedTel = "";
        // Indexes 3 through 6 become asterisks, so "12345678901" gives "123****8901". A phone of
        // three characters or fewer is copied unchanged. The phone must not be null.
        for (int i = 0; i < item.getPhone().length(); i++) {
            // 屏蔽第4-7位
            if (3 <= i && i <= 6) {
                maskedTel += "*";
            } else {
                maskedTel += item.getPhone().charAt(i);
            }
        }
        holder.phone.setText(maskedTel);

        // The area code is resolved by district name. The text is cleared when no district matches.
        AreaNode area = DockDistrictRepository.getDistrictByName(item.getAreaCode());
        if (area != null) {
            holder.idNumber.setText(area.getFullName() + item.getStreet());
        } else {
            holder.idNumber.setText("");
        }
        holder.defaultBadge.setVisibility(item.isDefault() ? View.VISIBLE : View.GONE);
        // The entry's address id must not be null. A null selectedId never matches.
        if (item.getAddressId().equals(selectedId)) {
            holder.checkMark.setVisibility(View.VISIBLE);
            selected = item;
        } else {
            holder.checkMark.setVisibility(View.INVISIBLE);
        }
        // A fresh listener is made on each bind and captures the current position, so a recycled
        // row's button edits the entry it now shows.
        holder.editButton.setOnClickListener(new AddressClickListener(this, position));
        // A default entry is written to preferences again each time its row is drawn.
        if (item.isDefault()) {
            AppPreferences.saveDefaultAddress(context, item);
        }
        // Only the final row swaps the normal divider for lastDivider. Both visibilities are set
        // on every bind, so recycled rows do not keep the wrong one.
        if (position == items.size() - 1) {
            holder.lastDivider.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.lastDivider.setVisibility(View.GONE);
            holder.divider.setVisibility(View.VISIBLE);
        }
        return row;
    }

}
