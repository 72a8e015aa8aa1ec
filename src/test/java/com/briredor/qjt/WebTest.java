/*
 * Drives WebViewActivity the way its page and WebView would, by calling the JavaScript bridge and
 * the WebViewClient directly, and reads the outcome back through Robolectric shadows. page starts
 * the screen; webView, bridge and loaded read its WebView's shadow; and opened turns one bridge
 * call into the intent that call started. Tests that need a real account or order go through
 * ServerTest and the server from AppTestBase, and signIn writes the resulting token into
 * AppPreferences. Reloads, toasts and the share grid arrive later, so tests wait for them with
 * waitFor conditions instead of asserting at once.
 */
package com.briredor.qjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.GridView;

import cn.sharesdk.framework.Platform;

import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.activities.JsBridge;
import com.briredor.qjt.activities.MainActivity;
import com.briredor.qjt.activities.PayActivity;
import com.briredor.qjt.activities.SignatureActivity;
import com.briredor.qjt.activities.WebViewActivity;
import com.briredor.qjt.activities.items.ItemDetailActivity;
import com.briredor.qjt.activities.profile.BankCardActivity;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.common.ApiConfig;
import com.briredor.qjt.common.RequestBuilder;
import com.briredor.qjt.model.Account;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.views.PasswordInputBox;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** In-app web pages, the page's JavaScript bridge "qjt", image upload from a page, sharing. */
public class WebTest extends AppTestBase {

    /**
     * Starts WebViewActivity with the address under extra_uri and a fixed title under extra_title;
     * the cast relies on start returning the activity named in the intent.
     */
    static WebViewActivity page(String url) throws Exception {
        return (WebViewActivity) start(new Intent(context(), WebViewActivity.class)
                .putExtra("extra_uri", url).putExtra("extra_title", "QJT"));
    }

    static WebView webView(Activity page) {
        return page.findViewById(R.id.webview);
    }

    /** The object the page reaches as window.qjt. */
    static JsBridge bridge(Activity page) {
        // The shadow gives back the object the activity registered with addJavascriptInterface
        // under the name qjt, so calling its methods here plays the part of the page's JavaScript.
        return (JsBridge) shadowOf(webView(page)).getJavascriptInterface("qjt");
    }

    static String loaded(Activity page) {
        // The shadow records every loadUrl call, javascript: URLs included, so tests read from it
        // both the page address and the scripts the activity pushed into the page.
        return shadowOf(webView(page)).getLastLoadedUrl();
    }

    /** Runs what the page calls and returns the screen it opened. */
    static Intent opened(Activity page, Runnable call) {
        // settle sits between the call and the read so that a screen started from posted work is
        // already recorded; getNextStartedActivity removes the intent from the shadow's queue, so
        // each call sees only its own screen.
        call.run();
        settle(50);
        return shadowOf(page).getNextStartedActivity();
    }

    /** A new account of this phone, signed in as the login screen leaves it; returns its token. */
    static String signIn(String phone) {
        // Logs in against the test server through ApiRequests.loginUser, then copies the returned
        // accessToken, together with the phone, into the UserAccount kept in AppPreferences.
        ServerTest.register(phone, "pass1234");
        String token = ServerTest.call((ok, error) -> ApiRequests.loginUser(phone, "pass1234", null, null, ok, error))
                .getData().optString("accessToken");
        UserAccount account = AppPreferences.getAccount(context());
        account.setPhone(phone);
        account.setAccessToken(token);
        AppPreferences.saveAccount(context(), account);
        return token;
    }

    @Test
    public void helpOpensItsPageFromTheProfileTab() throws Exception {
        Activity main = start(new Intent(context(), MainActivity.class));
        main.findViewById(R.id.activity_main_me).performClick();
        settle(300);
        main.findViewById(R.id.help).performClick();
        Activity web = next(main);
        assertEquals(ApiConfig.staticUrl + "help.html", loaded(web));
        assertEquals(context().getString(R.string.help), web.getTitle().toString());
    }

