/*
 * Collects the choices for one order before it is sent: items, delivery mode, pay type, coupon,
 * freight and discount, and turns them into request parameters with toParams. Setters that change
 * a price input recompute or re-read the totals and call the PriceListener. Changes to the pay
 * type or delivery id call the ValidityListener with whether both values are in their allowed
 * lists. The chosen delivery id also decides the freight, which of addressId or storeId is sent,
 * and what isReady checks. Listeners should be set before the changes they are meant to see, since
 * earlier changes are not replayed.
 */
package com.briredor.qjt.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.briredor.qjt.common.RequestBuilder;
import com.briredor.qjt.utils.LogUtils;

public class PendingOrder {

    private String customerMessage;
    private double freight;
    private long deliveryId;
    private double originalFreight;
    private int orderSource;
    private ArrayList<Long> allowedDeliveryIds;
    private int payType;
    private ArrayList<Integer> allowedPayTypes;
    // 1: coupon code, 2: coupon id, 3: no coupon
    private int couponMode;
    private double discount;
    private String couponCode;
    private String couponId;
    private double productTotal;
    private ArrayList<OrderItem> items;
    private Set<SearchHistory> couponItems;
    private String addressId;
    private String storeId;
    private String receiptName;
    private String receiptPhone;
    private String subscribeTime;
    private ValidityListener validityListener;
    private PriceListener priceListener;

    /**
     * Delivery id and pay type start at -1, which is in neither allowed list, so payment stays
     * disallowed until both are set.
     */
    public PendingOrder() {
        allowedDeliveryIds = new ArrayList<Long>();
        deliveryId = -1;
        allowedPayTypes = new ArrayList<Integer>();
        payType = -1;
        items = new ArrayList<OrderItem>();
        couponItems = new HashSet<SearchHistory>();
        couponMode = 3;
        allowedPayTypes.add(10);
        allowedPayTypes.add(20);
        // store pickup, then delivery to an address
        allowedDeliveryIds.add(138394235490275328L);
        allowedDeliveryIds.add(138394415451082752L);
    }

    /**
     * Only type-2 items add to the product total; for example, prices 12.5 x 2 and 3.0 x 1 give
     * 28.0, and other item types add nothing.
     */
    private void recalcTotal() {
        productTotal = 0.0;
        for (OrderItem item : items) {
            if (item.getType() == 2) {
                CartProduct cartProduct = (CartProduct) item;
                productTotal += cartProduct.getPrice() * cartProduct.getCount();
            }
        }
        notifyPriceListener();
    }

    /**
     * getTotal is read here, so callers must update freight, discount or productTotal before
     * calling this.
     */
    private void notifyPriceListener() {
        if (priceListener != null) {
            priceListener.onPriceChanged(productTotal, getTotal(), freight, couponMode, discount);
        }
    }

    /**
     * Checks the live lists, so a delivery id that addItems later removes makes this false even if
     * it was already chosen.
     */
    private boolean isPaymentAllowed() {
        return allowedPayTypes.contains(payType) && allowedDeliveryIds.contains(deliveryId);
    }

    private void notifyValidityListener() {
        if (validityListener != null) {
            validityListener.onValidityChanged(isPaymentAllowed());
        }
    }

