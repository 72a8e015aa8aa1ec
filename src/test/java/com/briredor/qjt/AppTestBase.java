/*
 * Base for the app's Robolectric tests. One server process is started for the whole run and its
 * URL put in the qjt.server system property, and after each test the static singletons and flags
 * are reset so that the next test starts as a new app process. The helpers start activities fully
 * set up, follow the intents an activity started, and poll the main looper in real time, since
 * server answers reach the screens through that looper. texts collects what the screen shows so
 * tests can assert by content.
 */
package com.briredor.qjt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.briredor.qjt.activities.loginflow.LoginActivity;
import com.briredor.qjt.net.RequestManager;
import com.briredor.qjt.service.CustomerServiceManager;

import server.StubServer;

/** Runs the app under Robolectric (the phone) against the stand-in API server of stubs/server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        // @BeforeClass runs once per test class, but the null check keeps a single server and URL
        // for every class in the run.
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("qjt.server", server.baseUrl());
        }
    }

    /** Each test is a new process of the app: the old one's singletons and flags go with it. */
    @After
    public void endProcess() {
        // The request queue is stopped before its singleton is cleared so that its threads stop
        // delivering answers into the next test.
        RequestManager.getInstance().getQueue().stop();
        ReflectionHelpers.setStaticField(RequestManager.class, "instance", null);
        ReflectionHelpers.setStaticField(CustomerServiceManager.class, "instance", null);
        // launching is a static flag; left set, it would carry into the next test's login screen.
        ReflectionHelpers.setStaticField(LoginActivity.class, "launching", false);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity, as the phone's home screen does. */
    protected static Activity launch() throws Exception {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return start(intent);
    }

    protected static Activity start(Intent intent) throws Exception {
        // The activity class comes from the intent's explicit component, so only intents that name
        // a component can be started here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume until visible; settle then
        // lets its first server calls answer for 300 ms.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(300);
        return activity;
    }

    /** Opens the activity that the given one started last. */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        return start(intent);
    }

    /** Lets real time pass, running what the main looper has (server answers arrive that way). */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // A do-while, so the looper is idled at least once even when millis is 0.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        } while (System.currentTimeMillis() < end);
    }

    protected static void waitFor(String what, BooleanSupplier condition) {
        // Ten seconds at most; the condition is checked before each idle, so a condition that
        // already holds returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }

    /** The texts a person sees on the activity's screen. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Invisible and gone views are skipped together with all their children, matching what a
        // person sees.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are left out, and buttons count too, being TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
