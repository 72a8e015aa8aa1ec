/*
 * Bottom-anchored dialog with a day wheel and an hour wheel for choosing a delivery time between a
 * start and an end hour. The constructor builds 24 hour labels and the full allowed range once;
 * onCreate binds the wheels and then calls refreshWheels, which writes to both wheels.
 * availableHours gives the hours still open today, and when none remain the day wheel starts
 * tomorrow and the hour wheel shows the full range. Confirm combines the chosen day and hour into
 * selectedDate, which callers read with getSelectedDate after the dialog closes.
 */
package com.briredor.qjt.fragments.checkout;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.briredor.qjt.R;
import com.briredor.qjt.views.wheel.ArrayWheelAdapter;
import com.briredor.qjt.views.wheel.WheelChangingListener;
import com.briredor.qjt.views.wheel.WheelView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class DeliveryTimeDialog
        extends Dialog
        implements View.OnClickListener, WheelChangingListener {
    /**
     * Defaults of 0 to 23 apply unless the constructor accepts the given bounds.
     */
    private int startHour = 0;
    private int endHour = 23;
    private WheelHolder wheels = new WheelHolder();
    private final String[] hourLabels = new String[24];
    private Context context;
    private Date selectedDate;
    private String[] defaultHours;

    public DeliveryTimeDialog(Context context, int from, int to) {
        this(context, from, to, R.style.no_title_dialog);
    }

    public DeliveryTimeDialog(Context context, int from, int to, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Bounds are taken only when 0 < from < to < 23; e.g. (8, 20) is kept, while (0, 20) or
        // (20, 8) falls back to 0 to 23.
        if (to > from && from > 0 && to < 23) {
            startHour = from;
            endHour = to;
        }
        // Not cancelable, so it closes only through the cancel or confirm buttons.
        setCancelable(false);
        for (int i = 0, hourLabelsLength = hourLabels.length; i < hourLabelsLength; i++) {
            hourLabels[i] = String.format(Locale.US, context.getString(R.string.format_hour_label), i);
        }
        // Built after hourLabels is filled because it copies from it.
        defaultHours = buildHourRange();
    }

    private void refreshWheels() {
        updateDayWheel();
        updateHourWheel();
    }

    private void updateDayWheel() {
        Calendar today = Calendar.getInstance(Locale.US);
        // With no hours left today, the first day on the wheel becomes tomorrow.
        if (availableHours().length == 0) {
            today.add(Calendar.DAY_OF_YEAR, 1);
        }
        DayWheelAdapter dateAdapter = new DayWheelAdapter(context, today);
        wheels.dayWheel.setViewAdapter(dateAdapter);
    }

    private void updateHourWheel() {
        String[] availableHours = availableHours();
        if (availableHours.length == 0) {
            availableHours = defaultHours;
        }
        ArrayWheelAdapter<String> hourAdapter = new ArrayWheelAdapter<>(context, availableHours);
        wheels.hourWheel.setViewAdapter(hourAdapter);
        // Selects the earliest offered hour.
        wheels.hourWheel.setCurrentItem(0);

    }

    private String[] availableHours() {
        // Uses the device's current hour of day.
        int currentHour = Calendar.getInstance(Locale.US).get(Calendar.HOUR_OF_DAY);
        String[] allowedHours;
        //before start hour, or after end hour
        if (currentHour < startHour) {
            allowedHours = defaultHours;
        } else if (currentHour >= endHour) {
            //no hours left today
            allowedHours = new String[]{};
        } else {
            // Only hours after the current one up to endHour: with end 20 and current hour 14,
            // this gives six labels, 15 through 20.
            allowedHours = new String[endHour - currentHour];
            for (int i = 0, length = allowedHours.length; i < length; i++) {
                allowedHours[i] = hourLabels[currentHour + i + 1];
            }
        }
        return allowedHours;
    }

    private String[] buildHourRange() {
        String[] allowedHours;
        if (startHour < endHour) {
            // Inclusive range: start 8 and end 20 give 13 labels.
            allowedHours = new String[endHour - startHour + 1];
            System.arraycopy(hourLabels, startHour, allowedHours, 0, endHour - startHour + 1);
        } else {
            allowedHours = hourLabels;
        }
        return allowedHours;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    @Override
    public void onWheelScrolled(WheelView wheel, int oldValue, int newValue) {
        if (wheel == wheels.dayWheel) {
            // Index 0 is the first day offered and gets today's remaining hours; later days get
            // the full range with the middle hour selected.
            if (newValue == 0) {
                updateHourWheel();
            } else {
                ArrayWheelAdapter<String> hourAdapter = new ArrayWheelAdapter<>(context, defaultHours);
                wheels.hourWheel.setViewAdapter(hourAdapter);
                wheels.hourWheel.setCurrentItem(defaultHours.length / 2);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_select_time:
                dismiss();
                break;
            case R.id.confirm_delivery_time:
                DayWheelAdapter dayAdapter = (DayWheelAdapter) wheels.dayWheel.getViewAdapter();
                ArrayWheelAdapter<CharSequence> hourAdapter = (ArrayWheelAdapter<CharSequence>) wheels.hourWheel.getViewAdapter();
                // Takes the selected day's date, then overwrites its hour with the number from the
                // selected label.
                selectedDate = dayAdapter.getDateAt(wheels.dayWheel.getCurrentItem());
                Calendar calendar = Calendar.getInstance(Locale.US);
                calendar.setTime(selectedDate);
                //the hour label ends with a unit character, strip it to get the number
                String selectedHourText = hourAdapter.getItemText(wheels.hourWheel.getCurrentItem()).toString();
                String selectedHour = selectedHourText.substring(0, selectedHourText.length() - 1);

                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(selectedHour));
                selectedDate = calendar.getTime();
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delivery_date);
        Window window = getWindow();
        // Stretches the window to the screen width, sized to its content and pinned to the bottom.
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        findViewById(R.id.cancel_select_time).setOnClickListener(this);
        findViewById(R.id.confirm_delivery_time).setOnClickListener(this);

        wheels.dayWheel = (WheelView) findViewById(R.id.date_wheel);
        wheels.dayWheel.addChangingListener(this);
        wheels.dayWheel.setVisibleItems(5);

        wheels.hourWheel = (WheelView) findViewById(R.id.hour_wheel);
        wheels.hourWheel.addChangingListener(this);
        wheels.hourWheel.setVisibleItems(5);
        // Called last because both wheels must be bound first.
        refreshWheels();
    }
}
