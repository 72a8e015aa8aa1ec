/*
 * Collects a self-pick request: a name, a phone number, a pickup point chosen in
 * SelfPickAddressesActivity and a pickup time from a DeliveryTimeDialog. On confirm the fields are
 * gathered into a JSON-backed SelfPickInfo and checked in a fixed order. The info is then saved to
 * preferences and returned as JSON under extra_self_pick_info before the activity finishes.
 * Choosing a new pickup point resets the time, because the picker's hour range comes from that
 * point's opening hours. The static formats set in onCreateView are also read by DayWheelAdapter
 * and TimePickedListener.
 */
package com.briredor.qjt.fragments.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.briredor.qjt.R;
import com.briredor.qjt.activities.order.SelfPickAddressesActivity;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.model.DockInfo;
import com.briredor.qjt.model.SelfPickInfo;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.utils.ValidatorUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for making a new self-pick request.
 */
public class SelfPickFragment extends BaseFragment implements View.OnClickListener {

    private EditText nameInput;

    private EditText phoneInput;

    private View addressContainer;

    private TextView dockNameView;

    private TextView dockAddressView;

    private View timeRow;

    /**
     * Written by TimePickedListener with the picked date after the picker closes.
     */
    TextView timeView;

    private DockInfo selectedDock;

    /**
     * Set while a picker is open; TimePickedListener clears it on dismiss, which lets
     * showTimePicker build another.
     */
    DeliveryTimeDialog timePicker;

    /**
     * Null until a time is picked, and reset to null whenever a new pickup point is chosen.
     */
    Date pickedTime;

    /**
     * Checks run in the order name, phone, pickup point, time, and only the first failure is
     * reported as a toast; an empty name or phone gets a different message from an invalid one.
     */
    private boolean validateInput(SelfPickInfo info) {

        if (!ValidatorUtils.areNamesLengthValid(new String[]{info.getName()})) {

            // invalid name

            if (TextUtils.isEmpty(info.getName())) {
                UiUtils.showToast(getActivity(), getActivity().getString(2131165338));
            } else {
                UiUtils.showToastRes(getActivity(), 2131165368);
            }

        } else if (!ValidatorUtils.isMobileNumber(info.getPhone())) {

            // invalid mobile number

            if (TextUtils.isEmpty(info.getPhone())) {
                UiUtils.showToast(getActivity(), getActivity().getString(2131165339));
            } else {
                UiUtils.showToastRes(getActivity(), 2131165367);
            }

        } else if (TextUtils.isEmpty(info.getDockId()) ||
                (TextUtils.isEmpty(info.getDockName()) || TextUtils.isEmpty(info.getDockAddress()))) {

            // no self-pick address picked

            UiUtils.showToast(getActivity(), getActivity().getString(2131165341));

        } else {

            // The time is a millisecond count stored as text, parsed and compared with the current
            // time, so any moment already passed is rejected.
            if (TextUtils.isEmpty(info.getTime())) {

                UiUtils.showToast(getActivity(), getActivity().getString(2131165343));

            } else if (Long.parseLong(info.getTime()) < new Date().getTime()) {

                // past time picked
                UiUtils.showToast(getActivity(), getActivity().getString(2131165342));

            } else {
                // input valid
                return true;
            }
        }

        return false;
    }

