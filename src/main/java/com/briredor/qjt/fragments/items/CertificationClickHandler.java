/*
 * Handles the cart summary's action button by branching on the stored account's certification
 * status, read from AppPreferences on each click. Statuses 0 and 3 open CertificationApplyActivity
 * and 1 only shows the pending toast. Any other value turns the adapter's selection into order
 * rows and opens the confirm-order screen.
 */
package com.briredor.qjt.fragments.items;

import android.content.Intent;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.profile.CertificationApplyActivity;
import com.briredor.qjt.fragments.checkout.ConfirmOrderFragment;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

class CertificationClickHandler implements ActionListener {
    final ItemListFragment listFragment;

    CertificationClickHandler(ItemListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onAction() {
        switch (AppPreferences.getAccount(listFragment.getActivity()).getCertificationStatus()) {
            case 0:
                listFragment.startActivity(new Intent(listFragment.getActivity(), CertificationApplyActivity.class));
                break;
            case 1:
                UiUtils.showToastRes(listFragment.getActivity(), R.string.certification_pending);
                break;
            case 3:
                listFragment.startActivity(new Intent(listFragment.getActivity(), CertificationApplyActivity.class));
                break;
            default:
                final Intent intent = ConfirmOrderFragment.buildIntent(listFragment.getActivity(), listFragment.buildListRows());
                // Calling the fragment's own startActivityForResult with request code 1 delivers
                // the result to this fragment's onActivityResult. The selected rows travel in the
                // intent from ConfirmOrderFragment.buildIntent.
                listFragment.startActivityForResult(intent, 1);
                break;
        }
    }
}
