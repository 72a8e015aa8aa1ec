/*
 * Receives the single area node found by a dock query; SingleDockResponseListener can pass null.
 */
package com.briredor.qjt.utils;

import com.briredor.qjt.model.AreaNode;

public interface DockCallback {

    void onDockLoaded(AreaNode dock);
}
