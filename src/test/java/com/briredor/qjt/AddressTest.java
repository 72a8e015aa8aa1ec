/*
 * Drives the address screens under Robolectric against the server that AppTestBase starts. Each
 * test seeds addresses through ApiRequests, opens the list with addressList, acts on rows found by
 * their name text, and checks both the screen and what onServer reads back. addressList must run
 * the districts preload before rows can show their area text, so it starts the list, runs each
 * PreloadDataService intent on a worker thread, then polls. row and area read two layouts, the
 * full list and the compact pick list, so the same helpers serve both. Each test signs up its own
 * phone, so server data from one test never shows in another.
 */
package com.briredor.qjt;

import static com.briredor.qjt.AccountTest.click;
import static com.briredor.qjt.AccountTest.clickForToast;
import static com.briredor.qjt.AccountTest.signUp;
import static com.briredor.qjt.AccountTest.string;
import static com.briredor.qjt.AccountTest.text;
import static com.briredor.qjt.AccountTest.type;
import static com.briredor.qjt.ProfileTest.pickArea;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.briredor.qjt.activities.profile.AddressActivity;
import com.briredor.qjt.activities.profile.AddressesActivity;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.fragments.profile.AddressListFragment;
import com.briredor.qjt.model.Address;
import com.briredor.qjt.service.PreloadDataService;
import com.briredor.qjt.session.AppPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Delivery addresses: list, default, delete, pick for an order; add or edit with the area picker. */
public class AddressTest extends AppTestBase {

    /** Signs up and stores two addresses on the server: Zhang San (default, 锦江区) and Li Si (武侯区). */
    static void userWithTwoAddresses(String phone) throws Exception {
        // signUp comes first because add and onServer send the account phone that AppPreferences
        // holds; Zhang San is added with isDefault true so the tests start with him as the
        // default.
        signUp(phone, "secret01");
        add("Zhang San", "14755530101", "510104", "1 Chunxi Road", true);
        add("Li Si", "14755530102", "510107", "9 Wuhou Road", false);
    }

    /**
     * Builds an Address from the arguments and posts it through ApiRequests.addReceiveAddress for
     * the logged-in phone, failing the test unless the server reports success; signUp must have
     * run first. areaCode is a six-digit district code such as 510107, which the list then shows
     * spelled out as 四川省-成都市-武侯区.
     */
    static void add(String name, String phone, String areaCode, String street, boolean isDefault) {
        Address address = new Address();
        address.setName(name);
        address.setPhone(phone);
        address.setAreaCode(areaCode);
        address.setStreet(street);
        address.setDefault(isDefault);
        assertTrue(ServerTest.call((ok, error) -> ApiRequests.addReceiveAddress(
                AppPreferences.getAccountPhone(context()), address, ok, error)).isSuccess());
    }

    /** The addresses the server holds for the logged-in user. */
    static JSONArray onServer() {
        // getArray takes the answer as a JSON array of address objects, whose fields the tests
        // read: name, phone, street, areaCode, addressId and isDefault.
        return ServerTest.call((ok, error) -> ApiRequests.queryReceiveAddress(
                AppPreferences.getAccountPhone(context()), ok, error)).getArray();
    }

    /**
     * Fetches the whole list again on every call and returns the first address whose name matches
     * exactly, or null when none does; because it refetches, waitFor loops over it see fresh
     * server data.
     */
    static JSONObject onServer(String name) {
        JSONArray all = onServer();
        for (int i = 0; i < all.length(); i++) {
            if (all.optJSONObject(i).optString("name").equals(name)) {
                return all.optJSONObject(i);
            }
        }
        return null;
    }

