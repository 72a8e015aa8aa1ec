/*
 * Callback that VerifyStatusFragment invokes when its verify button is clicked.
 */
package com.briredor.qjt.fragments.profile;

public interface ActionListener {

    void onActionRequested();
}
