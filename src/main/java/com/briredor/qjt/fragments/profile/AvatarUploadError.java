package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

class AvatarUploadError implements x {
    final AvatarEditFragment fragment;

    final Dialog dialog;

    AvatarUploadError(AvatarEditFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    @Override
    public void a(ad error) {
        dialog.dismiss();
        UiUtils.showErrorToast(fragment.getActivity(), error);
    }
}
