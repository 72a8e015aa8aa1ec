/*
 * A numeric EditText whose left and right compound drawables act as minus and plus buttons,
 * bounded by minValue and maxValue. The setCompoundDrawables override records both drawables so
 * that onTouchEvent can hit-test a release and call decrement or increment. Those methods rewrite
 * the text, which the attached watcher also sees. A toast built once is shown when the plus button
 * is pressed at the cap. The limits must be set in order: setMaxValue first, then setMinValue.
 */
package com.briredor.qjt.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import com.briredor.qjt.R;

public class NumberPickerEditText extends AppCompatEditText {
    Toast toast;
    LimitIndicator valueLimit;
    private boolean maxValueSet;

    /**
     * The cap starts at 9999, and setMaxValue can only lower it.
     */
    int maxValue = 9999;
    int minValue = 0;

    /**
     * Field initializers run before the constructor body, so the watcher already exists when
     * initView adds it.
     */
    private TextWatcher textWatcher = new NumberTextWatcher(this);
    
    private Drawable leftDrawable;
    private Drawable rightDrawable;

    public NumberPickerEditText(Context context) {
        super(context);
        this.initView(context);
    }

    public NumberPickerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public NumberPickerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    @SuppressLint("ShowToast")
	private void initView(Context context) {
        // The toast is created once and reused; increment replaces its text before each show.
        toast = Toast.makeText(context, R.string.toast_reach_boundary, Toast.LENGTH_SHORT);
        valueLimit = new LimitIndicator(Integer.MAX_VALUE);
        setTextKeepState(String.valueOf(minValue));
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(textWatcher);
        setOnEditorActionListener(new DoneActionListener(this));
        setCustomSelectionActionModeCallback(new SelectionCallback(this));
    }

    private void increment() {
        // The check uses equality, so the toast appears only when the value is exactly maxValue.
        if (getValue() == maxValue) {
            toast.setText(valueLimit.getIndicatorIcon());
            toast.show();
        } else {
            setText(String.valueOf(getValue() + 1));
            // The cursor moves to the end only when the field has focus.
            if (isFocused())
                setSelection(getText().length());
        }
    }

    private void decrement() {
        if (getValue() == minValue) {
        } else {
            setText(String.valueOf(getValue() - 1));
            if (isFocused())
                setSelection(getText().length());
        }
    }

    /**
     * Pair with attachTextWatcher to change the text without the watcher reacting; calling attach
     * without a prior detach registers the watcher twice.
     */
    public void detachTextWatcher(){
        removeTextChangedListener(textWatcher);
    }

    public void attachTextWatcher() {
        addTextChangedListener(textWatcher);
    }

    public int getValue() {
        // Blank or whitespace-only text counts as 0; text that parseInt cannot read throws
        // NumberFormatException.
        return getText().toString().trim().length() == 0 ? 0 : Integer.parseInt(getText().toString().trim());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (leftDrawable != null && rightDrawable != null
                && event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            // For example, width 300, icon width 40 and padding 10 make x >= 240 increment and x
            // <= 60 decrement.
            if (x >= this.getWidth() - rightDrawable.getBounds().width() - getPaddingRight() * 2) {
                increment();
                // Turning the release into a cancel before the superclass sees it stops the tap
                // from acting as an ordinary touch on the text.
                event.setAction(MotionEvent.ACTION_CANCEL);
            } else if (x <= leftDrawable.getBounds().width() + getPaddingLeft() * 2) {
                decrement();
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        leftDrawable = left;
        rightDrawable = right;
        super.setCompoundDrawables(left, top, right, bottom);
    }

    public void setMaxValue(LimitIndicator limit) {
        maxValueSet = true;
        valueLimit = limit;
        // Limits of 9999 or more keep the current cap, but the indicator is still stored and used
        // for the toast text.
        if (limit.getEffectiveLimit() < 9999) {
            this.maxValue = limit.getEffectiveLimit();
        }
    }

    public void setMinValue(int limit) {
        if (!maxValueSet) {
            throw new IllegalArgumentException("setMaxValue should be called before setMinValue.");
        }
        // A minimum above maxValue is ignored without error.
        if (limit <= maxValue) {
            this.minValue = limit;
        }
    }
}
