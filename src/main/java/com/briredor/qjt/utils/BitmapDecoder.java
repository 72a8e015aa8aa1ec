/*
 * Draws a captcha string as dark grey, anti-aliased text centred on a white ARGB_8888 bitmap,
 * using a 240 by 96 pixel canvas when a given size is not positive.
 */
package com.briredor.qjt.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 把服务器给的图形验证码画成图片
 */
public final class BitmapDecoder {

    private BitmapDecoder() {
    }

    /**
     * 把验证码文字画成图片。width 或 height 不大于 0 时用默认尺寸
     */
    public static Bitmap decode(String code, int width, int height) {
        int w = width > 0 ? width : 240;
        int h = height > 0 ? height : 96;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        // Text size and baseline follow the height: at the default 96 px the text is 57.6 px with
        // its baseline at 67.2 px.
        paint.setTextSize(h * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(code, w / 2f, h * 0.7f, paint);
        return bitmap;
    }
}
