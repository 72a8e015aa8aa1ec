/*
 * Opens AddressActivity for the address at a fixed position, passing it as JSON under
 * "extra_address". The activity is started from the adapter's fragment with request code 1, so
 * that fragment receives the result.
 */
package com.briredor.qjt.adapters;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.briredor.qjt.activities.profile.AddressActivity;

class AddressClickListener implements View.OnClickListener {
    final AddressAdapter2 owner;
    final int position;

    AddressClickListener(AddressAdapter2 addressAdapter, int position) {
        this.owner = addressAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, AddressActivity.class);
        intent.putExtra("extra_address", new Gson().toJson(owner.items.get(position)));
        owner.fragment.startActivityForResult(intent, 1);
    }
}
