/*
 * First step of sign-up: the user enters a phone number beside agreement text rendered from HTML
 * with tappable tags. submitPhone checks the number locally, then calls ApiRequests.checkUser.
 * RegisterCheckListener opens RegisterActivity for request code 1 when the number is free, and
 * onActivityResult closes this screen with RESULT_OK once that flow returns success.
 */
package com.briredor.qjt.fragments.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.fragments.ToolbarFragment;
import com.briredor.qjt.utils.ClickThrottle;
import com.briredor.qjt.utils.NetworkUtils;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.utils.ValidatorUtils;
import com.briredor.qjt.views.AgreementTagHandler;
import com.briredor.qjt.views.ClearEditText;

public class PhoneInputFragment extends ToolbarFragment {
    ClearEditText phoneInput;
    TextView agreementText;

    /**
     * Checks run empty, then format, then network; each failure shows a toast and returns without
     * sending a request, and an empty field also takes focus back.
     */
    private void submitPhone() {
        if (UiUtils.isTextEmpty(phoneInput)) {
            UiUtils.showToastRes(this.activity, 2131165354);
            phoneInput.requestFocus();
            return;
        }
        String phone = phoneInput.getText().toString().trim();
        if (ValidatorUtils.isMobileNumber(phone)) {
            if (NetworkUtils.isNetworkAvailable(this.activity)) {
                Dialog dialog = UiUtils.createDefaultDialog(this.activity);
                this.registeredListener = ApiRequests.checkUser(phone, new RegisterCheckListener(this, dialog, phone), new PhoneCheckErrorListener(this, dialog));
                return;
            }
            UiUtils.showToast(this.activity, this.activity.getString(2131165374));
            return;
        }
        UiUtils.showToastRes(this.activity, 2131165490);
    }

    /**
     * Request code 1 is RegisterCheckListener's launch of RegisterActivity; when it returns
     * RESULT_OK (-1), this activity passes RESULT_OK up to its own caller and finishes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1 && resultCode == -1) {
            this.activity.setResult(-1);
            getActivity().finish();
        }
    }

    /**
     * Taps that ClickThrottle reports as rapid are dropped, and ids other than the two handled
     * here are ignored.
     */
    public void onClick(View view) {
        if (!ClickThrottle.isRapidClick()) {
            switch (view.getId()) {
                case 2131558942:
                    submitPhone();
                    return;
                case 2131558944:
                    getActivity().finish();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2130968678, container, false);
        this.agreementText = (TextView) v.findViewById(2131558943);
        // The agreement string is parsed as HTML, with AgreementTagHandler handling custom tags;
        // LinkMovementMethod is what lets links inside the TextView respond to taps.
        this.agreementText.setText(Html.fromHtml(getResources().getString(2131165509), null, new AgreementTagHandler(getActivity())));
        this.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        this.phoneInput = (ClearEditText) v.findViewById(2131558941);
        return v;
    }
}
