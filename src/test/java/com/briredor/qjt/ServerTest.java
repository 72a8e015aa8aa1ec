/*
 * Sends the app's own API requests through Volley's RequestManager to the test server and checks
 * both the answers and how the app handles them. send hands a pair of listeners to a request
 * builder, fails the test on any Volley error, and runs the main looper until the success listener
 * fills a one-slot array. call wraps that answer in an ApiResponse. post sends a raw parameter
 * map, so a test can change it after signing. The tests cover the dock list fetched at launch, the
 * Digest helpers checked against the JDK's MD5 and DES, sign checking, encrypted passwords, an
 * unknown token, and paging.
 */
package com.briredor.qjt;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.volley.Response;
import com.briredor.qjt.activities.loginflow.LoginActivity;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.common.Pager;
import com.briredor.qjt.common.RequestBuilder;
import com.briredor.qjt.model.SearchRequest;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.net.JsonRequest;
import com.briredor.qjt.net.RequestManager;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.Digest;
import com.briredor.qjt.utils.DockDistrictRepository;
import com.briredor.qjt.utils.NetworkUtils;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.function.BiConsumer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app's signed requests through Volley to the stand-in server and back. */
public class ServerTest extends AppTestBase {

    /** Sends one request the way the app does and waits for the server's answer on the main looper. */
    static JSONObject send(BiConsumer<Response.Listener<JSONObject>, Response.ErrorListener> send) {
        // A one-element array lets the lambda store the answer, because a captured local variable
        // must be effectively final.
        JSONObject[] answer = new JSONObject[1];
        // The error listener throws, which fails the test with the Volley error as the cause
        // instead of leaving waitFor to time out.
        send.accept(response -> answer[0] = response, error -> {
            throw new AssertionError("no answer from the server", error);
        });
        waitFor("the server's answer", () -> answer[0] != null);
        return answer[0];
    }

    static ApiResponse call(BiConsumer<Response.Listener<JSONObject>, Response.ErrorListener> send) {
        // ApiResponse exposes the success flag, the code and the data of the raw JSON.
        return new ApiResponse(send(send));
    }

    static JSONObject post(Map<String, String> params) {
        // Method 1 is POST in Volley's Request.Method. The map goes unchanged to the base API url
        // built with an empty path.
        return send((ok, error) -> RequestManager.getInstance()
                .addRequest(new JsonRequest(1, ApiRequests.buildUrl(""), params, ok, error)));
    }

    /** A new account of this phone, registered through the app's requests. */
    static void register(String phone, String password) {
        // Asks for an SMS code first. The server's lastSmsCode then supplies the code that
        // registration needs.
        call((ok, error) -> ApiRequests.sendPhoneVerifyCode(phone, "", ok, error));
        assertTrue(call((ok, error) -> ApiRequests.registerUser(phone, password, server.lastSmsCode(phone), ok, error)).isSuccess());
    }

    @Test
    public void guideLoadsTheDockListFromTheServer() throws Exception {
        // A fresh process has no dock list in memory (static state outlives one test here).
        Field docks = DockDistrictRepository.class.getDeclaredField("docks");
        docks.setAccessible(true);
        // Setting the private static field to null through reflection makes the app fetch the list
        // again instead of reusing one an earlier test left behind.
        docks.set(null, null);
        launch();
        // waitFor polls until the launch flow has stored a dump of the dock list in preferences.
        waitFor("the dock list (Coupon.GetAreaList)", () -> AppPreferences.getDocksDump(context()) != null);
        assertTrue(AppPreferences.getDocksDump(context()).contains("武侯站"));
    }

