/*
 * Drives the order confirmation screen: it rebuilds a PendingOrder from the fragment arguments,
 * renders its items into the price panel, and lets the user choose address or self-pick delivery,
 * a coupon and a remark before submitting. Pickers are started with request codes 1 (address), 2
 * (self-pick) and 3 (coupons), and onActivityResult writes their JSON results back into
 * pendingOrder and the views. Freight, coupon price, order creation and payment info requests each
 * open a dialog and hand it, with this fragment, to separate success and error listener classes.
 * pendingOrder reports changes back through onPriceChanged and onValidityChanged, and a local
 * broadcast clears the address if it is deleted elsewhere.
 */
package com.briredor.qjt.fragments.checkout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.facebook.drawee.view.SimpleDraweeView;
import com.briredor.qjt.R;
import com.briredor.qjt.activities.order.ConfirmOrderActivity;
import com.briredor.qjt.activities.order.SelfPickActivity;
import com.briredor.qjt.activities.profile.CouponsActivity;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.common.RequestBuilder;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.fragments.profile.AddressListFragment;
import com.briredor.qjt.model.Address;
import com.briredor.qjt.model.AreaNode;
import com.briredor.qjt.model.CartProduct;
import com.briredor.qjt.model.Coupon;
import com.briredor.qjt.model.ModelList;
import com.briredor.qjt.model.OrderItem;
import com.briredor.qjt.model.PendingOrder;
import com.briredor.qjt.model.PriceListener;
import com.briredor.qjt.model.SearchHistory;
import com.briredor.qjt.model.SelfPickInfo;
import com.briredor.qjt.model.ValidityListener;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.DockDistrictRepository;
import com.briredor.qjt.utils.FormatUtils;
import com.briredor.qjt.utils.ImageUtils;
import com.briredor.qjt.utils.UiUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderFragment
        extends BaseFragment
        implements View.OnClickListener, ValidityListener, PriceListener {
    /**
     * Static, so the last request built by refreshWareInfoRequest is shared by every instance of
     * this fragment and outlives any one of them.
     */
    private static RequestBuilder infoRequest;
    /**
     * Null until loadPendingOrder runs in onViewCreated; the helper classes built with this
     * fragment read and change it directly.
     */
    PendingOrder pendingOrder;
    CheckoutViews views = new CheckoutViews();
    /**
     * Copy of pendingOrder's items taken in onViewCreated, which addItemViews renders.
     */
    ArrayList<OrderItem> items = new ArrayList<>();
    /**
     * 1 renders products through createImageItemView; any other value uses the text-only row.
     */
    int style = 1;
    /**
     * Built once with this fragment as owner; registered in onViewCreated and unregistered in
     * onDestroyView.
     */
    BroadcastReceiver addressDeletedReceiver = new AddressDeletedReceiver(this);
    BroadcastReceiver orderUpdateReceiver = new PayCompleteReceiver(this);
    /**
     * This same instance is removed and re-added in onActivityResult, so the watcher must stay
     * held in this field.
     */
    TextWatcher couponTextWatcher = new CouponTextWatcher(this);

    /**
     * Opens ConfirmOrderActivity with style 1; the extra keys are the same ones this fragment
     * reads from its arguments.
     */
    public static Intent buildIntent(Context context, ArrayList<OrderItem> items) {
        return buildIntentWithStyle(context, items, 1);
    }

    private static Intent buildIntentWithStyle(Context context, ArrayList<OrderItem> items, int style) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("extra_style", style);
        // Items are wrapped in one ModelList so they travel as a single parcelable extra, read
        // back with getParcelable in loadPendingOrder.
        intent.putExtra("extra_pending_order_items", new ModelList(items));
        return intent;
    }

    /**
     * Text-only price row for non-1 styles: name, formatted price and a count such as x2; inflated
     * without attaching so addItemViews controls where it goes.
     */
    private View createSimpleItemView(CartProduct product) {
        View itemView = LayoutInflater.from(getActivity())
                .inflate(R.layout.view_price_item_simple, views.pricePanel, false);
        TextView nameView = itemView.findViewById(R.id.view_item_simple_name);
        TextView priceView = itemView.findViewById(R.id.view_item_simple_price);
        TextView countView = itemView.findViewById(R.id.view_item_simple_count);
        nameView.setText(product.getName());
        UiUtils.setYuanSymbolSize(getActivity(), priceView, FormatUtils.formatYuan(product.getPrice()));
        UiUtils.setYuanSymbolSize(getActivity(), countView, "x" + product.getCount());
        return itemView;
    }

    @SuppressLint("SetTextI18n")
    void showAddress(Address address) {
        // Stored first because loadFreight below builds its request from this address id.
        pendingOrder.setAddressId(address.getAddressId());
        views.selfPickViews.titleView.setText(String.format(getString(R.string.label_express_contact), address.getName()));
        views.selfPickViews.valueView.setText(address.getPhone());
        AreaNode district = DockDistrictRepository.getDistrictByName(address.getAreaCode());
        // An unknown area code leaves the previous hint text in place.
        if (district != null) {
            views.selfPickViews.hintView.setText(district.getFullName() + address.getStreet());
        }
        // Hides both delivery sections and their labels, then shows only the address section.
        hideOptionalViews();
        views.selfPickLayout.setVisibility(View.VISIBLE);
        loadFreight();
    }

    private void showSelfPickInfo(SelfPickInfo selfPickInfo) {
        views.deliveryViews.timeView.setText(selfPickInfo.getDockName());
        views.deliveryViews.priceView.setText(selfPickInfo.getDockAddress());
        views.deliveryViews.phoneView.setText(selfPickInfo.getPhone());
        views.deliveryViews.nameView.setText(selfPickInfo.getName());
        // getTime is parsed as a long before formatting; a non-numeric value throws
        // NumberFormatException here.
        views.deliveryViews.addressView.setText(String.format(getString(R.string.address_self_pick_address),
                FormatUtils.formatDateTime(getActivity(), Long.parseLong(selfPickInfo.getTime()))));
    }

    void payOrder(String orderNo) {
        // The dialog goes to both callbacks, and each one dismisses it when the request finishes.
        Dialog dialog = UiUtils.createDefaultDialog(getActivity());
        ApiRequests.getOrderPayInfo(
                AppPreferences.getAccount(getActivity()).getUserId(), orderNo,
                new PaySuccessCallback(this, dialog),
                new PayErrorListener(this, dialog));
    }

    public static Intent buildAlternateIntent(Context context, ArrayList<OrderItem> items) {
        return buildIntentWithStyle(context, items, 2);
    }

    /**
     * Image price row for style 1: the product image is loaded at 100dp converted to pixels, plus
     * name, attribute text, price and count.
     */
    private View createImageItemView(CartProduct product) {
        View itemView = LayoutInflater.from(getActivity())
                .inflate(R.layout.view_price_item, views.pricePanel, false);
        TextView nameView = itemView.findViewById(R.id.view_item_name);
        TextView priceView = itemView.findViewById(R.id.view_item_price);
        TextView countView = itemView.findViewById(R.id.view_item_count);
        TextView attributeView = itemView.findViewById(R.id.view_item_attribute);
        SimpleDraweeView imageView = itemView.findViewById(R.id.view_item_image);
        int size = UiUtils.dipToPx(getActivity(), 100);
        ImageUtils.loadImage(imageView, Uri.parse(product.getImage()), size);
        nameView.setText(product.getName());
        attributeView.setText(product.getAttributeDescription());
        UiUtils.setYuanSymbolSize(getActivity(), priceView, FormatUtils.formatYuan(product.getPrice()));
        UiUtils.setYuanSymbolSize(getActivity(), countView, "x" + product.getCount());
        return itemView;
    }

    /**
     * Toggles only the loading indicator; used from onPriceChanged and onViewCreated.
     */
    private void setSectionVisible(boolean visible) {
        views.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void loadPendingOrder() {
        // A missing item list still yields an empty PendingOrder, so pendingOrder is always set
        // once this returns.
        ModelList itemList = getArguments().getParcelable("extra_pending_order_items");
        pendingOrder = new PendingOrder();
        if (itemList != null) {
            pendingOrder.addItems(itemList.getItems());
        }
    }

    /**
     * Resets all four delivery and self-pick views to GONE so callers can then show exactly one
     * section.
     */
    final void hideOptionalViews() {
        views.deliveryLabel.setVisibility(View.GONE);
        views.deliveryLayout.setVisibility(View.GONE);
        views.selfPickLabel.setVisibility(View.GONE);
        views.selfPickLayout.setVisibility(View.GONE);
    }

    private void chooseDelivery() {
        // With online checked, starts the self-pick picker with request code 2; otherwise the
        // address picker with request code 1, preselecting the current address id.
        if (views.onlinePayRadio.isChecked()) {
            Intent intent = new Intent(getActivity(), SelfPickActivity.class);
            SearchHistory product = (SearchHistory) pendingOrder.getItems().get(0);
            // The first item's label is used as the dock id when present, otherwise the dock
            // stored in preferences.
            String dockId = product.getLabel() != null ? product.getLabel() :
                    AppPreferences.getDock(getActivity()).getDockId();
            intent.putExtra("extra_dock_id", dockId);
            startActivityForResult(intent, 2);
        } else {
            startActivityForResult(AddressListFragment.createPickIntent(getActivity(), pendingOrder.getAddressId()), 1);
        }
    }

    private void placeOrder() {
        // Accounts that cannot check out only get a toast and no request is sent.
        if (!AppPreferences.getAccount(getActivity()).canCheckout()) {
            UiUtils.showToastRes(getActivity(), R.string.toast_illegal_account_for_checkout);
        } else {
            // Disabled before the request so repeated taps cannot send duplicate orders while it
            // is pending.
            views.submitButton.setEnabled(false);
            // The remark is copied in right before sending so the latest text goes with the order.
            pendingOrder.setCustomerMessage(views.remarkInput.getText().toString());
            Dialog dialog = UiUtils.createCustomDialog(getActivity(), false);
            ApiRequests.createOrder(AppPreferences.getAccount(getActivity()).getUserId(), pendingOrder,
                    new PayOrderSuccessListener(this, dialog),
                    new PayOrderErrorListener(this, dialog));
        }
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onValidityChanged(boolean isReady) {
    }

    @Override
    public void onPriceChanged(double productTotal, double total, double freight,
                               int couponId, double discount) {
        // The coupon section below is shown only while the order reports a coupon applied.
        // couponId 1 (a coupon code) shows the clear control and switches the label to the code text.
        UiUtils.setYuanSymbolSize(getActivity(), views.totalPriceView, FormatUtils.formatYuan(total));
        UiUtils.setYuanSymbolSize(getActivity(), views.freightView, FormatUtils.formatYuan(freight));
        UiUtils.setYuanSymbolSize(getActivity(), views.subtotalView, FormatUtils.formatYuan(productTotal));
        //show the coupon info
        if (pendingOrder.isCouponApplied()) {
            setSectionVisible(true);
            views.couponPriceView.setVisibility(couponId == 1 ? View.VISIBLE : View.INVISIBLE);
            views.discountView.setText(couponId == 1 ? R.string.order_coupon_code : R.string.order_coupon_price);
            // titleView is bound to coupon_value, so it shows the discount amount here.
            UiUtils.setYuanSymbolSize(getActivity(), views.titleView, FormatUtils.formatYuan(discount));
        } else {
            setSectionVisible(false);
            views.couponPriceView.setVisibility(View.INVISIBLE);
        }
    }

    final void applyCoupon() {
        Dialog dialog = UiUtils.createCustomDialog(getActivity(), false);
        // The trimmed code goes to CouponSuccessListener; buildCouponRequest trims the same input
        // again, so both see the same text.
        String couponCode = views.couponInput.getText().toString().trim();
        ApiRequests.getCouponCodePrice(buildCouponRequest(),
                new CouponSuccessListener(this, dialog, couponCode),
                new CouponErrorListener(this, dialog));
    }

    private RequestBuilder buildCouponRequest() {
        // Coupon price request: the ware list under WareInfoList, the trimmed coupon code, and the
        // account phone sent as accessToken.
        return RequestBuilder.create()
                .putArray("WareInfoList", buildWareListJson())
                .putString("CouponCode", views.couponInput.getText().toString().trim())
                .putString("accessToken", AppPreferences.getAccountPhone(getActivity()));
    }

    private void loadFreight() {
        Dialog dialog = UiUtils.createCustomDialog(getActivity(), false);
        ApiRequests.getProductFreight(buildFreightRequest(),
                new PriceSuccessListener(this, dialog),
                new PriceErrorListener(this, dialog));
    }

    private RequestBuilder buildFreightRequest() {
        // Same ware list, here under the key WareList, plus the address id stored by showAddress.
        return RequestBuilder.create()
                .putArray("WareList", buildWareListJson())
                .putString("addressId", pendingOrder.getAddressId())
                .putString("accessToken", AppPreferences.getAccountPhone(getActivity()));
    }

    /**
     * Only type 2 items are sent, as cart products; type 1 items are the title rows of
     * addItemViews. For [title, A x2, B x1] the array holds two objects with counts 2 and 1.
     */
    private JSONArray buildWareListJson() {
        JSONArray wareList = new JSONArray();
        for (OrderItem item : pendingOrder.getItems()) {
            if (item.getType() == 2) {
                CartProduct product = (CartProduct) item;
                JSONObject wareInfo = new JSONObject();
                // A JSONException skips only that item; the other items are still added.
                try {
                    wareInfo.put("StationSysNo", ((CartProduct) item).getDockName());
                    wareInfo.put("WareSysNo", product.getId());
                    wareInfo.put("count", product.getCount());
                    wareList.put(wareInfo);
                } catch (JSONException ignored) {
                }
            }
        }
        return wareList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match chooseDelivery (1 and 2) and the coupon click in onClick (3);
        // cancelled results and null data are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            Gson gson = new Gson();
            String addressJson = data.getStringExtra("extra_picked_address");
            Address address = gson.fromJson(addressJson, Address.class);
            showAddress(address);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2 && data != null) {
            String selfPickJson = data.getStringExtra("extra_self_pick_info");
            SelfPickInfo selfPickInfo = new Gson().fromJson(selfPickJson, SelfPickInfo.class);
            pendingOrder.setDelivery(selfPickInfo);
            showSelfPickInfo(selfPickInfo);
            // Runs after showSelfPickInfo fills the texts, then only the delivery layout is shown.
            hideOptionalViews();
            views.deliveryLayout.setVisibility(View.VISIBLE);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 3 && data != null) {
            String couponsJson = data.getStringExtra("extra_coupons");
            Coupon coupon = new Gson().fromJson(couponsJson, Coupon.class);
            // The watcher is detached while the input is cleared, so clearing the text doesn't
            // reach CouponTextWatcher, and reattached after the chosen coupon is stored.
            views.couponInput.removeTextChangedListener(couponTextWatcher);
            views.couponInput.setText("");
            // The numeric coupon id is stored as a string by concatenation, e.g. 42 becomes "42".
            pendingOrder.setCouponId(coupon.getId() + "");
            pendingOrder.setDiscount(coupon.getPrice());
            views.couponInput.addTextChangedListener(couponTextWatcher);

        }
    }


    public void refreshWareInfoRequest() {
        // Rebuilt just before CouponsActivity opens, so it reflects the current items.
        infoRequest = RequestBuilder.create()
                .putArray("WareInfoList", buildWareListJson())
                .putString("accessToken", AppPreferences.getAccountPhone(getActivity()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_order:
                // Checks run in order: completeness, pay type, then order limit; only the first
                // failure is toasted, and placeOrder runs only when all pass.
                if (!pendingOrder.isReady()) {
                    // The incomplete-info message depends on which delivery radio is checked.
                    if (views.offlinePayRadio.isChecked()) {
                        UiUtils.showToastRes(getActivity(), R.string.toast_info_incomplete_for_checkout);
                    } else {
                        UiUtils.showToastRes(getActivity(), R.string.toast_info_incomplete_for_checkout_express);
                    }
                } else if (!pendingOrder.hasPayType()) {
                    UiUtils.showToastRes(getActivity(), R.string.toast_invalid_pay_type);
                } else if (pendingOrder.isOverLimit()) {
                    UiUtils.showToastRes(getActivity(), R.string.toast_order_over_limit);
                } else {
                    placeOrder();
                }
                break;
            case R.id.delivery_picker:
                chooseDelivery();
                break;
            // Refreshes the static ware request, then opens the coupon list in choose mode with
            // request code 3.
            case R.id.coupon_extra:
                refreshWareInfoRequest();
                Intent intent = new Intent(getActivity(), CouponsActivity.class);
                intent.putExtra("extra_choose_coupon", true);
                startActivityForResult(intent, 3);
                break;
            case R.id.coupon_clear:
                // Clears both the typed code and the order's coupon code; the watcher stays
                // attached here.
                views.couponInput.setText("");
                pendingOrder.clearCouponCode();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_confirm, container, false);
    }

    @Override
    public void onDestroyView() {
        // Both receivers are unregistered before super so the fragment stops reacting once its
        // views are gone.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(addressDeletedReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(orderUpdateReceiver);
        super.onDestroyView();
    }

    private void addItemViews() {
        // A divider goes before every item except the first, so three items produce two dividers.
        boolean isFirstItem = true;
        for (OrderItem item : items) {
            if (!isFirstItem) {
                views.pricePanel.addView(createDividerView());
            }
            // Type 1 items become title rows from SearchHistory names; all others are cast to
            // CartProduct and drawn according to style.
            if (item.getType() == 1) {
                View titleItemView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.view_price_title, views.pricePanel, false);
                TextView titleView = titleItemView.findViewById(R.id.view_price_title);
                titleView.setText(((SearchHistory) item).getName());
                views.pricePanel.addView(titleItemView);
            } else if (style == 1) {
                views.pricePanel.addView(createImageItemView((CartProduct) item));
            } else {
                views.pricePanel.addView(createSimpleItemView((CartProduct) item));
            }
            isFirstItem = false;
        }
    }

    private View createDividerView() {
        return LayoutInflater.from(getActivity())
                .inflate(R.layout.view_divider, views.pricePanel, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, style keeps its default of 1.
        if (getArguments() != null) {
            style = getArguments().getInt("extra_style");
        }
        loadPendingOrder();
        if (pendingOrder == null) {
            throw new IllegalArgumentException("PendingOrder is not set.");
        }
        // Listeners are attached before the delivery id and freight are set below.
        pendingOrder.setValidityListener(this);
        pendingOrder.setPriceListener(this);
        // Starts from the account's default delivery id.
        pendingOrder.setDeliveryId(AppPreferences.getAccount(getActivity()).getDefaultDeliveryId());
        // View holders are filled before any listener or setChecked call below touches them.
        views.deliveryViews = new DeliveryViews();
        views.selfPickViews = new SelfPickViews();
        views.deliveryViews.nameView = view.findViewById(R.id.delivery_name);
        views.deliveryViews.phoneView = view.findViewById(R.id.delivery_phone);
        views.deliveryViews.addressView = view.findViewById(R.id.delivery_address);
        views.deliveryViews.timeView = view.findViewById(R.id.delivery_time);
        views.deliveryViews.priceView = view.findViewById(R.id.delivery_price);
        views.selfPickViews.titleView = view.findViewById(R.id.contact_name);
        views.selfPickViews.valueView = view.findViewById(R.id.contact_phone);
        views.selfPickViews.hintView = view.findViewById(R.id.selected_address);
        views.onlinePayLayout = view.findViewById(R.id.delivery_picker);
        views.onlinePayRadio = view.findViewById(R.id.online_pay);
        views.offlinePayRadio = view.findViewById(R.id.offline_pay);
        views.deliveryLabel = view.findViewById(R.id.delivery_label);
        views.selfPickLabel = view.findViewById(R.id.self_pick_label);
        views.deliveryLayout = view.findViewById(R.id.delivery_layout);
        views.selfPickLayout = view.findViewById(R.id.self_pick_layout);
        views.selfPickRadio = view.findViewById(R.id.pay_type_self_pick);
        views.deliveryRadio = view.findViewById(R.id.pay_type_delivery);
        views.payTypeGroup = view.findViewById(R.id.pay_type_group);
        views.remarkInput = view.findViewById(R.id.remark_text);
        views.pricePanel = view.findViewById(R.id.price_panel);
        views.couponLayout = view.findViewById(R.id.coupon_extra);
        views.couponLabel = view.findViewById(R.id.coupon_label);
        views.couponInput = view.findViewById(R.id.coupon_input);
        views.couponPriceView = view.findViewById(R.id.coupon_clear);
        views.totalPriceView = view.findViewById(R.id.total_price);
        views.subtotalView = view.findViewById(R.id.order_subtotal);
        views.freightView = view.findViewById(R.id.order_freight);
        views.submitButton = view.findViewById(R.id.submit_order);
        views.loadingView = view.findViewById(R.id.loading_sign);
        views.discountView = view.findViewById(R.id.discount_label);
        views.titleView = view.findViewById(R.id.coupon_value);
        views.hintView = view.findViewById(R.id.express_delivery);

        views.submitButton.setEnabled(true);

        // Installed before selfPickRadio is checked, so it runs for that initial selection
        // whenever the check changes state.
        views.payTypeGroup.setOnCheckedChangeListener(new PayTypeCheckedListener(this));
        views.selfPickRadio.setChecked(true);

        // Both radio listeners are set before the default choice below, so the radio that becomes
        // checked fires its listener.
        views.onlinePayRadio.setOnCheckedChangeListener(new ExpressCheckedListener(this));
        views.offlinePayRadio.setOnCheckedChangeListener(new SelfPickCheckedListener(this));

        // When the allowed delivery ids lack this id, the offline radio is forced and the online
        // radio disabled; otherwise online is preselected.
        if (!pendingOrder.getAllowedDeliveryIds().contains(138394235490275328L)) {
            views.offlinePayRadio.setChecked(true);
            views.onlinePayRadio.setEnabled(false);
        } else {
            views.onlinePayRadio.setChecked(true);
        }

        views.couponInput.addTextChangedListener(couponTextWatcher);
        views.couponInput.setOnEditorActionListener(new CouponCodeActionListener(this));

        setSectionVisible(false);
        // Cleared before copying so a recreated view does not duplicate rows in items.
        items.clear();
        items.addAll(pendingOrder.getItems());
        addItemViews();
        views.onlinePayLayout.setOnClickListener(this);
        views.couponLayout.setOnClickListener(this);
        views.couponPriceView.setOnClickListener(this);
        views.submitButton.setOnClickListener(this);
        // The coupon label shows the order source formatted into label_coupon_code_in.
        views.couponLabel.setText(String.format(getString(R.string.label_coupon_code_in), pendingOrder.getOrderSource()));
        // Freight starts at 0 until showAddress triggers loadFreight.
        pendingOrder.setFreight(0);
        // Registered here and unregistered in onDestroyView, so the receiver lives as long as the
        // view.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(addressDeletedReceiver, new IntentFilter("com.briredor.ACTION_ADDRESS_DELETED"));
    }
}
