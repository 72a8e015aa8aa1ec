package com.briredor.qjt.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片解码，按需要的尺寸缩小采样
 */
public final class BitmapDecoder {

    private BitmapDecoder() {
    }

    /**
     * 解码图片文件。reqWidth 或 reqHeight 不大于 0 时按原尺寸解码；文件不能解码时返回 null
     */
    public static Bitmap decode(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int sampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            // 取最大的 2 的幂，使采样后的宽高仍不小于要求的尺寸
            while (options.outWidth / (sampleSize * 2) >= reqWidth
                    && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
