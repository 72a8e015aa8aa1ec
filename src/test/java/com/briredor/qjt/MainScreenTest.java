/*
 * Tests the launch path, the main screen's tabs, the dock page, dock switching, network-change
 * handling and location. It also holds the UI helpers the other tests import. openMain walks the
 * guide to the main screen. find, tap and tapRow search the view tree by text and click the right
 * view or list row. parcelled, open and returnResult pass intents and results between activities
 * through a Parcel, so extras arrive as copies. heard records local broadcast actions into a list.
 */
package com.briredor.qjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Parcel;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.briredor.qjt.activities.MainActivity;
import com.briredor.qjt.service.PreloadDataService;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.views.NonScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The main screen, the dock home page, switching dock, network change, locating the city. */
public class MainScreenTest extends AppTestBase {

    /** Launcher, guide to its last page, tap it: the main screen. */
    static Activity openMain() throws Exception {
        Activity splash = launch();
        ViewPager guide = (ViewPager) splash.findViewById(R.id.product_images_preview);
        // Index 4 is the guide's last page, the one the launcher leaves from; a test below checks
        // the first page does not.
        guide.setCurrentItem(4);
        settle(200);
        // The pager's built children are scanned rather than one fixed child, and each child that
        // has a click listener is clicked.
        for (int i = 0; i < guide.getChildCount(); i++) {
            if (guide.getChildAt(i).hasOnClickListeners()) {
                guide.getChildAt(i).performClick();
            }
        }
        Activity main = next(splash);
        settle(1500);
        // Clearing it makes the next next(main) return the activity the test itself starts.
        shadowOf(main).clearNextStartedActivities(); // the splash's permission request
        return main;
    }

