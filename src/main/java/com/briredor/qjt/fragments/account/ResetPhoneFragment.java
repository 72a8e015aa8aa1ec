/*
 * First step of the reset flow. The user enters or confirms a phone number, which must be
 * non-empty and in mobile format before it goes to the checkUser API. SendCodeCallback then opens
 * step two under request code 1. A RESULT_OK returned under that code finishes this fragment's
 * activity. The input can be prefilled from extra_phone.
 */
package com.briredor.qjt.fragments.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.briredor.qjt.R;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.fragments.ToolbarFragment;
import com.briredor.qjt.utils.ClickThrottle;
import com.briredor.qjt.utils.NetworkUtils;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.utils.ValidatorUtils;
import com.briredor.qjt.views.ClearEditText;

public class ResetPhoneFragment extends ToolbarFragment {

    ClearEditText phoneInput;

    /**
     * Holds only the prefilled value from the arguments. requestCode reads the input box into a
     * local variable of the same name.
     */
    String phone;


    private void requestCode() {

        if (!NetworkUtils.isNetworkAvailable(activity)) {
            UiUtils.showDefaultToast(activity);
            return;
        }

        // Check empty field
        if (UiUtils.hasEmptyText(new EditText[]{phoneInput})) {
            UiUtils.showToast(getActivity(), getString(R.string.hint_verified_phone));
            phoneInput.requestFocus();
            return;
        }

        // Check phone format
        String phone = phoneInput.getText().toString().trim();
        if (!ValidatorUtils.isMobileNumber(phone)) {
            UiUtils.showToast(getActivity(), activity.getString(R.string.error_phone_num));
            return;
        }

        // SendCodeCallback keeps this trimmed number and forwards it to step two as extra_phone.
        registeredListener = ApiRequests.checkUser(phone, new SendCodeCallback(this, phone), new SendCodeErrorListener2(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is the value of Activity.RESULT_OK. This path finishes without setting a result of
        // its own.
        if (requestCode == 1 && resultCode == -1) {
            getActivity().finish();
        }
    }

    public void onClick(View v) {
        if (ClickThrottle.isRapidClick()) {
            // 点击过快
            return;
        }

        int id = v.getId();
        switch (id) {
            case R.id.buttonCode:
                requestCode();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reset_phone, container, false);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        phoneInput = (ClearEditText) view.findViewById(R.id.phone);

        // Arguments are optional here, unlike in the other fragments; without them the box starts
        // empty.
        if (getArguments()!=null) {
            phone = getArguments().getString("extra_phone");
            phoneInput.setText(phone);
            String text = UiUtils.isStringEmpty(phone) ? "" : phone;
            // Puts the cursor after the prefilled text. A null or empty phone becomes "", which
            // puts the cursor at position 0.
            phoneInput.setSelection(text.length());
        }
    }

}
