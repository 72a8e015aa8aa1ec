/*
 * Receives a list of area nodes; used for both docks and districts.
 */
package com.briredor.qjt.utils;

import com.briredor.qjt.model.AreaNode;

import java.util.List;

public interface DockListCallback {

    void onDocksLoaded(List<AreaNode> docks);
}
