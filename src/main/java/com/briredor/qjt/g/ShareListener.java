package com.briredor.qjt.g;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/**
 * Receives the platforms chosen in the picker, each with its share params.
 */
public interface ShareListener {

    void onSubmit(HashMap<Platform, HashMap<String, Object>> data);

}
