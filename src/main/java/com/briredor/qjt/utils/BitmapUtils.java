/*
 * Loads a bitmap by URI through BitmapDecoder, one caller at a time.
 */
package com.briredor.qjt.utils;

import android.graphics.Bitmap;

public class BitmapUtils
{

    public synchronized static Bitmap loadBitmap(String uri)
    {
        return BitmapDecoder.decode(uri, 0, 0);
    }
}
