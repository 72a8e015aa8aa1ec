/*
 * Signature capture screen whose clear and submit buttons act on the pad. Submit hands the pad's
 * bitmap to SignatureUploadTask on AsyncTask's serial executor behind a progress dialog. An
 * optional image URL argument turns on a preview image. saveBitmapToFile writes a bitmap as PNG to
 * the external cache and closes the dialog on failure; onDestroy closes it too if still open.
 */
package com.briredor.qjt.fragments;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.briredor.qjt.R;
import com.briredor.qjt.activities.SignatureActivity;
import com.briredor.qjt.utils.UiUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SignatureFragment extends BaseFragment implements View.OnClickListener {
    private SignaturePad signaturePad;
    private SimpleDraweeView previewImage;
    /**
     * Package-private and replaced on each submit, so only the latest dialog is dismissed by
     * saveBitmapToFile or onDestroy.
     */
    Dialog progressDialog;

    public File saveBitmapToFile(Bitmap bitmap) {
        // getExternalCacheDir returns null when external storage is unavailable, which would throw
        // here; every call overwrites the same signatureCache.png.
        String storePath = getActivity().getExternalCacheDir().getAbsolutePath() + File.separator + "signatureCache.png";
        File file = new File(storePath);
        BufferedOutputStream stream = null;
        try {
            stream =
                    new BufferedOutputStream(new FileOutputStream(file));
            // The quality value has no effect for lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
            // The bitmap is recycled only after a successful write; it must not be drawn or reused
            // afterwards.
            bitmap.recycle();
        } catch (IOException e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            e.printStackTrace();
            // On failure the progress dialog is closed here and null is returned, so a caller must
            // treat null as a failed save.
            progressDialog.dismiss();
            return null;
        }
        return file;
    }

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.signature_clear:
                signaturePad.a();
                break;

            case R.id.signature_submit:
                if (signaturePad.b()) {
                    UiUtils.showToast(getActivity(),
                            getActivity().getString(R.string.error_empty_signature));
                    // Returning early means no progress dialog is created and no upload starts.
                    return;
                }
                progressDialog = UiUtils.createDefaultDialog(getActivity());
                Bitmap bitmap = signaturePad.getSignatureBitmap();
                AsyncTask.execute(new SignatureUploadTask(this, bitmap));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied.
        View view = inflater.inflate(R.layout.fragment_signature, null);

        signaturePad = (SignaturePad) view.findViewById(R.id.signature_sign_pad);
        previewImage = (SimpleDraweeView) view.findViewById(R.id.signature_preview_image);
        view.findViewById(R.id.signature_clear).setOnClickListener(this);
        view.findViewById(R.id.signature_submit).setOnClickListener(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog left open if the fragment is destroyed during an upload.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preview shows only when arguments carry a non-null EXTRA_IMAGE_URL; otherwise GONE
        // removes it from layout.
        if (getArguments() != null && getArguments().getString(SignatureActivity.EXTRA_IMAGE_URL) != null) {
            previewImage.setVisibility(View.VISIBLE);
            previewImage.setImageURI(Uri.parse(getArguments().getString(SignatureActivity.EXTRA_IMAGE_URL)));
        } else {
            previewImage.setVisibility(View.GONE);
        }
    }
}
