/*
 * Shows the login result screen. Creating the view reads the phone and password from the arguments
 * and logs in straight away, with LoginCallback and LoginErrorListener2 handling the reply, and
 * the view then shows the phone number. Both of its buttons finish the host activity with
 * RESULT_OK after starting either the certification application or the main screen.
 */
package com.briredor.qjt.fragments.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.profile.CertificationApplyActivity;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.navigation.Navigator;
import com.briredor.qjt.fragments.ToolbarFragment;
import com.briredor.qjt.utils.ClickThrottle;
import com.briredor.qjt.utils.NetworkUtils;
import com.briredor.qjt.utils.UiUtils;

public class LoginResultFragment extends ToolbarFragment {

    String phone;
    String password;
    /**
     * Set by LoginCallback from the reply's data before the account is saved.
     */
    String accessToken;

    TextView phoneText;


    private void login(String phone, String password) {

        // Without a network only the default toast is shown and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            UiUtils.showDefaultToast(activity);
        } else {
            registeredListener = ApiRequests.loginUser(phone, password, null, null, new LoginCallback(this, phone), new LoginErrorListener2(this));
        }
    }

    public void onClick(View v) {
        // Drops taps that ClickThrottle reports as too rapid, before any navigation happens.
        if (ClickThrottle.isRapidClick()) {
            // 点击过快
            return;
        }

        int id = v.getId();
        switch (id) {
            case R.id.btnKyc:
                activity.launchActivity(activity, CertificationApplyActivity.class);
                // Both branches set RESULT_OK before finishing, so the caller receives the same
                // result for either button.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            case R.id.backHome:
                Navigator.startMainActivity(getActivity());
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be present here. Login starts before the layout is inflated, so the
        // request is already sent when onViewCreated fills in the phone.
        phone = getArguments().getString("extra_phone");
        password = getArguments().getString("extra_password");

        login(phone, password);

        View rootView = inflater.inflate(R.layout.fragment_login_result, container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        phoneText = (TextView) view.findViewById(R.id.phone);
        phoneText.setText(phone);
    }

}
