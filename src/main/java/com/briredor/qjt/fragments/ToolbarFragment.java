/*
 * Base fragment for screens inside a ToolbarActivity. It keeps a typed reference to the host, and
 * when its view is destroyed it passes registeredListener to RequestManager.cancelAll.
 */
package com.briredor.qjt.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briredor.qjt.activities.ToolbarActivity;
import com.briredor.qjt.net.RequestManager;

/**
 * Fragment hosted by a {@link ToolbarActivity}.
 */
public class ToolbarFragment extends BaseFragment {
    /**
     * Set on attach; the cast throws ClassCastException if the host is not a ToolbarActivity.
     */
    public ToolbarActivity activity;
    protected Object registeredListener = null;

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // From API 23 the framework calls onAttach(Context), which calls this method, so the
        // Context overload does the assignment there. Older versions call only this overload.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.activity = (ToolbarActivity) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (ToolbarActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nothing is cancelled while registeredListener is left null.
        if (registeredListener != null) {
            RequestManager.getInstance().cancelAll(registeredListener);
        }
    }

}
