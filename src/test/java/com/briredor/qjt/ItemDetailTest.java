/*
 * Covers the item page: opening it from the home list and by item id, the full-screen image
 * preview, following and unfollowing against the server, and choosing a SKU and quantity for the
 * cart. Its static helpers are shared with HistoryTest. call turns a callback request into a
 * blocking one, and logIn registers, logs in and saves a fresh account. detail opens a page by
 * item id, followBox waits until the follow state has loaded, and text reads a TextView. Tests
 * that need a user call logIn before touching follow or cart.
 */
package com.briredor.qjt;

import static com.briredor.qjt.MainScreenTest.find;
import static com.briredor.qjt.MainScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.activities.items.ItemDetailActivity;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.session.AppPreferences;

import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The item page, image preview, follow/unfollow, SKU and quantity into the cart, recorded as viewed (HistoryTest). */
public class ItemDetailTest extends AppTestBase {

    /**
     * Makes a callback request blocking: the lambda gets a success listener that stores the
     * response in a one-slot array, which the lambda can write though it is final. waitFor then
     * polls until the slot is set. Only the success path fills the slot.
     */
    static JSONObject call(Consumer<Response.Listener<JSONObject>> request) {
        JSONObject[] answer = new JSONObject[1];
        request.accept(response -> answer[0] = response);
        waitFor("the server's answer", () -> answer[0] != null);
        return answer[0];
    }

    /** A new user on the stand-in, logged in and saved as the login screen saves it. */
    static void logIn(String phone) {
        // Registration needs a verify code, so one is requested first; the server then exposes the
        // code it sent to this phone through lastSmsCode.
        call(y -> ApiRequests.sendPhoneVerifyCode(phone, "", y, e -> { }));
        call(y -> ApiRequests.registerUser(phone, "secret1", server.lastSmsCode(phone), y, e -> { }));
        // Logs in with the password just registered; the access token is read from the Response
        // object of the login answer.
        JSONObject login = call(y -> ApiRequests.loginUser(phone, "secret1", "", "", y, e -> { }));
        // Starts from the account already stored, so its other fields are kept; only phone and
        // token are set before it is saved back.
        UserAccount account = AppPreferences.getAccount(context());
        account.setPhone(phone);
        account.setAccessToken(login.optJSONObject("Response").optString("accessToken"));
        AppPreferences.saveAccount(context(), account);
    }

    /**
     * Starts ItemDetailActivity with the item id in the extra_item_id extra and settles for a
     * second so the item loads before the page is returned.
     */
    static Activity detail(String itemId) throws Exception {
        Activity page = start(new Intent(context(), ItemDetailActivity.class).putExtra("extra_item_id", itemId));
        settle(1000);
        return page;
    }

    /**
     * The box is disabled until the page has loaded whether the item is followed, so after this
     * wait isChecked shows that loaded state.
     */
    static CheckBox followBox(Activity page) {
        CheckBox box = (CheckBox) page.findViewById(R.id.fragment_item_detail_favorite);
        waitFor("the follow state", box::isEnabled);
        return box;
    }

