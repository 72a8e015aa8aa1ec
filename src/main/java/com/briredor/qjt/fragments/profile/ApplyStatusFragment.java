/*
 * Runs a multi-step company certification application inside step_container. onViewCreated binds
 * the step views and calls loadStatus. The fetch callbacks then call applyStatus, which picks the
 * edit form, the result view or the detail page from the status code. From the edit form,
 * ProxyFormFragment calls onProfileLoaded to open the review step. The review step's
 * onProfileSaved leads to submitInfo, and a successful submission shows the result step, whose
 * action returns to the edit form. The listener classes read and write proxyInfo, the dialogs and
 * the pending request handles directly. onDestroyView cancels both requests and keeps a status-0
 * application as a local draft.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.fragments.ToolbarFragment;
import com.briredor.qjt.model.CompanyInfo;
import com.briredor.qjt.net.RequestManager;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

public class ApplyStatusFragment extends ToolbarFragment implements
        View.OnClickListener,
        ProfileInfoListener,
        ActionListener,
        AvatarSaveListener {

    /**
     * The application currently shown. All steps share it, and onDestroyView saves it as a draft
     * while its status is 0.
     */
    CompanyInfo proxyInfo;
    StepViews views = new StepViews();
    /**
     * Handles returned by the submit and status requests, kept so that onDestroyView can cancel
     * them through RequestManager.
     */
    Object pendingRequest;
    Object pendingFetch;
    Dialog submitDialog;
    Dialog fetchDialog;

    /**
     * Hides the step notice and all three progress markers, then enables the controls for one
     * step. Code 1 is the edit form, 2 is review and 3 is the result. Any other code leaves every
     * marker hidden.
     */
    private void showStep(int stepCode) {
        views.stepLayout.setVisibility(View.GONE);
        views.waitingView.setVisibility(View.INVISIBLE);
        views.submittedView.setVisibility(View.INVISIBLE);
        views.doneView.setVisibility(View.INVISIBLE);
        switch (stepCode) {
            case 1:
                views.nameLayout.setEnabled(false);
                views.editButton.setEnabled(false);
                views.actionButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.next));
                views.actionButton.setEnabled(false);
                views.cancelButton.setEnabled(false);
                views.statusText.setEnabled(false);
                views.waitingView.setVisibility(View.VISIBLE);
                break;
            case 2:
                views.nameLayout.setEnabled(true);
                views.editButton.setEnabled(true);
                views.actionButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.next));
                views.actionButton.setEnabled(true);
                views.cancelButton.setEnabled(false);
                views.statusText.setEnabled(false);
                views.submittedView.setVisibility(View.VISIBLE);
                break;
            case 3:
                views.nameLayout.setEnabled(true);
                views.editButton.setEnabled(true);
                views.actionButton.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.next_enabled));
                views.cancelButton.setEnabled(true);
                views.statusText.setEnabled(true);
                views.doneView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Keeps the request handle in pendingFetch. FetchSuccessListener and FetchErrorListener each
     * dismiss fetchDialog when it is showing.
     */
    private void loadStatus() {
        fetchDialog = UiUtils.createDefaultDialog(getActivity());
        pendingFetch = ApiRequests.queryCompanyCertification(AppPreferences.getAccountPhone(getActivity()), new FetchSuccessListener(this), new FetchErrorListener(this));
    }

    private void submitInfo(final CompanyInfo proxyInfo) {
        submitDialog = UiUtils.createDefaultDialog(getActivity());
        // The request handle is kept so onDestroyView can cancel it. A successful response shows
        // the result step for the application the server answers.
        pendingRequest = ApiRequests.addCompanyCertification(AppPreferences.getAccountPhone(getActivity()),
                proxyInfo.getCompanyName(),
                proxyInfo.getPhone(),
                proxyInfo.getAreaCode(),
                proxyInfo.getStreet(),
                proxyInfo.getInvitationCode(),
                proxyInfo.getIdentityFront(),
                proxyInfo.getIdentityBack(),
                proxyInfo.getIdentityCode(),
                proxyInfo.getBusinessLicence(),
                proxyInfo.getBusinessLicenceCode(),
                new ApplySuccessListener(this, proxyInfo),
                new ApplyErrorListener(this));
    }

    /**
     * Puts ProxyFormFragment in the step container with the given info. Its data reaches this
     * fragment through ApplyResultListener and through onProfileLoaded once validation passes.
     */
    final void showEditStep(CompanyInfo proxyInfo) {
        ProxyFormFragment formFragment = new ProxyFormFragment();
        formFragment.setInfo(proxyInfo);
        formFragment.setListener(new ApplyResultListener(this));
        formFragment.setSelectionListener(this);
        this.getActivity().getFragmentManager().beginTransaction().replace(R.id.step_container, formFragment).commit();
        showStep(1);
    }

    /**
     * Puts the review fragment in the step container. ApplyUpdateListener stores edits into
     * proxyInfo, and onProfileSaved starts the submission.
     */
    private void showReviewStep(CompanyInfo proxyInfo) {
        AvatarEditFragment avatarFragment = new AvatarEditFragment();
        avatarFragment.setUser(proxyInfo);
        avatarFragment.setListener(new ApplyUpdateListener(this));
        avatarFragment.setSaveListener(this);
        this.getActivity().getFragmentManager().beginTransaction().replace(R.id.step_container, avatarFragment).commit();
        showStep(2);
    }

    /**
     * Shows the verify view and sets the status text for codes 0 to 3. Any other code keeps the
     * previous text.
     */
    final void showResultStep(CompanyInfo proxyInfo) {
        VerifyStatusFragment verifyFragment = new VerifyStatusFragment();
        verifyFragment.setProfile(proxyInfo);
        verifyFragment.setActionListener(this);
        getActivity().getFragmentManager().beginTransaction().replace(R.id.step_container, verifyFragment).commit();
        showStep(3);
        switch (proxyInfo.getStatus()) {
            case 0:
                views.statusText.setText(R.string.proxy_status_0);
                break;
            case 1:
                views.statusText.setText(R.string.proxy_status_1);
                break;
            case 2:
                views.statusText.setText(R.string.proxy_status_2);
                break;
            case 3:
                views.statusText.setText(R.string.proxy_status_3);
                break;
        }
    }

    /**
     * Places the info page in proxy_container rather than step_container, so it stands apart from
     * the step flow.
     */
    private void showDetailStep(CompanyInfo proxyInfo) {
        ProfileInfoFragment infoFragment = new ProfileInfoFragment();
        infoFragment.setInfo(proxyInfo);
        getActivity().setTitle(R.string.manage_proxy);
        this.getActivity().getFragmentManager().beginTransaction().replace(R.id.proxy_container, infoFragment).commit();
    }

    // Shows the step that matches the certification status; status 0 prefers a locally saved draft
    final void applyStatus(CompanyInfo info) {
        proxyInfo = info;
        if (getView() != null) {
            getView().setVisibility(View.VISIBLE);
        }
        // Status 0 reopens the form. Statuses 1 and 3 show the result step. Status 2 hides this
        // step view and shows the detail page instead.
        switch (proxyInfo.getStatus()) {
            case 0: {
                CompanyInfo savedInfo = AppPreferences.getCertificate(getActivity());
                // A draft saved by onDestroyView takes the place of the server's status-0 info, so
                // earlier edits come back.
                if (savedInfo != null) {
                    proxyInfo = savedInfo;
                }
                showEditStep(proxyInfo);
                // The step notice is shown only for a fresh application with no saved draft.
                if (savedInfo == null && proxyInfo.getStatus() == 0) {
                    views.stepLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1:
                showResultStep(proxyInfo);
                break;
            case 2:
                getView().setVisibility(View.INVISIBLE);
                showDetailStep(proxyInfo);
                break;
            case 3:
                showResultStep(proxyInfo);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_proxy_apply, container, false);
    }

    @Override
    public void onDestroyView() {
        // Cancelling the pending requests here keeps their callbacks from updating a view that has
        // been destroyed.
        if (pendingRequest != null) {
            RequestManager.getInstance().cancelAll(pendingRequest);
        }
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
        }
        if (pendingFetch != null) {
            RequestManager.getInstance().cancelAll(pendingFetch);
        }
        if (fetchDialog != null && fetchDialog.isShowing()) {
            fetchDialog.dismiss();
        }
        // Only unsubmitted applications (status 0) are kept as drafts for applyStatus to restore
        // next time.
        if (proxyInfo != null && proxyInfo.getStatus() == 0)
            AppPreferences.saveCertificate(getActivity(), proxyInfo);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound before loadStatus runs, because its callbacks call showStep,
        // which uses them.
        views.stepLayout = view.findViewById(R.id.step_notice);
        views.nameLayout = view.findViewById(R.id.proxy_name_layout);
        views.editButton = view.findViewById(R.id.edit_button);
        views.actionButton = view.findViewById(R.id.action_button);
        views.statusText = (TextView) view.findViewById(R.id.status_text);
        views.cancelButton = view.findViewById(R.id.cancel_button);
        views.waitingView = view.findViewById(R.id.waiting_view);
        views.submittedView = view.findViewById(R.id.submitted_view);
        views.doneView = view.findViewById(R.id.done_view);

        view.findViewById(R.id.step_header).setOnClickListener(this);
        view.findViewById(R.id.edit_button).setOnClickListener(this);
        view.findViewById(R.id.status_text).setOnClickListener(this);

        loadStatus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                return;
        }
    }

    /**
     * Called by ProxyFormFragment after its checks pass, and moves on to the review step.
     */
    @Override
    public void onProfileLoaded(CompanyInfo info) {
        proxyInfo = info;
        showReviewStep(proxyInfo);
    }

    /**
     * The result step's action goes back to the edit form with the current application.
     */
    @Override
    public void onActionRequested() {
        showEditStep(proxyInfo);
    }

    @Override
    public void onProfileSaved(CompanyInfo profile) {
        // The status is reset to 0 before submitting. If the view is destroyed before the server
        // answers, onDestroyView then keeps this application as a draft.
        profile.setStatus(0);
        proxyInfo = profile;
        submitInfo(proxyInfo);
    }
}
