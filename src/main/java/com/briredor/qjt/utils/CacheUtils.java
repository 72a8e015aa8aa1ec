/*
 * Measures, formats and wipes the images subfolder of the app cache directory. getCacheSizeText
 * sums file sizes recursively through getFolderSize and formats the total as megabytes. clearCache
 * deletes the folder tree children first, then recreates the empty folder.
 */
package com.briredor.qjt.utils;

import android.content.Context;

import java.io.File;
import java.text.NumberFormat;

public final class CacheUtils {

    /**
     * Adds the length of every regular file and recurses into anything else; a null folder or a
     * listing that returns null counts as 0.
     */
    public static long getFolderSize(File folder) {
        long length = 0;
        if (folder != null) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) { // file
                        length += file.length();
                        LogUtils.logDebug("File size: %s, %s", file.length(), file.getAbsolutePath());
                    } else { // directory
                        length += getFolderSize(file);
                    }
                }
            }
        }
        return length;
    }

    public static String getCacheSizeText(Context context, int decimalCount) {
        long cacheSize = getFolderSize(getCacheDir(context));
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(decimalCount);
        nf.setMinimumFractionDigits(decimalCount);
        // Dividing by 1024 twice gives megabytes, e.g. 3,670,016 bytes becomes 3.5, formatted as
        // 3.50 when decimalCount is 2.
        double mbSize = (double) cacheSize / 1024 / 1024; // bytes --> KB --> MB
        return nf.format(mbSize);
    }

    public static void clearCache(Context context) {
        deleteRecursive(getCacheDir(context));
        if (getCacheDir(context).mkdir()) {
            LogUtils.logDebug("Cache directory is re-created.");
        }
    }

    public static boolean isZeroSize(String cacheSizeText) {
        return "0.0".equals(cacheSizeText);
    }

    private static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "images");
    }

    /**
     * Children are removed before the folder itself because File.delete fails on a non-empty
     * directory.
     */
    private static void deleteRecursive(File folder) {
        if (folder != null) {
            if (folder.isDirectory() && folder.listFiles() != null) {
                for (File subFile : folder.listFiles()) {
                    deleteRecursive(subFile);
                }
            }
            if (folder.delete()) {
                LogUtils.logDebug("File deleted: %s.", folder.getAbsolutePath());
            }
        }
    }
}
