/*
 * Robolectric tests that drive the account screens as a person would, through helpers that click,
 * type, wait for toasts and follow the screens each step starts, reading SMS and captcha codes
 * back from the server's log. The helpers build on one another: register covers the phone and code
 * screens, signUp adds the auto-login, logIn relies on a phone remembered from earlier, and meTab
 * walks from the splash guide to the Me tab. Each test then checks account state through
 * UserAccount and AppPreferences, and screen results through the shadows.
 */
package com.briredor.qjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.activities.MainActivity;
import com.briredor.qjt.activities.loginflow.LoginActivity;
import com.briredor.qjt.activities.loginflow.PhoneAvailabilityActivity;
import com.briredor.qjt.activities.loginflow.RegisterActivity;
import com.briredor.qjt.activities.loginflow.ResetPasswordStepOneActivity;
import com.briredor.qjt.activities.settings.SettingsActivity;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.views.PasswordInputBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in (captcha after failures), register, reset a forgotten password, log out and the forced re-login. */
public class AccountTest extends AppTestBase {

    // ---------------------------------------------------------------- what a person does

    /** From the launcher through the guide's last page to the main screen, on the Me tab. */
    static Activity meTab() throws Exception {
        Activity splash = launch();
        ViewPager pager = (ViewPager) splash.findViewById(R.id.product_images_preview);
        // The guide pager is moved to its last page and left to settle before the click that is
        // expected to open the main screen.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        settle(100);
        pager.getChildAt(0).performClick();
        Activity main = next(splash);
        click(main, R.id.activity_main_me);
        return main;
    }

    static void click(Activity activity, int id) {
        settle(550); // ClickThrottle drops taps less than 500 ms apart
        activity.findViewById(id).performClick();
        // The shorter settle after the click gives its effects time to run before the next step.
        settle(200);
    }

