/*
 * Receives the CompanyInfo once AvatarEditFragment holds both required images.
 */
package com.briredor.qjt.fragments.profile;

import com.briredor.qjt.model.CompanyInfo;

public interface AvatarSaveListener {

    void onProfileSaved(CompanyInfo profile);
}
