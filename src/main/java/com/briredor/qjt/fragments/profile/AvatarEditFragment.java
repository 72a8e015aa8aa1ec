/*
 * Form step for choosing three images, uploading each one and storing the returned address in the
 * shared info object before the user moves on. A click on one of the three image targets launches
 * GetImageActivity with request code 1, 2 or 3. That same number travels as the slot index through
 * onActivityResult, handlePickedImage, the upload callbacks and applyAvatar. The save button hands
 * info to the AvatarSaveListener once the first and second slots are filled. setUser should supply
 * info before save is pressed, because submitProfile reads it without a null check.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briredor.qjt.R;
import com.briredor.qjt.activities.GetImageActivity;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.model.CompanyInfo;
import com.briredor.qjt.utils.ImageUtils;
import com.briredor.qjt.utils.UiUtils;

public class AvatarEditFragment extends BaseFormFragment
        implements View.OnClickListener {

    /**
     * Holds the view references bound in onViewCreated; applyAvatar reads the three image views
     * from it.
     */
    private AvatarViews avatarViews = new AvatarViews();

    /**
     * May stay null, in which case a save that passes the checks does nothing.
     */
    private AvatarSaveListener saveListener;

    public AvatarEditFragment() {
    }


    /**
     * Compresses the picked image and uploads it as Base64 while a progress dialog is shown. The
     * dialog is handed to both callbacks, and each of them dismisses it. When compression yields
     * null or an empty string, nothing is uploaded and no message is shown.
     */
    private void handlePickedImage(int which, String filePath) {
        // The content URI string is parsed and only its path part is handed to the compressor.
        String compressed = ImageUtils.compressImageToBase64(Uri.parse(filePath).getPath(), 50, 960);
        if (!TextUtils.isEmpty(compressed)) {
            Dialog dialog = UiUtils.createDefaultDialog(getActivity());
            dialog.show();
            ApiRequests.uploadFile(compressed,
                    new AvatarUploadSuccess(this, which, dialog),
                    new AvatarUploadError(this, dialog));
        }
    }

    /**
     * Stores the path or URL in the info field for slot which (1 uses setIdentityFront, 2
     * setIdentityBack, 3 setBusinessLicence) and loads it into the matching image view at that
     * view's measured size. Any other value of which skips both steps but still calls submit.
     * Called from AvatarUploadSuccess with the server URL and from AvatarRefreshTask with the
     * values already in info.
     */
    final void applyAvatar(int which, String filePath) {
        switch (which) {
            case 1:
                info.setIdentityFront(filePath);
                ImageUtils.loadImage(
                        avatarViews.firstImage,
                        Uri.parse(filePath),
                        avatarViews.firstImage.getMeasuredWidth(),
                        avatarViews.firstImage.getMeasuredHeight());
                break;
            case 2:
                info.setIdentityBack(filePath);
                ImageUtils.loadImage(
                        avatarViews.secondImage,
                        Uri.parse(filePath),
                        avatarViews.secondImage.getMeasuredWidth(),
                        avatarViews.secondImage.getMeasuredHeight());
                break;
            case 3:
                info.setBusinessLicence(filePath);
                ImageUtils.loadImage(
                        avatarViews.thirdImage,
                        Uri.parse(filePath),
                        avatarViews.thirdImage.getMeasuredWidth(),
                        avatarViews.thirdImage.getMeasuredHeight());
                break;
        }
        submit();
    }

    /**
     * Posts the refresh instead of running it here, so it runs on a later pass of the UI thread
     * after onViewCreated returns, when the image views can report measured sizes to loadImage.
     */
    private void loadAvatars() {
        getView().post(new AvatarRefreshTask(this));
    }

    /**
     * Checks run in order: a missing first image stops with one message, then a missing second
     * image stops with another. The third slot is not checked before the listener is told.
     */
    private void submitProfile() {
        if (TextUtils.isEmpty(info.getIdentityFront())) {
            UiUtils.showToast(getActivity(), getActivity().getString(R.string.please_provide_legal_id_card));
        } else if (TextUtils.isEmpty(info.getIdentityBack())) {
            UiUtils.showToast(getActivity(), getActivity().getString(R.string.please_provide_legal_id_card_again));
        } else if (saveListener != null) {
            saveListener.onProfileSaved(info);
        }
    }

    public void setSaveListener(AvatarSaveListener listener) {
        this.saveListener = listener;
    }

    public void setUser(CompanyInfo user) {
        this.info = user;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a data URI starts an upload; a cancelled pick or a result without
        // data is ignored. The request code is passed on unchanged as the slot index.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null && data.getData() != null) {
                        handlePickedImage(1, data.getDataString());
                    }
                    break;
                case 2:
                    if (data != null && data.getData() != null) {
                        handlePickedImage(2, data.getDataString());
                    }
                    break;
                case 3:
                    if (data != null && data.getData() != null) {
                        handlePickedImage(3, data.getDataString());
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.first_image_container:
                startActivityForResult(new Intent(getActivity(), GetImageActivity.class),
                        1);
                break;
            case R.id.second_image_container:
                startActivityForResult(new Intent(getActivity(), GetImageActivity.class),
                        2);
                break;
            // The third slot listens on the image view itself, while the first two listen on their
            // containers.
            case R.id.third_image:
                startActivityForResult(new Intent(getActivity(), GetImageActivity.class),
                        3);
                break;
            case R.id.save_then_next:
                submitProfile();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_avatar_edit, container, false);
    }

    /**
     * Binds the views and wires the four click targets to this fragment, then schedules the
     * refresh of any images already present in info.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        avatarViews.firstPickButton = view.findViewById(R.id.first_image_container);
        avatarViews.firstImage = (SimpleDraweeView) view.findViewById(R.id.first_image);
        avatarViews.secondPickButton = view.findViewById(R.id.second_image_container);
        avatarViews.secondImage = (SimpleDraweeView) view.findViewById(R.id.second_image);
        avatarViews.thirdImage = (SimpleDraweeView) view.findViewById(R.id.third_image);

        view.findViewById(R.id.first_image_container).setOnClickListener(this);
        view.findViewById(R.id.second_image_container).setOnClickListener(this);
        view.findViewById(R.id.third_image).setOnClickListener(this);
        view.findViewById(R.id.save_then_next).setOnClickListener(this);

        loadAvatars();
    }
}
