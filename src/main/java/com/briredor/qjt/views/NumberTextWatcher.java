/*
 * Keeps a NumberPickerEditText's text within minValue..maxValue after every edit. It shows the
 * limit toast when the value goes above maxValue and rewrites the text through
 * FormatUtils.stripLeadingZeros. Writing new text fires this watcher again.
 */
package com.briredor.qjt.views;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.briredor.qjt.utils.FormatUtils;

class NumberTextWatcher implements TextWatcher {
    final NumberPickerEditText editText;

    NumberTextWatcher(NumberPickerEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text is left as it is, so clearing the field triggers no clamping.
        if (!s.toString().isEmpty()) {
            int current = editText.getValue();
            String newValue = s.toString();

            if(current > editText.maxValue){
                editText.toast.setText(editText.valueLimit.getIndicatorIcon());
                editText.toast.show();
                newValue = String.valueOf(editText.maxValue);
            }

            if (current < editText.minValue) {
                newValue = String.valueOf(editText.minValue);
            }

            newValue = FormatUtils.stripLeadingZeros(newValue);

            // setText re-enters this watcher, and the equality check ends that recursion once the
            // text already equals its rewritten form.
            if (!TextUtils.isEmpty(newValue) && !s.toString().equals(newValue)) {
                editText.setText(newValue);
                // The caret moves to the end only while the field has focus, so typing continues
                // after the rewritten value.
                if (editText.isFocused()) {
                    editText.setSelection(editText.getText().length());
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
