/*
 * Holds references to the checkout screen's views so the coupon, pay-type, delivery, self-pick and
 * pay-order listeners can reach them through the fragment's views field. It has no behavior, and
 * its package-private fields are not assigned in this class.
 */
package com.briredor.qjt.fragments.checkout;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briredor.qjt.views.MultipleLineEditTextWithDoneAction;

/**
 * Views for ConfirmOrderActivity
 */
public class CheckoutViews {

    RadioGroup payTypeGroup;

    RelativeLayout onlinePayLayout;

    TextView titleView;

    TextView hintView;

    RadioButton onlinePayRadio;

    RadioButton offlinePayRadio;

    RelativeLayout selfPickLayout;

    TextView selfPickLabel;

    RadioButton selfPickRadio;

    DeliveryViews deliveryViews;

    RadioButton deliveryRadio;

    RelativeLayout deliveryLayout;

    TextView deliveryLabel;

    SelfPickViews selfPickViews;

    MultipleLineEditTextWithDoneAction remarkInput;

    LinearLayout pricePanel;

    RelativeLayout couponLayout;

    /**
     * Both pay-order listeners re-enable this button when the order request finishes, whether it
     * succeeds or fails.
     */
    TextView submitButton;

    EditText couponInput;

    TextView couponPriceView;

    TextView subtotalView;

    TextView discountView;

    TextView freightView;

    TextView couponLabel;

    TextView totalPriceView;

    View loadingView;
}
