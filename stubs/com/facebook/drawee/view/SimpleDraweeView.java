// Stand-in for Fresco's SimpleDraweeView: an ImageView that shows res:, file:, content: and http(s): images.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SimpleDraweeView extends ImageView {
    private static final String TAG = "SimpleDraweeView";
    private static final ExecutorService NETWORK = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "drawee-network");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Downloaded bitmaps are kept only in this memory cache, up to an eighth of the heap by byte
     * count, whereas Fresco also keeps a disk cache.
     */
    private static final LruCache<String, Bitmap> DOWNLOADED =
            new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    private AbstractDraweeController controller;
    private GenericDraweeHierarchy hierarchy;
    private int generation;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageURI(Uri uri) {
        setController(Fresco.newDraweeControllerBuilder().setOldController(controller).setUri(uri).build());
    }

    public AbstractDraweeController getController() {
        return controller;
    }

    public void setController(AbstractDraweeController draweeController) {
        controller = draweeController;
        load();
    }

    public GenericDraweeHierarchy getHierarchy() {
        if (hierarchy == null) {
            setHierarchy(new GenericDraweeHierarchyBuilder(getResources()).build());
        }
        return hierarchy;
    }

    public void setHierarchy(GenericDraweeHierarchy draweeHierarchy) {
        hierarchy = draweeHierarchy;
        hierarchy.attach(this);
    }

    private void load() {
        final int request = ++generation;
        getHierarchy().reset();
        final AbstractDraweeController c = controller;
        if (c == null || c.request == null || c.request.getSourceUri() == null) {
            return;
        }
        final Uri uri = c.request.getSourceUri();
        final ResizeOptions size = c.request.getResizeOptions();
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("res")) {
            showResource(c, uri);
        } else if (scheme.equals("http") || scheme.equals("https")) {
            final String key = size == null ? uri.toString() : uri + "@" + size.width + "x" + size.height;
            Bitmap cached = DOWNLOADED.get(key);
            if (cached != null) {
                show(c, new BitmapDrawable(getResources(), cached));
                return;
            }
            NETWORK.execute(() -> {
                final Bitmap bitmap = decode(download(uri), size);
                // A failed download is only logged and the listener hears nothing, unlike Fresco,
                // which reports failures to its listener.
                if (bitmap == null) {
                    return;
                }
                DOWNLOADED.put(key, bitmap);
                post(() -> {
                    if (request == generation) {
                        show(c, new BitmapDrawable(getResources(), bitmap));
                    }
                });
            });
        } else {
            // file: and content: images are read and decoded synchronously on the calling thread,
            // unlike Fresco, which decodes on background threads.
            try (InputStream in = scheme.equals("file") ? new FileInputStream(uri.getPath())
                    : getContext().getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = in == null ? null : decode(in.readAllBytes(), size);
                if (bitmap != null) {
                    show(c, new BitmapDrawable(getResources(), bitmap));
                }
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "cannot load " + uri, e);
            }
        }
    }

    /** res://package/id or res:id; an encoded (possibly animated) image is decoded when autoplay is on. */
    private void showResource(AbstractDraweeController c, Uri uri) {
        String last = uri.getLastPathSegment();
        int id;
        try {
            id = Integer.parseInt(last != null ? last : uri.getSchemeSpecificPart().replace("/", ""));
        } catch (NumberFormatException e) {
            Log.w(TAG, "not a resource uri: " + uri);
            return;
        }
        Drawable drawable = null;
        // Only res: images can animate in this stub, because other schemes go through
        // BitmapFactory and come out as still bitmaps.
        if (c.autoPlayAnimations) {
            try {
                drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), id));
            } catch (IOException | RuntimeException e) {
                // Not an encoded image (e.g. XML): loaded as a plain drawable below.
            }
        }
        try {
            show(c, drawable != null ? drawable : getResources().getDrawable(id, getContext().getTheme()));
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot load " + uri, e);
        }
    }

    private void show(AbstractDraweeController c, Drawable drawable) {
        getHierarchy().setImage(drawable);
        Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
        if (animatable != null && c.autoPlayAnimations) {
            animatable.start();
        }
        if (c.listener != null) {
            // imageInfo is always null here, whereas Fresco passes the ImageInfo of the decoded
            // image.
            c.listener.onFinalImageSet(c.id, null, animatable);
        }
    }

    private static byte[] download(Uri uri) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot download " + uri, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Decodes with the largest power-of-two subsampling that keeps the image at least the requested size. */
    private static Bitmap decode(byte[] data, ResizeOptions size) {
        if (data == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (size != null && size.width > 0 && size.height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= size.width && options.outHeight / (sample * 2) >= size.height) {
                sample *= 2;
            }
            options.inSampleSize = sample;
            options.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
