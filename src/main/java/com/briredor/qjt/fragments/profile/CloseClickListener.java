/*
 * Click handler that closes the screen hosting the given phone-number fragment by finishing its
 * activity.
 */
package com.briredor.qjt.fragments.profile;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final PhoneNumberFragment fragment;

    CloseClickListener(PhoneNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
