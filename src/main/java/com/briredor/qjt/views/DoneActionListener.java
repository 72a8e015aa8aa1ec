/*
 * Clears focus from the NumberPickerEditText on the keyboard's Done action. Returning false lets
 * the default editor-action handling still run.
 */
package com.briredor.qjt.views;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class DoneActionListener implements TextView.OnEditorActionListener {
    final NumberPickerEditText editText;

    DoneActionListener(NumberPickerEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_DONE){
            editText.clearFocus();
        }
        return false;
    }
}
