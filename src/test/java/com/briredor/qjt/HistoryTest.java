/*
 * Exercises the followed-items and viewed-items screens end to end. Helpers from ItemDetailTest
 * log in a fresh phone number and follow items by opening their pages, and meRow reaches a screen
 * through the Me tab. Each test then checks the list rows, the count text and what the server
 * keeps after a delete. Every follow test logs in with its own phone number, so follows from one
 * test do not show up in another. The viewed-items test empties the provider's records before
 * opening any page.
 */
package com.briredor.qjt;

import static com.briredor.qjt.ItemDetailTest.call;
import static com.briredor.qjt.ItemDetailTest.detail;
import static com.briredor.qjt.ItemDetailTest.followBox;
import static com.briredor.qjt.ItemDetailTest.logIn;
import static com.briredor.qjt.ItemDetailTest.text;
import static com.briredor.qjt.MainScreenTest.tapRow;
import static com.briredor.qjt.SearchTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.briredor.qjt.activities.history.FollowingActivity;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.providers.ViewedItemProvider;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Followed items, viewed items. */
public class HistoryTest extends AppTestBase {

    /**
     * Switches main to the Me tab, clicks the row with the given view id and returns the activity
     * that click started. The shorter settle gives the tab's page time to exist before the row id
     * is looked up; the longer one lets the new screen load.
     */
    static Activity meRow(Activity main, int row) throws Exception {
        main.findViewById(R.id.activity_main_me).performClick();
        settle(500);
        main.findViewById(row).performClick();
        Activity screen = next(main);
        settle(1000);
        return screen;
    }

    /**
     * The id names a PullToRefreshListView wrapper, but the rows live in its inner refreshable
     * ListView, which is what rows() and tapRow() need.
     */
    static ListView followed(Activity following) {
        return ((PullToRefreshListView) following.findViewById(R.id.favorites_list)).getRefreshableView();
    }

    /**
     * Follows an item as a user would: it opens the item's page, waits in followBox until the box
     * is enabled, then clicks it. A saved login from logIn must exist first.
     */
    static void follow(String itemId) throws Exception {
        followBox(detail(itemId)).performClick();
        settle(1000);
    }

    @Test
    public void followedItemsAreListedAndALongPressUnfollows() throws Exception {
        // A phone number no other test uses gives an account with no follows yet, so the counts
        // below start from this single follow.
        logIn("13900000801");
        follow("P1001");
        Activity following = meRow(MainScreenTest.openMain(), R.id.following);
        assertEquals("共关注1件商品", text(following, R.id.items_count_text));
        // A long press opens the delete dialog instead of the item page.
        tapRow(followed(following), "旺旺雪饼", true);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_button).performClick();
        settle(1000);
        // Both the rows and the count text drop to zero right after the confirmed delete, in the
        // same activity.
        assertEquals(0, rows(followed(following)));
        assertEquals("共关注0件商品", text(following, R.id.items_count_text));

        // A newly started FollowingActivity loads its list afresh, so an empty list here shows the
        // delete reached the server, not only the on-screen list.
        Activity again = start(new Intent(context(), FollowingActivity.class));
        settle(1000);
        assertEquals("the server holds no follow", 0, rows(followed(again)));
    }

    @Test
    public void unfollowingOnTheItemPageDropsItFromTheList() throws Exception {
        logIn("13900000802");
        follow("P1003");
        // Started directly by intent rather than through the Me tab; the login saved by logIn is
        // all it needs.
        Activity following = start(new Intent(context(), FollowingActivity.class));
        settle(1000);
        // A plain tap opens the item page, which next() then picks up.
        tapRow(followed(following), "金龙鱼东北大米", false);
        Activity page = next(following);
        settle(1000);
        CheckBox box = followBox(page);
        // The item page loads the follow state, so for a followed item the box starts checked.
        assertTrue(box.isChecked());
        box.performClick();
        settle(1000);
        // The first activity was never restarted, yet its rows drop to zero after the unfollow on
        // the item page.
        assertEquals(0, rows(followed(following)));
    }

    @Test
    public void aFollowedItemTakenOffSaleIsNotOpened() throws Exception {
        logIn("13900000803");
        // Followed before it went off sale: its page shows nothing now, so follow it on the server.
        detail("P1009");
        // call() returns only once the success listener runs; the empty error listener means a
        // failed follow would never end the wait.
        call(y -> ApiRequests.addUserCareProduct("13900000803", "P1009", "1", y, e -> { }));
        Activity following = start(new Intent(context(), FollowingActivity.class));
        settle(1000);
        tapRow(followed(following), "康师傅红烧牛肉面（停售）", false);
        // Tapping the off-sale row shows the item-removed toast instead of opening anything.
        assertEquals(context().getString(R.string.item_removed), ShadowToast.getTextOfLatestToast());
        // No activity was started, so no item page opened for the off-sale item.
        assertNull(shadowOf(following).getNextStartedActivity());
    }

    @Test
    public void openedItemsAreListedOnceNewestFirstAndDeletedOneOrAllAfterConfirming() throws Exception {
        // The history database outlives one test (as it outlives the app's process): start empty.
        context().getContentResolver().delete(ViewedItemProvider.contentUri, null, null);
        // Each opened page is recorded as viewed, and the order of openings decides the list order
        // checked below.
        detail("P1001");
        detail("P1003");
        detail("P1001"); // seen again: moves up, not listed twice
        Activity main = MainScreenTest.openMain();
        Activity histories = meRow(main, R.id.histories);
        // Three openings of two distinct items give a count of 2 on the Me tab.
        assertEquals("the Me tab counts them", "2", text(main, R.id.history_count));
        ListView list = (ListView) histories.findViewById(R.id.viewed_item_list);
        assertEquals(2, list.getAdapter().getCount());
        // P1001 was opened third, after P1003, so it sits in row 0 even though it was also the
        // first one opened.
        assertEquals("newest first", "旺旺雪饼",
                ((TextView) list.getChildAt(0).findViewById(R.id.spe_name_text_view)).getText().toString());

        // Long press and then delete in the dialog removes a single entry, taking the count from 2
        // to 1.
        tapRow(list, "旺旺雪饼", true);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_button).performClick();
        settle(1000);
        assertEquals(1, list.getAdapter().getCount());

        // Clear-all asks first; cancelling is tried before confirming, so the unchanged count
        // proves cancel keeps the remaining entry.
        shadowOf(histories).clickMenuItem(R.id.action_clear_history);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        settle(500);
        assertEquals("nothing cleared without confirming", 1, list.getAdapter().getCount());
        shadowOf(histories).clickMenuItem(R.id.action_clear_history);
        // Confirming the same dialog empties the list, taking the count from 1 to 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutConfirm).performClick();
        settle(1000);
        assertEquals(0, list.getAdapter().getCount());
    }
}