    @Test
    public void nativeDigestIsMd5AndDesOfTheProtocol() throws Exception {
        // The JDK's DES in ECB mode with PKCS5 padding serves as the reference for
        // Digest.encryptToBase64.
        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("qjtDes01".getBytes(UTF_8), "DES"));
        // The lengths run 0, 7, 14 … 133. Most of them are not a multiple of DES's 8-byte block,
        // so the padding is exercised.
        for (int n = 0; n < 140; n += 7) {
            // Repeating the 6-character unit n / 6 + 1 times always gives at least n characters.
            // For n = 7 that is 12 characters, cut to 7. The Chinese characters make multi-byte
            // UTF-8 input.
            String text = "密码pass".repeat(n / 6 + 1).substring(0, n);
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            assertEquals(hex.toString(), Digest.md5(text));
            // md5 returns lowercase hex, and generateSign returns the same digest in uppercase.
            assertEquals(hex.toString().toUpperCase(), Digest.generateSign(text));
            assertEquals(Base64.getEncoder().encodeToString(des.doFinal(text.getBytes(UTF_8))),
                    Digest.encryptToBase64(text));
        }
    }

    @Test
    public void requestWithAWrongSignIsRefused() {
        Map<String, String> params = RequestBuilder.create().setMethod("Coupon.GetAreaList").build();
        // RequestBuilder signed the original body, so the new body no longer matches the sign and
        // the server answers with code 401.
        params.put("body", "{\"pageIndex\":\"1\"}"); // changed after signing
        ApiResponse answer = new ApiResponse(post(params));
        assertFalse(answer.isSuccess());
        assertEquals(401, answer.getCode());
    }

    @Test
    public void passwordsReachTheServerOnlyEncrypted() throws Exception {
        String phone = "13900000301", password = "pass1234";
        register(phone, password);
        assertTrue(call((ok, error) -> ApiRequests.loginUser(phone, password, null, null, ok, error)).isSuccess());
        // The same login with the password in plain text, correctly signed: the server holds no plain text.
        Map<String, String> plain = RequestBuilder.create().setMethod("User.UserLogin")
                .putString("phone", phone).putString("type", "2").build();
        // Adds the plain password to the body JSON. The sign is then recomputed over the names and
        // values of appkey, body and method in that order, so only the password form differs from
        // the app's own login.
        plain.put("body", new JSONObject(plain.get("body")).put("password", password).toString());
        plain.put("sign", Digest.generateSign("appkey" + plain.get("appkey") + "body" + plain.get("body")
                + "method" + plain.get("method")));
        assertFalse(new ApiResponse(post(plain)).isSuccess());
    }

    @Test
    public void unknownTokenAnswers10086AndTheAppAsksToLogIn() {
        // The server answers a token it does not know with code 10086.
        ApiResponse answer = call((ok, error) -> ApiRequests.queryUserInfo("no-such-token", ok, error));
        assertFalse(answer.isSuccess());
        assertEquals(10086, answer.getCode());
        // For this answer, interceptLoginExpired returns false, shows the login-expired toast, and
        // starts LoginActivity from the application.
        assertFalse(NetworkUtils.interceptLoginExpired(context(), answer));
        assertEquals(context().getString(R.string.error_login_expired), ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Robolectric.buildActivity(LoginActivity.class, login).setup().destroy(); // LoginActivity.isLaunching ends
    }

    @Test
    public void pagesFollowOnWithoutOverlap() {
        // Two pages of 2 items must equal one page of 4, item for item and in the same order.
        Pager pager = new Pager(2, Integer.MAX_VALUE);
        SearchRequest search = new SearchRequest().setPaging(pager);
        String first = itemIds(search);
        // nextPage advances the Pager the request holds, so the second call fetches the following
        // page.
        pager.nextPage();
        String second = itemIds(search);
        assertEquals(itemIds(new SearchRequest().setPaging(new Pager(4, Integer.MAX_VALUE))), first + second);
        // Four ids prove that both pages were full. split drops the trailing empty string left by
        // the last comma.
        assertEquals(4, (first + second).split(",").length);
    }

    private static String itemIds(SearchRequest search) {
        // Collects itemId from each object in the SpuOutput array of the answer's data. A comma
        // follows every id, so pages joined as strings compare with a single larger page.
        JSONArray rows = call((ok, error) -> ApiRequests.querySpuFromSource(search, ok, error))
                .getData().optJSONArray("SpuOutput");
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < rows.length(); i++) {
            ids.append(rows.optJSONObject(i).optString("itemId")).append(',');
        }
        return ids.toString();
    }
}
