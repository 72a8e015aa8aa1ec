/*
 * Profile tab that shows the user's avatar, name, certification state, balance, points, counts and
 * viewed-history size, with entries that open the matching screens. All views are drawn by
 * updateUi from the account stored in AppPreferences. Network answers update that stored account
 * first and then call updateUi. onCreateView finds the views, registers two local receivers, draws
 * the cached account, requests fresh data and starts loader 4 for the history count; onDestroyView
 * unregisters the receivers. Most entries send a logged-out user to LoginActivity instead of their
 * own screen.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Activity;
import android.app.Fragment;
import android.app.LoaderManager;
import android.content.BroadcastReceiver;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briredor.qjt.R;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.activities.ProxiesActivity;
import com.briredor.qjt.activities.WebViewActivity;
import com.briredor.qjt.activities.history.FollowingActivity;
import com.briredor.qjt.activities.history.HistoriesActivity;
import com.briredor.qjt.activities.history.ReplenishmentActivity;
import com.briredor.qjt.activities.loginflow.LoginActivity;
import com.briredor.qjt.activities.profile.BankCardActivity;
import com.briredor.qjt.activities.profile.CertificationApplyActivity;
import com.briredor.qjt.activities.profile.CouponsActivity;
import com.briredor.qjt.activities.profile.ProfileActivity;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.common.ApiConfig;
import com.briredor.qjt.providers.ViewedItemProvider;
import com.briredor.qjt.service.CustomerServiceManager;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.ImageUtils;
import com.briredor.qjt.utils.UiUtils;

public class ProfileFragment extends Fragment implements LoaderManager.LoaderCallbacks, View.OnClickListener {

    /**
     * Holds the row count of loader 4's cursor over the viewed-item provider; it is set only after
     * that loader finishes.
     */
    TextView historyCountView;
    TextView balanceView;
    TextView pointsView;
    TextView ticketsView;
    /**
     * Unread-message count, shown as "99+" above 99 and hidden at zero.
     */
    TextView messageCountView;

    TextView levelView;
    TextView certifyStatusView;
    /**
     * Hidden while the certification status is 1 and visible for every other status.
     */
    TextView certifyButton;
    TextView cardsView;

    View rootView;

    SimpleDraweeView avatarView;

    LinearLayout loggedOutLayout;
    /**
     * Certification prompt, visible only for a logged-in account that is not certified.
     */
    LinearLayout certifyHintLayout;

    RelativeLayout loggedInLayout;

    TextView nameView;
    TextView couponCountView;

    /**
     * Both receivers are built along with the fragment, so they exist before onCreateView
     * registers them. The update receiver refetches data, and the logout receiver only redraws.
     */
    BroadcastReceiver updateReceiver = new ProfileUpdateReceiver(this);
    BroadcastReceiver logoutReceiver = new LogoutReceiver(this);

    /**
     * Maps certification status codes to labels: 0 is not certified, 1 is certifying and 3 is
     * certified. Any other code gives an empty string, so the status line shows blank.
     */
    private String getStatusText(int status) {
        String ret;
        switch (status) {
            case 0:
                ret = getString(R.string.privilege_not_certified);
                break;
            case 3:
                ret = getString(R.string.privilege_certified);
                break;
            case 1:
                ret = getString(R.string.privilege_certifying);
                break;
            default:
                ret = "";
                break;
        }
        return ret;
    }


    /**
     * Redraws every profile view from the stored account, so it needs the views found in
     * onCreateView. ProfileSuccessListener, LogoutReceiver and onActivityResult call it after the
     * stored account may have changed. Both login layouts are hidden first and then exactly one is
     * shown, so a change in login state never leaves both visible.
     */
    final void updateUi() {
        UserAccount account = AppPreferences.getAccount(getActivity());
        // Without an avatar URL, a local drawable URI is shown instead, which replaces any avatar
        // left from an earlier account.
        if (!TextUtils.isEmpty(account.getAvatarUrl())) {
            ImageUtils.loadImage(avatarView,
                    Uri.parse(account.getAvatarUrl()), getResources()
                            .getDimensionPixelSize(R.dimen.size_profile_photo));
        } else {
            avatarView.setImageURI(UiUtils.getResourceUri(getActivity(),
                    R.drawable.ic_empty));
        }

        // Levels 0 and 10 use string resources, and 20 uses fixed text. Every other value gets the
        // last fixed text, so a level of 5 shows the same as any unknown level.
        if (account.getLevel() == 0) {
            levelView.setText(R.string.certified_lvl1);
        } else if (account.getLevel() == 10) {
            levelView.setText(R.string.certified_lvl2);
        } else if (account.getLevel() == 20) {
            levelView.setText("已开通");
        } else {
            levelView.setText("审核未通过");
        }
        loggedInLayout.setVisibility(View.GONE);
        loggedOutLayout.setVisibility(View.GONE);

        if (UserAccount.isLoggedIn(getActivity())) {
            loggedInLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(account.getRealName()) && account.isCertified()) {
                nameView.setText(account.getRealName());
            }

            // A certified account shows its real name, or its phone when the name is empty, with
            // the VIP icon on the right. Other accounts show the phone with no icon, plus the
            // certification prompt and its status label.
            if (account.isCertified()) {
                if (TextUtils.isEmpty(account.getRealName())) {
                    nameView.setText(account.getPhone());
                } else {
                    nameView.setText(account.getRealName());
                }

                certifyHintLayout.setVisibility(View.GONE);
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vip, 0);
            } else {
                nameView.setText(account.getPhone());
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                certifyHintLayout.setVisibility(View.VISIBLE);

                certifyStatusView.setText(getStatusText(account.getCertificationStatus()));
            }

            // The button hides only for certification status 1 and shows for all other statuses.
            int level = account.getCertificationStatus();
            certifyButton.setVisibility(level == 1 ? View.GONE : View.VISIBLE);
        } else {
            loggedOutLayout.setVisibility(View.VISIBLE);
            certifyHintLayout.setVisibility(View.GONE);
        }

        // These values are drawn whether or not the user is logged in, from whatever the stored
        // account holds.
        balanceView.setText(String.valueOf(account.getBalance()));
        pointsView.setText(String.valueOf(account.getPoints()));
        ticketsView.setText(String.valueOf(account.getTicketCount()));
        cardsView.setText(String.valueOf(account.getCardCount()));

        String text;
        int count = account.getMessageCount();
        // For example, 120 shows "99+" and 42 shows "42"; a count of 0 is formatted here but
        // hidden below.
        if (count > 99) {
            text = "99+";
        } else {
            text = count + "";
        }
        messageCountView.setText(text);

        // The coupon count is formatted into the coupons_final resource string.
        couponCountView.setText(String.format(getResources().getString(R.string.coupons_final), account.getCouponCount()));

        // A count of zero hides its view instead of showing 0.
        ticketsView.setVisibility(account.getTicketCount() == 0 ? View.GONE : View.VISIBLE);
        cardsView.setVisibility(account.getCardCount() == 0 ? View.GONE : View.VISIBLE);
        messageCountView.setVisibility(account.getMessageCount() == 0 ? View.GONE
                : View.VISIBLE);

    }

    /**
     * Asks the server for fresh account data for the stored phone, but only when logged in.
     * ProfileSuccessListener merges the answer into the stored account and redraws, and
     * ProfileErrorListener shows a toast. It is called from onCreateView and from
     * ProfileUpdateReceiver.
     */
    final void loadProfile() {
        if (UserAccount.isLoggedIn(getActivity())) {
            ApiRequests.queryUserInfo(AppPreferences.getAccountPhone(getActivity()),
                    new ProfileSuccessListener(this),
                    new ProfileErrorListener(this));
        }
    }

    /**
     * Requests the receiving addresses for the stored phone, and CouponsSuccessListener saves the
     * default one. The third argument, which carries the error listener in loadProfile, is null
     * here. There is no login check inside; ProfileUpdateReceiver checks before calling.
     */
    public void loadCoupons(){
        ApiRequests.queryReceiveAddress(AppPreferences.getAccountPhone(getActivity()),
                new CouponsSuccessListener(this), null);
    }


    /**
     * Only loader 4, the one started in onCreateView, sets the count, so 7 viewed rows show "7".
     * The null checks cover a missing cursor and a call before the views have been found.
     */
    public void updateHistoryCount(Loader<Cursor> loader, Cursor cursor) {
        if (loader.getId() == 4 && cursor != null) {
            if(historyCountView != null)
                historyCountView.setText(String.valueOf(cursor.getCount()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 is shared by every startActivityForResult call in onClick (profile,
        // certification and coupons), so any of them returning RESULT_OK redraws from the stored
        // account.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            updateUi();
        }
    }

    @Override
    public void onClick(View v) {

        // Read once per click; most cases below go to LoginActivity when it is false.
        boolean isLogined = UserAccount.isLoggedIn(getActivity());

        switch (v.getId()) {
            case R.id.login_central:
            case R.id.avatar:
                if (isLogined) {
                    // Started for a result so that a RESULT_OK return redraws the profile through
                    // onActivityResult.
                    startActivityForResult(new Intent(getActivity(), ProfileActivity.class), 1);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.histories:
                startActivity(new Intent(getActivity(), HistoriesActivity.class));
                break;
            case R.id.purchase_record:
                if (isLogined) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    // The tab query is appended as-is, as orderListUrl followed by "tab=1", so any
                    // "?" or "&" separator must already be part of orderListUrl. Tabs 1, 2 and 3
                    // select the order lists.
                    intent.putExtra("extra_uri", ApiConfig.orderListUrl + "tab=" + 1);
                    intent.putExtra("extra_title", getString(R.string.order_my));
                    getActivity().startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.completed_record:
                if (isLogined) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("extra_uri", ApiConfig.orderListUrl + "tab=" + 2);
                    intent.putExtra("extra_title", getString(R.string.order_my));
                    getActivity().startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.cancel_record:
                if (isLogined) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("extra_uri", ApiConfig.orderListUrl + "tab=" + 3);
                    intent.putExtra("extra_title", getString(R.string.order_my));
                    getActivity().startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.bank_card:
                if (isLogined) {
                    startActivity(new Intent(getActivity(), BankCardActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.following:
                if (isLogined) {
                    startActivity(new Intent(getActivity(), FollowingActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.agency:
                if (isLogined) {
                    startActivity(new Intent(getActivity(), ProxiesActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.certify_button:
                // Every certification status opens the application screen with request code 1, so
                // returning with RESULT_OK redraws the certification state.
                switch (AppPreferences.getAccount(getActivity()).getCertificationStatus()) {
                    case 0:
                        startActivityForResult(
                                new Intent(getActivity(), CertificationApplyActivity.class), 1);
                        break;
                    default:
                        startActivityForResult(
                                new Intent(getActivity(), CertificationApplyActivity.class), 1);
                        break;
                }
                break;
            case R.id.tickets:
                if (isLogined) {
                    startActivityForResult(new Intent(getActivity(), CouponsActivity.class), 1);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.replenishment:
                if (isLogined) {
                    startActivity(new Intent(getActivity(), ReplenishmentActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.scopes:
                if (isLogined) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("extra_uri", ApiConfig.scopesUrl);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.help:
                // Open to logged-out users too; the page is help.html under ApiConfig.staticUrl.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("extra_title", getString(R.string.help));
                intent.putExtra("extra_uri", ApiConfig.staticUrl + "help.html");
                startActivity(intent);
                break;
            case R.id.create_callback:
                UiUtils.showToast(getActivity(), getString(R.string.help_need_help));
                break;

            // This id is also the logged-out layout, so a tap anywhere on that layout opens login.
            case R.id.login_text:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only id 4 yields a loader: a CursorLoader over ViewedItemProvider's content URI and
        // projection, with no selection or sort order. Any other id returns null.
        return id == 4 ? new CursorLoader(getActivity(),
                ViewedItemProvider.contentUri, ViewedItemProvider.projection, null,
                null, null) : null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This menu appears only because onCreateView calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_customer_service, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_profile, container, false);

        final Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        // The navigation icon is used as the settings button and opens settings through
        // OpenSettingsListener.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_settings);
            toolbar.setNavigationOnClickListener(new OpenSettingsListener(this));
       }

        // An empty title leaves the toolbar without a page name.
        getActivity().setTitle("");

        historyCountView = (TextView) rootView.findViewById(R.id.history_count);
        balanceView = (TextView) rootView.findViewById(R.id.balance);
        pointsView = (TextView) rootView.findViewById(R.id.points);
        ticketsView = (TextView) rootView.findViewById(R.id.ticket_count);
        cardsView = (TextView) rootView.findViewById(R.id.card_count);

        messageCountView = (TextView) rootView.findViewById(R.id.message_count);

        loggedInLayout = (RelativeLayout) rootView
                .findViewById(R.id.login_profile);
        certifyHintLayout = (LinearLayout) rootView
                .findViewById(R.id.login_hint);
        certifyButton = (TextView) rootView.findViewById(R.id.certify_button);
        certifyStatusView = (TextView) rootView
                .findViewById(R.id.certify_status);
        nameView = (TextView) rootView.findViewById(R.id.name);

        loggedOutLayout = (LinearLayout) rootView
                .findViewById(R.id.login_text);
        avatarView = (SimpleDraweeView) rootView.findViewById(R.id.avatar);

        levelView = (TextView) rootView.findViewById(R.id.level);

        couponCountView = (TextView) rootView.findViewById(R.id.coupon_count);

        rootView.findViewById(R.id.avatar).setOnClickListener(this);

        rootView.findViewById(R.id.replenishment).setOnClickListener(this);
        rootView.findViewById(R.id.following).setOnClickListener(this);
        rootView.findViewById(R.id.histories).setOnClickListener(this);
        rootView.findViewById(R.id.purchase_record).setOnClickListener(this);
        rootView.findViewById(R.id.completed_record).setOnClickListener(this);
        rootView.findViewById(R.id.cancel_record).setOnClickListener(this);
        rootView.findViewById(R.id.bank_card).setOnClickListener(this);
        rootView.findViewById(R.id.tickets).setOnClickListener(this);
        rootView.findViewById(R.id.agency).setOnClickListener(this);
        rootView.findViewById(R.id.scopes).setOnClickListener(this);
        rootView.findViewById(R.id.help).setOnClickListener(this);
        rootView.findViewById(R.id.create_callback).setOnClickListener(this);
        rootView.findViewById(R.id.login_text).setOnClickListener(this);
        rootView.findViewById(R.id.certify_button).setOnClickListener(this);
        rootView.findViewById(R.id.login_central).setOnClickListener(this);

        // Registered on each onCreateView and removed in onDestroyView, so broadcasts reach the
        // fragment only while its views exist. updateUi, which both receivers lead to, depends on
        // those views.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                updateReceiver, new IntentFilter("action_modify_profile_overview"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                logoutReceiver, new IntentFilter("com.briredor.ACTION_LOGIN_OUT"));

        // Order matters here. updateUi first draws the cached account so the screen is filled at
        // once. loadProfile then fetches fresh data, which redraws on success. Finally the loader
        // fills in the history count when it finishes.
        setHasOptionsMenu(true);
        updateUi();
        loadProfile();
        getLoaderManager().initLoader(4, null, this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Both receivers are removed before super.onDestroyView, while getActivity() is still
        // available for the broadcast manager.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
                updateReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
                logoutReceiver);

        super.onDestroyView();
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        updateHistoryCount(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // Only the customer-service action is handled here, and it opens a conversation for a
        // fixed group ID. Every other item goes to the default handling.
        switch (item.getItemId()) {
            case R.id.action_customer_service:
                // 开启客服系统
                CustomerServiceManager.getInstance().openConversation("YOUR_PROFILE_SERVICE_GROUP_ID");
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
}