    @Test
    public void offlineThePageShowsTheErrorPage() throws Exception {
        Activity web = page(ApiConfig.orderListUrl + "tab=1");
        // What the WebView reports when the address can't be reached.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE
                        : method.getReturnType() == Uri.class ? Uri.parse(loaded(web)) : null);
        // The activity's own client is called as the WebView would call it. The proxy request
        // answers true to every boolean query, such as isForMainFrame, gives the loaded address
        // for getUrl and null for anything else, and the error is a host lookup failure. The
        // client should then put in its error page with loadData, which is recognised here by its
        // message text.
        shadowOf(webView(web)).getWebViewClient().onReceivedError(webView(web), request, new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "net::ERR_INTERNET_DISCONNECTED";
            }
        });
        assertTrue(shadowOf(webView(web)).getLastLoadData().data.contains("抱歉，不能加载该页面"));
    }

    @Test
    public void pageLogsInAndReloadsWithTheToken() throws Exception {
        String phone = "13900001301", password = "pass1234";
        ServerTest.register(phone, password);
        Activity web = page(ApiConfig.orderListUrl + "tab=1");
        // toLogin is called as the page would call it and starts the login screen, which next(web)
        // picks up.
        bridge(web).toLogin();
        settle(50);
        Activity login = next(web);
        ((EditText) login.findViewById(R.id.login_fragment_phone)).setText(phone);
        ((PasswordInputBox) login.findViewById(R.id.login_fragment_password)).getText().append(password);
        login.findViewById(R.id.login_fragment_done).performClick();
        // Logging in goes to the server, and only afterwards is the page reloaded with the token
        // appended as a query parameter, so this waits instead of asserting at once.
        waitFor("the page reloaded with the token", () -> loaded(web).startsWith(ApiConfig.orderListUrl + "tab=1&token="));
        // indexOf finds token= and + 6 skips its six characters: for ...tab=1&token=abc this gives
        // abc, which the server's user-info query must then accept.
        String token = loaded(web).substring(loaded(web).indexOf("token=") + 6);
        assertTrue(ServerTest.call((ok, error) -> ApiRequests.queryUserInfo(token, ok, error)).isSuccess());
        assertTrue(login.isFinishing());
    }

    @Test
    public void pageCallsOpenTheirScreens() throws Exception {
        Activity web = page(ApiConfig.orderDetailUrl + "100001");
        JsBridge bridge = bridge(web);
        // Each bridge call goes through opened so that its intent is read separately; the extra
        // names differ per screen: extra_item_id for an item, but extras_orderId for payment.
        Intent item = opened(web, () -> bridge.toItemDetail("P1001"));
        assertEquals(ItemDetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("P1001", item.getStringExtra("extra_item_id"));
        Intent pay = opened(web, () -> bridge.toOrderPay("100001"));
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("100001", pay.getStringExtra("extras_orderId"));
        Intent sign = opened(web, bridge::singnatureAndroid);
        assertEquals(SignatureActivity.class.getName(), sign.getComponent().getClassName());
        // singnatureAndroid opens the signature screen with no image URL, while singnaturedAndroid
        // passes the given address through EXTRA_IMAGE_URL.
        assertNull(sign.getStringExtra(SignatureActivity.EXTRA_IMAGE_URL));
        String signature = server.baseUrl() + "/files/sign.png";
        Intent signed = opened(web, () -> bridge.singnaturedAndroid(signature));
        assertEquals(signature, signed.getStringExtra(SignatureActivity.EXTRA_IMAGE_URL));
        Intent chat = opened(web, () -> bridge.toMeiQia("client-1"));
        assertEquals(MQConversationActivity.class.getName(), chat.getComponent().getClassName());
        // goBackAndroid closes the page instead of starting a screen, so it is checked through
        // isFinishing rather than with opened.
        bridge.goBackAndroid();
        settle(50);
        assertTrue(web.isFinishing());
    }

    @Test
    public void payPageClosesWhenThePaymentReturns() throws Exception {
        Activity web = start(new Intent(context(), WebViewActivity.class)
                .putExtra("extra_uri", ApiConfig.hostUrl + "pay").putExtra("extra_web_style", "web_style_pay"));
        WebViewClient client = shadowOf(webView(web)).getWebViewClient();
        // The client is asked directly, as the WebView asks on navigation. For an ordinary link it
        // returns false, yet it has loaded the address itself, as the last loaded URL shows.
        assertFalse(client.shouldOverrideUrlLoading(webView(web), ApiConfig.hostUrl + "pay/confirm"));
        assertEquals(ApiConfig.hostUrl + "pay/confirm", loaded(web)); // an ordinary link opens in place
        // A notifyUrl address ending in /AppPay/Return is taken over (the call returns true) and
        // closes the pay screen instead of being loaded.
        assertTrue(client.shouldOverrideUrlLoading(webView(web), ApiConfig.notifyUrl + "/AppPay/Return"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageCopiesTheOrderNumber() throws Exception {
        Activity web = page(ApiConfig.orderDetailUrl + "100001");
        bridge(web).toCopyOrder("QJT20300101100001");
        settle(50);
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("QJT20300101100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(context().getString(R.string.order_number_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageUploadsAPickedImage() throws Exception {
        WebViewActivity web = page(ApiConfig.xinUrl);
        // The argument 2 comes back unchanged as the second argument of the commitImage script
        // checked below.
        bridge(web).uploadImageAndroid("2");
        settle(50);
        // Robolectric records activities rather than starting them, so the image chooser the
        // bridge asked for is started by hand from its recorded intent.
        Intent choose = shadowOf(web).getNextStartedActivityForResult().intent;
        Activity chooser = start(choose);
        chooser.findViewById(R.id.activity_get_image_from_file).performClick();
        Intent album = shadowOf(chooser).getNextStartedActivityForResult().intent;
        // The album's answer is faked with a real 64 by 48 JPEG written to the cache directory and
        // returned as a file Uri.
        File photo = new File(context().getCacheDir(), "photo.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(chooser).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(chooser.isFinishing());
        // The chooser's result code and data are passed to the web screen by hand, as the activity
        // stack would deliver them once the chooser finishes.
        shadowOf(web).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        waitFor("the page is given the uploaded image", () -> loaded(web).startsWith("javascript:commitImage("));
        // Splitting on double quotes isolates the first quoted argument: in
        // javascript:commitImage("<url>","2"); piece 1 is the uploaded file's address.
        String url = loaded(web).split("\"")[1];
        assertTrue(loaded(web).endsWith(",\"2\");"));
        assertTrue(url.startsWith(server.baseUrl() + "/files/"));
        try (InputStream in = new URL(url).openStream()) {
            byte[] head = in.readNBytes(2);
            assertEquals((byte) 0xFF, head[0]); // a JPEG
            assertEquals((byte) 0xD8, head[1]);
        }
    }

    @Test
    public void pageBuysAnOrderAgain() throws Exception {
        String phone = "13900001302", token = signIn(phone);
        AppPreferences.saveDock(context(), new Account("510107", "武侯站", "1002"));
        // The order is posted straight to the server as an Order.CreateOrder request, so the test
        // gets a real order id without going through checkout; the reply's Body is that id.
        Map<String, String> order = RequestBuilder.create().setMethod("Order.CreateOrder").putString("accessToken", token)
                .putArray("SkuInfo", new JSONArray("[{\"stockId\":\"S100101\",\"count\":\"2\",\"dockId\":\"1002\"}]"))
                .putString("payType", "10").putString("DeliveryId", "138394235490275328").putString("storeId", "1002")
                .putString("receiptName", "张三").putString("receiptMobilePhoneNumber", phone)
                .putString("subscribeTime", "2030-01-01 10:00").build();
        String orderId = ServerTest.post(order).getString("Body");
        Activity web = page(ApiConfig.orderDetailUrl + orderId);
        // An order the server doesn't know: its message is shown.
        bridge(web).toConfirmOrder("999999");
        waitFor("the error toast", () -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // For a known order the items go back into the cart; the server's cart is then read to
        // find the order's stock id, S100101.
        bridge(web).toConfirmOrder(orderId);
        String added = context().getString(R.string.toast_added_to_cart);
        waitFor("the added toast", () -> added.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ServerTest.call((ok, error) -> ApiRequests.getShoppingCart(token, ok, error)).getArray()
                .toString().contains("S100101"));
    }

    @Test
    public void bankCardSharesThroughThePanelSkippingPlatformsWithoutClient() throws Exception {
        signIn("13900001303"); // the bank card is a signed-in person's screen
        Activity card = start(new Intent(context(), BankCardActivity.class));
        card.findViewById(R.id.share_button).performClick();
        // The share panel is an AlertDialog whose view is a GridView of platforms that fill in
        // later, which is why the test waits for a non-empty adapter.
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        GridView grid = (GridView) shadowOf(panel).getView();
        waitFor("the platforms", () -> grid.getAdapter().getCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((Platform) grid.getAdapter().getItem(i)).getName());
        }
        assertTrue(names.contains("Line"));
        assertFalse(names.contains("WechatMoments")); // disabled by the bank card screen
        // No Line app is installed in the test environment, so the click closes the panel and
        // reports the missing client by toast.
        grid.performItemClick(null, names.indexOf("Line"), 0);
        settle(50);
        assertFalse(panel.isShowing());
        assertEquals(context().getString(R.string.ssdk_line_client_inavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bankCardShareByEmailEndsAtTheShareFailedMessage() throws Exception {
        signIn("13900001304");
        Activity card = start(new Intent(context(), BankCardActivity.class));
        card.findViewById(R.id.share_button).performClick();
        GridView grid = (GridView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        waitFor("the platforms", () -> grid.getAdapter().getCount() > 0);
        // Email is clicked wherever it sits in the grid; if it is absent, nothing is clicked and
        // the wait below fails.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("Email".equals(((Platform) grid.getAdapter().getItem(i)).getName())) {
                grid.performItemClick(null, i, 0);
            }
        }
        String failed = context().getString(R.string.ssdk_oks_share_failed);
        waitFor("the share's outcome", () -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // showedToast searches every toast that was shown, so the sharing message is still found
        // after the failure toast has replaced it as the latest.
        assertTrue(ShadowToast.showedToast(context().getString(R.string.ssdk_oks_sharing))); // the share went out
    }
}
