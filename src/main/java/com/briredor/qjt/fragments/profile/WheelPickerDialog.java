/*
 * Dialog anchored to the bottom of the screen that lets the user pick one code/name entry from a
 * wheel. Callers set the JSON list and an optional preselected code before the dialog is first
 * shown. onCreate inflates the layout, stretches the window to the display width, and parses the
 * list into the wheel, scrolling to the preselected code when it is found. Pressing OK stores the
 * code under the wheel as the selected value; both OK and cancel dismiss the dialog, and
 * getSelectedValue reports the result afterwards.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.briredor.qjt.R;
import com.briredor.qjt.model.CodeName;
import com.briredor.qjt.views.wheel.WheelAdapter2;
import com.briredor.qjt.views.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

final class WheelPickerDialog extends Dialog implements View.OnClickListener {

    private WheelHolder wheelHolder = new WheelHolder();

    // bind data
    private List<CodeName> items = new ArrayList<>();
    /**
     * Holds the preselected code until OK replaces it; cancel, back and outside touches leave it
     * unchanged, so the dialog then still reports the earlier value.
     */
    private String selectedValue;
    /**
     * Read only in onCreate, so data set after the dialog has been created is never shown.
     */
    private JSONArray jsonData;
    private Context context;

    public WheelPickerDialog(Context context) {
        this(context, R.style.BottomSheetDialog);
    }

    public WheelPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private CodeName getItem(int index) {
        return items.get(index);
    }

    /**
     * Linear search by exact code that returns the first match, or null when none matches.
     */
    private CodeName findItem(String code, List<CodeName> list) {
        for (CodeName source : list) {
            if (source.getCode().equals(code))
                return source;
        }
        return null;
    }

    private void setupWheel() {
        CodeName[] itemList = new CodeName[items.size()];
        items.toArray(itemList);
        WheelAdapter2 adapter = new WheelAdapter2<>(context, itemList);
        adapter.setGravity(Gravity.CENTER);
        wheelHolder.wheel.setViewAdapter(adapter);
        // Starts at the first entry; loadItems moves it afterwards when the preselected code
        // matches.
        wheelHolder.wheel.setCurrentItem(0);
    }

    private void loadItems(JSONArray data) {
        this.items = CodeName.parseList(data);
        setupWheel();
        // A null selectedValue matches nothing and leaves the wheel on entry 0.
        CodeName found = findItem(selectedValue, this.items);
        if (found != null)
            wheelHolder.wheel.setCurrentItem(this.items.indexOf(found));
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public void setJsonData(JSONArray jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_text:
                dismiss();
                break;
            case R.id.ok_text:
                // set selected value
                selectedValue = getItem(wheelHolder.wheel.getCurrentItem()).getCode();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple_wheel);

        // show a nice dialog from bottom
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = context.getResources().getDisplayMetrics().widthPixels;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);

        findViewById(R.id.cancel_text).setOnClickListener(this);
        findViewById(R.id.ok_text).setOnClickListener(this);
        wheelHolder.wheel = (WheelView) findViewById(R.id.wheel);
        wheelHolder.wheel.setVisibleItems(5);

        if (jsonData != null)
            loadItems(jsonData);
    }
}
