// Stand-in for the Baidu Location SDK's LocationClient. There is no location device:
// start delivers one fix on the main looper only when the system property qjt.location.city is set
// (with qjt.location.name, "" when unset), otherwise nothing.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** Location type of a network fix that the app accepts. */
    private static final int TYPE_NETWORK_FIX = 161;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            deliverFix();
        }
    };
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public synchronized void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized void start() {
        started = true;
        if (System.getProperty("qjt.location.city") != null) {
            handler.post(deliver);
        }
    }

    public synchronized void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private void deliverFix() {
        String city = System.getProperty("qjt.location.city");
        List<BDLocationListener> targets;
        synchronized (this) {
            if (!started || city == null) {
                return;
            }
            targets = new ArrayList<>(listeners);
        }
        BDLocation location = new BDLocation(TYPE_NETWORK_FIX, city,
                System.getProperty("qjt.location.name", ""));
        for (BDLocationListener listener : targets) {
            listener.onReceiveLocation(location);
        }
    }
}
