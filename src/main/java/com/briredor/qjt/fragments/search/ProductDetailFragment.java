/*
 * Drives the product page. onCreateView gathers the views into two holders, wires the listeners
 * and receivers, and calls loadDetailById; the listeners passed to ApiRequests handle the answers.
 * The spec popup is opened by refreshStock, which requests the SKUs. reloadSpecs builds one check
 * box per spec value, and refreshAll re-derives which values can still be picked, the chosen-spec
 * text and, through showDefaultSku and findSku, the price, stock and quantity limits. addToCart
 * then sends the matched SKU with its quantity. productDetail must be set before the methods that
 * read it, and specBoxes and skus are shared by all the selection steps.
 */
package com.briredor.qjt.fragments.search;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.briredor.qjt.R;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.activities.items.ItemDetailActivity;
import com.briredor.qjt.adapters.TextPairAdapter;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.model.Dock;
import com.briredor.qjt.model.DockItem;
import com.briredor.qjt.model.Product;
import com.briredor.qjt.model.Sku;
import com.briredor.qjt.model.SkuSelector;
import com.briredor.qjt.model.SpecAttribute;
import com.briredor.qjt.model.SpecGroup;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.FormatUtils;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.views.GravityLayoutParams;
import com.briredor.qjt.views.LimitIndicator;
import com.briredor.qjt.views.NonScrollableListView;
import com.briredor.qjt.views.NumberPickerEditText;
import com.briredor.qjt.views.QJTFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情：图片、价格、促销倒计时、关注，规格和数量的选择与加入购物车，上拉查看图文详情和规格参数。
 * The item id comes in the argument extra_item_id.
 */
