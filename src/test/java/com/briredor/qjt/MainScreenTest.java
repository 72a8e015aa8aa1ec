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
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.briredor.qjt.activities.MainActivity;
import com.briredor.qjt.service.PreloadDataService;
import com.briredor.qjt.session.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Issue 4: the main screen, the dock home page, switching dock, network change, locating the city. */
public class MainScreenTest extends AppTestBase {

    static final int[] TABS = {R.id.activity_main_home, R.id.activity_main_items,
            R.id.activity_main_quick_shopping, R.id.activity_main_cart, R.id.activity_main_me};

    /** Launcher, guide to its last page, tap it: the main screen. */
    static Activity openMain() throws Exception {
        Activity splash = launch();
        ViewPager guide = (ViewPager) splash.findViewById(R.id.product_images_preview);
        guide.setCurrentItem(4);
        settle(200);
        for (int i = 0; i < guide.getChildCount(); i++) {
            if (guide.getChildAt(i).hasOnClickListeners()) {
                guide.getChildAt(i).performClick();
            }
        }
        Activity main = next(splash);
        settle(1500);
        return main;
    }

    /** The first TextView under root whose trimmed text is text, shown or not; null if none. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text, or the nearest view around it that takes taps. */
    static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " not on screen: " + texts(activity), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle(300);
    }

    /** Taps the list row that shows text. */
    static void tapRow(ListView list, String text, boolean longPress) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, text) != null) {
                int position = list.getFirstVisiblePosition() + i;
                if (longPress) {
                    list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
                } else {
                    list.performItemClick(row, position, position);
                }
                settle(300);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Hands the result of the finished child back to the activity (or fragment) that started it. */
    static void returnResult(Activity starter, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(starter).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle(1000);
    }

    static String title(Activity main) {
        return ((TextView) main.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void guideLeadsToTheMainScreenWhoseTabsSwitchPages() throws Exception {
        Activity splash = launch();
        ViewPager guide = (ViewPager) splash.findViewById(R.id.product_images_preview);
        shadowOf(splash).clearNextStartedActivities();
        guide.getChildAt(0).performClick();
        assertNull("only the last guide page leaves", shadowOf(splash).getNextStartedActivity());

        Activity main = openMain();
        assertEquals(MainActivity.class, main.getClass());
        ViewPager pager = (ViewPager) main.findViewById(R.id.activity_main_pager);
        for (int i = TABS.length - 1; i >= 0; i--) {
            main.findViewById(TABS[i]).performClick();
            settle(500);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(((RadioButton) main.findViewById(TABS[i])).isChecked());
        }
        // The start-up update check found the stand-in's newer version.
        Dialog update = ShadowDialog.getLatestDialog();
        assertNotNull(find(update.getWindow().getDecorView(), "取消"));
    }

    @Test
    public void dockPageShowsTheDockAndItsRecommendedItemsPageByPage() throws Exception {
        Activity main = openMain();
        // No location fix: the district defaults to 成都, whose dock is shown.
        assertEquals("成都", title(main));
        assertEquals("成都", AppPreferences.getDock(context()).getName());
        View list = main.findViewById(R.id.home_list);
        assertNotNull(find(list, "旺旺雪饼"));
        assertNotNull(find(list, "旺仔牛奶"));
        assertNull("not recommended", find(list, "海天金标生抽"));

        tap(main, context().getString(R.string.unfold_more));
        settle(1000);
        TextView footer = find(main.getWindow().getDecorView(), context().getString(R.string.no_more));
        assertNotNull("an empty next page ends the list", footer);
        assertFalse(footer.isEnabled());
    }

    @Test
    public void titleSwitchesTheDockAndPickingTheSameDockChangesNothing() throws Exception {
        Activity main = openMain();
        List<String> changes = new ArrayList<>();
        LocalBroadcastManager.getInstance(context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                changes.add(intent.getAction());
            }
        }, new IntentFilter("com.briredor.ACTION_DOCK_CHANGED"));

        main.findViewById(R.id.title).performClick();
        Activity picker = next(main);
        settle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView provinces = (ListView) dialog.findViewById(R.id.picker_level_1);
        tapRow(provinces, "重庆市", false);
        dialog.findViewById(R.id.picker_confirm).performClick();
        settle(300);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        returnResult(main, picker);
        assertEquals("渝中站", AppPreferences.getDock(context()).getName());
        assertEquals("渝中站", title(main));
        assertEquals(1, changes.size());

        main.findViewById(R.id.title).performClick();
        Activity again = next(main);
        settle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_confirm).performClick();
        settle(300);
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        assertEquals("渝中站", AppPreferences.getDock(context()).getName());
    }

    @Test
    public void networkChangePreloadsMissingDumpsOnly() throws Exception {
        Activity main = openMain();
        List<String> notices = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                notices.add(intent.getAction());
            }
        };
        IntentFilter filter = new IntentFilter("com.briredor.ACTION_NETWORK_STATE_CHANGED");
        filter.addAction("com.briredor.ACTION_DOCKS_DATA_UPDATED");
        LocalBroadcastManager.getInstance(context()).registerReceiver(receiver, filter);
        AppPreferences.saveDocksDump(context(), "[]");
        AppPreferences.saveDistrictsDump(context(), "[]");
        shadowOf(main.getApplication()).clearStartedServices();

        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(200);
        assertNull("dumps present: nothing to preload", shadowOf(main.getApplication()).getNextStartedService());
        assertEquals(1, notices.size());

        AppPreferences.saveDocksDump(context(), null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(200);
        Intent preload = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals("com.briredor.ACTION_LOAD_DOCKS_DATA_FROM_SERVER", preload.getAction());
        assertNull(shadowOf(main.getApplication()).getNextStartedService());

        Service service = Robolectric.buildService(PreloadDataService.class, preload).create().startCommand(0, 1).get();
        waitFor("docks dump", () -> AppPreferences.getDocksDump(context()) != null);
        settle(200);
        assertTrue(AppPreferences.getDocksDump(context()).contains("渝中站"));
        assertTrue(notices.toString(), notices.contains("com.briredor.ACTION_DOCKS_DATA_UPDATED"));
        service.onDestroy();
    }

    @Test
    public void locatedCityChoosesTheDock() throws Exception {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("qjt.location.city", "成都");
        System.setProperty("qjt.location.name", "武侯");
        try {
            Activity main = openMain();
            assertEquals("武侯", AppPreferences.getDistrict(context()).getArea());
            assertEquals("武侯站", title(main));
        } finally {
            System.clearProperty("qjt.location.city");
            System.clearProperty("qjt.location.name");
        }
    }
}
