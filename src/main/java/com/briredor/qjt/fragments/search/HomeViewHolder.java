/*
 * Holds references to the views of a detail screen (header, banner, tabs, web view, question list,
 * scroll view with shadow, footer, check boxes and the empty, error and loading layouts), with no
 * logic of its own. The fields are package-private, so code in this package assigns and reads them
 * directly, and each stays null until assigned.
 */
package com.briredor.qjt.fragments.search;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.briredor.qjt.views.NonScrollableListView;

public class HomeViewHolder {
    LinearLayout headerLayout;
    TextView titleText;
    TextView subtitleText;
    ImageView closeIcon;
    LinearLayout contentLayout;
    TextView countText;
    TextView dateText;
    TextView statusText;
    View dividerView;
    SimpleDraweeView avatarView;
    TextView nameText;
    TextView ratingText;
    TextView reviewText;
    TextView summaryText;
    TextView priceText;
    ToggleButton toggleView;
    RelativeLayout bannerContainer;
    ConvenientBanner bannerView;
    RelativeLayout actionLayout;
    ImageView arrowIcon;
    TextView timeText;
    ImageView avatarIcon;
    TextView addressText;
    TextView phoneText;
    TextView emailText;
    TextView websiteText;
    TabLayout tabLayout;
    TextView introText;
    WebView webView;
    NonScrollableListView questionList;
    TextView noDataText;
    LinearLayout footerLayout;
    View topDivider;
    View bottomDivider;
    TextView footerText;
    ScrollView scrollView;
    ImageView scrollShadow;
    CheckBox followCheckBox;
    CheckBox checkBox;
    View emptyLayout;
    View errorLayout;
    View loadingLayout;
    TextView countdownText;
    LinearLayout priceContainer;
}
