/*
 * Covers the settings screen on Robolectric: opening it from the Me tab, the rows shown when
 * logged in or out, changing the password, clearing the image cache, checking for an update, and
 * replaying the guide. Account and UI helpers come from AccountTest: signing up, logging in,
 * clicking, typing and reading toasts. navigationIcon walks the view tree to find the Me tab's
 * toolbar icon, and updateDialogText reads the description of the last confirm dialog shown. Tests
 * that depend on a server answer poll with waitFor before asserting.
 */
package com.briredor.qjt;

import static com.briredor.qjt.AccountTest.click;
import static com.briredor.qjt.AccountTest.clickForToast;
import static com.briredor.qjt.AccountTest.clickInDialog;
import static com.briredor.qjt.AccountTest.logIn;
import static com.briredor.qjt.AccountTest.meTab;
import static com.briredor.qjt.AccountTest.signUp;
import static com.briredor.qjt.AccountTest.string;
import static com.briredor.qjt.AccountTest.text;
import static com.briredor.qjt.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.activities.MainActivity;
import com.briredor.qjt.activities.settings.ModifyLoginPasswordActivity;
import com.briredor.qjt.activities.settings.SettingsActivity;
import com.briredor.qjt.activities.settings.SplashActivity;
import com.briredor.qjt.fragments.settings.GuideFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, change password, clear the cache, check for an update, replay the guide. */
public class SettingsTest extends AppTestBase {

    /**
     * Starts SettingsActivity directly, with no extras.
     */
    static Activity settings() throws Exception {
        return start(new Intent(context(), SettingsActivity.class));
    }

