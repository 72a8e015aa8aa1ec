/*
 * Robolectric tests drive the cashier, the pay result, the contract signature, the bank card and
 * quick order against the test server. The helpers chain together: order creates an unpaid order
 * through the API and returns its id, cashier opens the pay screen for that id and waits for its
 * methods, and choose taps a method row. The tests then assert on views, toasts and started
 * intents, and they read the order's PayStatus back from the server. Because answers arrive
 * asynchronously, most tests poll with waitFor or pause with settle before they assert.
 */
package com.briredor.qjt;

import static com.briredor.qjt.AccountTest.click;
import static com.briredor.qjt.AccountTest.clickForToast;
import static com.briredor.qjt.AccountTest.string;
import static com.briredor.qjt.CartTest.api;
import static com.briredor.qjt.CartTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.activities.MainActivity;
import com.briredor.qjt.activities.PayActivity;
import com.briredor.qjt.activities.WebViewActivity;
import com.briredor.qjt.activities.order.PayResultActivity;
import com.briredor.qjt.common.ApiConfig;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cashier, withholding pay, the pay result, signing a contract, the bank card, quick order. */
public class PayTest extends AppTestBase {

    /** A user signed up through the app (unless one is logged in) with an unpaid pick-up order of these lines at dock 1001; returns its id. */
    static String order(String phone, String... stockIdAndCount) throws Exception {
        // Sign-up also logs in, so a second call in the same test skips it and orders under that
        // session. The request itself always carries the passed phone as its access token.
        if (!UserAccount.isLoggedIn(context())) {
            AccountTest.signUp(phone, "secret01");
        }
        StringBuilder lines = new StringBuilder();
        for (String line : stockIdAndCount) {
            // Each argument is a stock id and a count joined by x. For example, "S100801x1"
            // becomes ",{dockId:'1001',stockId:'S100801',count:'1'}", because the x is replaced
            // with the count key.
            lines.append(",{dockId:'1001',stockId:'").append(line.replace("x", "',count:'")).append("'}");
        }
        // substring(1) drops the leading comma of the first line, so at least one line must be
        // passed; an empty builder would throw here. The new order's id is the Body field of the
        // answer.
        return api("Order.CreateOrder", "{accessToken:'" + phone + "',payType:'10',DeliveryId:'138394235490275328',storeId:'1001',"
                + "receiptName:'王五',receiptMobilePhoneNumber:'" + phone + "',subscribeTime:'1',SkuInfo:[" + lines.substring(1) + "]}")
                .get("Body").getAsString();
    }

    /**
     * After a failed or unfinished pay attempt, the tests expect 10 here, meaning the order is
     * still unpaid.
     */
    static int payStatus(String phone, String orderId) {
        return api("Order.GetOrderPayInfo", "{accessToken:'" + phone + "',orderId:'" + orderId + "'}")
                .getAsJsonObject("Response").get("PayStatus").getAsInt();
    }