    /** Runs the districts preload the list asked for on a worker thread, as the phone runs the IntentService. */
    static void runDistrictsPreload() {
        Intent intent;
        // getNextStartedService removes each intent it returns, so the loop drains every recorded
        // service start, not just the first; intents for other services are dropped.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (PreloadDataService.class.getName().equals(intent.getComponent().getClassName())) {
                // create() gives a service instance without delivering the intent, and
                // onHandleIntent is protected, so it is called by reflection.
                PreloadDataService service = Robolectric.buildIntentService(PreloadDataService.class, intent).create().get();
                // The loop reassigns intent, so it is copied into a final local that the lambda
                // can capture.
                Intent work = intent;
                Thread worker = new Thread(() -> ReflectionHelpers.callInstanceMethod(service, "onHandleIntent",
                        ReflectionHelpers.ClassParameter.from(Intent.class, work)));
                // onHandleIntent runs off the main thread here, while waitFor keeps idling the
                // main looper so that anything the service posts there still runs; waitFor gives
                // up after ten seconds.
                worker.start();
                waitFor("the districts preload", () -> !worker.isAlive());
            }
        }
    }

    /** The list screen (the personal info's address row opens it, see ProfileTest), its rows drawn with their areas. */
    static Activity addressList(Intent intent, int rows) throws Exception {
        Activity list = start(intent);
        runDistrictsPreload();
        // Ready once the child count equals rows and, for a non-empty list, the first row's area
        // text is non-empty, which shows the districts have arrived; with rows 0 only the count is
        // checked.
        waitFor("the rows with their areas", () -> {
            ListView view = list.findViewById(R.id.address_list);
            return view.getChildCount() == rows && (rows == 0 || area(view.getChildAt(0)).length() > 0);
        });
        return list;
    }

    /** The area and street a row shows (full list or compact pick list). */
    static String area(View row) {
        // Full rows show area and street in address_text_view; pick rows lack that view, so
        // address_id_number is read instead.
        TextView area = row.findViewById(R.id.address_text_view);
        return (area != null ? area : (TextView) row.findViewById(R.id.address_id_number)).getText().toString();
    }

    static View row(Activity list, String name) {
        ListView view = list.findViewById(R.id.address_list);
        // Only rows currently laid out as ListView children are searched, so a row scrolled off
        // screen counts as missing.
        for (int i = 0; i < view.getChildCount(); i++) {
            View row = view.getChildAt(i), label = row.findViewById(R.id.name_text_view);
            // The name label is name_text_view in full rows and address_name in pick rows.
            if (((TextView) (label != null ? label : row.findViewById(R.id.address_name))).getText().toString().equals(name)) {
                return row;
            }
        }
        // Throws instead of returning null, so a missing row fails with the name that was asked
        // for.
        throw new AssertionError("no row of " + name);
    }

    @Test
    public void listAndSetTheDefault() throws Exception {
        userWithTwoAddresses("14755530001");
        Activity list = addressList(new Intent(context(), AddressesActivity.class), 2);
        View liSi = row(list, "Li Si");
        // The phone is masked, keeping the first three and last four digits: 14755530102 shows as
        // 147****0102.
        assertEquals("147****0102", ((TextView) liSi.findViewById(R.id.phone_text_view)).getText().toString());
        // Area and street are joined by a tab, and the area is spelled out from the code 510107.
        assertEquals("四川省-成都市-武侯区\t9 Wuhou Road", area(liSi));
        assertFalse(((CheckBox) liSi.findViewById(R.id.default_address_check)).isChecked());
        liSi.findViewById(R.id.default_address_check).performClick();
        // The tick sends the change first; the server is polled before the list, because the
        // reload that unticks Zhang San follows the server answer.
        waitFor("Li Si as the default", () -> onServer("Li Si").optInt("isDefault") == 1);
        waitFor("the list reloaded", () -> !((CheckBox) row(list, "Zhang San").findViewById(R.id.default_address_check)).isChecked());
        assertTrue(((CheckBox) row(list, "Li Si").findViewById(R.id.default_address_check)).isChecked());
        // AppPreferences keeps its own copy of the default address, and that copy must follow the
        // change.
        assertEquals("Li Si", AppPreferences.getDefaultAddress(context()).getName());
    }

    @Test
    public void deleteAnAddressAfterConfirming() throws Exception {
        userWithTwoAddresses("14755530002");
        // The id is read before the delete because it is gone from the server afterwards; the
        // broadcast must carry this same id.
        String zhangId = onServer("Zhang San").optString("addressId");
        String[] deleted = new String[1];
        // deleted is a one-slot array so that the anonymous receiver can write into it and the
        // waits below can read it.
        LocalBroadcastManager.getInstance(context()).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context c, Intent intent) {
                deleted[0] = intent.getStringExtra("extra_address_id");
            }
        }, new IntentFilter("com.briredor.ACTION_ADDRESS_DELETED"));
        Activity list = addressList(new Intent(context(), AddressesActivity.class), 2);
        // The address icon opens a confirmation dialog; only the dialog's confirm_action deletes.
        row(list, "Zhang San").findViewById(R.id.address_icon).performClick();
        assertEquals("您确认删除这个收货地址吗?", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.confirm_message_text_view)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_action).performClick();
        waitFor("the deleted address", () -> onServer().length() == 1);
        waitFor("the broadcast to checkout", () -> zhangId.equals(deleted[0]));
        waitFor("one row", () -> ((ListView) list.findViewById(R.id.address_list)).getChildCount() == 1);
        // With the former default Zhang San gone, the server has made Li Si the default.
        assertEquals(1, onServer("Li Si").optInt("isDefault"));
        row(list, "Li Si").findViewById(R.id.address_icon).performClick(); // the last one, the default
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_action).performClick();
        waitFor("no row", () -> ((ListView) list.findViewById(R.id.address_list)).getChildCount() == 0);
        assertNull(AppPreferences.getDefaultAddress(context())); // checkout no longer offers it
    }

    @Test
    public void pickAnAddressForAnOrder() throws Exception {
        userWithTwoAddresses("14755530003");
        String zhangId = onServer("Zhang San").optString("addressId");
        String liId = onServer("Li Si").optString("addressId");
        // what checkout's ConfirmOrderFragment starts
        Activity pick = addressList(AddressListFragment.createPickIntent(context(), liId), 2);
        assertEquals(View.VISIBLE, row(pick, "Li Si").findViewById(R.id.address_item_check_mark).getVisibility());
        assertEquals(View.INVISIBLE, row(pick, "Zhang San").findViewById(R.id.address_item_check_mark).getVisibility());
        ListView view = pick.findViewById(R.id.address_list);
        int position = view.indexOfChild(row(pick, "Zhang San"));
        // The row's index among the ListView children serves as both position and id.
        view.performItemClick(view.getChildAt(position), position, position);
        // Picking a row finishes at once with RESULT_OK and the picked Address as JSON under
        // extra_picked_address.
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        String picked = shadowOf(pick).getResultIntent().getStringExtra("extra_picked_address");
        assertEquals(zhangId, new Gson().fromJson(picked, Address.class).getAddressId());
        // back keeps the address the order had
        Activity back = addressList(AddressListFragment.createPickIntent(context(), liId), 2);
        back.onBackPressed();
        picked = shadowOf(back).getResultIntent().getStringExtra("extra_picked_address");
        assertEquals(liId, new Gson().fromJson(picked, Address.class).getAddressId());
    }

    /** Fills the add form as Wang Wu of the given phone, in 四川省-成都市-成华区. */
    static void fillForm(Activity form, String phone) throws Exception {
        type(form, R.id.address_name, "Wang Wu");
        type(form, R.id.address_phone, phone);
        type(form, R.id.address_detail, "8 Tianfu Avenue");
        // The region cannot be typed; the layout opens the area picker, and pickArea chooses
        // province, city and district in that order.
        click(form, R.id.address_region_layout);
        pickArea("四川省", "成都市", "成华区");
    }

    @Test
    public void addAnAddressWithTheAreaPicker() throws Exception {
        signUp("14755530004", "secret01");
        Activity list = addressList(new Intent(context(), AddressesActivity.class), 0);
        // clickMenuItem is true only when the add item exists and its click is handled.
        assertTrue(shadowOf(list).clickMenuItem(R.id.action_add_address));
        Activity form = next(list);
        assertEquals(AddressActivity.class, form.getClass());
        // With no address yet the default switch is hidden, yet the first address saved becomes
        // the default, as checked below.
        assertEquals(View.GONE, form.findViewById(R.id.address_default_container).getVisibility());
        fillForm(form, "14755530401");
        assertEquals("四川省-成都市-成华区", text(form, R.id.address_region));
        click(form, R.id.address_save);
        waitFor("the saved address", form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JSONObject saved = onServer("Wang Wu");
        // 510108 is the code the picker stores for 成华区.
        assertEquals("510108", saved.optString("areaCode"));
        assertEquals("14755530401", saved.optString("phone"));
        assertEquals(1, saved.optInt("isDefault"));
        // The list reloads only on the add form's result, which Robolectric does not deliver by
        // itself, so it is fed back here by hand.
        shadowOf(list).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        waitFor("the new row", () -> ((ListView) list.findViewById(R.id.address_list)).getChildCount() == 1);
        assertEquals("四川省-成都市-成华区\t8 Tianfu Avenue", area(row(list, "Wang Wu")));
    }

    @Test
    public void addFormShowsTheDefaultSwitchOnceAnAddressExists() throws Exception {
        userWithTwoAddresses("14755531801");
        Activity list = addressList(new Intent(context(), AddressesActivity.class), 2);
        assertTrue(shadowOf(list).clickMenuItem(R.id.action_add_address));
        Activity form = next(list);
        // Once an address exists the default switch is shown; saving with it off keeps Zhang San
        // as the default.
        assertEquals(View.VISIBLE, form.findViewById(R.id.address_default_container).getVisibility());
        fillForm(form, "14755531802");
        click(form, R.id.address_save); // the switch left off
        waitFor("the saved address", form::isFinishing);
        assertEquals(0, onServer("Wang Wu").optInt("isDefault"));
        assertEquals(1, onServer("Zhang San").optInt("isDefault"));
    }

    @Test
    public void editAnAddressAfterABadPhone() throws Exception {
        userWithTwoAddresses("14755530006");
        Activity list = addressList(new Intent(context(), AddressesActivity.class), 2);
        // Tapping the default tag opens that row's edit form, filled in from the address.
        row(list, "Li Si").findViewById(R.id.default_tag_text_view).performClick();
        Activity form = next(list);
        assertEquals(AddressActivity.class, form.getClass());
        assertEquals("Li Si", text(form, R.id.address_name));
        assertEquals("四川省-成都市-武侯区", text(form, R.id.address_region));
        // Ten digits: the phone check shows error_mobile as a toast and the form stays open.
        type(form, R.id.address_phone, "1475553010");
        assertEquals(string(R.string.error_mobile), clickForToast(form, R.id.address_save));
        assertFalse(form.isFinishing());
        type(form, R.id.address_phone, "14755530602");
        type(form, R.id.address_detail, "10 Wuhou Road");
        click(form, R.id.address_save);
        waitFor("the updated address", form::isFinishing);
        assertEquals("10 Wuhou Road", onServer("Li Si").optString("street"));
        assertEquals("14755530602", onServer("Li Si").optString("phone"));
        // Saving an edit changes the address in place: there are still two addresses and no new
        // one.
        assertEquals(2, onServer().length());
    }
}