    /**
     * Collects the entered self-pick info.
     */
    private SelfPickInfo collectInfo() {

        // A null selectedDock or pickedTime leaves selfPickId or time out of the object, which
        // validateInput then treats as missing.
        JSONObject object = new JSONObject();

        try {

            object.put("name", nameInput.getText().toString());
            object.put("phone", phoneInput.getText().toString());

            if (selectedDock != null) {
                object.put("selfPickId", selectedDock.getId());
            }

            object.put("selfPickName", dockNameView.getText().toString());
            object.put("selfPickAddress", dockAddressView.getText().toString());

            if (pickedTime != null) {
                // Concatenating with an empty string turns the millisecond count into text, which
                // validateInput parses back with Long.parseLong.
                object.put("time", pickedTime.getTime() + "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new SelfPickInfo(object);
    }

    private void showTimePicker() {

        // Only one picker exists at a time; a tap while one is open does nothing.
        if (timePicker == null) {

            Calendar calendar = Calendar.getInstance(Locale.US);

            // The defaults of 0 and 23 cover the whole day and stay for any hour that fails to
            // parse; a failed start parse also skips the end parse.
            int startHour = 0;
            int endHour = 23;

            try {
                // selectedDock is set in onActivityResult, which is also where the time row is
                // made visible; only the hour is kept, so an opening time at hour 8 gives
                // startHour 8 whatever its minutes.
                calendar.setTime(timeFormat.parse(selectedDock.getStartTime()));
                startHour = calendar.get(Calendar.HOUR_OF_DAY);
                calendar.setTime(timeFormat.parse(selectedDock.getEndTime()));
                endHour = calendar.get(Calendar.HOUR_OF_DAY);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            timePicker = new DeliveryTimeDialog(getActivity(), startHour, endHour);
            // The dismiss listener copies the chosen date back into this fragment and clears
            // timePicker.
            timePicker.setOnDismissListener(new TimePickedListener(this));
            timePicker.show();
        }
    }

    /**
     * These shared formats are built from string resources in onCreateView, so they stay null
     * until an instance's view has been created.
     */
    private static SimpleDateFormat timeFormat;

    static SimpleDateFormat dateFormat;

    static SimpleDateFormat dayFormat;

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {

            // Request code 1 matches the pickup-point request started from the select_address
            // click.
            if (requestCode == 1 && data != null) {

                DockInfo dockInfo = new Gson()
                        .fromJson(
                                data.getStringExtra("extra_picked_address"),
                                DockInfo.class);

                this.dockNameView.setText(dockInfo.getName());

                this.addressContainer.setVisibility(View.VISIBLE);
                this.dockAddressView.setText(dockInfo.getAddress());
                this.dockAddressView.setVisibility(View.VISIBLE);

                this.timeRow.setVisibility(View.VISIBLE);
                // Any earlier time is cleared, so a time is always picked against the hours of the
                // point now selected.
                this.timeView.setText("");
                this.pickedTime = null;

                this.selectedDock = dockInfo;
            }
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.select_address:

                Intent intent = new Intent(getActivity(), SelfPickAddressesActivity.class);
                // The dock id from this fragment's arguments is forwarded under extra_dock_id, the
                // key AddressListFragment reads for its request.
                intent.putExtra("extra_dock_id", getArguments().getString("extra_dock_id"));

                startActivityForResult(intent, 1);
                break;

            case R.id.time_row:
                showTimePicker();
                break;

            case R.id.confirm_button: // self-pick info confirmed

                SelfPickInfo info = collectInfo();

                if (validateInput(info)) {

                    // The saved info is what onCreateView restores name and phone from the next
                    // time this view is created.
                    AppPreferences.saveSelfPickInfo(getActivity(), info);

                    Intent result = new Intent();

                    result.putExtra("extra_self_pick_info", new Gson().toJson(info));

                    getActivity().setResult(Activity.RESULT_OK, result);

                    getActivity().finish();
                }

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(2130968690, container, false);

        this.nameInput = (EditText) view.findViewById(R.id.name_input);
        this.phoneInput = (EditText) view.findViewById(R.id.phone_input);
        this.addressContainer = view.findViewById(R.id.address_container);
        this.dockNameView = (TextView) view.findViewById(R.id.dock_name_view);
        this.dockAddressView = (TextView) view.findViewById(R.id.dock_address_view);
        this.timeView = (TextView) view.findViewById(R.id.time_view);
        this.timeRow = view.findViewById(R.id.time_row);

        // restore saved info
        SelfPickInfo info = AppPreferences.getSelfPickInfo(getActivity());

        if (info != null) {

            if (info.getName() != null) {
                this.nameInput.setText(info.getName());
            }

            if (info.getPhone() != null) {
                this.phoneInput.setText(info.getPhone());
            }
        }

        // Places the cursor at the end of any restored name.
        this.nameInput.setSelection(this.nameInput.getText().length());

        view.findViewById(R.id.select_address).setOnClickListener(this);
        this.timeRow.setOnClickListener(this);
        view.findViewById(R.id.confirm_button).setOnClickListener(this);

        // The formats use the US locale whatever the device locale, and each new view replaces the
        // shared instances built by earlier ones.
        dayFormat = new SimpleDateFormat(getActivity().getString(2131165387), Locale.US);
        timeFormat = new SimpleDateFormat(getActivity().getString(2131165386), Locale.US);
        dateFormat = new SimpleDateFormat(getActivity().getString(2131165388), Locale.US);

        return view;
    }
}
