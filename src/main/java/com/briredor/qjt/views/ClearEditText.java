/*
 * An EditText that shows a clear icon at its right end while it has focus and holds text, and
 * empties the text when that icon is tapped. The view registers itself as its own focus and text
 * listener. Both callbacks go through setClearIconVisible, which swaps only the right compound
 * drawable and keeps the other three. The focused flag, set on each focus change, gates the
 * text-change updates so the icon stays hidden while the field is unfocused.
 */
package com.briredor.qjt.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.briredor.qjt.R;

public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable clearIcon;
    private boolean focused;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        initClearIcon();
    }

    private void initClearIcon() {
        // Index 2 is the right drawable, so a right drawable set in XML is reused as the icon;
        // otherwise the resource below is loaded.
        clearIcon = getCompoundDrawables()[2];

        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.mipmap.delete_normal);
        }

        // setCompoundDrawables draws each drawable with its own bounds, so without this the icon
        // would have no size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        setClearIconVisible(false);

        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }


    public void afterTextChanged(Editable editable) {

    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    public void onFocusChange(View view, boolean hasFocus) {
        this.focused = hasFocus;

        if( hasFocus ) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (focused) {
            setClearIconVisible(charSequence.length() > 0);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        if( event.getAction() == MotionEvent.ACTION_UP ) {
            // The right drawable is non-null only while the icon is shown, so taps where a hidden
            // icon would be do nothing.
            if( getCompoundDrawables()[2] != null ) {
                // The hit zone lies between the start of the right compound padding (icon plus
                // drawable padding) and the plain right padding; for example, width 400, total
                // right padding 60 and right padding 10 give 340 < x < 390.
                boolean isClearClicked = event.getX() > (getWidth() - getTotalPaddingRight()) &&
                        ( event.getX() < (getWidth() - getPaddingRight()) );
                if( isClearClicked ) {
                    setText("");
                }
            }
        }

        // The event still reaches the superclass, so normal cursor and focus handling continues
        // after a clear.
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable rightIcon = visible ? clearIcon : null;

        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                rightIcon,
                getCompoundDrawables()[3] );
    }
}
