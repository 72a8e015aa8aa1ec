/*
 * Callback PendingOrder invokes with its product total, clamped total, freight, coupon mode and
 * discount.
 */
package com.briredor.qjt.model;

public interface PriceListener {
    void onPriceChanged(double productTotal, double total, double freight, int couponMode, double discount);
}
