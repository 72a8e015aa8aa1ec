/*
 * Supplies the six day labels of a wheel picker. Each label is the base date moved forward by its
 * index in days and formatted with SelfPickFragment.dayFormat. getDateAt maps a selected index
 * back to midnight of that same day, so the label shown and the date returned stay in step. Item
 * height and padding are derived from the text size and aligned by the gravity field.
 */
package com.briredor.qjt.fragments.checkout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.views.wheel.WheelAdapter;

import java.util.Calendar;
import java.util.Date;

class DayWheelAdapter extends WheelAdapter {

    private Calendar baseDate;

    private final int spacing = 5;

    private int gravity = Gravity.CENTER;

    protected DayWheelAdapter(Context context, Calendar baseDate) {
        super(context);
        this.baseDate = baseDate;
    }

    @Override
    public int getItemCount() {
        return 6;
    }

    @Override
    protected CharSequence getItemText(int index) {

        // The base calendar is cloned so adding days never moves it; index 0 is the base day,
        // index 5 is five days later, and DAY_OF_YEAR addition rolls across month and year ends.
        Calendar calendar = (Calendar) this.baseDate.clone();
        calendar.add(Calendar.DAY_OF_YEAR, index);


        // dayFormat is a static assigned in SelfPickFragment.onCreateView, so that must have run
        // before any label is drawn.
        return SelfPickFragment.dayFormat.format(calendar.getTime());
    }

    @Override
    protected void configureItemView(TextView view, int index) {

        super.configureItemView(view, index);

        // Height is the text size plus 15 sp converted to pixels; with a left or right gravity,
        // the matching side is padded by one text size.
        view.setHeight(UiUtils.spToPx(this.context, this.getTextSize() + 15));

        view.setGravity(this.gravity | Gravity.CENTER_VERTICAL);

        if (this.gravity == Gravity.LEFT) {
            view.setPadding(UiUtils.spToPx(this.context, this.getTextSize()), 0, 0, 0);
        } else if (this.gravity == Gravity.RIGHT) {
            view.setPadding(0, 0, UiUtils.spToPx(this.context, this.getTextSize()), 0);
        }
    }

    /**
     * Gets the date at the given index.
     *
     * @param index the index of target date
     * @return the date at the given index
     */
    public Date getDateAt(int index) {

        Calendar calendar = (Calendar) this.baseDate.clone();
        calendar.add(Calendar.DAY_OF_YEAR, index);
        // Zeroing the time fields gives the start of the day, e.g. a base of 14:30 on the 3rd with
        // index 2 returns 00:00:00.000 on the 5th.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }
}
