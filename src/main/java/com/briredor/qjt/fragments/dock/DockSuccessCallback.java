/*
 * Receives the result of a dock lookup by name. A found dock is saved to preferences and shown,
 * which reloads the list.
 */
package com.briredor.qjt.fragments.dock;

import com.briredor.qjt.model.AreaNode;
import com.briredor.qjt.model.Account;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.DockCallback;

class DockSuccessCallback implements DockCallback {
    final DockFragment fragment;
    final boolean isSuccessMessage;

    DockSuccessCallback(DockFragment fragment, boolean isSuccessMessage) {
        this.fragment = fragment;
        this.isSuccessMessage = isSuccessMessage;
    }

    @Override
    public void onDockLoaded(AreaNode dock) {
        if (dock != null) {
            Account account = dock.toModel();
            AppPreferences.saveDock(fragment.getActivity(), account);
            fragment.showDock(account.getName());
        } else if (!isSuccessMessage) {
            fragment.showMessage("成都");
        } else { // 成都也根本没有
            fragment.refreshLayout.refreshComplete();
        }
    }
}
