/*
 * Robolectric tests cover the Me tab and the screens it opens: personal info, avatar, phone
 * change, company certification, agents, coupons and customer service. Each test signs up through
 * the app and then reaches the screens by clicks or by starting them directly. It checks views,
 * toasts and started intents, and it compares server records read through the API or ApiRequests.
 * pickImage acts out both ends of the image-picking flow: the picker screen, the album and, when
 * asked, the crop app. opened records the screen that a tap starts, pickArea works the area-picker
 * dialog, and field finds a form input from its row label.
 */
package com.briredor.qjt;

import static com.briredor.qjt.AccountTest.click;
import static com.briredor.qjt.AccountTest.clickForToast;
import static com.briredor.qjt.AccountTest.meTab;
import static com.briredor.qjt.AccountTest.signUp;
import static com.briredor.qjt.AccountTest.string;
import static com.briredor.qjt.AccountTest.text;
import static com.briredor.qjt.AccountTest.type;
import static com.briredor.qjt.AccountTest.waitStarted;
import static com.briredor.qjt.CartTest.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.activities.GetImageActivity;
import com.briredor.qjt.activities.ProxiesActivity;
import com.briredor.qjt.activities.loginflow.LoginActivity;
import com.briredor.qjt.activities.profile.AddressesActivity;
import com.briredor.qjt.activities.profile.BankCardActivity;
import com.briredor.qjt.activities.profile.CertificationApplyActivity;
import com.briredor.qjt.activities.profile.ChangePhoneStepOneActivity;
import com.briredor.qjt.activities.profile.ChangePhoneSuccessActivity;
import com.briredor.qjt.activities.profile.CouponsActivity;
import com.briredor.qjt.activities.profile.CouponsInstructionsActivity;
import com.briredor.qjt.activities.profile.ProfileActivity;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.common.ApiConfig;
import com.briredor.qjt.session.AppPreferences;
import com.google.gson.JsonObject;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Me tab, personal info, avatar, change phone, company certification, agents, coupons, customer service. */
public class ProfileTest extends AppTestBase {

    /**
     * These PNG bytes serve as the picked image and as the crop output. They are written to files
     * and never read by the tests.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** The personal-info page (the Me tab's avatar opens it, see meTabAndPersonalInfoShowTheAccount). */
    static Activity personalInfo() throws Exception {
        // The screen is started directly, without going through the Me tab.
        return start(new Intent(context(), ProfileActivity.class));
    }

