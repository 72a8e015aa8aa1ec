/*
 * Tests shopping, the cart and order confirmation end to end. api sets up server data directly
 * with signed requests; signUp and certify create the user; the helpers then open the main
 * screen's tabs and find rows by the text they show. Tests act on the fragments' views, check
 * totals and badges, and follow started activities into the confirm, address, self-pick, coupon
 * and payment screens. main clears the shopping cart singleton, which AppTestBase's reset after
 * each test does not touch. The expected totals are worked from the item prices, the freight of 10
 * and the coupon of 10.
 */
package com.briredor.qjt;

import static com.briredor.qjt.AccountTest.click;
import static com.briredor.qjt.AccountTest.clickForToast;
import static com.briredor.qjt.AccountTest.string;
import static com.briredor.qjt.AccountTest.type;
import static com.briredor.qjt.AccountTest.waitStarted;
import static com.briredor.qjt.MainScreenTest.find;
import static com.briredor.qjt.MainScreenTest.returnResult;
import static com.briredor.qjt.MainScreenTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.activities.PayActivity;
import com.briredor.qjt.activities.order.PayResultActivity;
import com.briredor.qjt.activities.profile.CertificationApplyActivity;
import com.briredor.qjt.fragments.items.ItemListFragment;
import com.briredor.qjt.fragments.search.DockStatusFragment;
import com.briredor.qjt.fragments.search.PanelFragment;
import com.briredor.qjt.fragments.search.SearchMainFragment;
import com.briredor.qjt.fragments.search.SkuListFragment;
import com.briredor.qjt.model.ShoppingCart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Quick shopping and its status bar, the cart tab, confirm order, coupon code, create the order. */
public class CartTest extends AppTestBase {

