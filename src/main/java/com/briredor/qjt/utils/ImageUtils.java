/*
 * Encodes image files as base64 JPEG text, sets up Fresco, loads images into SimpleDraweeView and
 * launches the system crop screen. initFresco must run once before loadImage, because loadImage
 * builds its controllers through Fresco. initFresco wires CacheParamsSupplier for the memory
 * limits and one CacheDirSupplier for both disk caches. When a width limit is given,
 * compressImageToBase64 reads the file's bounds first, then decodes with the RGB_565 options from
 * createDecodeOptions and compresses.
 */
package com.briredor.qjt.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.briredor.qjt.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 *   图片工具
 *
 */
public final class ImageUtils
{

    /**
     * 获取一个新的Options对象
     */
    private static BitmapFactory.Options createDecodeOptions()
    {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inDither = false;
        // RGB_565 stores two bytes per pixel and no alpha, half of ARGB_8888; the JPEG output
        // carries no alpha anyway.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return options;
    }

    /**
     * 读取指定的图片文件，以最高质量编码为base64字符串
     */
    public static String encodeImageToBase64(String imgFileFullPath)
    {
        return compressImageToBase64(imgFileFullPath, 100, 0);
    }

    /**
     * 读取指定的图片文件，进行压缩并编码为base64字符串
     *
     * @param imgFileFullPath 图片完整路径
     * @param nQuality        图片压缩质量 范围0-100
     * @param nMaxWidth       如果大于0，将对图片的最大宽度进行限制，保持原有比例压缩至nMaxWidth
     * @return base64字符串
     */
    public static String compressImageToBase64(final String imgFileFullPath, final int nQuality, final int nMaxWidth)
    {
        Bitmap bitmap = null;
        if (nMaxWidth > 0)
        {
            BitmapFactory.Options option = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth without allocating pixels.
            option.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgFileFullPath, option);
            if (nMaxWidth < option.outWidth)
            {
                BitmapFactory.Options options = createDecodeOptions();
                // The sample size is width divided by the limit, plus one. For example, a 1000 px
                // image with a 400 px limit gives 3, so the decoder subsamples by about that
                // factor.
                options.inSampleSize = (option.outWidth / nMaxWidth + 1);
                bitmap = BitmapFactory
                        .decodeFile(imgFileFullPath, options);
            }
            else
            {
                bitmap = BitmapFactory
                        .decodeFile(imgFileFullPath, createDecodeOptions());
            }
        }
        else
        {
            bitmap = BitmapFactory.decodeFile(imgFileFullPath, createDecodeOptions());
        }

        // A file that cannot be decoded yields an empty string instead of an error.
        if(bitmap == null){
            return "";
        }

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, nQuality, os);
        // Base64.DEFAULT wraps its output, so the string contains line breaks.
        return Base64.encodeToString(os.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Must run before any loadImage call. Both disk caches live under the context's cache
     * directory.
     */
    public static void initFresco(Context context) {
        CacheParamsSupplier cacheParamsSupplier = new CacheParamsSupplier();
        CacheDirSupplier cacheDirSupplier = new CacheDirSupplier(context);

        // Main cache "images" holds up to 100 MiB, drops to 10 MiB when disk space is low and to 0
        // when it is very low.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPathSupplier(cacheDirSupplier)
                .setBaseDirectoryName("images")
                .setMaxCacheSize(100L * 1024 * 1024)
                .setMaxCacheSizeOnLowDiskSpace(10L * 1024 * 1024)
                .setMaxCacheSizeOnVeryLowDiskSpace(0L)
                .build();

        // Small-image cache "thumbs" holds up to 30 MiB, with the same low-space limits.
        DiskCacheConfig smallDiskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPathSupplier(cacheDirSupplier)
                .setBaseDirectoryName("thumbs")
                .setMaxCacheSize(30L * 1024 * 1024)
                .setMaxCacheSizeOnLowDiskSpace(10L * 1024 * 1024)
                .setMaxCacheSizeOnVeryLowDiskSpace(0L)
                .build();

        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .setBitmapMemoryCacheParamsSupplier(cacheParamsSupplier)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setSmallImageDiskCacheConfig(smallDiskCacheConfig)
                .build();
        Fresco.initialize(context, config);
    }

    public static void loadImage(SimpleDraweeView draweeView, Uri uri, int size) {
        loadImage(draweeView, uri, size, size);
    }

    public static void loadImage(SimpleDraweeView draweeView, Uri uri, int width, int height) {
        // ResizeOptions make the pipeline decode at about width by height instead of full size.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        applyImageRequest(draweeView, request);
    }

    private static void applyImageRequest(SimpleDraweeView draweeView, ImageRequest request) {
        // Passing the view's current controller lets the builder reuse it instead of allocating a
        // new one.
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController());
        PipelineDraweeController controller = (PipelineDraweeController) controllerBuilder.setImageRequest(request).build();
        draweeView.setController(controller);
    }

    /**
     * 基于系统裁切的方法
     *
     * @param activity          上下文
     * @param photoUri          照片uri
     * @param destinationForSave 裁切文件
     * @param resultCameraCrop  结果
     */
    public static boolean startImageCrop(Activity activity, Uri photoUri,
                                         File destinationForSave, int resultCameraCrop)
    {
        boolean didLaunchSystemCrop;
        try
        {
            // Asks any installed app that handles the system crop action.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(photoUri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // A 1:1 crop, 256 by 256, written to destinationForSave. The result arrives in the
            // activity's onActivityResult with request code resultCameraCrop.
            intent.putExtra("outputX", 256);
            intent.putExtra("outputY", 256);
            intent.putExtra("scale", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(destinationForSave));
            activity.startActivityForResult(intent, resultCameraCrop);
            didLaunchSystemCrop = true;
        }
        catch(ActivityNotFoundException anfe)
        {
            // With no app to handle the action, the user sees a toast and the method returns
            // false.
            UiUtils.showToastRes(activity, R.string.error_no_cropper);
            didLaunchSystemCrop = false;
        }
        return didLaunchSystemCrop;
    }
}