    /** The navigation icon of the visible toolbar that has one (the Me tab's settings icon). */
    static View navigationIcon(View view) {
        // Hidden subtrees are skipped, so only a toolbar on the visible tab can match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The icon is an ImageButton whose direct parent is a Toolbar. The first match in
        // depth-first order is returned.
        if (view instanceof ImageButton && view.getParent() instanceof Toolbar) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = navigationIcon(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the last confirm dialog shown (UiUtils.showConfirmDialog), or null. */
    static String updateDialogText() {
        String text = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView description = (TextView) dialog.findViewById(R.id.tvDesc);
            // Goes through every shown dialog and keeps the text of the last one that has a tvDesc
            // view. It returns null when no dialog has one.
            text = description != null ? description.getText().toString() : text;
        }
        return text;
    }

    @Test
    public void openSettingsFromTheMeTab() throws Exception {
        signUp("14755510001", "secret01");
        Activity main = meTab();
        // The 550 ms settle lets the Me tab finish laying out before the toolbar is searched.
        settle(550);
        navigationIcon(main.getWindow().getDecorView()).performClick();
        Activity settings = next(main);
        assertEquals(SettingsActivity.class, settings.getClass());
        // The installed version is 1.0.0, which is older than the v1.1.0 the update check finds.
        assertEquals("1.0.0", text(settings, R.id.text_version));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layout_modify_login_password).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layout_logout).getVisibility());
        // The home menu item starts MainActivity.
        assertTrue(shadowOf(settings).clickMenuItem(R.id.action_home));
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsLoggedOutHideTheAccountRows() throws Exception {
        Activity settings = settings();
        assertEquals(View.GONE, settings.findViewById(R.id.layout_modify_login_password).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.layout_logout).getVisibility());
    }

    @Test
    public void changeThePassword() throws Exception {
        signUp("14755510002", "secret01");
        Activity settings = settings();
        click(settings, R.id.layout_modify_login_password);
        Activity form = next(settings);
        type(form, R.id.old_password_input, "secret01");
        type(form, R.id.new_password_input, "secret02");
        type(form, R.id.confirm_password_input, "secret02");
        click(form, R.id.submit_button);
        // The form finishes once the server accepts the change.
        waitFor("the change", form::isFinishing);
        // The form's result is delivered to the settings screen by hand. The settings screen then
        // logs out, finishes, and opens the login screen.
        shadowOf(settings).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
        assertFalse(UserAccount.isLoggedIn(context())); // logged out, on to the login screen
        assertTrue(settings.isFinishing());
        Activity login = next(settings);
        type(login, R.id.login_fragment_password, "secret01");
        // The old password now gets the server's wrong phone-or-password message.
        assertEquals("手机号或密码错误", clickForToast(login, R.id.login_fragment_done));
        logIn("secret02"); // the server now holds the new password
    }

    @Test
    public void samePasswordTwiceIsRefused() throws Exception {
        // No account is set up here: identical old and new passwords are refused in the form with
        // a toast, and the form stays open.
        Activity form = start(new Intent(context(), ModifyLoginPasswordActivity.class));
        type(form, R.id.old_password_input, "secret01");
        type(form, R.id.new_password_input, "secret01");
        type(form, R.id.confirm_password_input, "secret01");
        assertEquals(string(R.string.error_not_the_same_password), clickForToast(form, R.id.submit_button));
        assertFalse(form.isFinishing());
    }

    @Test
    public void clearTheImageCache() throws Exception {
        File images = new File(context().getCacheDir(), "images");
        images.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(images, "cached-image.0"))) {
            // Writes 307,200 bytes into the images folder of the cache directory, and the cache
            // row then reads 0.3.
            out.write(new byte[300 * 1024]);
        }
        Activity settings = settings();
        assertEquals("0.3", text(settings, R.id.text_cache_size));
        click(settings, R.id.layout_clear_cached);
        // Clearing asks for confirmation in a dialog first.
        clickInDialog(R.id.layoutConfirm);
        // The size row reads 0.0 once the images are deleted, and the cleared toast shows.
        waitFor("the cleared cache", () -> "0.0".equals(text(settings, R.id.text_cache_size)));
        assertEquals(0, images.listFiles().length);
        assertEquals(string(R.string.settings_cache_cleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyCacheRowDoesNothing() throws Exception {
        Activity settings = settings();
        assertEquals("0.0", text(settings, R.id.text_cache_size));
        click(settings, R.id.layout_clear_cached);
        // With nothing cached, tapping the row shows no confirm dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void checkForAnUpdate() throws Exception {
        start(new Intent(context(), MainActivity.class)); // the start-up check asks too
        // MainActivity's start-up check shows a confirm dialog that names v1.1.0.
        waitFor("the start-up update dialog", () -> updateDialogText() != null);
        assertTrue(updateDialogText().contains("v1.1.0"));
        Activity settings = settings();
        // The settings screen checks again, and the update badge appears once the answer arrives.
        waitFor("the update badge", () -> settings.findViewById(R.id.image_version_update).getVisibility() == View.VISIBLE);
        click(settings, R.id.layout_version_update);
        // The dialog text begins with the app name followed by ", v1.1.0?".
        assertTrue(updateDialogText().startsWith(string(R.string.app_name) + ", v1.1.0?"));
        clickInDialog(R.id.layoutConfirm);
        // Confirming starts an ACTION_VIEW intent for the APK's url on the test server.
        Intent view = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "/static/download/qjt-1.1.0.apk", view.getDataString());
    }

    @Test
    public void offlineTheVersionRowSaysLatest() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the row answers at once with the already-latest toast, and the
        // badge stays hidden.
        shadowOf(manager).setActiveNetworkInfo(null);
        Activity settings = settings();
        assertEquals(string(R.string.already_is_latest_version), clickForToast(settings, R.id.layout_version_update));
        assertEquals(View.GONE, settings.findViewById(R.id.image_version_update).getVisibility());
    }

    @Test
    public void replayTheGuide() throws Exception {
        Activity settings = settings();
        // The theme setting row opens SplashActivity showing GuideFragment.
        click(settings, R.id.layout_theme_setting);
        Activity splash = next(settings);
        assertEquals(SplashActivity.class, splash.getClass());
        assertNotNull(splash.getFragmentManager().findFragmentById(R.id.frame_splash_content));
        assertEquals(GuideFragment.class, splash.getFragmentManager().findFragmentById(R.id.frame_splash_content).getClass());
        ViewPager pager = (ViewPager) splash.findViewById(R.id.product_images_preview);
        // Jumps to the last guide page. Clicking its view finishes the splash screen.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        settle(100);
        pager.getChildAt(0).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity()); // back to Settings, not the main screen
    }
}
