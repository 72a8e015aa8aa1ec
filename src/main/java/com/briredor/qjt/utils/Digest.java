/*
 * Loads a native library when the class initializes and exposes its functions. A failed load is
 * only logged, so calls to the native methods would then throw UnsatisfiedLinkError.
 * encryptToBase64 runs the string's bytes through des and encodes the result as Base64 without
 * line breaks.
 */
package com.briredor.qjt.utils;

import android.util.Base64;
import android.util.Log;

public class Digest {

    static {
        try {
            System.loadLibrary("qjt_digest");
        } catch (Throwable t) {
            Log.e("Digest", "default loadLibrary failed");
        }
    }

    public static native byte[] des(byte[] buffer);

    public static native String md5(String s);

    public static native String generateSign(String s);

    public static String encryptToBase64(String s) {
        byte[] backData = des(s.getBytes());
        return Base64.encodeToString(backData, Base64.NO_WRAP);
    }
}
