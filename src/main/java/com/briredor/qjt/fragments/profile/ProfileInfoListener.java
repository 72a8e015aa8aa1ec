/*
 * Callback that receives a loaded CompanyInfo profile through onProfileLoaded.
 */
package com.briredor.qjt.fragments.profile;

import com.briredor.qjt.model.CompanyInfo;

public interface ProfileInfoListener {

    void onProfileLoaded(CompanyInfo profile);
}