public class ProductDetailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Main page views, filled once in onCreateView.
     */
    HomeViewHolder mainViews = new HomeViewHolder();
    /** The spec popup: price, stock, chosen specs, the spec groups and the quantity. */
    NumberPickerHolder specViews = new NumberPickerHolder();

    /**
     * Item id read from the arguments; every request on this page is keyed on it.
     */
    String itemId;
    /** Id of the follow record, which unfollowing deletes. */
    String detailId;
    boolean followed;
    /**
     * Login state read in onCreateView; it decides whether prices are masked and whether the
     * follow status is requested.
     */
    boolean loggedIn;
    /**
     * Null until the detail request answers. Only showDefaultSku, updateSpecText and
     * loadDescriptionHtml check for null; the other readers expect it set.
     */
    Product productDetail;
    /**
     * Searched in list order by findSku; an empty list means no choice of specs matches a SKU.
     */
    ArrayList<Sku> skus = new ArrayList<>();
    /** Scroll offset of the page when the current touch began. */
    int startScrollY;

    /** Every spec check box of the popup, each tagged with its SpecAttribute. */
    private final List<CheckBox> specBoxes = new ArrayList<>();
    /** Number of items added to the cart from this page, shown on the cart badge. */
    private int addedCount;
    /**
     * Reset by bindProduct, so a reloaded product loads its description again.
     */
    private boolean descriptionLoaded;
    /**
     * Kept so the timer can be cancelled before a new one starts or when the view goes away.
     */
    private CountDownTimer countdownTimer;
    /**
     * Both receivers are registered in onCreateView and unregistered in onDestroyView.
     */
    private final BroadcastReceiver profileReceiver = new ProfileUpdateReceiver(this);
    private final BroadcastReceiver cartReceiver = new RefreshReceiver(this);

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_detail, container, false);
        // The fragment must be created with arguments, or this call throws.
        itemId = getArguments().getString("extra_item_id");
        loggedIn = UserAccount.isLoggedIn(getActivity());

        // Each view is looked up only once, here; later methods use the holders instead of
        // findViewById.
        mainViews.bannerView = (ConvenientBanner) view.findViewById(R.id.fragment_item_detail_banner);
        mainViews.titleText = (TextView) view.findViewById(R.id.fragment_item_detail_title);
        mainViews.summaryText = (TextView) view.findViewById(R.id.fragment_item_detail_promotion_title);
        mainViews.countdownText = (TextView) view.findViewById(R.id.fragment_item_detail_promotion_countdown);
        mainViews.introText = (TextView) view.findViewById(R.id.fragment_item_detail_promotion_condition);
        mainViews.priceContainer = (LinearLayout) view.findViewById(R.id.fragment_item_detail_threshold);
        mainViews.priceText = (TextView) view.findViewById(R.id.fragment_item_detail_sell_price);
        mainViews.subtitleText = (TextView) view.findViewById(R.id.fragment_item_detail_origin_price);
        mainViews.ratingText = (TextView) view.findViewById(R.id.fragment_item_detail_sale_count);
        mainViews.checkBox = (CheckBox) view.findViewById(R.id.fragment_item_detail_spec_list);
        mainViews.statusText = (TextView) view.findViewById(R.id.fragment_item_detail_attribute_label);
        mainViews.footerText = (TextView) view.findViewById(R.id.fragment_item_detail_load_detail_label);
        mainViews.contentLayout = (LinearLayout) view.findViewById(R.id.fragment_item_detail_tabs_content_container);
        mainViews.tabLayout = (TabLayout) view.findViewById(R.id.fragment_item_detail_tab);
        mainViews.webView = (WebView) view.findViewById(R.id.fragment_item_detail_webview);
        mainViews.questionList = (NonScrollableListView) view.findViewById(R.id.fragment_item_detail_params);
        mainViews.scrollView = (ScrollView) view.findViewById(R.id.fragment_item_detail_scrollview);
        mainViews.scrollShadow = (ImageView) view.findViewById(R.id.fragment_item_detail_to_top);
        mainViews.followCheckBox = (CheckBox) view.findViewById(R.id.fragment_item_detail_favorite);
        mainViews.countText = (TextView) view.findViewById(R.id.fragment_item_detail_cart_count);
        mainViews.emptyLayout = view.findViewById(R.id.fragment_item_detail_empty_view);
        mainViews.errorLayout = view.findViewById(R.id.fragment_item_detail_error);
        mainViews.loadingLayout = view.findViewById(R.id.fragment_item_detail_loading);

        // The popup views are part of the same layout, so the popup is shown and hidden by
        // visibility rather than as a separate window.
        specViews.rootLayout = (RelativeLayout) view.findViewById(R.id.fragment_item_detail_popup_container);
        specViews.titleView = (TextView) view.findViewById(R.id.fragment_item_detail_popup_sell_price);
        specViews.subtitleView = (TextView) view.findViewById(R.id.fragment_item_detail_popup_stock_count);
        specViews.labelView = (TextView) view.findViewById(R.id.fragment_item_detail_popup_attribute_label);
        specViews.iconView = (ImageView) view.findViewById(R.id.fragment_item_detail_popup_close);
        specViews.containerLayout = (LinearLayout) view.findViewById(R.id.fragment_item_detail_popup_list);
        specViews.numberPicker = (NumberPickerEditText) view.findViewById(R.id.fragment_item_detail_popup_picker);

        // The spec row goes through the login check listener; the add-to-cart and close buttons
        // reach it by clicking this box.
        mainViews.checkBox.setOnClickListener(new LoginCheckClickListener(this));
        mainViews.followCheckBox.setOnClickListener(this);
        mainViews.scrollShadow.setOnClickListener(this);
        mainViews.errorLayout.setOnClickListener(this);
        specViews.iconView.setOnClickListener(this);
        view.findViewById(R.id.fragment_item_detail_add_to_cart).setOnClickListener(this);
        view.findViewById(R.id.fragment_item_detail_popup_confirm).setOnClickListener(this);
        // The quantity starts at 1; each chosen SKU sets its own maximum.
        specViews.numberPicker.setMaxValue(new LimitIndicator(Integer.MAX_VALUE));
        specViews.numberPicker.setMinValue(1);
        specViews.numberPicker.setText("1");
        // Strikes through the original price.
        mainViews.subtitleText.setPaintFlags(mainViews.subtitleText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The listener goes first, so adding the first tab already shows the web view.
        mainViews.tabLayout.setOnTabSelectedListener(new TabVisibilityListener(this));
        mainViews.tabLayout.addTab(mainViews.tabLayout.newTab().setText(getString(R.string.item_detail_tab_description)));
        mainViews.tabLayout.addTab(mainViews.tabLayout.newTab().setText(getString(R.string.item_detail_tab_params)));
        mainViews.scrollView.setOnTouchListener(new ScrollTouchListener(this));
        // The description takes no touches of its own, so the page scrolls and snaps over it.
        mainViews.webView.setOnTouchListener(new ScrollPositionListener(this));

        // Registered through LocalBroadcastManager, so only this app's local broadcasts arrive
        // here.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(profileReceiver,
                new IntentFilter("action_modify_profile_overview"));
        // A paid order empties what this page put into the cart.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(cartReceiver,
                new IntentFilter("com.briredor.ACTION_PAY_COMPLETE"));
        // The first load starts with the popup hidden and a loading dialog shown.
        loadDetailById();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onCreateView; a recreated view registers the receivers
        // again.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(profileReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cartReceiver);
        // Stops the ticks, so they no longer write into the destroyed view's countdown text.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // An image view's tag must be an Integer: its position in the image list, which is
            // passed on to the preview.
            case R.id.fragment_item_detail_image:
                previewImages((Integer) v.getTag());
                break;
            case R.id.fragment_item_detail_favorite:
                toggleFollow();
                break;
            case R.id.fragment_item_detail_add_to_cart:
                // Opens the spec popup, through the same login check as the spec row.
                if (!mainViews.checkBox.isChecked()) {
                    mainViews.checkBox.performClick();
                }
                break;
            // performClick toggles the box back, so closing goes through the same listener as
            // opening.
            case R.id.fragment_item_detail_popup_close:
                mainViews.checkBox.performClick();
                break;
            case R.id.fragment_item_detail_popup_confirm:
                addToCart();
                break;
            // Hides the button right away instead of waiting for the scroll to finish.
            case R.id.fragment_item_detail_to_top:
                mainViews.scrollView.smoothScrollTo(0, 0);
                mainViews.scrollShadow.setVisibility(View.GONE);
                break;
            case R.id.fragment_item_detail_error:
                // Retry: the loading view comes back and the error view goes away before the new
                // request.
                mainViews.loadingLayout.setVisibility(View.VISIBLE);
                mainViews.errorLayout.setVisibility(View.GONE);
                loadDetailById();
                break;
        }
    }

    /**
     * Id of the dock saved in preferences; the detail and SKU requests use it as the area code.
     */
    private String getAreaCode() {
        return AppPreferences.getDock(getActivity()).getId();
    }

    /**
     * "1" for a physical product, "0" for a virtual one.
     */
    private String getProductType() {
        // Needs productDetail; used by the follow requests.
        return productDetail.isPhysical() ? "1" : "0";
    }

    /**
     * Closes the spec popup and loads the product again; FollowSuccessListener binds it.
     */
    void loadDetailById() {
        // Hidden before each reload, so the popup never shows the specs of the product being
        // replaced.
        specViews.rootLayout.setVisibility(View.GONE);
        // The same dialog is handed to both the success and the error listener.
        Dialog dialog = UiUtils.createCustomDialog(getActivity(), true);
        ApiRequests.getSpuDetail(getAreaCode(), itemId, new FollowSuccessListener(this, dialog),
                new FollowErrorListener(this, dialog));
    }

    /**
     * Opens the spec popup and loads the SKUs with their current stock.
     */
    void refreshStock() {
        // The popup is shown at once. Until the SKU answer arrives, showDefaultSku fills it with
        // what is already known, or does nothing if the product is not loaded.
        specViews.rootLayout.setVisibility(View.VISIBLE);
        showDefaultSku();
        Dialog dialog = UiUtils.createCustomDialog(getActivity(), true);
        ApiRequests.getSkuDetail(getAreaCode(), itemId, new CollectionSuccessListener(this, dialog),
                new CollectionErrorListener(this, dialog));
    }

    void showErrorState() {
        mainViews.emptyLayout.setVisibility(View.VISIBLE);
        mainViews.errorLayout.setVisibility(View.GONE);
        mainViews.loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the loaded product: images, prices, promotion, sales and the parameter list.
     */
    void bindProduct() {
        // Banner pages are built by BannerHolderCreator from the product's image list.
        mainViews.bannerView.setPages(new BannerHolderCreator(this), productDetail.getImages());
        showPriceDisplay();
        // Formats the sale count into the participation string.
        mainViews.ratingText.setText(String.format(getString(R.string.canyu_num), productDetail.getSaleCount()));

        // A reload cancels the running timer first, so two timers never write the same countdown
        // text.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        // getView() must be non-null, so this may run only while the view exists.
        View promotionView = getView().findViewById(R.id.fragment_item_detail_promotion_container);
        if (productDetail.getPromotion().isActive()) {
            promotionView.setVisibility(View.VISIBLE);
            mainViews.summaryText.setText(productDetail.getPromotion().getDescription(getActivity()));
            mainViews.introText.setText(productDetail.getPromotion().getCompletionCondition());
            // A countdown of zero or less leaves the promotion shown without a timer; otherwise it
            // ticks every 1000 ms.
            if (productDetail.getPromotion().getCountDown() > 0) {
                countdownTimer = new CountdownTickTimer(this, productDetail.getPromotion().getCountDown(), 1000).start();
            }
        } else {
            promotionView.setVisibility(View.GONE);
            // Clears the condition text left from a previous product.
            mainViews.introText.setText("");
        }

        mainViews.questionList.setAdapter(new TextPairAdapter(getActivity(), R.layout.row_text_pair,
                productDetail.getParams()));
        descriptionLoaded = false;
        // Posted so that RefreshRunnable runs after the scroll view has laid out the new content.
        mainViews.scrollView.post(new RefreshRunnable(this));
    }

    /**
     * Prices are masked while logged out.
     */
    void showPriceDisplay() {
        UiUtils.setYuanSymbolSize(getActivity(), mainViews.priceText, productDetail.getPriceRange(loggedIn));
        // The original price range goes into the struck-through text set up in onCreateView.
        mainViews.subtitleText.setText(productDetail.getOriginalPriceRange());
    }

    /**
     * Shows the chosen SKU in the popup (or the product's lowest price and stock while none is
     * chosen) and limits the quantity to its stock and purchase limit.
     */
    void showDefaultSku() {
        if (productDetail == null) {
            return;
        }
        // Example: with groups color and size and only red chosen, findSku returns null, so the
        // popup falls back to the product's lowest price and total stock.
        Sku sku = findSku(selectedAttributes());
        double price = sku != null ? sku.getPrice() : productDetail.getLowestPrice();
        int stock = sku != null ? sku.getStock() : productDetail.getStockCount();
        // Masked while logged out, like the main price.
        UiUtils.setYuanSymbolSize(getActivity(), specViews.titleView, FormatUtils.formatYuanMasked(price, loggedIn));
        specViews.subtitleView.setText(String.format(getString(R.string.item_detail_stock), stock));
        // Without a matched SKU the picker keeps its previous limits: the unbounded one from
        // onCreateView, or the last matched SKU's.
        if (sku != null) {
            specViews.numberPicker.setMaxValue(new LimitIndicator(sku.getStock(), sku.getPurchaseLimit()));
            specViews.numberPicker.setMinValue(1);
        }
    }

    /**
     * One row of check boxes per spec group; a box stays disabled while no SKU in stock has its
     * value together with the values already chosen.
     */
    void reloadSpecs() {
        // Old boxes are dropped from both the layout and specBoxes, so a rebuilt popup starts with
        // nothing chosen.
        specViews.containerLayout.removeAllViews();
        specBoxes.clear();
        for (SpecGroup group : productDetail.getSpecGroups()) {
            TextView titleView = new TextView(getActivity());
            titleView.setText(group.getName());
            // 8 dp above and 4 dp below each group title.
            titleView.setPadding(0, UiUtils.dipToPx(8), 0, UiUtils.dipToPx(4));
            specViews.containerLayout.addView(titleView);

            QJTFlowLayout flowLayout = new QJTFlowLayout(getActivity());
            for (SpecAttribute value : group.getValues()) {
                CheckBox button = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.view_tag, flowLayout, false);
                // Each tag is as wide as its text and 30 dp high, with a 3 dp margin on every
                // side.
                GravityLayoutParams params = new GravityLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UiUtils.dipToPx(30));
                params.setMargins(UiUtils.dipToPx(3), UiUtils.dipToPx(3), UiUtils.dipToPx(3), UiUtils.dipToPx(3));
                button.setLayoutParams(params);
                button.setText(value.getValue());
                // The tag links the box to its SpecAttribute; selectedAttributes, refreshAll and
                // findSku read it back.
                button.setTag(value);
                button.setOnCheckedChangeListener(new ExclusiveCheckListener(this));
                specBoxes.add(button);
                flowLayout.addView(button);
            }
            specViews.containerLayout.addView(flowLayout);
        }
        // Runs once after building, so the enabled states and texts match the empty selection.
        refreshAll();
    }

    /**
     * After a spec box changed: enables the values that are still possible, then shows the chosen
     * specs and SKU.
     */
    void refreshAll() {
        ArrayList<SpecAttribute> selected = selectedAttributes();
        // SkuSelector decides, from the product and the current choice, which values can still be
        // picked.
        SkuSelector selector = new SkuSelector(productDetail, selected);
        ArrayList<String> values = new ArrayList<>();
        for (CheckBox box : specBoxes) {
            // Checked boxes are enabled or disabled by the same test as the others.
            box.setEnabled(selector.isEnabled((SpecAttribute) box.getTag()));
            if (box.isChecked()) {
                values.add(((SpecAttribute) box.getTag()).getValue());
            }
        }
        // Boxes were added group by group, so the chosen values are listed in group order.
        updateSpecText(values);
        showDefaultSku();
    }

    /**
     * "已选" with the chosen values once every group has one, otherwise "请选择" with the group
     * names; nothing while the product has no spec groups (yet).
     */
    void updateSpecText(ArrayList<String> selected) {
        if (productDetail == null) {
            return;
        }
        ArrayList<String> names = productDetail.getSpecNames();
        // Example: with names [color, size] and only red chosen, 1 < 2 gives the unselected text
        // with "color size"; with red and L chosen it gives the selected text with "red L"; with
        // no names the text is empty.
        String text = names.isEmpty() ? "" : selected.size() < names.size()
                ? String.format(getString(R.string.item_detail_unselected), TextUtils.join(" ", names))
                : String.format(getString(R.string.item_detail_selected), TextUtils.join(" ", selected));
        // The same text goes to the main page row and to the popup label, which addToCart shows as
        // a toast when no SKU matches.
        mainViews.statusText.setText(text);
        specViews.labelView.setText(text);
    }

    private ArrayList<SpecAttribute> selectedAttributes() {
        ArrayList<SpecAttribute> selected = new ArrayList<>();
        for (CheckBox box : specBoxes) {
            if (box.isChecked()) {
                selected.add((SpecAttribute) box.getTag());
            }
        }
        return selected;
    }

    /**
     * The SKU carrying every chosen value, once each spec group has one; null otherwise.
     */
    private Sku findSku(ArrayList<SpecAttribute> selected) {
        // Fewer chosen values than groups cannot identify a SKU. Example: groups color and size
        // with only red chosen gives 1 < 2, so null.
        if (selected.size() < productDetail.getSpecGroups().size()) {
            return null;
        }
        for (Sku sku : skus) {
            // The first SKU whose attributes contain all the chosen values wins, so list order
            // decides among SKUs that share them; containsAll compares the attributes with equals.
            if (sku.getAttributes().containsAll(selected)) {
                return sku;
            }
        }
        return null;
    }

    /**
     * Puts the chosen SKU with the chosen quantity into the cart of the current dock.
     */
    private void addToCart() {
        Sku sku = findSku(selectedAttributes());
        // With no match, the toast shows the current spec label instead of sending a request.
        if (sku == null) {
            UiUtils.showToast(getActivity(), specViews.labelView.getText().toString());
            return;
        }
        // A sold-out SKU is refused before any request is made.
        if (sku.isSoldOut()) {
            UiUtils.showToastRes(getActivity(), R.string.sold_out);
            return;
        }
        JSONObject line = new JSONObject();
        try {
            line.put("stockId", sku.getStockId());
            // The quantity sent is at least 1, even if the picker reports less.
            line.put("count", Math.max(specViews.numberPicker.getValue(), 1));
        } catch (JSONException e) {
            // Without a complete line, nothing is sent.
            return;
        }
        DockItem item = new DockItem(line);
        // The cart item's dock carries only the dock id from preferences.
        Dock dock = new Dock();
        dock.setDockId(AppPreferences.getDock(getActivity()).getDockId());
        item.setDock(dock);
        Dialog dialog = UiUtils.createCustomDialog(getActivity(), true);
        // The cart is keyed on the account phone, and the single item is sent as a one-element
        // list.
        ApiRequests.addShoppingCartItems(AppPreferences.getAccountPhone(getActivity()),
                Collections.singletonList(item), new CartSuccessListener(this, dialog),
                new DismissErrorListener(this, dialog));
    }

    void addQuantity() {
        // Adds the same at-least-1 quantity that addToCart sends, so the badge counts items rather
        // than requests. Example: adding 2 and then 3 shows 5.
        addedCount += Math.max(specViews.numberPicker.getValue(), 1);
        mainViews.countText.setText(String.valueOf(addedCount));
        mainViews.countText.setVisibility(View.VISIBLE);
    }

    void playAddToCartAnimation() {
        // Starts at 1.6 times its size and shrinks back to normal over 300 ms.
        mainViews.countText.setScaleX(1.6f);
        mainViews.countText.setScaleY(1.6f);
        mainViews.countText.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }

    void hideCountBadge() {
        // Resets the running total as well as hiding the badge, so the next add starts from zero.
        addedCount = 0;
        mainViews.countText.setVisibility(View.GONE);
    }

    void startCountdown(long millisUntilFinished) {
        // Shows the remaining time, with days, on each tick.
        mainViews.countdownText.setText(FormatUtils.formatDurationWithDays(millisUntilFinished));
    }

    /**
     * Loads the description once per product: its page if it has one, otherwise its HTML.
     */
    void loadDescriptionHtml() {
        if (descriptionLoaded || productDetail == null) {
            return;
        }
        descriptionLoaded = true;
        // A description url wins; the inline HTML is used only when the url is null or empty.
        if (!TextUtils.isEmpty(productDetail.getDescriptionUrl())) {
            mainViews.webView.loadUrl(productDetail.getDescriptionUrl());
        } else {
            // With a null base url, relative links in the HTML have nothing to resolve against.
            mainViews.webView.loadDataWithBaseURL(null, productDetail.getDescription(), "text/html", "utf-8", null);
        }
    }

    /**
     * Asks whether the logged-in user follows the product; CareStatusSuccessListener enables the
     * follow box.
     */
    void requestCancelFavorite() {
        // While logged out there is no account to ask about, so no request is made.
        if (!loggedIn) {
            return;
        }
        Dialog dialog = UiUtils.createCustomDialog(getActivity(), true);
        ApiRequests.checkUserCare(AppPreferences.getAccountPhone(getActivity()), itemId, getProductType(),
                new CareStatusSuccessListener(this, dialog), new DetailErrorListener(this, dialog));
    }

    /**
     * The box is already toggled by the tap: checked follows, unchecked unfollows.
     */
    private void toggleFollow() {
        Dialog dialog = UiUtils.createCustomDialog(getActivity(), false);
        if (mainViews.followCheckBox.isChecked()) {
            ApiRequests.addUserCareProduct(AppPreferences.getAccountPhone(getActivity()), itemId, getProductType(),
                    new FavoriteSuccessListener(this, dialog), new FavoriteErrorListener(this, dialog));
        } else {
            // Unfollowing deletes by detailId, the follow record's id, not by the item id.
            ApiRequests.deleteUserCareProducts(AppPreferences.getAccountPhone(getActivity()), detailId,
                    new UnfavoriteSuccessListener(this, dialog), new UnfavoriteErrorListener(this, dialog));
        }
    }

    private void previewImages(int position) {
        Intent intent = new Intent(getActivity(), ItemDetailActivity.class);
        // The preview gets the whole image list and opens at the tapped position.
        intent.putStringArrayListExtra("images", productDetail.getImages());
        intent.putExtra("default_position", position);
        startActivity(intent);
    }
}
