/*
 * Returns a tapped address to the calling activity when the address list is in pick mode. The
 * address at the clicked position is turned into JSON with Gson and set as the RESULT_OK result,
 * and then the activity finishes. Outside pick mode a tap does nothing here.
 */
package com.briredor.qjt.fragments.profile;

import com.google.gson.Gson;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AddressPickListener2 implements AdapterView.OnItemClickListener {

    final AddressListFragment fragment;

    AddressPickListener2(AddressListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.pickMode) {
            Intent intent = new Intent();
            intent.putExtra(
                "extra_picked_address",
                new Gson().toJson(fragment.addresses.get(position))
            );
            fragment.getActivity().setResult(Activity.RESULT_OK, intent);
            fragment.getActivity().finish();
        }
    }
}