    /** The cashier as the app opens it after creating the order (CartTest), with its pay methods loaded. */
    static ActivityController<PayActivity> cashier(String orderId) {
        // setup() takes the screen through create, start and resume, as the app's own launch
        // would. The order id travels in the extras_orderId extra.
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class,
                new Intent(context(), PayActivity.class).putExtra("extras_orderId", orderId)).setup();
        // The list counts as loaded once the withholding row appears. Methods fetched later would
        // not be waited for.
        waitFor("the pay methods", () -> MainScreenTest.find(pay.get().findViewById(R.id.payment_method_list), "建行代扣") != null);
        return pay;
    }

    static void choose(Activity pay, String method) {
        ListView list = (ListView) pay.findViewById(R.id.payment_method_list);
        View row = row(list, method);
        // The row's child index is passed as its adapter position. That holds only while the
        // list's first visible position is 0.
        list.performItemClick(row, list.indexOfChild(row), 0);
    }

    // ---------------------------------------------------------------- the cashier, withholding

    @Test
    public void cashierShowsTheOrderAndFeesAndThePaymentLeavesItUnpaid() throws Exception {
        String id = order("14766100001", "S100801x1");
        Activity pay = cashier(id).get();
        assertTrue(AccountTest.text(pay, R.id.order_code_text).endsWith(id));
        // One unit of S100801 costs 48, with no fee before a method is chosen.
        assertEquals("¥48", AccountTest.text(pay, R.id.order_title_text));
        assertTrue(AccountTest.text(pay, R.id.order_countdown_text).startsWith("请在"));
        choose(pay, "网银支付"); // a flat fee of 2
        // The price rises from 48 to 50 with this method's flat fee of 2.
        assertEquals("¥50", AccountTest.text(pay, R.id.order_price_text));
        assertEquals("(" + string(R.string.label_fee) + "¥2)", AccountTest.text(pay, R.id.bonus_text));
        choose(pay, "微信支付"); // the pay request's answer holds no WeChat parameters
        assertEquals("支付参数获取失败", clickForToast(pay, R.id.payment_confirm_button));
        choose(pay, "支付宝"); // the Alipay stand-in has no order info: the pay page opens on the web
        AccountTest.click(pay, R.id.payment_confirm_button);
        // The web page is started only after the pay request is answered, so the test polls
        // instead of checking at once.
        waitFor("the pay page", () -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent page = shadowOf(pay).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("extra_uri").startsWith(server.baseUrl() + "/pay/"));
        // Opening the pay page is not paying: the server still reports the order as unpaid.
        assertEquals(10, payStatus("14766100001", id));
    }

    @Test
    public void eachCashierPaysItsOwnOrder() throws Exception {
        String older = order("14766100006", "S100801x1"), newer = order("14766100006", "S100801x1");
        Activity pay = cashier(newer).get();
        // This controller is discarded. It exists only so that the most recently created cashier
        // holds the older order, while the first screen must still pay its own.
        cashier(older); // opened last
        choose(pay, "支付宝");
        AccountTest.click(pay, R.id.payment_confirm_button);
        waitFor("the pay page", () -> shadowOf(pay).peekNextStartedActivity() != null);
        // The pay page's address ends with the order id, which shows which order was sent.
        assertTrue(shadowOf(pay).getNextStartedActivity().getStringExtra("extra_uri").endsWith(newer));
    }

    @Test
    public void cashierOfAnUnknownOrderSaysItsInfoFailed() throws Exception {
        AccountTest.signUp("14766100002", "secret01");
        // The toast count is taken first, so the wait below ends only on a toast shown after the
        // screen starts.
        int toasts = ShadowToast.shownToastCount();
        Activity pay = start(new Intent(context(), PayActivity.class).putExtra("extras_orderId", "999999"));
        waitFor("the toast", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals(string(R.string.message_error_order_info), ShadowToast.getTextOfLatestToast());
        // The screen reports the failure but stays open.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void withholdingSendsACodeRequestAndResumesItsCountdownWhenReopened() throws Exception {
        String id = order("14766100003", "S100801x1");
        ActivityController<PayActivity> first = cashier(id);
        Activity pay = first.get();
        choose(pay, "建行代扣");
        View row = row(pay.findViewById(R.id.payment_method_list), "建行代扣");
        // Choosing withholding shows the code-input layout inside its row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_shiyongWeight).getVisibility());
        // The confirm button stays disabled until a code is typed.
        assertFalse(pay.findViewById(R.id.payment_confirm_button).isEnabled());
        View getCode = row.findViewById(R.id.divider_shiyongWeight);
        getCode.performClick();
        // The get-code button is disabled while its countdown runs.
        assertFalse(getCode.isEnabled());
        settle(500); // the pay request's answer
        AccountTest.type(pay, R.id.edit_shiyongWeight, "123456");
        // The confirm button is enabled as soon as the six-digit code is typed.
        assertTrue(pay.findViewById(R.id.payment_confirm_button).isEnabled());
        assertEquals("代扣失败：支付服务未接入，订单未支付", clickForToast(pay, R.id.payment_confirm_button));
        assertEquals(10, payStatus("14766100003", id));
        // Pausing this screen must keep the running countdown, so that a new cashier for the same
        // order picks it up.
        first.pause(); // the wait is kept
        Activity again = cashier(id).get();
        choose(again, "建行代扣");
        View row2 = row(again.findViewById(R.id.payment_method_list), "建行代扣");
        assertFalse(row2.findViewById(R.id.divider_shiyongWeight).isEnabled()); // no second code
        // On the reopened screen the code layout is hidden, even though withholding is chosen
        // again.
        assertEquals(View.GONE, row2.findViewById(R.id.layout_shiyongWeight).getVisibility());
    }

    // ---------------------------------------------------------------- the pay result

    @Test
    public void payResultLeadsHomeOrToTheOrderPage() throws Exception {
        // Result 2 with an order id and a price shows the submitted state.
        Activity submitted = start(new Intent(context(), PayResultActivity.class).putExtra("extra_pay_result", 2)
                .putExtra("extra_pay_order_id", "100001").putExtra("extra_pay_price", "62.00"));
        assertTrue(texts(submitted).contains("订单提交成功"));
        click(submitted, R.id.home_button);
        assertEquals(MainActivity.class.getName(), shadowOf(submitted).getNextStartedActivity().getComponent().getClassName());
        // Going home also finishes the result screen.
        assertTrue(submitted.isFinishing());
        // not finished, and no order id passed
        Activity unfinished = start(new Intent(context(), PayResultActivity.class).putExtra("extra_pay_result", 0));
        assertTrue(texts(unfinished).containsAll(java.util.List.of("支付未完成", "重新支付")));
        // Without a finished payment the home button is hidden. The primary button then opens the
        // order-detail address as it stands, with nothing appended.
        assertEquals(View.GONE, unfinished.findViewById(R.id.home_button).getVisibility());
        click(unfinished, R.id.primary_button);
        Intent page = shadowOf(unfinished).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ApiConfig.orderDetailUrl, page.getStringExtra("extra_uri"));
    }

    // ---------------------------------------------------------------- sign a contract

    @Test
    public void signatureDrawnOnThePadIsUploadedAndHandedToThePage() throws Exception {
        Activity web = WebTest.page(ApiConfig.contractUrl);
        // The page calls the bridge method, whose name is kept as it stands, and this opens the
        // signature screen.
        WebTest.bridge(web).singnatureAndroid();
        settle(50);
        Activity sign = next(web);
        // Submitting a blank pad is refused with a toast.
        assertEquals(string(R.string.error_empty_signature), clickForToast(sign, R.id.signature_submit));
        View pad = sign.findViewById(R.id.signature_sign_pad);
        long t = SystemClock.uptimeMillis();
        // Down, move and up at three points draw one stroke, which is enough for the pad to count
        // as signed.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 80, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 120, 60, 0));
        click(sign, R.id.signature_submit);
        // The upload is asynchronous. The page is told of it through a javascript: load whose
        // first argument starts with the test server's address.
        waitFor("the page told of the signature", () -> WebTest.loaded(web).startsWith("javascript:commitImage(\"" + server.baseUrl()));
        assertTrue(WebTest.loaded(web).endsWith(",\"4\");"));
        // After handing the image to the page, the signature screen closes itself.
        assertTrue(sign.isFinishing());
    }

    // ---------------------------------------------------------------- the bank card, quick order

    @Test
    public void bankCardContractIsSubmittedOnceTheCardNumberIsLongEnough() throws Exception {
        AccountTest.signUp("14766100004", "secret01");
        Activity main = MainScreenTest.openMain();
        click(main, R.id.activity_main_me);
        click(main, R.id.bank_card);
        Activity card = next(main);
        // The submit button becomes visible only once the contract query has answered with an
        // empty form.
        waitFor("the empty form", () -> card.findViewById(R.id.submit_button).getVisibility() == View.VISIBLE);
        click(card, R.id.upload_image_button);
        File photo = new File(context().getCacheDir(), "card.jpg");
        // ImageIO writes a plain 64 by 40 JPEG on the JVM, so no Android bitmap is needed to
        // produce the photo.
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Robolectric does not run the image screen. Its answer, the photo's file URI, is
        // delivered to the card screen by hand.
        shadowOf(card).receiveResult(shadowOf(card).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo))); // what the image screen answers
        click(card, R.id.choose_card);
        Activity banks = next(card);
        MainScreenTest.tapRow((ListView) banks.findViewById(R.id.item_list_view), "中国建设银行", false);
        // The bank list's result is handed back to the card screen, which fills in the chosen
        // bank.
        MainScreenTest.returnResult(card, banks);
        AccountTest.type(card, R.id.holder_name_input, "王五");
        AccountTest.type(card, R.id.card_number_input, "622700000000000");
        // The photo view is disabled once its upload has finished. Submitting before then would
        // test the wrong check.
        waitFor("the photo uploaded", () -> !card.findViewById(R.id.photo).isEnabled());
        // A 15-digit number is refused as too short.
        assertEquals(string(R.string.hint_number_too_short), clickForToast(card, R.id.submit_button));
        AccountTest.type(card, R.id.card_number_input, "6227000000000000000");
        // A 19-digit number passes the check and the contract is submitted.
        assertEquals(string(R.string.hint_upload_success), clickForToast(card, R.id.submit_button));
        // A progress dialog shows while the contract is read again. Its closing marks the end of
        // the submit.
        waitFor("the contract read again", () -> !ShadowDialog.getLatestDialog().isShowing());
        String contract = api("Pay.QueryContract", "{accessToken:'14766100004'}").get("Response").toString();
        // The server's contract holds the number, the bank's code and a path to the uploaded
        // photo.
        assertTrue(contract.contains("6227000000000000000") && contract.contains("CCB") && contract.contains("/files/"));
    }

    @Test
    public void quickOrderAddsTheTickedLineToTheCartButNotASoldOutOne() throws Exception {
        // Ordering 40 of S100501 uses up its stock, so that line is sold out when quick order
        // lists it.
        order("14766100005", "S100801x1", "S100501x40"); // the last 40 of this scent
        Activity main = MainScreenTest.openMain();
        click(main, R.id.activity_main_me);
        click(main, R.id.replenishment);
        Activity quick = next(main);
        View list = quick.findViewById(R.id.fragment_replenishment_list);
        waitFor("the lines ordered before", () -> MainScreenTest.find(list, "旺仔牛奶") != null);
        // The sold-out line's tick box is disabled, so it cannot be added.
        assertFalse(row(list, "蓝月亮深层洁净洗衣液 3kg").findViewById(R.id.check_select).isEnabled());
        row(list, "旺仔牛奶").findViewById(R.id.check_select).performClick();
        ((TextView) row(list, "旺仔牛奶").findViewById(R.id.number_picker)).setText("2");
        // The bottom count follows the ticked line's picker, which here is 2.
        assertEquals("2", AccountTest.text(quick, R.id.fragment_replenishment_count));
        assertEquals(string(R.string.toast_added_to_cart), clickForToast(quick, R.id.fragment_replenishment_check));
        // Only the ticked line reaches the cart stored on the server.
        assertTrue(CartTest.serverCart("14766100005").contains("\"stockId\":\"S100801\""));
    }
}
