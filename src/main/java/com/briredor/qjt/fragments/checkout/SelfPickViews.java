/*
 * Groups the title, hint and value text views of the self-pick section.
 */
package com.briredor.qjt.fragments.checkout;

import android.widget.TextView;

public class SelfPickViews {

    TextView titleView;

    TextView hintView;

    TextView valueView;
}