    static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle(200);
    }

    static void type(Activity activity, int id, String text) {
        View field = activity.findViewById(id);
        // A PasswordInputBox holds its text in an inner promoCodeEditText, so the text goes there.
        if (field instanceof PasswordInputBox) {
            field = field.findViewById(R.id.promoCodeEditText);
        }
        ((TextView) field).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String string(int id) {
        return context().getString(id);
    }

    static Activity waitStarted(Activity from) {
        // Peeking leaves the started intent queued for the following step, and returning the same
        // activity lets calls chain as next(waitStarted(x)).
        waitFor("a screen started from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return from;
    }

    /** Clicks, then waits for the toast that answers the click. */
    static String clickForToast(Activity activity, int id) {
        // Counting toasts before the click keeps a toast from an earlier step from satisfying the
        // wait.
        int shown = ShadowToast.shownToastCount();
        click(activity, id);
        waitFor("a toast", () -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Sign-up steps 1 and 2 from the phone screen; returns the code screen once the server made the account. */
    static Activity register(Activity phoneScreen, String phone, String password) throws Exception {
        type(phoneScreen, R.id.phone_available_fragment_phone, phone);
        click(phoneScreen, R.id.phone_available_fragment_done);
        Activity codeScreen = next(waitStarted(phoneScreen));
        assertEquals(phone, text(codeScreen, R.id.fragment_register_verify_phone_phone));
        // The code comes from the server's log, and the wait covers the request's round trip.
        waitFor("the SMS code in the server's log", () -> server.lastSmsCode(phone) != null);
        type(codeScreen, R.id.fragment_register_verify_phone_verify_code, server.lastSmsCode(phone));
        type(codeScreen, R.id.fragment_register_verify_phone_password, password);
        click(codeScreen, R.id.fragment_register_verify_phone_next_done);
        // Returns the code screen rather than the screen it started, so callers can still feed it
        // results, as registerFromTheMeTab does.
        return waitStarted(codeScreen);
    }

    /** A new account (the phone screen reached from the login screen in registerFromTheMeTab), logged in. */
    static Activity signUp(String phone, String password) throws Exception {
        // Opens the phone screen directly instead of walking through the Me tab and the login
        // screen.
        Activity success = next(register(start(new Intent(context(), PhoneAvailabilityActivity.class)), phone, password));
        waitFor("the auto-login", () -> UserAccount.isLoggedIn(context()));
        return success;
    }

    /** Logs in on the login screen (reached from the Me tab in logInFromTheMeTab), the phone pre-filled. */
    static Activity logIn(String password) throws Exception {
        Activity login = start(new Intent(context(), LoginActivity.class));
        type(login, R.id.login_fragment_password, password);
        click(login, R.id.login_fragment_done);
        // Login success is seen as the screen finishing; a refused login leaves it open and the
        // wait unmet.
        waitFor("the login", login::isFinishing);
        return login;
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void logInFromTheMeTab() throws Exception {
        // Registering first gives the server the account and the app the phone that the login
        // screen shows.
        register(start(new Intent(context(), PhoneAvailabilityActivity.class)), "14755500001", "secret01");
        Activity main = meTab();
        click(main, R.id.login_text);
        Activity login = next(main);
        assertEquals("14755500001", text(login, R.id.login_fragment_phone));
        type(login, R.id.login_fragment_password, "secret01");
        click(login, R.id.login_fragment_done);
        waitFor("the login", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("14755500001", UserAccount.get(context()).getPhone());
        assertTrue(UserAccount.isLoggedIn(context()));
    }

    @Test
    public void captchaAfterThreeFailedLoginsAndAWrongCaptcha() throws Exception {
        register(start(new Intent(context(), PhoneAvailabilityActivity.class)), "14755500002", "secret01");
        Activity login = start(new Intent(context(), LoginActivity.class));
        View captchaRow = login.findViewById(R.id.login_fragment_verification_code_line);
        type(login, R.id.login_fragment_password, "wrong999");
        // Each of three wrong passwords gives the same error while the captcha row stays hidden;
        // after the third it appears.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, captchaRow.getVisibility());
            assertEquals("手机号或密码错误", clickForToast(login, R.id.login_fragment_done));
        }
        assertEquals(View.VISIBLE, captchaRow.getVisibility());
        // The captcha must be fetched (resend enabled and a code in the server's log) before it
        // can be typed.
        waitFor("the captcha", () -> login.findViewById(R.id.login_fragment_resend_captcha_code).isEnabled()
                && server.lastCaptchaCode() != null);
        type(login, R.id.login_fragment_password, "secret01");
        type(login, R.id.login_fragment_captcha_code, "1111");
        // With the right password but a wrong captcha the login is refused and the screen stays
        // open.
        assertEquals(string(R.string.toast_captcha_wrong), clickForToast(login, R.id.login_fragment_done));
        assertFalse(login.isFinishing());
        // The captcha is typed in lower case, so the login passes only if the check ignores case.
        type(login, R.id.login_fragment_captcha_code, server.lastCaptchaCode().toLowerCase());
        click(login, R.id.login_fragment_done);
        waitFor("the login", login::isFinishing);
        assertTrue(UserAccount.isLoggedIn(context()));
    }

    @Test
    public void registerFromTheMeTab() throws Exception {
        Activity main = meTab();
        click(main, R.id.login_text);
        Activity login = next(main);
        click(login, R.id.login_fragment_phone_register);
        Activity phoneScreen = next(login);
        Activity codeScreen = register(phoneScreen, "14755500003", "secret01");
        Activity success = next(codeScreen);
        waitFor("the auto-login", () -> UserAccount.isLoggedIn(context()));
        assertEquals("14755500003", UserAccount.get(context()).getPhone());
        // The success screen shows the new phone somewhere in its text.
        assertTrue(texts(success).contains("14755500003"));
        click(success, R.id.backHome);
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
        // RESULT_OK closes the code screen and the phone screen in turn
        shadowOf(codeScreen).receiveResult(success.getIntent(), Activity.RESULT_OK, null);
        assertTrue(codeScreen.isFinishing());
        shadowOf(phoneScreen).receiveResult(codeScreen.getIntent(), Activity.RESULT_OK, null);
        assertTrue(phoneScreen.isFinishing());
    }

    @Test
    public void signUpScreensKeepTheirInputWhenRecreated() throws Exception {
        // setup runs create, start and resume, so the screen is live before typing.
        ActivityController<PhoneAvailabilityActivity> phone = Robolectric.buildActivity(PhoneAvailabilityActivity.class).setup();
        type(phone.get(), R.id.phone_available_fragment_phone, "14755500007");
        Activity phoneScreen = phone.recreate().get(); // as after a rotation
        assertEquals("14755500007", text(phoneScreen, R.id.phone_available_fragment_phone));
        click(phoneScreen, R.id.phone_available_fragment_done);
        // The code screen is built from the intent the phone screen started, so it too can be
        // recreated.
        ActivityController<RegisterActivity> code = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(waitStarted(phoneScreen)).getNextStartedActivity()).setup();
        waitFor("the SMS code", () -> server.lastSmsCode("14755500007") != null);
        type(code.get(), R.id.fragment_register_verify_phone_verify_code, server.lastSmsCode("14755500007"));
        type(code.get(), R.id.fragment_register_verify_phone_password, "secret01");
        // Recreated after both fields are filled; the next click succeeds only if the code and
        // password were kept.
        Activity codeScreen = code.recreate().get();
        click(codeScreen, R.id.fragment_register_verify_phone_next_done);
        next(waitStarted(codeScreen));
        waitFor("the auto-login", () -> UserAccount.isLoggedIn(context()));
    }

    @Test
    public void tenDigitPhoneIsRefusedAtRegistration() throws Exception {
        Activity phoneScreen = start(new Intent(context(), PhoneAvailabilityActivity.class));
        // Ten digits, one short of the eleven-digit phones used elsewhere in these tests.
        type(phoneScreen, R.id.phone_available_fragment_phone, "1475550000");
        assertEquals(string(R.string.toast_phone_invalid), clickForToast(phoneScreen, R.id.phone_available_fragment_done));
        // The extra wait gives a wrongly started screen time to appear before asserting that none
        // did.
        settle(300);
        assertNull(shadowOf(phoneScreen).getNextStartedActivity());
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        register(start(new Intent(context(), PhoneAvailabilityActivity.class)), "14755500004", "secret01");
        Activity login = start(new Intent(context(), LoginActivity.class));
        click(login, R.id.login_fragment_reset_password);
        Activity stepOne = next(login);
        // Step one receives the phone the login screen was showing.
        assertEquals("14755500004", text(stepOne, R.id.phone));
        click(stepOne, R.id.buttonCode);
        Activity stepTwo = next(waitStarted(stepOne));
        // The latest dialog closing marks the answer to the code request, after which the server
        // has logged the code.
        waitFor("the answer to the sent code", () -> !ShadowDialog.getLatestDialog().isShowing());
        type(stepTwo, R.id.codeInput, server.lastSmsCode("14755500004"));
        type(stepTwo, R.id.passwordInput, "secret02");
        click(stepTwo, R.id.buttonPassword);
        Activity stepThree = next(waitStarted(stepTwo));
        assertTrue(texts(stepThree).contains("14755500004"));
        click(stepThree, R.id.redirectNow);
        assertTrue(stepThree.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(stepThree).getResultCode());
        // Logging in with the new password shows the reset reached the server.
        logIn("secret02");
        assertTrue(UserAccount.isLoggedIn(context()));
    }

    @Test
    public void resetIsRefusedForAnUnregisteredPhone() throws Exception {
        // Step one is started directly with a phone that was never registered.
        Activity stepOne = start(new Intent(context(), ResetPasswordStepOneActivity.class)
                .putExtra("extra_phone", "14755500099"));
        assertEquals("该手机号尚未注册", clickForToast(stepOne, R.id.buttonCode));
        assertNull(shadowOf(stepOne).getNextStartedActivity());
    }

    @Test
    public void logOutFromSettingsAfterACancel() throws Exception {
        signUp("14755500005", "secret01");
        Activity settings = start(new Intent(context(), SettingsActivity.class));
        click(settings, R.id.button_logout);
        // Cancel closes the dialog and leaves the account logged in; only the confirm button logs
        // out.
        clickInDialog(R.id.button_cancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(UserAccount.isLoggedIn(context()));
        click(settings, R.id.button_logout);
        clickInDialog(R.id.button_confirm_logout);
        assertFalse(UserAccount.isLoggedIn(context()));
        // Logging out keeps the phone as the last signed-in one.
        assertEquals("14755500005", AppPreferences.getLastSignedInPhone(context()));
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredSessionLogsOutAndOpensLogin() throws Exception {
        signUp("14755500006", "secret01");
        // a session the server no longer holds (as after its expiry)
        UserAccount account = UserAccount.get(context());
        account.setAccessToken("0123456789abcdef0123456789abcdef");
        // Saved through AppPreferences so the app sends the unknown token on its next request.
        AppPreferences.saveAccount(context(), account);
        Activity main = meTab(); // the Me tab asks for the profile: Code 10086
        waitFor("the login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        // The expiry toast and the logged-out state are both in place once the login screen has
        // been started.
        assertEquals(string(R.string.error_login_expired), ShadowToast.getTextOfLatestToast());
        assertFalse(UserAccount.isLoggedIn(context()));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // LoginActivity.isLaunching is true after the forced start and false once that login
        // screen is destroyed, as the build and destroy below check.
        assertTrue(LoginActivity.isLaunching());
        Robolectric.buildActivity(LoginActivity.class, intent).setup().destroy();
        assertFalse(LoginActivity.isLaunching());
    }
}
