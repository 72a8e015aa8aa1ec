/*
 * Holds one lazily created Volley queue and image loader for the app. initialize must run with a
 * Context before getInstance, because the constructor builds the queue.
 */
package com.briredor.qjt.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * 用以管理请求队列
 */
public class RequestManager {

    private RequestQueue queue;

    private ImageLoader imageLoader;

    private static RequestManager instance;

    private static Context appContext;

    private RequestManager() {
        queue = getQueue();
        imageLoader = new ImageLoader(queue, new ImageCache(this));
    }

    public static synchronized RequestManager getInstance() {
        if(instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public static synchronized void initialize(Context context) {
        // Only stores the context; once the queue exists, a later call does not replace it.
        RequestManager.appContext = context;
    }

    /**
     * 往请求队列中添加新的请求
     * 
     * @param request
     * @return 请求标签tag
     */
    public <T> Object addRequest(Request<T> request) {
        // A fresh object per request makes the tag unique, so cancelAll with it cancels only this
        // request.
        Object tag = new Object();
        request.setTag(tag);
        // Sets a 5000 ms timeout and one retry; with multiplier 1, Volley doubles the retry's
        // timeout to 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5000,1,
                1.0f));
        getQueue().add(request);
        return tag;
    }

    public void cancelAll(Object tag) {
        getQueue().cancelAll(tag);
    }

    public RequestQueue getQueue() {
        if(null == appContext)
            throw new IllegalStateException(
                    "RequestManager.initialize must be called first.");
        if(null == queue)
            queue = Volley.newRequestQueue(appContext);

        return queue;
    }

}
