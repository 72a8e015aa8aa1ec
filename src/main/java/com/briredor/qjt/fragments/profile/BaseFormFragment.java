/*
 * Base class for form steps. submit lets a subclass copy its fields into info through collectData
 * and then passes info to the listener.
 */
package com.briredor.qjt.fragments.profile;

import com.briredor.qjt.fragments.ToolbarFragment;
import com.briredor.qjt.model.CompanyInfo;

public abstract class BaseFormFragment extends ToolbarFragment {
    protected CompanyInfo info;
    protected OnInfoReadyListener listener;

    public void setListener(OnInfoReadyListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing by default. Subclasses override it to write their inputs into info before it is
     * handed on.
     */
    protected void collectData(){}

    /**
     * Without a listener, nothing is collected or sent.
     */
    protected void submit() {
        if (listener != null) {
            collectData();
            listener.onInfoReady(info);
        }
    }
}