    /**
     * Returns the text as a String. It throws ClassCastException if the view is not a TextView,
     * and NullPointerException if no view has the id.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listItemOpensItsPageAndAnItemOffSaleShowsNone() throws Exception {
        Activity main = MainScreenTest.openMain();
        tap(main.findViewById(R.id.home_list), "旺旺雪饼");
        Activity page = next(main);
        settle(1000);
        assertEquals("旺旺雪饼", text(page, R.id.fragment_item_detail_title));
        // Logged out, the sell price is masked with asterisks while the original price is still
        // shown in full.
        assertTrue("masked while logged out", text(page, R.id.fragment_item_detail_sell_price).contains("*"));
        assertEquals("¥7.9-¥32", text(page, R.id.fragment_item_detail_origin_price));
        // An item on sale keeps the empty view hidden. For P1009, which is off sale, the empty
        // view is visible and the title stays empty.
        assertEquals(View.GONE, page.findViewById(R.id.fragment_item_detail_empty_view).getVisibility());

        Activity offSale = detail("P1009");
        assertEquals(View.VISIBLE, offSale.findViewById(R.id.fragment_item_detail_empty_view).getVisibility());
        assertEquals("", text(offSale, R.id.fragment_item_detail_title));
    }

    @Test
    public void bannerTapPreviewsTheImagesFullScreen() throws Exception {
        Activity page = detail("P1001");
        page.findViewById(R.id.fragment_item_detail_image).performClick();
        Activity preview = next(page);
        // P1001 has two images, so the index reads 1/2 on opening and 2/2 after paging to the
        // second one.
        assertEquals("1/2", text(preview, R.id.image_index_text));
        ViewPager pager = (ViewPager) preview.findViewById(R.id.vp_image_container);
        pager.setCurrentItem(1);
        settle(300);
        assertEquals("2/2", text(preview, R.id.image_index_text));
        // Tapping an image inside the pager closes the preview.
        pager.getChildAt(0).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void followAndUnfollowAndAFailedUnfollowFlipsBack() throws Exception {
        logIn("13900000701");
        Activity page = detail("P1001");
        CheckBox follow = followBox(page);
        assertFalse(follow.isChecked());
        follow.performClick();
        settle(1000);
        assertTrue(follow.isChecked());
        assertEquals(context().getString(R.string.add_to_follow_success), ShadowToast.getTextOfLatestToast());

        // A second page for the same item loads the follow state anew, so its checked box shows
        // the server stored the follow.
        CheckBox later = followBox(detail("P1001"));
        assertTrue("the server keeps the follow", later.isChecked());

        // Unfollows from the first page, while the second page keeps showing its older checked
        // state.
        follow.performClick();
        settle(1000);
        assertFalse(follow.isChecked());
        // The other page still shows it followed; unfollowing there fails, and its box flips back.
        later.performClick();
        settle(1000);
        assertTrue(later.isChecked());
        // A third, freshly loaded page confirms the item is no longer followed, so the failed
        // request changed nothing on the server.
        assertFalse(followBox(detail("P1001")).isChecked());
    }

    @Test
    public void chosenSkuAndQuantityGoIntoTheCartButSoldOutCannotBeChosen() throws Exception {
        // The phone number is kept so the test can read this user's cart from the server at the
        // end.
        String phone = "13900000702";
        logIn(phone);
        Activity main = MainScreenTest.openMain();
        tap(main.findViewById(R.id.home_list), "康师傅冰红茶");
        Activity page = next(main);
        settle(1000);
        // Add to cart opens the SKU popup rather than adding anything directly.
        page.findViewById(R.id.fragment_item_detail_add_to_cart).performClick();
        settle(1000);
        View popup = page.findViewById(R.id.fragment_item_detail_popup_container);
        assertEquals(View.VISIBLE, popup.getVisibility());
        // The sold-out SKU's label is present in the popup but disabled, so it cannot be chosen.
        assertFalse("sold out", find(popup, "1L×12瓶").isEnabled());

        // Confirming with no SKU chosen only shows a toast naming the missing choice.
        page.findViewById(R.id.fragment_item_detail_popup_confirm).performClick();
        assertEquals("请选择：规格", ShadowToast.getTextOfLatestToast());

        // Chooses the SKU by its label, then types the quantity into the picker field before
        // confirming.
        find(popup, "500ml×15瓶").performClick();
        ((EditText) page.findViewById(R.id.fragment_item_detail_popup_picker)).setText("2");
        page.findViewById(R.id.fragment_item_detail_popup_confirm).performClick();
        settle(1000);
        // The page's cart badge shows the confirmed quantity, 2.
        assertEquals("2", text(page, R.id.fragment_item_detail_cart_count));
        // Reads the first line of the first cart group in the server's answer to check the chosen
        // SKU maps to stock S100201 with count 2.
        JSONObject line = call(y -> ApiRequests.getShoppingCart(phone, y, e -> { }))
                .optJSONArray("Response").optJSONObject(0).optJSONArray("shoppingCart").optJSONObject(0);
        assertEquals("S100201", line.optString("stockId"));
        assertEquals(2, line.optInt("count"));
    }
}
