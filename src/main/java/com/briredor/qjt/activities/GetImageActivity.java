/*
 * Gets one image from the camera or the album, optionally crops it, and returns a local image Uri
 * as the result. For a photo, an empty MediaStore entry is inserted for the camera to write into,
 * and savePhoto then copies that entry, or the camera's thumbnail, into a cache file. For the
 * album, the Uri that ImagePickActivity returns is used as it is. onImagePicked decides whether to
 * crop, and deliver sets RESULT_OK and finishes. cameraUri and cropFile are kept in the
 * saved-state bundle because this activity may be recreated while the camera or cropper is open.
 */
package com.briredor.qjt.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.briredor.qjt.R;
import com.briredor.qjt.utils.ImageUtils;
import com.briredor.qjt.utils.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 获取图片：拍照或从相册选择。结果的data为本地图片文件的Uri；extra_crop为true时先裁切，
 * 裁切成功的结果带extra_cropped=true
 */
public class GetImageActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * The three request codes tell onActivityResult which sub-screen is answering.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CROP = 3;

    /** 相机写入的位置，为空时相机只返回缩略图 */
    private Uri cameraUri;
    /**
     * The crop target. It is set in onImagePicked and read back when REQUEST_CROP returns.
     */
    private File cropFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_get_image);
        getLayoutInflater().inflate(R.layout.activity_get_image,
                (ViewGroup) findViewById(R.id.activity_container), true);
        findViewById(R.id.activity_get_image_take_photo).setOnClickListener(this);
        findViewById(R.id.activity_get_image_from_file).setOnClickListener(this);
        findViewById(R.id.activity_get_image_from_cancel).setOnClickListener(this);
        // Restores the camera entry and crop file so results arriving after recreation still find
        // them.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("camera_uri");
            String crop = savedInstanceState.getString("crop_file");
            cropFile = crop == null ? null : new File(crop);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("camera_uri", cameraUri);
        outState.putString("crop_file", cropFile == null ? null : cropFile.getPath());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_get_image_take_photo:
                takePhoto();
                break;
            case R.id.activity_get_image_from_file:
                startActivityForResult(new Intent(this, ImagePickActivity.class), REQUEST_ALBUM);
                break;
            case R.id.activity_get_image_from_cancel:
                finish();
                break;
        }
    }

    private void takePhoto() {
        // insert may return null. The camera then gets no EXTRA_OUTPUT and returns only a small
        // Bitmap in the "data" extra.
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        }
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            // With no camera app installed, the empty entry that was just inserted is deleted so
            // it does not remain in the media store.
            if (cameraUri != null) {
                getContentResolver().delete(cameraUri, null, null);
                cameraUri = null;
            }
            UiUtils.showToastRes(this, R.string.error_no_camera);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, album or crop leaves the choice open.
        if (resultCode != Activity.RESULT_OK) {
            // Cancelling the camera deletes its placeholder entry. Cancelling the album or crop
            // just returns and leaves this screen open to choose again.
            if (requestCode == REQUEST_CAMERA && cameraUri != null) {
                getContentResolver().delete(cameraUri, null, null);
                cameraUri = null;
            }
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                File photo = savePhoto(data);
                if (photo != null) {
                    onImagePicked(Uri.fromFile(photo));
                } else {
                    UiUtils.showToastRes(this, R.string.error_image_unreadable);
                }
                break;
            case REQUEST_ALBUM:
                // An album result without a Uri does nothing and keeps the screen open.
                if (data != null && data.getData() != null) {
                    onImagePicked(data.getData());
                }
                break;
            case REQUEST_CROP:
                // cropFile comes from onImagePicked, or from the saved state when the activity was
                // recreated during the crop.
                deliver(Uri.fromFile(cropFile), true);
                break;
        }
    }

    private void onImagePicked(Uri uri) {
        // Each crop gets a new timestamped cache file. When startImageCrop returns false, the
        // uncropped Uri is delivered instead, with extra_cropped false.
        if (getIntent().getBooleanExtra("extra_crop", false)) {
            cropFile = newCacheFile("crop_");
            if (ImageUtils.startImageCrop(this, uri, cropFile, REQUEST_CROP)) {
                return;
            }
        }
        deliver(uri, false);
    }

    private void deliver(Uri uri, boolean cropped) {
        Intent result = new Intent();
        result.setData(uri);
        result.putExtra("extra_cropped", cropped);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private File newCacheFile(String prefix) {
        // Prefers the external cache and falls back to internal storage when getExternalCacheDir
        // returns null.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // For example, prefix "photo_" at time 123456 gives photo_123456.jpg.
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Copies the camera's picture into a cache file, or writes the thumbnail when the camera had
     * no place to write to. Null when neither can be read.
     */
    private File savePhoto(Intent data) {
        File file = newCacheFile("photo_");
        try (OutputStream out = new FileOutputStream(file)) {
            // A full-size picture at cameraUri is copied byte for byte. Without one, the thumbnail
            // Bitmap from the "data" extra is written as JPEG at quality 100.
            if (cameraUri != null) {
                try (InputStream in = getContentResolver().openInputStream(cameraUri)) {
                    if (in == null) {
                        return null;
                    }
                    byte[] buffer = new byte[8192];
                    int read;
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            } else if (data != null && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
            } else {
                return null;
            }
            return file;
        } catch (IOException e) {
            // Any I/O failure, including one while opening the output file, gives null, which
            // onActivityResult shows as the unreadable-image toast.
            return null;
        }
    }
}
