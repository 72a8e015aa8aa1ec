/*
 * Dock selection screen that loads the dock list behind a waiting dialog as soon as its view
 * exists and shows a cascading AddressPickerDialog. The select button runs the same flow again,
 * and the label shows the stored dock's name on each resume. The picker field is set by
 * PickerListCallback and cleared by PickerDismissListener, and showPicker does nothing while it is
 * set.
 */
package com.briredor.qjt.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.DockDistrictRepository;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.views.AddressPickerDialog;

public class PickerFragment extends BaseFragment implements View.OnClickListener {
    private TextView selectedText;
    /**
     * Package-private so the callbacks can set and clear it; non-null means a picker exists and
     * blocks another load.
     */
    AddressPickerDialog picker;

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dock_select:
                showPicker();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picker, container, false);
        selectedText = (TextView) view.findViewById(R.id.dock_name);
        view.findViewById(R.id.dock_select).setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLabel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load starts right away, so the picker opens without a tap.
        showPicker();
    }

    final void refreshLabel() {
        // Precondition: a dock is stored, since getName is called on getDock's result without a
        // check.
        selectedText.setText(AppPreferences.getDock(getActivity()).getName());
    }

    private void showPicker() {
        if (picker == null) {
            // The waiting dialog doubles as a cancel signal: PickerListCallback builds the picker
            // only while it is still showing.
            final Dialog dialog = UiUtils.createCustomDialog(this.getActivity(), true);
            DockDistrictRepository.loadDocks(new PickerListCallback(this, dialog),
                    new PickerErrorCallback(this, dialog));
        }
    }
}
