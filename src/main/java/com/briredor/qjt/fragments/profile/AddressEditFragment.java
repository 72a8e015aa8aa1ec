/*
 * Edits an existing delivery address or creates a new one. The address to edit arrives as JSON in
 * the arguments and fills the form in onCreateView. The save button sends the form to saveAddress
 * when there is no original address, or to updateAddress when there is one. Both paths build an
 * Address from the fields with buildAddress and check it with validateAddress. Only then do they
 * show the shared progress dialog and send the request through ApiRequests, whose callback objects
 * receive this fragment. The showDefault argument decides whether the default switch is shown and
 * whether the saved address is forced to be the default.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.briredor.qjt.R;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.model.Address;
import com.briredor.qjt.model.AreaNode;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.DockDistrictRepository;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.utils.ValidatorUtils;
import com.briredor.qjt.views.AddressPickerDialog;

public class AddressEditFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Null when creating a new address. When non-null, onClick routes saving to updateAddress and
     * buildAddress starts from its area code.
     */
    Address originalAddress;
    EditText nameEdit;
    EditText phoneEdit;
    TextView regionText;
    EditText detailEdit;
    Switch defaultSwitch;
    /**
     * Read from the "extra_show_default" argument. It stays false when there are no arguments,
     * which hides the default row and forces new addresses to be default.
     */
    boolean showDefault;
    AddressPickerDialog regionDialog;
    /**
     * The district picked for this form. When non-null, its code replaces the original address's
     * area code in buildAddress.
     */
    AreaNode region;

    /**
     * Created lazily by ensureProgressDialog and reused by every later save or update.
     */
    Dialog progressDialog;

    /**
     * Creates a new address. Nothing is sent unless validateAddress accepts it, and the progress
     * dialog is shown just before the request starts.
     */
    private void saveAddress() {
        Address address = buildAddress();
        if (validateAddress(address)) {
            ensureProgressDialog();
            progressDialog.show();
            ApiRequests.addReceiveAddress(AppPreferences.getAccountPhone(getActivity()), address, new SaveSuccessCallback(this), new ProfileEditErrorListener(this));
        }
    }

    /**
     * Checks the name, area code, street and phone in that order and stops at the first failure
     * with that field's toast. A tap therefore shows at most one message and returns false.
     */
    private boolean validateAddress(Address address) {
        boolean result = false;
        if (!ValidatorUtils.isLengthBetween2And40(address.getName())) {
            UiUtils.showToastRes(getActivity(), R.string.hint_address_username);
            return result;
        }
        if (UiUtils.isStringEmpty(address.getAreaCode())) {
            UiUtils.showToastRes(getActivity(), R.string.hint_address_region);
            return result;
        }
        if (!ValidatorUtils.isLengthBetween4And40(address.getStreet())) {
            UiUtils.showToastRes(getActivity(), R.string.hint_address_detail);
            return result;
        }

        // An empty phone gets the "enter a mobile" hint. A non-empty phone that the mobile check
        // rejects gets the format error instead.
        if (!ValidatorUtils.isMobileNumber(address.getPhone())) {
            if (TextUtils.isEmpty(address.getPhone()))
                UiUtils.showToastRes(getActivity(), R.string.hint_shipping_mobile);
            else
                UiUtils.showToastRes(getActivity(), R.string.error_mobile);
            return result;
        }

        result = true;
        return result;
    }

    /**
     * Copies the trimmed field texts into a fresh Address. Trimming means that input made only of
     * spaces becomes empty and fails the length checks.
     */
    private Address buildAddress() {
        Address address = new Address();
        address.setName(nameEdit.getText().toString().trim());
        address.setPhone(phoneEdit.getText().toString().trim());
        // The area code starts from the original address, and a picked region overwrites it. In
        // create mode with no region chosen it stays unset, so validateAddress rejects the form.
        if (originalAddress != null)
            address.setAreaCode(originalAddress.getAreaCode());
        if (region != null)
            address.setAreaCode(region.getCode());
        address.setStreet(detailEdit.getText().toString().trim());
        address.setDefault(defaultSwitch.isChecked());
        // When the default row is hidden, the address is always sent as default, whatever the
        // switch holds.
        if (!showDefault)
            address.setDefault(true);
        return address;
    }

    private void ensureProgressDialog() {
        if (progressDialog == null)
            progressDialog = UiUtils.createDefaultDialog(getActivity());
    }

    /**
     * Sends an update only when something changed; otherwise it just closes the screen.
     */
    private void updateAddress() {
        Address address = buildAddress();
        if (validateAddress(address)) {
            // The original id is copied before the comparison, so equals compares the same record
            // and the server request targets that record.
            address.setAddressId(originalAddress.getAddressId());
            // The default flag is compared on its own as well, so a change to the switch alone
            // still sends an update.
            if (!originalAddress.equals(address) || originalAddress.isDefault() != address.isDefault()) {
                ensureProgressDialog();
                progressDialog.show();
                ApiRequests.updateReceiveAddress(AppPreferences.getAccountPhone(getActivity()), address, new ProfileSubmitSuccessListener(this), new ProfileSubmitErrorListener(this));
            } else {
                // With nothing changed, no request is made. The activity finishes with RESULT_OK,
                // just as it would after an update.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, originalAddress stays null and showDefault stays false, which puts
        // the form in create mode.
        Bundle extras = getArguments();
        if (extras != null) {
            String string = extras.getString("extra_address");
            originalAddress = new Gson().fromJson(string, Address.class);
            showDefault = extras.getBoolean("extra_show_default");
        }
        View formView = inflater.inflate(R.layout.fragment_address, container, false);
        nameEdit = (EditText) formView.findViewById(R.id.address_name);
        phoneEdit = (EditText) formView.findViewById(R.id.address_phone);
        regionText = (TextView) formView.findViewById(R.id.address_region);
        detailEdit = (EditText) formView.findViewById(R.id.address_detail);
        defaultSwitch = (Switch) formView.findViewById(R.id.address_default);
        RelativeLayout defaultContainer = (RelativeLayout) formView.findViewById(R.id.address_default_container);

        formView.findViewById(R.id.address_save).setOnClickListener(this);

        if (!showDefault)
            defaultContainer.setVisibility(View.GONE);

        if (originalAddress != null) {
            nameEdit.setText(originalAddress.getName());
            // Moves the cursor to the end of the prefilled name.
            nameEdit.setSelection(originalAddress.getName().length());
            phoneEdit.setText(originalAddress.getPhone());

            // Looks the stored area code up in DockDistrictRepository. If nothing matches, the
            // region text stays blank, but buildAddress still keeps the original code.
            AreaNode node = DockDistrictRepository.getDistrictByName(originalAddress.getAreaCode());
            if (node != null)
                regionText.setText(node.getFullName());

            detailEdit.setText(originalAddress.getStreet());
            defaultSwitch.setChecked(originalAddress.isDefault());
            // An address that is already the default cannot be switched off from this form.
            if (originalAddress.isDefault())
                defaultSwitch.setEnabled(false);
        }

        formView.findViewById(R.id.address_region_layout).setOnClickListener(this);

        setHasOptionsMenu(true);

        return formView;
    }

    @Override
    public void onClick(View v) {
        // The region row opens the picker. The save button either creates or updates, depending on
        // whether an original address was passed in.
        switch (v.getId()) {
            case R.id.address_region_layout:
                showRegionDialog();
                break;
            case R.id.address_save:
                if (originalAddress == null)
                    saveAddress();
                else
                    updateAddress();
        }
    }

    /**
     * Loads the district list only while regionDialog is null. The custom progress dialog goes to
     * both the success and the failure callback.
     */
    private void showRegionDialog() {
        if (regionDialog == null) {
            final Dialog progressDialog = UiUtils.createCustomDialog(getActivity(), true);
            DockDistrictRepository.loadDistricts(new AddressListCallback(this, progressDialog), new ProfileLoadExceptionListener(this, progressDialog));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
