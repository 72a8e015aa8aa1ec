/*
 * Shows the verification state of a CompanyInfo profile and offers two actions. setProfile must be
 * called before the view is created, because onViewCreated binds the views and passes the profile
 * straight to showStatus. The advance button opens the main screen and finishes the current
 * activity. The verify button forwards to the ActionListener if one is set.
 */
package com.briredor.qjt.fragments.profile;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.fragments.ToolbarFragment;
import com.briredor.qjt.model.CompanyInfo;
import com.briredor.qjt.navigation.Navigator;

public class VerifyStatusFragment extends ToolbarFragment
        implements View.OnClickListener {

    private VerifyStatusViews views = new VerifyStatusViews();

    private ActionListener actionListener;

    private CompanyInfo profile;

    public VerifyStatusFragment() {
    }

    /**
     * Resets both optional rows to GONE and the message to the default color first, so each status
     * shows only its own extras. Status 0 shows the action row, 1 shows the in-verifying text, 2
     * turns the message green, and 3 shows the detail row with profile.getReason(). Any other
     * status keeps the reset rows and leaves the icon and message as the layout set them.
     */
    private void showStatus(CompanyInfo profile) {
        views.actionRow.setVisibility(View.GONE);
        views.detailRow.setVisibility(View.GONE);
        views.message.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
        switch (profile.getStatus()) {
            case 0:
                views.icon.setImageResource(R.drawable.image_doubt);
                views.message.setText(R.string.not_provided_account_type);
                views.actionRow.setVisibility(View.VISIBLE);
                break;
            case 1:
                views.icon.setImageResource(R.drawable.image_doubt);
                views.message.setText(R.string.in_verifying);
                break;
            case 2:
                views.icon.setImageResource(R.drawable.image_successful);
                views.message.setText(R.string.profile_is_valid);
                views.message.setTextColor(ContextCompat.getColor(
                        getActivity(),
                        R.color.primary_text_green));
                break;
            case 3:
                views.icon.setImageResource(R.drawable.image_rejected);
                views.message.setText(R.string.verify_failed);
                views.detailRow.setVisibility(View.VISIBLE);
                views.detailText.setText(profile.getReason());
                break;
        }
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public void setProfile(CompanyInfo profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.advance:
                Navigator.startMainActivity(getActivity());
                getActivity().finish();
                break;
            case R.id.verify:
                // Nothing happens when no listener has been set.
                if (actionListener != null) {
                    actionListener.onActionRequested();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.stub_verify_status, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        views.icon = (ImageView) view.findViewById(R.id.icon);
        views.message = (TextView) view.findViewById(R.id.message);
        views.actionRow = view.findViewById(R.id.action_row);
        views.detailRow = view.findViewById(R.id.detail_row);
        views.detailText = (TextView) view.findViewById(R.id.detail);

        view.findViewById(R.id.advance).setOnClickListener(this);
        view.findViewById(R.id.verify).setOnClickListener(this);

        showStatus(profile);
    }
}