    /** Answers caller's GetImageActivity: the album gives a PNG written in the cache dir, a crop app (if asked) its output. */
    static void pickImage(Activity caller) throws Exception {
        // The caller must already have started the image screen for a result. The test checks that
        // intent's target, then starts it for real so that the image screen's own code runs.
        IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(GetImageActivity.class.getName(), asked.intent.getComponent().getClassName());
        Activity get = start(asked.intent);
        click(get, R.id.activity_get_image_from_file);
        // The nano-time suffix gives every pick its own file, so the three picks in one
        // certification test do not share a file.
        File png = new File(context().getCacheDir(), "picked-" + System.nanoTime() + ".png");
        Files.write(png.toPath(), PNG);
        IntentForResult album = shadowOf(get).getNextStartedActivityForResult();
        // The album's answer is the file's URI, delivered by hand as an album app would.
        shadowOf(get).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // A crop request is only peeked at, not removed. If one was made, the PNG is written to
        // its EXTRA_OUTPUT path, and the answer carries no data because the crop app delivers
        // through that file.
        IntentForResult crop = shadowOf(get).peekNextStartedActivityForResult();
        if ("com.android.camera.action.CROP".equals(crop.intent.getAction())) {
            Files.write(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), PNG);
            shadowOf(get).receiveResult(crop.intent, Activity.RESULT_OK, null);
        }
        // The image screen must have finished with its result before that result is forwarded.
        assertTrue(get.isFinishing());
        // Robolectric does not pass results between activities, so the image screen's code and
        // intent are handed to the caller here.
        shadowOf(caller).receiveResult(asked.intent, shadowOf(get).getResultCode(), shadowOf(get).getResultIntent());
        settle(200);
    }

    /** The screen a tap opened (the chat is started from the application context). */
    static String opened(Runnable tap) {
        // The queue is cleared first, so the peek below sees only what this tap started. The tests
        // use the application's queue both for the chat and for ordinary rows.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap.run();
        settle(100);
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName();
    }

    // ---------------------------------------------------------------- the Me tab and personal info

    @Test
    public void meTabLoggedOutOffersTheLogin() throws Exception {
        Activity main = meTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_text).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.login_profile).getVisibility());
        // The bank-card row requires a login, so a logged-out tap opens the login screen.
        click(main, R.id.bank_card); // a row that needs the login
        assertEquals(LoginActivity.class, next(main).getClass());
    }

    @Test
    public void meTabAndPersonalInfoShowTheAccount() throws Exception {
        signUp("14755520001", "secret01");
        Activity main = meTab();
        // A coupon count above zero shows that the profile has come back from the server. The view
        // checks below depend on it.
        waitFor("the profile from the server", () -> UserAccount.get(context()).getCouponCount() > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_profile).getVisibility());
        assertEquals("14755520001", text(main, R.id.name));
        assertEquals(string(R.string.privilege_not_certified), text(main, R.id.certify_status));
        // The count shown is the stored count passed through the coupons_final format.
        assertEquals(String.format(string(R.string.coupons_final), UserAccount.get(context()).getCouponCount()),
                text(main, R.id.coupon_count));
        click(main, R.id.avatar);
        Activity info = next(main);
        assertEquals(ProfileActivity.class, info.getClass());
        assertEquals("14755520001", text(info, R.id.account_name));
        assertEquals(string(R.string.order_failed), text(info, R.id.apply_status));
        assertEquals(AddressesActivity.class.getName(), opened(() -> click(info, R.id.address_item)));
        assertEquals(CertificationApplyActivity.class.getName(), opened(() -> click(info, R.id.apply_item)));
        // The row with this id opens the first step of the phone change.
        assertEquals(ChangePhoneStepOneActivity.class.getName(), opened(() -> click(info, R.id.password_item)));
    }

    // ---------------------------------------------------------------- avatar

    @Test
    public void changeTheAvatar() throws Exception {
        signUp("14755520003", "secret01");
        Activity info = personalInfo();
        click(info, R.id.avatar_view);
        // The avatar asks for a crop, so pickImage answers the crop request too.
        pickImage(info); // asked for a crop: only a cropped image is taken
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        // The avatar counts as saved once the local account's avatar points to a file on the test
        // server.
        waitFor("the uploaded avatar", () -> UserAccount.get(context()).getAvatar().startsWith(server.baseUrl() + "/files/"));
        String url = UserAccount.get(context()).getAvatar();
        // The server's stored avatar must be the same address the app keeps.
        assertEquals(url, ServerTest.call((ok, error) -> ApiRequests.queryUserInfo(AppPreferences.getAccountPhone(context()), ok, error))
                .getData().optString("avatarUrl"));
    }

    @Test
    public void avatarSaveOnAnExpiredSessionOpensTheLogin() throws Exception {
        signUp("14755520004", "secret01");
        Activity info = personalInfo();
        UserAccount account = UserAccount.get(context());
        // Overwriting only the token, and saving it, makes the next server call fail as expired.
        account.setAccessToken("0123456789abcdef0123456789abcdef"); // the server no longer holds it
        AppPreferences.saveAccount(context(), account);
        click(info, R.id.avatar_view);
        pickImage(info);
        // The expired answer logs the user out before the toast and the login screen follow.
        waitFor("the logout", () -> !UserAccount.isLoggedIn(context()));
        settle(200);
        assertEquals(string(R.string.error_login_expired), ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(info).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is destroyed so it is not left running after the test.
        Robolectric.buildActivity(LoginActivity.class, login).setup().destroy(); // the person closes it
    }

    // ---------------------------------------------------------------- change phone

    @Test
    public void changeThePhoneInThreeSteps() throws Exception {
        signUp("14755520005", "secret01");
        Activity info = personalInfo();
        click(info, R.id.password_item);
        Activity one = next(info);
        type(one, R.id.phone_input, "14755520105");
        type(one, R.id.login_password_box, "secret01");
        click(one, R.id.phone_submit);
        // Step two starts only after step one is answered, so the test waits for the start before
        // taking the next screen.
        Activity two = next(waitStarted(one));
        // The test server records the SMS code it sent to the new phone, and that code is typed
        // back here.
        waitFor("the SMS code to the new phone", () -> server.lastSmsCode("14755520105") != null);
        type(two, R.id.phone_code_input, server.lastSmsCode("14755520105"));
        click(two, R.id.phone_code_submit);
        Activity done = next(waitStarted(two));
        assertEquals(ChangePhoneSuccessActivity.class, done.getClass());
        assertEquals("14755520105", text(done, R.id.textview_phone_number));
        // The local account already holds the new phone, and the server's record must match it.
        assertEquals("14755520105", UserAccount.get(context()).getPhone());
        assertEquals("14755520105", ServerTest.call((ok, error) -> ApiRequests.queryUserInfo(AppPreferences.getAccountPhone(context()), ok, error))
                .getData().optString("phone"));
        // Step two's result is forwarded to step one, which finishes on receiving it.
        shadowOf(one).receiveResult(two.getIntent(), shadowOf(two).getResultCode(), null);
        assertTrue(one.isFinishing());
        click(done, R.id.close);
        assertTrue(done.isFinishing());
    }

    @Test
    public void theSamePhoneIsRefused() throws Exception {
        signUp("14755520006", "secret01");
        Activity one = start(new Intent(context(), ChangePhoneStepOneActivity.class));
        type(one, R.id.phone_input, "14755520006");
        type(one, R.id.login_password_box, "secret01");
        assertEquals(string(R.string.new_account_same_as_old), clickForToast(one, R.id.phone_submit));
        // The refusal happens before any request, so no next screen is started.
        assertNull(shadowOf(one).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- company certification

    /** Picks in the area picker dialog the clicked row opens. */
    static void pickArea(String... names) {
        // The dialog opens after the row is clicked, so its presence is polled.
        waitFor("the area picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        int[] columns = {R.id.picker_level_1, R.id.picker_level_2, R.id.picker_level_3};
        // Levels are picked in order, so each column is read only after the previous one has been
        // clicked. Passing fewer names picks only the top levels.
        for (int level = 0; level < names.length; level++) {
            ListView column = ShadowDialog.getLatestDialog().findViewById(columns[level]);
            for (int i = 0; i < column.getCount(); i++) {
                if (column.getItemAtPosition(i).toString().equals(names[level])) {
                    // A null view is passed, with the row's position used for both the position
                    // and the id.
                    column.performItemClick(null, i, i);
                }
            }
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_confirm).performClick();
        settle(100);
    }

    static Activity certificationForm(Activity main) throws Exception {
        click(main, R.id.certify_button);
        Activity apply = next(main);
        // The form's input exists only after the form has been set up.
        waitFor("the form", () -> apply.findViewById(R.id.user_nickname) != null);
        return apply;
    }

    /** The input of the form's row that the label names. */
    static int field(Activity apply, int label) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, ignoring case, and
        // only the first match is used. Each row must therefore be a label followed by its input,
        // with no earlier view holding the same text.
        apply.getWindow().getDecorView().findViewsWithText(found, string(label), View.FIND_VIEWS_WITH_TEXT);
        // The input is the second child of the label's parent, and its id is returned for type and
        // click.
        return ((ViewGroup) found.get(0).getParent()).getChildAt(1).getId();
    }

    @Test
    public void applyForCompanyCertification() throws Exception {
        signUp("14755520007", "secret01");
        Activity apply = certificationForm(meTab());
        type(apply, field(apply, R.string.lbl_company), "Briredor Trading");
        type(apply, field(apply, R.string.lbl_id_number), "510104199001011234");
        type(apply, field(apply, R.string.lbl_licence_code), "91510100MA6C");
        click(apply, field(apply, R.string.lbl_region));
        pickArea("四川省", "成都市", "锦江区");
        type(apply, field(apply, R.string.lbl_telephone), "0281234");
        type(apply, field(apply, R.string.lbl_address_detail), "1 Chunxi Road");
        type(apply, field(apply, R.string.lbl_invitation_code), "QJT8");
        // The landline-style number 0281234 fails the phone-format check, so the form stays on
        // this step.
        assertEquals(string(R.string.warn_wrong_telephone_format), clickForToast(apply, R.id.proxy_next));
        type(apply, field(apply, R.string.lbl_telephone), "14755520107");
        click(apply, R.id.proxy_next);
        // Passing the checks moves the form to the photo step, which the save button marks.
        waitFor("the photo step", () -> apply.findViewById(R.id.save_then_next) != null);
        for (int id : new int[]{R.id.first_image_container, R.id.second_image_container, R.id.third_image}) {
            click(apply, id);
            // The toast count is taken after the click, so each upload's own success toast ends
            // the wait.
            int toasts = ShadowToast.shownToastCount();
            pickImage(apply);
            waitFor("the upload", () -> ShadowToast.shownToastCount() > toasts);
            assertEquals(string(R.string.upload_avatar_success), ShadowToast.getTextOfLatestToast());
        }
        click(apply, R.id.save_then_next);
        waitFor("the result step", () -> apply.findViewById(R.id.message) != null);
        // the server reviewed it at once and approved it (1): the result step and, opened again, the page say so
        JsonObject held = api("User.QueryComCertification", "{accessToken:'14755520007'}").getAsJsonObject("Response");
        // The fields are joined into one string, which gives a single readable assertion. The
        // status is added as raw JSON, so the number 1 prints as 1.
        assertEquals("14755520107 1 Chunxi Road QJT8 1", held.get("phone").getAsString() + " " + held.get("street").getAsString()
                + " " + held.get("invitationCode").getAsString() + " " + held.get("status"));
        // Both the screen that was just filled in and a freshly started one must show the approved
        // state.
        for (Activity screen : new Activity[]{apply, start(new Intent(context(), CertificationApplyActivity.class))}) {
            waitFor("the status", () -> screen.findViewById(R.id.message) != null);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.done_view).getVisibility());
            // The whole visible text of the screen is compared in order, so any change to the
            // labels fails this check.
            assertEquals("[代理管理, 填写资料, 上传证件, 审核, 已通过, 编辑, 取消, 认证已通过]", texts(screen).toString());
        }
    }

    @Test
    public void certificationRefusesA17DigitIdNumber() throws Exception {
        signUp("14755520008", "secret01");
        Activity apply = certificationForm(meTab());
        // These ids are the company and ID-number inputs on the first step.
        type(apply, R.id.user_nickname, "Briredor Trading");
        // 17 digits is one fewer than the 18-digit number the full application accepts.
        type(apply, R.id.email_address, "51010419900101123");
        assertEquals(string(R.string.error_wrong_id_format), clickForToast(apply, R.id.proxy_next));
        // Without the photo step's button, the form has not moved on.
        assertNull(apply.findViewById(R.id.save_then_next));
    }

    // ---------------------------------------------------------------- agents, coupons, customer service

    @Test
    public void browseTheAgentsPages() throws Exception {
        signUp("14755520009", "secret01");
        Activity main = meTab();
        click(main, R.id.agency);
        Activity agents = next(main);
        assertEquals(ProxiesActivity.class, agents.getClass());
        WebView web = agents.findViewById(R.id.webview);
        String token = AppPreferences.getAccountPhone(context());
        // The first tab loads type 1, with the account phone as its token.
        assertEquals(ApiConfig.agentListUrl + "AgentType=1&token=" + token, shadowOf(web).getLastLoadedUrl());
        click(agents, R.id.tab_agents_2);
        assertEquals(ApiConfig.agentListUrl + "AgentType=2&token=" + token, shadowOf(web).getLastLoadedUrl());
        click(agents, R.id.title_back);
        assertTrue(agents.isFinishing());
    }

    @Test
    public void agentsPageReloadsAfterAProfileChange() throws Exception {
        signUp("14755521801", "secret01");
        Activity main = meTab();
        click(main, R.id.agency);
        Activity agents = next(main);
        click(agents, R.id.tab_agents_2);
        // Following P1001 changes the profile overview. The open agents page then loads type 1
        // again, even though tab 2 was showing.
        HistoryTest.follow("P1001"); // the follow updates the profile overview
        String token = AppPreferences.getAccountPhone(context());
        assertEquals(ApiConfig.agentListUrl + "AgentType=1&token=" + token,
                shadowOf((WebView) agents.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** The screen of the Me tab's coupons row. */
    static Activity couponsPage() throws Exception {
        Activity main = meTab();
        click(main, R.id.tickets);
        Activity coupons = next(main);
        assertEquals(CouponsActivity.class, coupons.getClass());
        return coupons;
    }

    @Test
    public void couponsPageListsTheUsersCoupons() throws Exception {
        signUp("14755520010", "secret01");
        Activity coupons = couponsPage();
        // The new account's two coupons must both be listed before the summary text is read.
        waitFor("the coupons", () -> ((ListView) coupons.findViewById(R.id.list)).getCount() == 2);
        settle(100);
        // The summary line reads two coupons in total and two usable.
        assertTrue(texts(coupons).containsAll(List.of("共2张，可用2张", "¥10", "满50元可用", "全场通用", "2030-12-31", "¥30", "满200元可用")));
    }

    @Test
    public void couponsPageIsEmptyOnceTheCouponsAreUsed() throws Exception {
        signUp("14755520012", "secret01");
        // 5 at 48 makes 240, which meets both the 50 and the 200 thresholds, so each order uses
        // one coupon.
        for (String id : new String[]{"1", "2"}) { // 10 off from 50, 30 off from 200: each order 5 of 旺仔牛奶 at 48
            CartTest.api("Order.CreateOrder", "{accessToken:'14755520012',payType:'10',DeliveryId:'138394235490275328',storeId:'1001',"
                    + "receiptName:'王五',receiptMobilePhoneNumber:'14755520012',subscribeTime:'1',id:'" + id + "',"
                    + "SkuInfo:[{dockId:'1001',stockId:'S100801',count:'5'}]}");
        }
        Activity coupons = couponsPage();
        // The test waits a fixed time, because an empty list cannot be polled for a count change.
        settle(500); // the server's answer
        assertEquals(0, ((ListView) coupons.findViewById(R.id.list)).getCount());
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void couponsHelpOpensTheInstructions() throws Exception {
        signUp("14755520013", "secret01");
        Activity coupons = couponsPage();
        // The menu item is found by its title text and tapped.
        MainScreenTest.tap(coupons.getWindow().getDecorView(), string(R.string.lbl_coupons_help)); // the toolbar's menu item
        Activity help = next(coupons);
        assertEquals(CouponsInstructionsActivity.class, help.getClass());
        // The help page loads coupons.html from the static address.
        assertEquals(ApiConfig.staticUrl + "coupons.html", shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void contactServiceButtonsOpenTheChat() throws Exception {
        signUp("14755520011", "secret01");
        Activity main = meTab();
        String chat = MQConversationActivity.class.getName();
        // clickMenuItem fires the screen's own menu handler without a visible toolbar.
        assertEquals(chat, opened(() -> shadowOf(main).clickMenuItem(R.id.action_customer_service)));
        // The chat screen opened in tests shows a notice that online service is unavailable.
        assertTrue(texts(next(main)).contains("在线客服在此不可用"));
        Activity info = personalInfo();
        assertEquals(chat, opened(() -> shadowOf(info).clickMenuItem(R.id.action_service)));
        Activity bankCard = start(new Intent(context(), BankCardActivity.class));
        assertEquals(chat, opened(() -> click(bankCard, R.id.customer_service)));
        // The hotline button shows a toast instead of starting a screen.
        assertEquals(string(R.string.help_need_help), clickForToast(bankCard, R.id.hotline));
    }
}
