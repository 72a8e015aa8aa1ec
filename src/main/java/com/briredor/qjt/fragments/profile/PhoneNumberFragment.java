/*
 * Shows the phone number passed in the "extra_phone" argument and writes it into the account
 * stored in AppPreferences as soon as the view is created. The close view finishes the host
 * activity through CloseClickListener.
 */
package com.briredor.qjt.fragments.profile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.session.AppPreferences;

public class PhoneNumberFragment extends BaseFragment {

    TextView phoneText;

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @SuppressLint("SetTextI18n")
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_phone_description,
                container, false);

        phoneText = (TextView) rootView.findViewById(R.id.textview_phone_number);

        // Requires the fragment to have arguments. Without them, getArguments() returns null and
        // this line throws.
        String phone = getArguments().getString("extra_phone");
        phoneText.setText(phone);

        // Loads the whole stored account, replaces only the phone and saves the account back, so
        // every other field keeps its stored value.
        UserAccount mAccount = AppPreferences.getAccount(getActivity());
        mAccount.setPhone(phone);
        AppPreferences.saveAccount(getActivity(), mAccount);

        rootView.findViewById(R.id.close).setOnClickListener(
                new CloseClickListener(this));

        return rootView;
    }
}
