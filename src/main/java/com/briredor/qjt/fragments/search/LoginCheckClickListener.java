/*
 * Click handler for ProductDetailFragment's checkbox that needs a signed-in user. When the user is
 * signed in, a checked box triggers refreshStock and an unchecked one reloads the detail by id.
 * Otherwise LoginActivity opens and the box is forced back to unchecked.
 */
package com.briredor.qjt.fragments.search;

import android.content.Intent;
import android.view.View;

import com.briredor.qjt.activities.loginflow.LoginActivity;
import com.briredor.qjt.account.UserAccount;

class LoginCheckClickListener implements View.OnClickListener {
    final ProductDetailFragment fragment;

    LoginCheckClickListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (UserAccount.isLoggedIn(this.fragment.getActivity())) {
            if (this.fragment.mainViews.checkBox.isChecked()) {
                this.fragment.refreshStock();
            } else {
                this.fragment.loadDetailById();
            }
        } else {
            // Not signed in: open the login screen and undo the check
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), LoginActivity.class));
            this.fragment.mainViews.checkBox.setChecked(false);
        }
    }
}