    public RequestBuilder toParams() {
        RequestBuilder requestBuilder = RequestBuilder.create();

        requestBuilder.putString("customerMessage", customerMessage)
                .putString("freightAmount", freight + "")
                .putString("payType", payType + "")
                .putString("orderSource", "30")
                .putString("DeliveryId", deliveryId + "");

        // setCouponCode and setCouponId each empty the other field, so after either call at most
        // one of id or code is sent.
        if (!TextUtils.isEmpty(couponId)) {
            requestBuilder.putString("id", couponId);
        }

        if (!TextUtils.isEmpty(couponCode)) {
            requestBuilder.putString("code", couponCode);
        }

        // This overwrites the fields themselves, so after toParams the unused one stays empty and
        // hasStore or hasAddress report it; any other delivery id, including -1, empties
        // addressId.
        if (deliveryId == 138394415451082752L)
            storeId = "";
        else
            addressId = "";

        requestBuilder.putString("addressId", addressId)
                .putString("storeId", storeId)
                .putString("receiptName", receiptName)
                .putString("receiptMobilePhoneNumber", receiptPhone)
                .putString("subscribeTime", subscribeTime);
        JSONArray array = new JSONArray();
        // Each type-2 item becomes one SkuInfo entry, with its price sent as both OriginalPrice
        // and price.
        for (OrderItem i : items) {
            if (i.getType() == 2) {
                CartProduct item = (CartProduct) i;
                JSONObject json = new JSONObject();
                try {
                    json.put("stockId", item.getId());
                    json.put("count", item.getCount());
                    json.put("dockId", item.getDockName());
                    json.put("OriginalPrice", item.getPrice());
                    json.put("price", item.getPrice());
                    json.put("name", item.getName());
                    array.put(json);
                } catch (JSONException e) {
                    LogUtils.logErrorWithThrowable(e, "Convert PendingOrder to ParamBuilder.");
                }
            }
        }
        requestBuilder.putArray("SkuInfo", array);

        return requestBuilder;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
        notifyPriceListener();
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * Ids not in the allowed list are ignored and nothing is notified. Address delivery restores
     * the freight from setFreight, while pickup sets it to zero.
     */
    public void setDeliveryId(long id) {
        if (allowedDeliveryIds.contains(id)) {
            deliveryId = id;
            if (deliveryId == 138394415451082752L)
                freight = originalFreight;
            else
                freight = 0;
            notifyValidityListener();
            notifyPriceListener();
        }
    }

    public void setValidityListener(ValidityListener validityListener) {
        this.validityListener = validityListener;
    }

    public void setPriceListener(PriceListener priceListener) {
        this.priceListener = priceListener;
    }

    /**
     * A null pickInfo keeps the earlier store details. The pickup id is set without checking the
     * allowed list, so once addItems has removed it the validity listener gets false.
     */
    public void setDelivery(SelfPickInfo pickInfo) {
        if (pickInfo != null) {
            storeId = pickInfo.getDockId();
            receiptName = pickInfo.getName();
            receiptPhone = pickInfo.getPhone();
            subscribeTime = pickInfo.getTime();
        }
        deliveryId = 138394235490275328L;
        notifyValidityListener();
        freight = 0;
        notifyPriceListener();
    }

    public void setCustomerMessage(String message) {
        customerMessage = message;
    }

    /**
     * Type-1 items also go into a set, so equal ones count once; more than one distinct entry
     * removes the pickup delivery option.
     */
    public void addItems(List<OrderItem> list) {
        for (OrderItem item : list) {
            items.add(item);
            if (item.getType() == 1) {
                couponItems.add((SearchHistory) item);
            }
        }
        if (couponItems.size() > 1) {
            // Long.valueOf makes remove match the element by value rather than treat the argument
            // as an index.
            allowedDeliveryIds.remove(Long.valueOf(138394235490275328L));
        }
        recalcTotal();
    }

    public ArrayList<OrderItem> getItems() {
        return items;
    }

    /**
     * Sets both the freight applied now and the amount restored when address delivery is chosen;
     * it takes effect even while pickup is selected, until setDeliveryId runs.
     */
    public void setFreight(double freight) {
        this.freight = originalFreight = freight;
        notifyPriceListener();
    }

    /**
     * The value is not checked against allowedPayTypes here; isPaymentAllowed does that check when
     * the listener is told.
     */
    public void setPayType(int payType) {
        this.payType = payType;
        notifyValidityListener();
    }

    /**
     * Neither coupon setter notifies the price listener; the discount changes only through
     * setDiscount or clearCouponCode.
     */
    public void setCouponCode(String couponCode) {
        this.couponMode = 1;
        this.couponCode = couponCode;
        couponId = "";
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setCouponId(String couponId) {
        this.couponMode = 2;
        this.couponId = couponId;
        couponCode = "";
    }

    /**
     * Clamped at zero: a product total of 50 with freight 8 and discount 70 gives 0, while a
     * discount of 10 gives 48.
     */
    public double getTotal() {
        return Math.max(productTotal + freight - discount, 0);
    }

    /**
     * An empty id drops the delivery only when address delivery was chosen. A non-empty id selects
     * address delivery without the allowed-list check and leaves the freight and the price
     * listener untouched.
     */
    public void setAddressId(String addressId) {
        this.addressId = addressId;
        if (TextUtils.isEmpty(this.addressId)) {
            if (deliveryId == 138394415451082752L) {
                clearDelivery();
            }
        } else {
            deliveryId = 138394415451082752L;
            notifyValidityListener();
        }
    }

    public boolean isCouponApplied() {
        return this.couponMode != 3;
    }

    /**
     * Mode and discount reset only in code mode; in id mode only the code is emptied.
     */
    public void clearCouponCode() {
        if (!TextUtils.isEmpty(couponCode)) {
            couponCode = "";
            if (couponMode == 1) {
                couponMode = 3;
                discount = 0;
                notifyPriceListener();
            }
        }
    }

    public int getPayType() {
        return payType;
    }

    /**
     * Returns the live list, so changes made by callers affect isPaymentAllowed.
     */
    public ArrayList<Integer> getAllowedPayTypes() {
        return allowedPayTypes;
    }

    public boolean hasPayType() {
        return payType != -1;
    }

    public ArrayList<Long> getAllowedDeliveryIds() {
        return allowedDeliveryIds;
    }

    public String getAddressId() {
        return addressId;
    }

    public void clearDelivery() {
        deliveryId = -1;
        notifyValidityListener();
    }

    public boolean hasAddress() {
        return !TextUtils.isEmpty(addressId);
    }

    public boolean hasStore() {
        return !TextUtils.isEmpty(storeId);
    }

    /**
     * Any other delivery id, including -1, is never ready.
     */
    public boolean isReady() {
        if (deliveryId == 138394415451082752L)
            return hasAddress();
        else if (deliveryId == 138394235490275328L)
            return hasStore();
        return false;
    }

    public long getDeliveryId() {
        return deliveryId;
    }

    /**
     * The limit is one million and applies to productTotal alone, before freight and discount.
     */
    public boolean isOverLimit() {
        return productTotal > 1E06;
    }
}
