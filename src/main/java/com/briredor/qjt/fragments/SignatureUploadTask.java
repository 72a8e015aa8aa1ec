/*
 * Saves a signature bitmap to a file through SignatureFragment, compresses it to Base64 and
 * uploads it. The upload listeners get this task, which is how they reach the fragment.
 */
package com.briredor.qjt.fragments;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.utils.ImageUtils;
import com.briredor.qjt.utils.UiUtils;

import java.io.File;

class SignatureUploadTask implements Runnable {
    final SignatureFragment fragment;
    final Bitmap bitmap;

    SignatureUploadTask(SignatureFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        File file = fragment.saveBitmapToFile(bitmap);
        if (file != null) {
            //上传图片
            final String imgUri = file.getAbsolutePath();
            // For an ordinary absolute path with no scheme, getPath() returns the same path.
            Uri uri = Uri.parse(imgUri);
            String str = ImageUtils.compressImageToBase64(uri.getPath(), 100, 960);
            // An empty result closes the dialog without a message and skips the upload.
            if (TextUtils.isEmpty(str)) {
                fragment.progressDialog.dismiss();
                return;
            }
            ApiRequests.uploadFile(str,
                    new SignatureUploadSuccessListener(this),
                    new SignatureUploadErrorListener(this));
        } else {
            fragment.progressDialog.dismiss();
            UiUtils.showToast(fragment.getActivity(), "对不起,签名保存失败");
        }
    }
}
