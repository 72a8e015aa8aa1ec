/*
 * First step of the certification application: a form for company name, identity code, licence
 * code, phone, region, street and invitation code. fillForm copies the shared info into the
 * inputs, and collectData copies the inputs back. The input field names do not match their
 * contents; for example, emailInput holds the identity code and cityInput holds the phone. Tapping
 * next runs validateForm, and when every check passes the info goes to the selection listener,
 * which moves the host to its next step. Tapping the region label loads the district list for
 * picking a region.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.model.AreaNode;
import com.briredor.qjt.model.CompanyInfo;
import com.briredor.qjt.utils.DockDistrictRepository;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.utils.ValidatorUtils;
import com.briredor.qjt.views.AddressPickerDialog;

public class ProxyFormFragment extends BaseFormFragment implements
        View.OnClickListener {
    ProfileFormViews views = new ProfileFormViews();
    /**
     * The chosen district. fillForm sets it when the stored area code resolves, so a restored
     * draft keeps its region.
     */
    AreaNode region;
    AddressPickerDialog regionDialog;
    private ProfileInfoListener selectionListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_proxy, container, false);
    }

    /**
     * Creates an empty CompanyInfo when none was given, so collectData always has an object to
     * write into.
     */
    private void fillForm() {
        if (info == null)
            info = new CompanyInfo();
        views.nicknameInput.setText(info.getCompanyName());
        views.emailInput.setText(info.getIdentityCode());

        views.addressInput.setText(info.getBusinessLicenceCode());
        views.cityInput.setText(info.getPhone());

        String regionText = "";
        AreaNode district = DockDistrictRepository.getDistrictByName(info.getAreaCode());
        if (district != null) {
            regionText = district.getFullName();
            region = district;
        }
        views.selectedLabel.setText(regionText);

        views.postcodeInput.setText(info.getStreet());
        views.phoneInput.setText(info.getInvitationCode());
    }

    /**
     * Checks the fields in order and stops at the first failure with one toast. The name is
     * checked first, then the identity code (empty, then format), the licence code, the phone, the
     * area code and finally the street.
     */
    private void validateForm() {
        if (!ValidatorUtils.areLengthsBetween2And40(new String[]{info.getCompanyName()})) {
            UiUtils.showToast(getActivity(), getActivity().getString(R.string.error_wrong_name));
            return;
        } else if (TextUtils.isEmpty(info.getIdentityCode())) {
            UiUtils.showToast(getActivity(), activity.getString(R.string.error_wrong_id));
            return;
        } else {
            if (!ValidatorUtils.isIdCardNumber(info.getIdentityCode())) {
                UiUtils.showToast(getActivity(), getActivity().getString(R.string.error_wrong_id_format));
                return;
            }
        }
        // The licence code is optional and its length is checked only when one was entered.
        if (!TextUtils.isEmpty(info.getBusinessLicenceCode()) && !ValidatorUtils.areLengthsBetween5And30(new String[]{info.getBusinessLicenceCode()})) {
            UiUtils.showToast(getActivity(), getActivity().getString(R.string.error_wrong_licence_code));
            return;
        }
        // The phone passes if either the length check or the mobile-number check accepts it. Only
        // when both reject it does an empty phone get the hint and any other value get the format
        // warning.
        if (!ValidatorUtils.areLengthsBetween9And12(new String[]{info.getPhone()})) {
            if (!ValidatorUtils.isMobileNumber(info.getPhone())) {
                if (TextUtils.isEmpty(info.getPhone()))
                    UiUtils.showToast(getActivity(), getActivity().getString(R.string.hint_shipping_mobile));
                else
                    UiUtils.showToast(getActivity(), getActivity().getString(R.string.warn_wrong_telephone_format));
                return;
            }
        }
        if (TextUtils.isEmpty(info.getAreaCode())) {
            UiUtils.showToast(getActivity(), getActivity().getString(R.string.hint_address_region));
            return;
        }
        if (!ValidatorUtils.isLengthBetween4And40(info.getStreet())) {
            UiUtils.showToast(getActivity(), getActivity().getString(R.string.hint_address_detail));
            return;
        }

        // Reached only when every check passes. The listener then receives the same info object.
        if (selectionListener != null)
            selectionListener.onProfileLoaded(info);
    }

    /**
     * Fetches districts only while regionDialog is null. The progress dialog is passed to both the
     * success callback and the error callback.
     */
    private void showRegionDialog() {
        if (regionDialog == null) {
            final Dialog progressDialog = UiUtils.createCustomDialog(getActivity(), true);
            DockDistrictRepository.loadDistricts(new ChoiceLoadCallback(this, progressDialog), new ErrorDismissHandler(this, progressDialog));
        }
    }

    public void setSelectionListener(ProfileInfoListener listener) {
        this.selectionListener = listener;
    }

    public void setInfo(CompanyInfo info) {
        this.info = info;
    }

    @Override
    protected void collectData() {
        String companyName = views.nicknameInput.getText().toString().trim();
        String idNumber = views.emailInput.getText().toString().trim();

        String licenceCode = views.addressInput.getText().toString().trim();
        String contactPhone = views.cityInput.getText().toString().trim();

        // With no region chosen, the area code is stored as an empty string, which fails the
        // area-code check in validateForm.
        String areaCode = region == null ? "" : region.getCode();

        String address = views.postcodeInput.getText().toString().trim();

        info.setCompanyName(companyName);
        info.setIdentityCode(idNumber);
        info.setBusinessLicenceCode(licenceCode);
        info.setPhone(contactPhone);
        info.setAreaCode(areaCode);
        info.setStreet(address);
        info.setInvitationCode(views.phoneInput.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.region_selected:
                showRegionDialog();
                break;
            case R.id.proxy_next:
                validateForm();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        views.nicknameInput = (EditText) view.findViewById(R.id.user_nickname);
        views.emailInput = (EditText) view.findViewById(R.id.email_address);
        views.addressInput = (EditText) view.findViewById(R.id.licence_code);
        views.cityInput = (EditText) view.findViewById(R.id.city);
        views.selectedLabel = (TextView) view.findViewById(R.id.region_selected);
        views.postcodeInput = (EditText) view.findViewById(R.id.postal_code);
        views.phoneInput = (EditText) view.findViewById(R.id.telephone);

        view.findViewById(R.id.region_selected).setOnClickListener(this);
        view.findViewById(R.id.proxy_next).setOnClickListener(this);

        // The form is filled before the watchers are added, so the prefilled text does not trigger
        // them.
        fillForm();

        FormChangeWatcher formTextWatcher = new FormChangeWatcher(this);

        views.nicknameInput.addTextChangedListener(formTextWatcher);
        views.emailInput.addTextChangedListener(formTextWatcher);
        views.addressInput.addTextChangedListener(formTextWatcher);
        views.cityInput.addTextChangedListener(formTextWatcher);
        views.postcodeInput.addTextChangedListener(formTextWatcher);
        views.phoneInput.addTextChangedListener(formTextWatcher);
    }
}
