/*
 * Switches the PasswordInputBox field between masked and visible password input as the checkbox
 * changes. The caret is kept after the trimmed text.
 */
package com.briredor.qjt.views;

import android.text.InputType;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final PasswordInputBox passwordBox;

    PasswordVisibilityListener(PasswordInputBox passwordInputBox){
        passwordBox = passwordInputBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The trimmed text's length places the caret after the input type changes; with trailing
        // spaces, the caret lands before them.
        passwordBox.hintText = passwordBox.getText().toString().trim();
        if(!isChecked){
            passwordBox.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else{
            passwordBox.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        passwordBox.inputField.setSelection(passwordBox.hintText == null ? 0 : passwordBox.hintText.length());
    }
}
