/*
 * Opens AddressActivity to edit the address at a fixed row of an AddressAdapter, passing that
 * address as Gson JSON under extra_address.
 */
package com.briredor.qjt.adapters;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.briredor.qjt.activities.profile.AddressActivity;

class AddressEditClickListener implements View.OnClickListener {
    final AddressAdapter owner;
    final int position;

    AddressEditClickListener(AddressAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, AddressActivity.class);
        intent.putExtra("extra_address", new Gson().toJson(owner.addresses.get(position)));
        // Started through the fragment with request code 1, so the fragment's onActivityResult
        // receives the outcome.
        owner.fragment.startActivityForResult(intent, 1);
    }
}
