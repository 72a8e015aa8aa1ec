/*
 * Callback through which a form step hands over its collected company info.
 */
package com.briredor.qjt.fragments.profile;

import com.briredor.qjt.model.CompanyInfo;

public interface OnInfoReadyListener {
    void onInfoReady(CompanyInfo info);
}
