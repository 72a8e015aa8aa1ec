/*
 * A compound view that inflates a layout holding a ClearEditText and a CheckBox. The box listens
 * to the field's text and shows the checkbox only while the field holds text other than spaces.
 * Checkbox changes go to a PasswordVisibilityListener built around this box. The setters and
 * getText forward to the inner field. Only the two-argument constructor inflates and wires the
 * children; with the one-argument constructor both fields stay null.
 */
package com.briredor.qjt.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.briredor.qjt.R;

public class PasswordInputBox extends LinearLayout implements TextWatcher {

    ClearEditText inputField;
    CheckBox toggleBox;
    String hintText;

    public PasswordInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children directly to this layout.
        inflater.inflate(R.layout.password_field, this);

        // These casts require the layout's views with these ids to be of these types.
        inputField = (ClearEditText) findViewById(R.id.promoCodeEditText);
        toggleBox = (CheckBox) findViewById(R.id.togglePasswordVisibility_CheckBox);

        setupListeners();
    }

    public PasswordInputBox(Context context) {
        super(context);
    }

    private void setupListeners() {
        // 默认不可见
        inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        toggleBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        // The box listens to the inner field rather than to itself, so afterTextChanged runs on
        // every edit to that field.
        inputField.addTextChangedListener(this);
    }

    private void setFishEyesDisplayState(boolean displayState) {
        if(displayState) {
            toggleBox.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden checkbox gives its space back to the
            // field.
            toggleBox.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The checkbox shows while the field holds text other than spaces.
        setFishEyesDisplayState(getText().toString().trim().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    /**
     * Returns the inner field's live Editable, so edits through it change the field.
     */
    public Editable getText() {
        return inputField.getText();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    public void setHintText(CharSequence hint) {
        inputField.setHint(hint);

    }


    public void setHintTextColor(ColorStateList textColor) {
        inputField.setHintTextColor(textColor);
    }

    /**
     * Replaces all of the field's existing input filters with this single length filter.
     */
    public void setMaxLength(int maxLength) { inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});}

    public void setTextColor(ColorStateList textColor) {
        inputField.setTextColor(textColor);
    }
}
