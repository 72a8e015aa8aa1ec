/*
 * Help screen with two entries. The hotline entry shows a help message as a toast, and the
 * customer-service entry opens a support conversation for a fixed group ID through
 * CustomerServiceManager. onCreateView inflates the layout and sends both clicks to onClick.
 */
package com.briredor.qjt.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briredor.qjt.R;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.service.CustomerServiceManager;
import com.briredor.qjt.utils.UiUtils;

public class HelpFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onClick(View v) {
        // Views other than the two wired in onCreateView fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.hotline:
                UiUtils.showToast(getActivity(), getString(R.string.help_need_help));
                break;
            case R.id.customer_service:
                // 开启客服系统
                CustomerServiceManager.getInstance().openConversation("YOUR_HELP_SERVICE_GROUP_ID");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_help, container, false);

        rootView.findViewById(R.id.hotline).setOnClickListener(this);
        rootView.findViewById(R.id.customer_service).setOnClickListener(this);

        return rootView;
    }
}
