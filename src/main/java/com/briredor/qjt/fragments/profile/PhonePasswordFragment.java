/*
 * First step of a phone-number change, where the user enters the current password and a new phone
 * number. submitChange validates the input in a fixed order and rejects a new number equal to the
 * stored one. It then asks the server to check the pair, and PhonePasswordSuccess opens
 * ChangePhoneStepTwoActivity with request code 1. When that activity returns RESULT_OK,
 * onActivityResult finishes this activity as well, closing the whole flow.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.utils.ValidatorUtils;
import com.briredor.qjt.views.ClearEditText;
import com.briredor.qjt.views.PasswordInputBox;

public class PhonePasswordFragment extends BaseFragment implements View.OnClickListener {
    EditText phoneInput;

    PasswordInputBox passwordBox;

    public PhonePasswordFragment() {
    }

    /**
     * Each check stops at the first failure with its own toast: empty password, then empty phone,
     * then an invalid mobile number, then a password length rejected by
     * ValidatorUtils.areLengthsBetween6And20. Inputs are trimmed before each check and before
     * sending.
     */
    private void submitChange() {
        if (UiUtils.isStringEmpty(passwordBox.getText().toString().trim())) {
            UiUtils.showToastRes(getActivity(), R.string.please_input_pswd);
        } else if (UiUtils.hasEmptyText(phoneInput)) {
            UiUtils.showToastRes(getActivity(), R.string.please_input_phone_num);
        } else if (!ValidatorUtils.isMobileNumber(phoneInput.getText().toString().trim())) {
            UiUtils.showToastRes(getActivity(), R.string.please_input_valid_phone_num);
        } else if (!ValidatorUtils
                .areLengthsBetween6And20(passwordBox.getText().toString().trim())) {
            UiUtils.showToast(getActivity(), getActivity().getString(R.string.password_length_error));
        } else {
            String phone = phoneInput.getText().toString().trim();
            // Compares the input with the phone in the saved account, so a change to the current
            // number is stopped before any request is made.
            if (AppPreferences.getAccount(getActivity()).getPhone().equals(phone)) {
                UiUtils.showToastRes(getActivity(), R.string.new_account_same_as_old);
            } else {
                Dialog dialog = UiUtils.createDefaultDialog(getActivity());
                ApiRequests.checkChangePhone(AppPreferences.getAccountPhone(getActivity()),
                        phone, passwordBox.getText().toString().trim(),
                        new PhonePasswordSuccess(this, dialog, phone),
                        new PhonePasswordError(this, dialog));
            }
        }
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * Only request code 1, used by PhonePasswordSuccess, is handled; any other result, or a
     * cancel, leaves this screen open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_submit:
                submitChange();
                break;
        }
    }

    /**
     * Binds the inputs, gives the password box the light text color for both hint and text, and
     * fills the label from the stored account.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_phone_password, container, false);
        TextView label = (TextView) view.findViewById(R.id.phone_old_label);
        phoneInput = (ClearEditText) view.findViewById(R.id.phone_input);
        passwordBox = (PasswordInputBox) view.findViewById(R.id.login_password_box);
        passwordBox.setHintText(getString(R.string.current_pswd));
        passwordBox.setHintTextColor(getResources().getColorStateList(R.color.primary_text_light));
        passwordBox.setTextColor(getResources().getColorStateList(R.color.primary_text_light));
        UserAccount account = AppPreferences.getAccount(getActivity());
        label.setText(String.format("", getString(R.string.current_phone_number), account.getPhone()));
        return view;
    }
}
