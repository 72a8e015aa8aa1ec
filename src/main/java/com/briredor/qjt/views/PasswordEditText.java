/*
 * An EditText that switches between masked and plain text when the eye icon at its end side is
 * tapped. passwordVisible holds the state. setTextVisibility switches the input type between the
 * password and visible-password variations and keeps the selection. setIndicatorVisibility puts
 * the matching icon on the right in left-to-right layouts or on the left in right-to-left layouts.
 * The setCompoundDrawables override records that icon as indicatorDrawable so onTouchEvent can
 * hit-test it. The layout direction is read once, at construction.
 */
package com.briredor.qjt.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.briredor.qjt.R;

public class PasswordEditText extends AppCompatEditText {

    /**
     * Set only in loadAttributes, so later changes to the layout direction do not move the icon.
     */
    private boolean layoutLtr = true;

    private Drawable indicatorDrawable;

    private boolean passwordVisible;

    private int showIconRes  = R.mipmap.pwd_display;
    private int hideIconRes  = R.mipmap.pwd_gone;

    public PasswordEditText(Context context) {
        super(context);
        loadAttributes(null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    /**
     * Changing the input type can move the cursor, so the selection is saved first and restored
     * afterwards.
     */
    private void setInputTypeKeepSelection(int type, boolean keepSelection) {
        int start = -1;
        int end = -1;

        if (keepSelection) {
            start = getSelectionStart();
            end = getSelectionEnd();
        }
        setInputType(type);
        if (keepSelection) {
            setSelection(start, end);
        }
    }

    private void loadAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.PasswordEditText);
            // Index 0 is the first attribute of the styleable; with no attributes the text starts
            // masked.
            passwordVisible = attributes.getBoolean(0, false);
            attributes.recycle();
        }
        // Must come before setIndicatorVisibility, which uses it to choose the icon's side.
        layoutLtr = isLayoutLtr();
        setTextVisibility(passwordVisible);
        setIndicatorVisibility(true);
    }

    private boolean isLayoutLtr() {
        // Below API 17 there is no layout-direction API, so the layout is treated as
        // left-to-right.
        return Build.VERSION.SDK_INT < 17 || getResources().getConfiguration().getLayoutDirection() != View.LAYOUT_DIRECTION_RTL;
    }

    private void toggleVisibility() {
        passwordVisible = !passwordVisible;
        setTextVisibility(passwordVisible);
        setIndicatorVisibility(true);
    }

    private int getPadding() {
        return layoutLtr ? getPaddingRight() : getPaddingLeft();
    }

    private void setIndicatorVisibility(boolean visible) {
        if (visible) {
            Drawable indicator;
            // showIconRes is shown while the text is visible and hideIconRes while it is masked.
            if (passwordVisible) {
                indicator = ContextCompat.getDrawable(getContext(), showIconRes);
            } else {
                indicator = ContextCompat.getDrawable(getContext(),
                        hideIconRes);
            }
            // mutate gives this drawable its own state, so changes to it do not affect other
            // drawables loaded from the same resource.
            indicator.mutate();
            // This sets the intrinsic bounds and passes through the overridden
            // setCompoundDrawables, which records the icon and supplies the bounds width used by
            // the hit test.
            setCompoundDrawablesWithIntrinsicBounds(
                    layoutLtr ? null : indicator,
                    null,
                    layoutLtr ? indicator : null,
                    null
            );
        } else {
            setCompoundDrawables(null, null, null, null);
        }
    }

    private void setTextVisibility(boolean visible) {
        if (visible) {
            setInputTypeKeepSelection(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, true);
        } else {
            setInputTypeKeepSelection(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD, true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && indicatorDrawable != null) {
            Rect bounds = indicatorDrawable.getBounds();
            int x = (int) event.getX();
            // The zone is the icon width plus the end-side padding. Example: width 300, icon 48,
            // padding 16 in LTR gives x >= 236.
            if ((layoutLtr && x >= getWidth() - bounds.width() - getPadding()) || (!layoutLtr && x <=  bounds.width() + getPadding())) {
                // Toggling also loads and installs the other icon, which replaces
                // indicatorDrawable.
                toggleVisibility();
                // The release is turned into a cancel so the superclass does not handle the icon
                // tap as a touch on the text.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        // Only a non-null end-side drawable updates the field, so a call with all nulls leaves the
        // previous indicator recorded.
        if (layoutLtr && right != null) {
            indicatorDrawable = right;
        } else if (!layoutLtr && left != null) {
            indicatorDrawable = left;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