    /** The first TextView under root whose trimmed text is text, shown or not; null if none. */
    static TextView find(View root, String text) {
        // Checks the root before its children, depth-first in child order, so the first match in
        // that order wins; text is compared after trimming.
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) {
            return (TextView) root;
        }
        // Leaf views end the loop at once because the instanceof check fails.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text, or the nearest view around it that takes taps. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text + " not on screen", view);
        // Climbs from the text to the nearest ancestor with a click listener, since labels inside
        // rows often have none; it stops at the top view if no ancestor has one.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle(300);
    }

    /**
     * Only rows the list has built (its children) are searched, so the text must be in a row on
     * screen. Adding getFirstVisiblePosition turns a child index into an adapter position: child 2
     * with first visible 5 is position 7. The position is also passed as the row id.
     */
    static void tapRow(ListView list, String text, boolean longPress) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int position = list.getFirstVisiblePosition() + i;
            if (find(row, text) == null) {
                continue;
            }
            if (longPress) {
                // Calls the list's long-click listener directly with the row and position; a list
                // without one throws NullPointerException here.
                list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
            } else {
                list.performItemClick(row, position, position);
            }
            settle(300);
            return;
        }
        // Fails the test when no built row holds the text.
        throw new AssertionError("no row " + text);
    }

    /** The intent as another activity gets it: through a parcel, not sharing the extras' objects. */
    static Intent parcelled(Intent intent) {
        // Writes the intent into a Parcel and reads it back, so the copy's extras are new objects,
        // as when an intent is delivered to another activity.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinding to the start is needed before reading back what was just written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The app's class loader lets extras of app classes be unpacked when they are read.
        copy.setExtrasClassLoader(context().getClassLoader());
        return copy;
    }

    /** Like next(), with the extras passed as the system passes them. */
    static Activity open(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the queue, and the parcelled copy of it
        // is what gets started.
        return start(parcelled(shadowOf(from).getNextStartedActivity()));
    }

    /** Hands the result of the finished child back to the activity (or fragment) that started it. */
    static void returnResult(Activity starter, Activity child) {
        // The child must already have called finish. Its result intent, if any, is parcelled, then
        // handed to the starter with the child's own launch intent as the request.
        assertTrue(child.isFinishing());
        Intent data = shadowOf(child).getResultIntent();
        shadowOf(starter).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), data == null ? null : parcelled(data));
        settle(1000);
    }

    /**
     * Registers a receiver with LocalBroadcastManager for the given actions and returns the list
     * it appends to. Only local broadcasts are heard, and each is recorded in arrival order.
     */
    static List<String> heard(String... actions) {
        List<String> heard = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                heard.add(intent.getAction());
            }
        }, filter);
        return heard;
    }

    @Test
    public void guideLeadsToTheMainScreenWhoseTabsSwitchPages() throws Exception {
        Activity splash = launch();
        // Drops what the splash started on creation, so the null check sees only what the first
        // page's click starts.
        shadowOf(splash).clearNextStartedActivities();
        ((ViewGroup) splash.findViewById(R.id.product_images_preview)).getChildAt(0).performClick();
        assertNull("only the last guide page leaves", shadowOf(splash).getNextStartedActivity());

        Activity main = openMain();
        assertEquals(MainActivity.class, main.getClass());
        NonScrollViewPager pager = (NonScrollViewPager) main.findViewById(R.id.activity_main_pager);
        int[] tabs = {R.id.activity_main_home, R.id.activity_main_items, R.id.activity_main_quick_shopping,
            R.id.activity_main_cart, R.id.activity_main_me};
        // Tabs are clicked last to first, so each click moves the pager. Tab i should scroll to i
        // page widths: on a pager 480 px wide, i = 3 gives 1440. The width check keeps the
        // comparison from passing as 0 = 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            settle(500);
            assertTrue(pager.getWidth() > 0);
            assertEquals("page " + i + " in view", i * pager.getWidth(), pager.getScrollX());
        }
        // The start-up update check offers the stand-in's newer version.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.tvDesc) != null
                && ((TextView) d.findViewById(R.id.tvDesc)).getText().toString().contains("v1.1.0")));
    }

    @Test
    public void dockPageShowsTheDockAndItsRecommendedItemsPageByPage() throws Exception {
        Activity main = openMain();
        // No location fix: the district defaults to 成都, whose dock is shown.
        assertEquals("成都", ItemDetailTest.text(main, R.id.title));
        View list = main.findViewById(R.id.home_list);
        assertNotNull(find(list, "旺仔牛奶"));
        assertNull("not recommended", find(list, "海天金标生抽"));

        // Tapping the load-more label fetches the next page. Once that page comes back empty, the
        // footer shows the no-more text and is disabled.
        tap(list, context().getString(R.string.unfold_more));
        settle(1000);
        TextView footer = find(list, context().getString(R.string.no_more));
        assertFalse("an empty next page ends the list", footer.isEnabled());
    }

    @Test
    public void titleSwitchesTheDockAndPickingTheSameDockChangesNothing() throws Exception {
        Activity main = openMain();
        // Listening starts after openMain, so only dock changes made by this test are counted.
        List<String> changes = heard("com.briredor.ACTION_DOCK_CHANGED");
        main.findViewById(R.id.title).performClick();
        Activity picker = next(main);
        settle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The picker dialog lists first-level regions; picking one and confirming finishes the
        // picker with a result.
        tapRow((ListView) dialog.findViewById(R.id.picker_level_1), "重庆市", false);
        dialog.findViewById(R.id.picker_confirm).performClick();
        settle(300);
        // The result is handed back by hand. The saved dock, the title and exactly one dock-change
        // broadcast then show the switch.
        returnResult(main, picker);
        assertEquals("渝中站", AppPreferences.getDock(context()).getName());
        assertEquals("渝中站", ItemDetailTest.text(main, R.id.title));
        assertEquals(1, changes.size());

        main.findViewById(R.id.title).performClick();
        Activity again = next(main);
        settle(500);
        // Confirming the dock already chosen finishes the picker with RESULT_CANCELED, so main has
        // nothing to change.
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_confirm).performClick();
        settle(300);
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    @Test
    public void networkChangePreloadsMissingDumpsOnly() throws Exception {
        Activity main = openMain();
        List<String> notices = heard("com.briredor.ACTION_NETWORK_STATE_CHANGED", "com.briredor.ACTION_DOCKS_DATA_UPDATED");
        // Both dumps being present, even as empty arrays, means there is nothing to preload.
        AppPreferences.saveDocksDump(context(), "[]");
        AppPreferences.saveDistrictsDump(context(), "[]");
        // Clears services started earlier, so only a service started by the broadcast below is
        // seen.
        shadowOf(main.getApplication()).clearStartedServices();
        // A connectivity broadcast like the system's; with both dumps present, exactly one of the
        // watched notices is heard and no service starts.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(200);
        assertNull("dumps present: nothing to preload", shadowOf(main.getApplication()).getNextStartedService());
        assertEquals(1, notices.size());

        // With only the docks dump removed, the next change starts the preload service for docks.
        AppPreferences.saveDocksDump(context(), null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(200);
        Intent preload = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals("com.briredor.ACTION_LOAD_DOCKS_DATA_FROM_SERVER", preload.getAction());
        // Runs the service by hand with the captured intent; it fetches the docks and saves the
        // dump that the test then waits for.
        Robolectric.buildService(PreloadDataService.class, preload).create().startCommand(0, 1);
        waitFor("the docks dump", () -> AppPreferences.getDocksDump(context()) != null);
        settle(200);
        assertTrue(AppPreferences.getDocksDump(context()).contains("渝中站"));
        assertTrue(notices.contains("com.briredor.ACTION_DOCKS_DATA_UPDATED"));
    }

    @Test
    public void locatedCityChoosesTheDock() throws Exception {
        // Location permissions are granted before launch, so the app attempts to locate.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // These system properties supply the located city and area that the app picks up at
        // launch.
        System.setProperty("qjt.location.city", "成都");
        System.setProperty("qjt.location.name", "武侯");
        try {
            Activity main = openMain();
            assertEquals("武侯", AppPreferences.getDistrict(context()).getArea());
            assertEquals("武侯站", ItemDetailTest.text(main, R.id.title));
        } finally {
            System.clearProperty("qjt.location.city");
            System.clearProperty("qjt.location.name");
        }
    }
}
