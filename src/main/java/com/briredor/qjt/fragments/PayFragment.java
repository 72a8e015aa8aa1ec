/*
 * Lets the user pick a payment method for one order and start paying. onCreateView shows a loading
 * dialog, and onViewCreated requests the order's pay info by the "extras_orderId" argument.
 * populateViews then fills in the order, starts the expiry countdown, lists the sorted pay methods
 * and closes the dialog. onItemClick records the chosen method, the amount with any fee, and
 * whether a verification code is needed. The confirm button then calls either submitPayment or a
 * withholding payment with confirmUrl. openWebPay, openAlipay and openWeChatPay start a channel
 * from payUrl, and the helper listeners, timers and receivers in this package read and write the
 * package-private fields.
 */
package com.briredor.qjt.fragments;

import android.support.v7.app.AlertDialog;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.briredor.qjt.R;
import com.briredor.qjt.activities.WebViewActivity;
import com.briredor.qjt.activities.profile.BankCardActivity;
import com.briredor.qjt.adapters.CartItemAdapter2;
import com.briredor.qjt.adapters.CartItemViewHolder2;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.model.PayInfo;
import com.briredor.qjt.model.PayMethod;
import com.briredor.qjt.model.ProductDefaults;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.FormatUtils;
import com.briredor.qjt.utils.UiUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    String selectedPayId;
    private String selectedTitle;
    /**
     * Holds a web URL for openWebPay and openAlipay, but JSON object text for openWeChatPay.
     * saveConfirmUrl copies it into confirmUrl.
     */
    String payUrl;
    /**
     * The amount charged: the receivable amount, plus the method's fee when its fee flag is "1".
     * It is formatted to two decimals for requests and result screens.
     */
    float payAmount;
    PayInfo order;
    List<PayMethod> payMethods;
    private String orderId;
    private CartItemAdapter2 payMethodAdapter;
    /**
     * The selected method's fee, or 0 when it has none. It stays null until onItemClick assigns
     * it, and String.valueOf then yields "null" in submitPayment.
     */
    private Float discountAmount;
    private View rootView;
    private TextView priceText;
    private TextView couponText;
    TextView confirmButton;
    private EditText verifyCodeInput;
    /**
     * Becomes true only when onItemClick shows the code input. It decides whether the confirm
     * button uses withholdingPay or submitPayment.
     */
    private boolean needVerifyCode;
    private View verifyCodeLayout;
    private String confirmUrl;
    /**
     * Read from the "extra_dismiss_only" argument, default false, and checked by
     * PayDialogClickListener.
     */
    boolean dismissOnly;
    Dialog loadingDialog;
    TextView countdownText;
    CountDownTimer smsTimer;
    CountDownTimer expireTimer;
    /**
     * The last whole-second value written by SmsCodeCountdownTimer, or 0 if no code timer has
     * ticked. onPause saves it so that a later onItemClick can resume the code countdown.
     */
    int countdownSeconds;
    /**
     * Any running code timer is cancelled first, so only one timer drives the button text. Seconds
     * become milliseconds with a one-second tick; for example, 45 gives 45000 ms.
     */
    void startCodeCountdown(int seconds, TextView textView) {
        if (smsTimer != null) {
            smsTimer.cancel();
        }
        smsTimer = new SmsCodeCountdownTimer(this, seconds * 1000, 1000, textView).start();
    }
    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * Despite the parameter name, populateViews passes milliseconds here. Cancelling the old timer
     * keeps a second call from running two countdowns against countdownText.
     */
    private void startExpireCountdown(long seconds) {
        if (expireTimer != null) {
            expireTimer.cancel();
        }
        expireTimer = new OrderCountdownTimer(this, seconds, 1000).start();
    }

    /**
     * Needs countdownText, which populateViews assigns. The argument is in milliseconds, for
     * example 900000 for fifteen minutes, and FormatUtils.formatElapsedTime formats it.
     */
    final void updateExpireText(long remaining) {
        countdownText.setText(String.format("请在%s内完成支付,逾期订单将被关闭",
                FormatUtils.formatElapsedTime(remaining, 1)));
    }

    /**
     * The request uses the logged-in account's user id. PayInfoCallback and PayRequestErrorHandler
     * both receive this fragment.
     */
    private void loadOrderDetail() {
        orderId = getArguments().getString("extras_orderId");
        ApiRequests.getOrderPayInfo(
                AppPreferences.getAccount(getActivity()).getUserId(), orderId,
                new PayInfoCallback(this), new PayRequestErrorHandler(this));
    }

    /**
     * Needs rootView from onCreateView and non-null order and payMethods, since it dereferences
     * all three. It also assigns countdownText, which updateExpireText and showPayResultDialog
     * rely on.
     */
    final void populateViews() {
        TextView codeText = (TextView) rootView.findViewById(R.id.order_code_text);
        TextView titleText = (TextView) rootView.findViewById(R.id.order_title_text);
        View bankCardSettingsLayout = rootView.findViewById(R.id.bank_card_settings_layout);
        bankCardSettingsLayout.setOnClickListener(this);
        countdownText = (TextView) rootView.findViewById(R.id.order_countdown_text);
        rootView.findViewById(R.id.order_payment_hint_button).setOnClickListener(this);
        // Pay status 20 hides the countdown line, but the timer below still starts.
        if (order.getPayStatus() == 20) {
            rootView.findViewById(R.id.order_countdown_text).setVisibility(View.GONE);
        }
        // 启动逾期倒计时
        long leftSeconds = order.getSurplusPayTime() * 1000L;
        // A deadline already passed, such as a surplus time of -30, becomes 0, and
        // CountDownTimer.start() then calls onFinish at once, so zero time is shown.
        if (leftSeconds <= 0) {
            leftSeconds = 0;
        }
        startExpireCountdown(leftSeconds);
        // Only a method with pay id "44" affects the bank card row. If no method matches, the row
        // keeps the visibility it has in the layout.
        for (int i = 0, size = payMethods.size(); i < size; i++) {
            PayMethod item = payMethods.get(i);

            if (item.getPayId().equals("44")) {
                if (item.getStatus().equals("10")) {
                    int auditStatus = AppPreferences.getAccount(getActivity()).getAuditStatus();
                    TextView statusText = (TextView) bankCardSettingsLayout
                            .findViewById(R.id.bank_card_audit_status_text);
                    // Audit status 20 hides the row. Statuses 0, 10 and any other value show it
                    // with the matching status text.
                    switch (auditStatus) {
                        case 0:
                            bankCardSettingsLayout.setVisibility(View.VISIBLE);
                            statusText.setText(R.string.audit_status_running);
                            break;
                        case 10:
                            bankCardSettingsLayout.setVisibility(View.VISIBLE);
                            statusText.setText(R.string.audit_status_fail);
                            break;
                        case 20:
                            bankCardSettingsLayout.setVisibility(View.GONE);
                            break;
                        default:
                            bankCardSettingsLayout.setVisibility(View.VISIBLE);
                            statusText.setText("审核未通过");
                            break;
                    }
                } else {
                    bankCardSettingsLayout.setVisibility(View.GONE);
                }
            }
        }
        ListView paymentMethodList = (ListView) rootView.findViewById(R.id.payment_method_list);
        priceText = (TextView) rootView.findViewById(R.id.order_price_text);
        couponText = (TextView) rootView.findViewById(R.id.bonus_text);
        confirmButton = (TextView) rootView.findViewById(R.id.payment_confirm_button);
        confirmButton.setOnClickListener(this);
        SortOrderComparator sortOrderComparator = new SortOrderComparator(this);
        // The list is sorted before the adapter is built, so list positions follow
        // SortOrderComparator's order.
        Collections.sort(payMethods, sortOrderComparator);
        payMethodAdapter = new CartItemAdapter2(payMethods,
                order.getReceivableAmount());
        paymentMethodList.setAdapter(payMethodAdapter);
        paymentMethodList.setOnItemClickListener(this);
        codeText.setText(order.getOrderCode());
        // The receivable amount is a string, so it is parsed to a float and then widened to a
        // double for formatYuan.
        titleText.setText(FormatUtils.formatYuan((double) Float.valueOf(order.getReceivableAmount()).floatValue()));
        // This closes the loading dialog shown in onCreateView.
        loadingDialog.dismiss();
    }

    @SuppressLint("DefaultLocale")
    final Bundle buildPayResultBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_pay_result", 1);
        bundle.putString("extra_pay_order_id", orderId);
        bundle.putString("extra_pay_price",
                String.format("%.2f", payAmount));
        return bundle;
    }

    @SuppressLint("DefaultLocale")
    final void submitPayment() {
        if (needVerifyCode) {
            String code = verifyCodeInput.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                UiUtils.showToast(getActivity(), "请输入支付验证码");
            }
        }
        ProductDefaults productDefaults = new ProductDefaults();
        // 手机号码
        productDefaults.setPrice(AppPreferences.getAccountPhone(getActivity()));
        // 支付方式
        productDefaults.setCount(selectedPayId);
        productDefaults.setRebate(String.format("%.2f", payAmount));
        // 订单号
        productDefaults.setRating(order.getOrderCode());
        productDefaults.setSales(order.getOrderPayNo());
        productDefaults.setScore(order.getBalancePartnerNo());
        productDefaults.setVolume(String.valueOf(discountAmount));
        // 产品名
        productDefaults.setProductName(order.getProductDescribe());
        productDefaults.setDescription(order.getProductDescribe());
        productDefaults.setWeight(order.getReceivableAmount());
        productDefaults.setTitle(order.getOrderSysNo());

        loadingDialog.show();
        ApiRequests.requestOnlinePay(productDefaults,
                new OrderResponseHandler(this),
                new PayErrorHandler(this));
    }

    /**
     * Registered for ACTION_WEB_PAY_COMPLETE by openWebPay and openAlipay, and unregistered in
     * onDestroy.
     */
    BroadcastReceiver webPayReceiver = new PayCompleteReceiver(this);

    /**
     * Opens payUrl in the pay-styled web view. Unregistering before registering keeps
     * webPayReceiver registered at most once when the user pays again.
     */
    final void openWebPay() {
        Intent webViaIntent = new Intent(getActivity(), WebViewActivity.class);
        webViaIntent.putExtra("extra_uri", payUrl);
        webViaIntent.putExtra("extra_title", selectedTitle);
        webViaIntent.putExtra("extra_web_style", "web_style_pay");
        getActivity().startActivity(webViaIntent);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(webPayReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                webPayReceiver,
                new IntentFilter("com.briredor.ACTION_WEB_PAY_COMPLETE"));
    }

    /**
     * Asks the Alipay PayTask to turn payUrl into order info. If it returns some, H5PayRunnable
     * runs on a new thread with the task and the info. If it returns none, payUrl opens in the web
     * view, as in openWebPay. Either path then broadcasts ACTION_PAY_COMPLETE.
     */
    final void openAlipay() {
        PayTask alipay = new PayTask(getActivity());
        String orderInfo = alipay.fetchOrderInfoFromH5PayUrl(payUrl);
        if (!TextUtils.isEmpty(orderInfo)) {
            new Thread(new H5PayRunnable(this, alipay, orderInfo)).start();
        } else {
            Intent backupWebIntent = new Intent(getActivity(),
                    WebViewActivity.class);
            backupWebIntent.putExtra("extra_uri", payUrl);
            backupWebIntent.putExtra("extra_title", "支付宝支付");
            backupWebIntent.putExtra("extra_web_style", "web_style_pay");
            getActivity().startActivity(backupWebIntent);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(webPayReceiver);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                    webPayReceiver,
                    new IntentFilter("com.briredor.ACTION_WEB_PAY_COMPLETE"));
        }
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
                new Intent("com.briredor.ACTION_PAY_COMPLETE"));
    }

    /**
     * openWeChatPay registers it only when WeChat is installed. WeixinPayReceiver unregisters
     * itself, and onDestroy unregisters it as well.
     */
    BroadcastReceiver wechatPayReceiver = new WeixinPayReceiver(this);

    /**
     * Here payUrl must be JSON text, and a parse failure shows a toast. optString turns any
     * missing key into an empty string, so the request is still sent. The receiver is registered
     * before sendReq so that the result broadcast can reach it.
     */
    final void openWeChatPay() {
        IWXAPI wechatApi;
        try {
            PayReq request = new PayReq();
            JSONObject json = new JSONObject(payUrl);
            wechatApi = WXAPIFactory.createWXAPI(getActivity(),
                    json.optString("appid"));
            if (wechatApi.isWXAppInstalled()) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(wechatPayReceiver);
                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                        wechatPayReceiver,
                        new IntentFilter("com.briredor.ACTION_WEIXIN_PAY_COMPLETE"));
                request.appId = json.optString("appid");
                request.partnerId = json.optString("partnerid");
                request.prepayId = json.optString("prepayid");
                request.packageValue = json.optString("package");
                request.nonceStr = json.optString("noncestr");
                request.timeStamp = json.optString("timestamp");
                request.sign = json.optString("sign");
                wechatApi.sendReq(request);
            } else {
                UiUtils.showToast(getActivity(),
                        "未安装微信客户端,无法使用微信支付");
            }
        } catch (JSONException e) {
            UiUtils.showToast(getActivity(), "支付参数获取失败");
        }
    }

    /**
     * Keeps the current payUrl for the withholding call in onClick, so a later change to payUrl
     * does not alter it.
     */
    final void saveConfirmUrl() {
        confirmUrl = payUrl;
    }

    AlertDialog payResultDialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pay info is requested only after the view exists, because populateViews fills views
        // found in rootView.
        loadOrderDetail();
    }

    /**
     * Run populateViews first, because this method reads order and copies the current text of
     * countdownText. That copy is a snapshot and does not update while the dialog is open. A new
     * dialog is built on each call.
     */
    public void showPayResultDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                getActivity());
        final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout_pay, null);
        builder.setView(dialogView);
        payResultDialog = builder.create();
        if (order.getPayStatus() == 20) {
            dialogView.findViewById(R.id.text_countdown).setVisibility(View.GONE);
        } else {
            dialogView.findViewById(R.id.text_countdown).setVisibility(View.VISIBLE);
        }
        dialogView.findViewById(R.id.btn_dialog_low)
                .setOnClickListener(new DismissDialogClickListener(this));
        dialogView.findViewById(R.id.btn_dialog_high).setOnClickListener(new PayDialogClickListener(this));
        final TextView countView = (TextView) dialogView.findViewById(R.id.text_countdown);
        countView.setText(countdownText.getText());
        payResultDialog.setCancelable(true);
        payResultDialog.setCanceledOnTouchOutside(true);
        payResultDialog.show();
        android.view.Window window = payResultDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_payment_hint_button:
                showPayResultDialog();
                break;
            case R.id.payment_confirm_button:
                // Without a code, confirm calls submitPayment. With a code, it pays through
                // withholdingPay with confirmUrl and the typed code, and PaySuccessCallback or
                // PayStatusErrorHandler handles the reply.
                if (!needVerifyCode) {
                    submitPayment();
                } else {
                    // 签约支付
                    loadingDialog.show();
                    ApiRequests.withholdingPay(confirmUrl,
                            verifyCodeInput.getText().toString(),
                            new PaySuccessCallback(this),
                            new PayStatusErrorHandler(this));
                }
                break;
            case R.id.bank_card_settings_layout:
                getActivity().startActivity(
                        new Intent(getActivity(),
                                BankCardActivity.class));
                break;
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // populateViews dismisses this dialog once the order is filled in.
        loadingDialog = UiUtils.createDefaultDialog(getActivity());
        loadingDialog.show();
        rootView = inflater.inflate(R.layout.fragment_payment, null);
        dismissOnly = getArguments().getBoolean("extra_dismiss_only", false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The receivers and both timers are released so that none of them calls back into this
        // fragment after it is destroyed.
        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(webPayReceiver);
        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(wechatPayReceiver);
        if (smsTimer != null) {
            smsTimer.cancel();
        }
        if (expireTimer != null) {
            expireTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        confirmButton.setEnabled(true);
        CartItemViewHolder2 holder = (CartItemViewHolder2) view.getTag();
        PayMethod item = holder.item;
        selectedPayId = item.getPayId();
        selectedTitle = item.getTitle();
        List<CartItemViewHolder2> list = payMethodAdapter.getHolders();
        for (int i = 0; i < list.size(); i++) {
            CartItemViewHolder2 checkedItem = list.get(i);
            if (checkedItem == holder) {
                checkedItem.checkBox.setChecked(true);
            } else {
                checkedItem.checkBox.setChecked(false);
            }
        }
        // Fee flag "1" adds the holder's fee; for example, a receivable of "100.00" with a fee of
        // 1.5 shows 101.5 and sets payAmount to roundToTwoDecimals(101.5). Any other flag charges
        // the receivable amount with a fee of 0.
        if (item.getFeeFlag().equals("1")) {
            couponText.setVisibility(View.VISIBLE);
            discountAmount = holder.fee;
            priceText.setText(FormatUtils.formatYuan(Float.valueOf(
                            order.getReceivableAmount()) + discountAmount
            ));
            payAmount = FormatUtils.roundToTwoDecimals(
                    Float.valueOf(order.getReceivableAmount()) + discountAmount);
            couponText.setText(String
                    .format("(%s%s)", getString(R.string.label_fee), FormatUtils
                            .formatYuan(holder.fee)));
        } else {
            discountAmount = 0f;
            payAmount = Float.valueOf(order.getReceivableAmount());
            priceText.setText(FormatUtils.formatYuan(Float.valueOf(order.getReceivableAmount())));
            couponText.setVisibility(View.GONE);
        }
        // For a method with a code input, a countdown still running from a value saved earlier,
        // such as 37 seconds, only restarts the timer on countDivider. In that case needVerifyCode
        // and verifyCodeLayout keep their earlier values.
        if (holder.hasCountInput) {
            // 检测短信倒计时
            int seconds = AppPreferences.getSmsCodeCountdownRemaining(getActivity());
            if (seconds > 0) {
                holder.countDivider.setEnabled(false);
                startCodeCountdown(seconds, (TextView) holder.countDivider);
            } else {
                // Otherwise the code input is shown and focused and the keyboard is opened. The
                // confirm button is enabled only if the input holds non-blank text, and a
                // VerifyCodeTextWatcher is attached with this fragment.
                needVerifyCode = true;
                verifyCodeLayout = holder.countLayout;
                verifyCodeLayout.setVisibility(View.VISIBLE);
                holder.countDivider.setOnClickListener(new CountdownClickListener(this, holder));
                holder.countEdit.requestFocus();
                holder.countEdit.setFocusableInTouchMode(true);
                confirmButton.setEnabled(holder.countEdit.getText().toString().
                        trim().length() > 0);
                InputMethodManager manager = (InputMethodManager) holder.countEdit
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(holder.countEdit, 0);
                verifyCodeInput = holder.countEdit;
                verifyCodeInput.addTextChangedListener(new VerifyCodeTextWatcher(this));
            }
        } else {
            // A method without a code input hides any code row left from an earlier choice, so
            // confirm falls back to submitPayment.
            confirmButton.setEnabled(true);
            if (verifyCodeLayout != null) {
                verifyCodeLayout.setVisibility(View.GONE);
            }
            needVerifyCode = false;
        }
    }

    @Override
    public void onPause() {
        // Stores the last code countdown value so that onItemClick can resume it later.
        AppPreferences.saveSmsCodeCountdown(getActivity(), countdownSeconds);
        super.onPause();
    }

}
