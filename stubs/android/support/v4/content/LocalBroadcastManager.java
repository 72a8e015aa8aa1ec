// Stand-in for support-v4 LocalBroadcastManager: in-process broadcasts matched by IntentFilter, delivered on the main looper.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final BroadcastReceiver receiver;
        final IntentFilter filter;
        boolean removed;

        Registration(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }

    private LocalBroadcastManager(Context appContext) {
        this.appContext = appContext;
    }

    /** One instance per application context. */
    public static synchronized LocalBroadcastManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // This stub replaces the manager, losing every registration, whenever it is asked with a
        // different application context; the support library creates one instance on first use and
        // keeps it for the life of the process.
        if (instance == null || instance.appContext != app) {
            instance = new LocalBroadcastManager(app);
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (registrations) {
            registrations.add(new Registration(receiver, filter));
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (registrations) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                Registration r = registrations.get(i);
                if (r.receiver == receiver) {
                    r.removed = true;
                    registrations.remove(i);
                }
            }
        }
    }

    /**
     * Queues the intent for every receiver whose filter matches; onReceive runs later on the main
     * looper, skipping receivers unregistered in the meantime. False when nobody matched.
     */
    public boolean sendBroadcast(final Intent intent) {
        final List<Registration> targets = new ArrayList<>();
        String type = intent.resolveTypeIfNeeded(appContext.getContentResolver());
        synchronized (registrations) {
            for (Registration r : registrations) {
                if (!receivesAlready(targets, r.receiver) && r.filter.match(intent.getAction(), type, intent.getScheme(), intent.getData(),
                        intent.getCategories(), "LocalBroadcastManager") >= 0) {
                    targets.add(r);
                }
            }
        }
        if (targets.isEmpty()) {
            return false;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Registration r : targets) {
                    if (!r.removed) {
                        r.receiver.onReceive(appContext, intent);
                    }
                }
            }
        });
        return true;
    }

    /** A receiver registered with several matching filters still gets the intent once. */
    private static boolean receivesAlready(List<Registration> targets, BroadcastReceiver receiver) {
        for (Registration r : targets) {
            if (r.receiver == receiver) {
                return true;
            }
        }
        return false;
    }
}
