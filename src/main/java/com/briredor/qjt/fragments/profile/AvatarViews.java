/*
 * Plain holder for the pick targets and image views that AvatarEditFragment binds in
 * onViewCreated.
 */
package com.briredor.qjt.fragments.profile;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

class AvatarViews {
    View firstPickButton;
    SimpleDraweeView firstImage;
    View secondPickButton;
    SimpleDraweeView secondImage;
    SimpleDraweeView thirdImage;
}
