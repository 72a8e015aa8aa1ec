/*
 * Holder for the input fields and the area label of a profile form; ChoiceSelectHandler writes the
 * chosen area's name into selectedLabel.
 */
package com.briredor.qjt.fragments.profile;

import android.widget.EditText;
import android.widget.TextView;

class ProfileFormViews {

    EditText nicknameInput;
    EditText emailInput;
    EditText phoneInput;
    EditText addressInput;
    EditText cityInput;
    EditText postcodeInput;
    TextView selectedLabel;
}