    /** One call to the stand-in server, signed as the app signs; fails unless it succeeds. */
    static JsonObject api(String method, String body) {
        try {
            // The sign is the MD5 of "appkey" + "t" + "body" + body + "method" + method;
            // BigInteger(1, …) reads the digest as a positive number and %032X writes it as 32
            // uppercase hex digits, keeping leading zeros.
            byte[] md5 = MessageDigest.getInstance("MD5").digest(("appkeytbody" + body + "method" + method).getBytes("UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/rest").openConnection();
            c.setDoOutput(true);
            // The fields go out as the POST body; only body is URL-encoded, since it is the one
            // that holds quotes, braces and Chinese text.
            c.getOutputStream().write(("method=" + method + "&appkey=t&sign=" + String.format("%032X", new BigInteger(1, md5))
                    + "&body=" + URLEncoder.encode(body, "UTF-8")).getBytes("UTF-8"));
            JsonObject answer = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
            // The answer's IsError must read false; the whole answer becomes the failure message.
            assertEquals(answer.toString(), "false", answer.get("IsError").getAsString());
            return answer;
        } catch (Exception e) {
            // Wrapped unchecked so that callers and lambdas need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Certified as a company and given an address on the server. */
    static void certify(String phone) {
        // Bodies are JSON with bare keys and single quotes, and the phone serves as the
        // accessToken.
        String who = "{accessToken:'" + phone + "',phone:'" + phone + "',";
        api("User.AddComCertification", who + "companyName:'QJT',identityCode:'510104199001011234',businessLicenceCode:'B1',"
                + "businessLicence:'x',identityFront:'x',identityBack:'x',area:'510104',street:'春熙路1号'}");
        // The user's one address, 张三 in 510104, marked default; pickAddress later chooses it on
        // the address screen.
        api("User.AddRecvAddress", who + "name:'张三',areaCode:'510104',street:'春熙路1号',isDefault:'1'}");
    }

    /** The main screen, the profile loaded for a certified user. */
    static Activity main(boolean certified) throws Exception {
        ShoppingCart.getInstance().clear(); // the list lives as long as the process
        Activity main = MainScreenTest.openMain();
        if (certified) {
            click(main, R.id.activity_main_me); // a certified user's status comes with the profile
            // Polls UserAccount until the profile answer has marked the user certified.
            waitFor("the certification", () -> UserAccount.get(context()).isCertified());
        }
        return main;
    }

    /** The view of the main screen's fragment of that class. */
    static View view(Activity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            // Fragments of that class that have no view yet are skipped.
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list row under root that shows text. */
    static View row(View root, String text) {
        View view = find(root, text);
        assertNotNull(text + " not shown", view);
        // Climbs from the text's view until its parent is the AdapterView, so the view returned is
        // the whole row; a text outside any list fails with a cast error once the climb passes the
        // root.
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The quick-shopping tab with its SKUs (旺旺雪饼 84g at 6.5, 520g at 28 limited to 10). */
    static Activity quickShopping(boolean certified) throws Exception {
        Activity main = main(certified);
        click(main, R.id.activity_main_quick_shopping);
        // Polls until the price text ¥32 shows in the SKU list, which is taken as the list being
        // loaded.
        waitFor("the SKU list", () -> find(view(main, SkuListFragment.class), "¥32") != null);
        return main;
    }

    /** "+" on the SKU of that price, then the count typed in its picker. */
    static void add(Activity main, String price, int count) {
        View row = row(view(main, SkuListFragment.class), price);
        // "+" adds the item and shows the picker; the typed count then goes through the picker's
        // own handling, which is where the purchase limit is applied.
        row.findViewById(R.id.item_add).performClick();
        ((TextView) row.findViewById(R.id.quantity_picker)).setText(String.valueOf(count));
        settle(100);
    }

    // ---------------------------------------------------------------- quick shopping and its status bar

    @Test
    public void quickShoppingPutsSkusOnTheListUpToTheLimit() throws Exception {
        AccountTest.signUp("14766000001", "secret01");
        Activity main = quickShopping(false);
        View skus = view(main, SkuListFragment.class), bar = view(main, DockStatusFragment.class);
        row(skus, "6.5").findViewById(R.id.item_add).performClick();
        // One tap adds one item: badge 1, total ¥6.5.
        assertEquals("1", text(bar, R.id.badge));
        assertEquals("¥6.5", text(bar, R.id.total_amount));
        add(main, "28", 12); // over the limit of 10
        // Asking for 12 against the limit of 10 shows the limit toast and leaves 10, so the total
        // is 6.5 + 10 × 28 = 286.5.
        assertEquals(string(R.string.toast_limit_purchase), ShadowToast.getTextOfLatestToast());
        assertEquals("10", text(row(skus, "28"), R.id.quantity_picker));
        assertEquals("¥286.5", text(bar, R.id.total_amount));
        // The category row counts items, not lines: 1 + 10 = 11.
        assertEquals("11", text(row(view(main, SearchMainFragment.class), "休闲零食"), R.id.cat_items_count));
    }

    @Test
    public void statusBarPanelRemovesALineAndChecksOut() throws Exception {
        AccountTest.signUp("14766000002", "secret01");
        certify("14766000002");
        Activity main = quickShopping(true);
        View bar = view(main, DockStatusFragment.class);
        // The checkout button stays disabled while the list is empty.
        assertFalse(bar.findViewById(R.id.certification).isEnabled()); // nothing to check out yet
        add(main, "6.5", 2);
        add(main, "28", 1);
        click(main, R.id.cart_icon_layout);
        View panel = view(main, PanelFragment.class);
        // A long click on a panel line asks to remove it; confirming leaves only the 2 at 6.5, so
        // the badge reads 2.
        row(panel, "¥28").performLongClick();
        AccountTest.clickInDialog(R.id.confirm_action);
        assertNull(find(panel, "¥28"));
        assertEquals("2", text(bar, R.id.badge));
        click(main, R.id.certification);
        Activity confirm = next(main);
        // The confirm screen lists the remaining line as x2, with no 28 line.
        assertTrue(texts(confirm).contains("x2"));
        assertFalse(texts(confirm).contains("¥28"));
    }

    // ---------------------------------------------------------------- the cart tab

    static String serverCart(String phone) {
        // The Response is returned as JSON text so that waits can search it for strings such as
        // "count":5 or a stock id.
        return api("Order.GetShoppingCart", "{accessToken:'" + phone + "'}").get("Response").toString();
    }

    /** The cart tab over 3 of 旺旺雪饼 84g (6.5) and 2 of 海天金标生抽 500ml (9.9) put in the server cart. */
    static Activity cartTab(String phone, boolean certified) throws Exception {
        String line = "{dockCode:'1001',accessToken:'" + phone + "',stockId:";
        // Both lines, 3 of S100101 and 2 of S100401 at dock 1001, go to the server cart in one
        // call.
        api("Order.AddShoppingCart", "{ShoppingCartInput:[" + line + "'S100101',count:3}," + line + "'S100401',count:2}]}");
        Activity main = main(certified);
        click(main, R.id.activity_main_cart);
        waitFor("the cart", () -> find(view(main, ItemListFragment.class), "海天金标生抽") != null);
        return main;
    }

    @Test
    public void cartTabChecksOutTheTickedLineOnceTheUserIsCertified() throws Exception {
        AccountTest.signUp("14766000003", "secret01");
        // The first pass runs uncertified and must be sent to the application; the second pass,
        // after certify, must reach the confirm screen.
        for (boolean certified : new boolean[]{false, true}) {
            Activity main = cartTab("14766000003", certified);
            View cart = view(main, ItemListFragment.class);
            // The action button is disabled until a line is ticked; ticking 旺旺雪饼 gives 3 × 6.5 =
            // 19.5.
            assertFalse(cart.findViewById(R.id.btn_action).isEnabled());
            assertEquals("x3", text(row(cart, "旺旺雪饼"), R.id.in_number));
            row(cart, "旺旺雪饼").findViewById(R.id.check_box).performClick();
            assertEquals("19.5", text(cart, R.id.tv_total_price));
            click(main, R.id.btn_action);
            if (certified) {
                List<String> confirm = texts(next(main));
                assertTrue(confirm.contains("旺旺雪饼") && confirm.contains("¥19.5"));
                assertFalse(confirm.contains("海天金标生抽"));
            } else { // the application instead
                // Uncertified, the certification application is started instead of the confirm
                // screen; certifying here sets up the second pass.
                assertEquals(CertificationApplyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
                certify("14766000003");
            }
        }
    }

    @Test
    public void cartEditModeChangesACountAndDeletesALine() throws Exception {
        AccountTest.signUp("14766000005", "secret01");
        Activity main = cartTab("14766000005", false);
        View cart = view(main, ItemListFragment.class);
        // The number of dialogs shown so far, so the long click below can be checked to add none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        row(cart, "海天金标生抽").performLongClick(); // no delete outside edit mode
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // btn_select toggles edit mode: the first click enters it, the second leaves and sends the
        // change, and the third enters it again for the delete.
        click(main, R.id.btn_select);
        ((TextView) row(cart, "旺旺雪饼").findViewById(R.id.quantity_picker)).setText("5");
        click(main, R.id.btn_select); // leaving edit mode sends the change
        waitFor("the new count on the server", () -> serverCart("14766000005").contains("\"count\":5"));
        click(main, R.id.btn_select);
        row(cart, "海天金标生抽").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_delete).performClick();
        waitFor("the line gone", () -> find(cart.findViewById(R.id.listview), "海天金标生抽") == null);
        // The deleted line's stock id must be gone from the server cart as well as from the list.
        assertFalse(serverCart("14766000005").contains("S100401"));
        int shown = ShadowDialog.getShownDialogs().size();
        ((ListView) cart.findViewById(R.id.listview)).getChildAt(0).performLongClick(); // the dock's own row
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    // ---------------------------------------------------------------- confirm and create the order

    /** A certified user's confirm screen for 8 of 旺旺雪饼 84g (52.00), from the quick-shopping status bar. */
    static Activity confirmScreen(String phone) throws Exception {
        // Eight of the 6.5 SKU make the 52.00 on the confirm screen.
        AccountTest.signUp(phone, "secret01");
        certify(phone);
        Activity main = quickShopping(true);
        add(main, "6.5", 8);
        click(main, R.id.certification);
        return next(main);
    }

    /** Delivery to an address: the user's address picked from the address screen, its freight then asked. */
    static void pickAddress(Activity confirm) throws Exception {
        click(confirm, R.id.delivery_picker);
        Activity addresses = next(confirm);
        ListView list = (ListView) addresses.findViewById(R.id.address_list);
        waitFor("the addresses", () -> find(list, "张三") != null);
        tapRow(list, "张三", false);
        returnResult(confirm, addresses);
        // The freight is asked only after an address is picked, and it arrives as ¥10.
        waitFor("the freight", () -> AccountTest.text(confirm, R.id.order_freight).equals("¥10"));
    }

    @Test
    public void addressDeliveryAsksTheFreight() throws Exception {
        Activity confirm = confirmScreen("14766000006");
        click(confirm, R.id.offline_pay);
        assertTrue(texts(confirm).contains(string(R.string.lbl_choose_address)));
        // offline_pay selects delivery to an address; submitting before one is picked only shows
        // the incomplete-information toast.
        assertEquals(string(R.string.toast_info_incomplete_for_checkout), clickForToast(confirm, R.id.submit_order));
        pickAddress(confirm);
        // 52 for the goods plus 10 freight gives 62.
        assertEquals("¥62", AccountTest.text(confirm, R.id.total_price));
        assertTrue(texts(confirm).contains("收货人：张三"));
    }

    @Test
    public void selfPickNeedsAValidPhoneThenAStoreAndATime() throws Exception {
        Activity confirm = confirmScreen("14766000007");
        assertTrue(texts(confirm).contains(string(R.string.lbl_fill_self_pick)));
        click(confirm, R.id.delivery_picker);
        Activity selfPick = next(confirm);
        type(selfPick, R.id.name_input, "李四");
        type(selfPick, R.id.phone_input, "12345");
        // A five-digit phone is rejected with a toast before any store is chosen.
        assertEquals(string(R.string.toast_self_pick_phone_invalid), clickForToast(selfPick, R.id.confirm_button));
        type(selfPick, R.id.phone_input, "13800138000");
        click(selfPick, R.id.select_address);
        Activity stores = next(selfPick);
        ListView list = (ListView) stores.findViewById(android.R.id.list);
        waitFor("the stores", () -> find(list, "锦江站") != null);
        tapRow(list, "锦江站", false);
        returnResult(selfPick, stores);
        click(selfPick, R.id.time_row);
        // The time dialog is confirmed with whatever time it first offers.
        AccountTest.clickInDialog(R.id.confirm_delivery_time);
        click(selfPick, R.id.confirm_button);
        returnResult(confirm, selfPick);
        assertTrue(texts(confirm).containsAll(List.of("锦江站", "成都市锦江区春熙路5号", "李四", "13800138000")));
    }

    @Test
    public void couponCodeOfTheRightLengthGivesItsDiscount() throws Exception {
        Activity confirm = confirmScreen("14766000008");
        EditText code = (EditText) confirm.findViewById(R.id.coupon_input);
        code.setText("QJT2016");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Seven characters are rejected for their length without a server call; eight are accepted
        // and the discount is asked for.
        assertEquals(string(R.string.toast_coupon_code_length), ShadowToast.getTextOfLatestToast());
        code.setText("QJT20160");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("the discount", () -> AccountTest.text(confirm, R.id.coupon_value).equals("¥10"));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.loading_sign).getVisibility());
        assertEquals(string(R.string.order_coupon_code), AccountTest.text(confirm, R.id.discount_label));
        // 52 − 10 = 42, with no freight because self pick-up is the default delivery here.
        assertEquals("¥42", AccountTest.text(confirm, R.id.total_price));
    }

    @Test
    public void couponPickedFromTheListGivesItsDiscount() throws Exception {
        Activity confirm = confirmScreen("14766000010");
        click(confirm, R.id.coupon_extra);
        Activity coupons = next(confirm);
        ListView list = (ListView) coupons.findViewById(R.id.list);
        waitFor("the coupons", () -> find(list, "¥10") != null);
        tapRow(list, "¥10", false);
        returnResult(confirm, coupons);
        assertEquals("¥10", AccountTest.text(confirm, R.id.coupon_value));
        // A coupon from the list is labelled order_coupon_price, where a typed code was labelled
        // order_coupon_code.
        assertEquals(string(R.string.order_coupon_price), AccountTest.text(confirm, R.id.discount_label));
        assertEquals("¥42", AccountTest.text(confirm, R.id.total_price));
    }

    @Test
    public void createOrderOpensTheCashierOrTheSubmittedResultAndTheOrderStaysUnpaid() throws Exception {
        Activity confirm = confirmScreen("14766000009");
        // pick-up chosen, its details not filled in
        assertEquals(string(R.string.toast_info_incomplete_for_checkout_express), clickForToast(confirm, R.id.submit_order));
        click(confirm, R.id.offline_pay);
        pickAddress(confirm);
        click(confirm, R.id.submit_order); // pay type 10, the default: the cashier
        // waitStarted waits until confirm has started an activity; the next one started is the
        // cashier.
        Intent cashier = shadowOf(waitStarted(confirm)).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), cashier.getComponent().getClassName());
        // The order exists on the server with status 10 though the cashier was only opened.
        assertEquals(10, PayTest.payStatus("14766000009", cashier.getStringExtra("extras_orderId"))); // unpaid
        click(confirm, R.id.pay_type_delivery); // pay type 20: the order is only submitted
        View submit = confirm.findViewById(R.id.submit_order);
        settle(550);
        submit.performClick();
        // The button is disabled right after the tap, so a second tap finds it disabled.
        assertFalse(submit.isEnabled()); // a second tap finds it disabled
        Intent result = shadowOf(waitStarted(confirm)).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen gets result 2 and the price 62.00, which is 52.00 plus 10 freight.
        assertEquals(2, result.getIntExtra("extra_pay_result", -1));
        assertEquals("62.00", result.getStringExtra("extra_pay_price"));
        // Submitting with pay type 20 also finishes the confirm screen.
        assertTrue(confirm.isFinishing());
    }
}
