/*
 * Shows the product list for the user's current dock: a banner header, then 20-item pages of
 * recommended items in a two-column grid with a tap-to-load footer. The dock comes from saved
 * preferences. If none is saved, a lookup chain tries the saved district's area, then its city,
 * then 成都, through this package's callback classes, which save the found dock and call showDock.
 * showDock sets the title and calls reload, which restarts paging at page 1 and requests banners.
 * A counter shared with the response listeners keeps one loading dialog up until every request has
 * answered.
 */
package com.briredor.qjt.fragments.dock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.adapters.ItemListAdapter;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.model.Account;
import com.briredor.qjt.model.District;
import com.briredor.qjt.model.SpuItem;
import com.briredor.qjt.net.RequestManager;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.DockDistrictRepository;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.views.QjtRecyclerView;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class DockFragment extends BaseFragment {
    PtrFrameLayout refreshLayout;
    private TextView titleView;
    private ImageView searchIcon;
    private ImageView helpIcon;
    private ImageView sortIcon;
    private List<SpuItem> items = new ArrayList<>();
    private Dialog loadingDialog;
    ItemListAdapter adapter;
    View headerLayout;
    TextView footerView;
    /**
     * Current 1-based page. NextPageClickListener increments it before loading, and
     * PageResponseListener steps it back when a page comes back empty.
     */
    int page = 1;
    /**
     * Handles of the latest banner and page requests, kept so onDestroyView can cancel them.
     */
    private Object listRequest;
    private Object pageRequest;
    HomeHeader header;
    View overlayView;
    /**
     * Requests still waiting for an answer. The dialog is shown when this goes from 0 to 1 and
     * dismissed when it returns to 0.
     */
    private int loadingCount = 0;

    // 按地名查询码头，查不到时改查成都
    void showMessage(String str) {
        // The flag marks a lookup that is already for 成都, so the callbacks stop there instead of
        // retrying 成都 again and again.
        boolean loadSuccessMessage = str.contains("成都");
        DockDistrictRepository.queryDock(str, new DockSuccessCallback(this, loadSuccessMessage),
                new DockErrorCallback(this, loadSuccessMessage), loadSuccessMessage);
    }

    /**
     * true gives the dark title colour, arrow and nav icons; false gives the white variants.
     * DockScrollListener picks one from the header's scroll progress.
     */
    void setHighlighted(boolean highlighted) {
        if (highlighted) {
            titleView.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_standard_black));
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(getActivity(), R.drawable.ic_keyboard_arrow_down_black_24dp), null);
            sortIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.navbar_search_sort_highlighted));
            searchIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.navbar_search_highlighted));
            helpIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.navbar_help_highlighted));
        } else {
            titleView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(getActivity(), R.drawable.ic_keyboard_arrow_down_white_24dp), null);
            sortIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.navbar_search_sort));
            searchIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.navbar_search));
            helpIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.navbar_help));
        }
    }

    /**
     * Runs on view creation and on pull-to-refresh. A saved dock name goes straight to showDock;
     * otherwise the saved district's area is looked up, and its callbacks fall back to the city
     * and then 成都.
     */
    final void loadDock() {
        Account dock = AppPreferences.getDock(getActivity());
        if (!TextUtils.isEmpty(dock.getName())) {
            showDock(dock.getName());
        } else {
            District profile = AppPreferences.getDistrict(getActivity());
            DockDistrictRepository.queryDock(profile.getArea(),
                    new ProfileLoadCallback(this, profile),
                    new ProfileLoadErrorCallback(this, profile), false);
        }
    }

    final void showDock(String dockText) {
        // Names longer than four characters are cut to three plus an ellipsis: ABCDE shows as
        // ABC…, while a four-character name stays whole.
        String title = dockText.length() > 4 ? dockText.substring(0, 3) + "…" : dockText;
        titleView.setText(title);
        reload();
    }

    private void reload() {
        // resetList starts the page-1 request and this method adds the banner request, so two
        // showLoading calls are pending and the dialog stays up until both listeners call
        // hideLoading.
        resetList();
        showLoading();
        // The dock id is read back from preferences, not taken from showDock's argument, so a dock
        // must be saved before it is shown, as the lookup callbacks do.
        Account dock = AppPreferences.getDock(getActivity());
        listRequest = ApiRequests.getAdvertisements(dock.getId(),
                new ItemsResponseListener(this),
                new ItemsErrorListener(this));
    }

    final void resetList() {
        // Clears the items and requests page 1 again, then re-enables the footer that
        // PageResponseListener disables after an empty page.
        items.clear();
        adapter.refresh();
        page = 1;
        loadPage(page);
        footerView.setText(R.string.unfold_more);
        footerView.setEnabled(true);
    }


    private void ensureLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = UiUtils.createDefaultDialog(getActivity());
            loadingCount = 0;
        }
    }

    private void showLoading() {
        ensureLoadingDialog();
        // Keeps the counter from starting below zero, so the first show reaches 1 and displays the
        // dialog.
        if (loadingCount < 0) {
            loadingCount = 0;
        }
        loadingCount++;
        if (loadingCount == 1) {
            loadingDialog.show();
        }
    }

    final void hideLoading() {
        // Extra calls are ignored at zero, so an unmatched hide cannot push the count negative and
        // keep a later show from displaying the dialog.
        if (loadingCount > 0) {
            loadingCount--;
        }
        if (loadingCount == 0 && loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    // page于1起始
    public void loadPage(int page) {
        showLoading();
        Account dock = AppPreferences.getDock(getActivity());
        // Sends the page number and a fixed page size of 20 as strings, along with the account
        // phone and dock id. Only the newest handle is kept.
        pageRequest = ApiRequests.querySpuRecommended(AppPreferences.getAccountPhone(getActivity()), page + "", 20 + "",
                dock.getId(),
                new PageResponseListener(this),
                new PageErrorListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one SelectDockClickListener uses. On success, the dock read back
        // from preferences is shown, and other local receivers are told it changed.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Account dock = AppPreferences.getDock(getActivity());
            showDock(dock.getName());
            Intent i = new Intent("com.briredor.ACTION_DOCK_CHANGED");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_dock, container, false);
        refreshLayout = (PtrFrameLayout) rootView.findViewById(R.id.pull_to_refresh);
        searchIcon = (ImageView) rootView.findViewById(R.id.dock_search);
        helpIcon = (ImageView) rootView.findViewById(R.id.dock_help);
        sortIcon = (ImageView) rootView.findViewById(R.id.dock_sort);
        titleView = (TextView) rootView.findViewById(R.id.title);
        QjtRecyclerView recyclerView = (QjtRecyclerView) rootView.findViewById(R.id.home_list);
        // Header and footer are inflated without a parent because the adapter places them; hence
        // the lint suppression.
        headerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_header, null);

        searchIcon.setOnClickListener(new SearchClickListener(this));
        titleView.setOnClickListener(new SelectDockClickListener(this));

        overlayView = rootView.findViewById(R.id.view);

        header = new HomeHeader(getActivity(), headerLayout);
        footerView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_home_footer, null);
        footerView.setOnClickListener(new NextPageClickListener(this));

        refreshLayout.setPtrHandler(new PullRefreshHandler(this, recyclerView));

        adapter = new ItemListAdapter(items);

        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        // Positions the adapter reports as non-item views span both columns; each product takes
        // one.
        manager.setSpanSizeLookup(new DockSpanSizeLookup(this, manager));

        adapter.setHeaderView(headerLayout);
        adapter.setFooterView(footerView);
        recyclerView.setAdapter(adapter);

        recyclerView.setScrollViewListener(new DockScrollListener(this));
        overlayView.setAlpha(0f);
        // Must run after titleView, adapter and footerView are set, because showDock and resetList
        // use all three.
        loadDock();

        helpIcon.setOnClickListener(new ServiceClickListener(this));
        // Unregistered in onDestroyView, so the receiver lives only as long as the view.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(profileReceiver,
                new IntentFilter("action_modify_profile_overview"));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(profileReceiver);
        if (listRequest != null) {
            RequestManager.getInstance().cancelAll(listRequest);
        }
        if (pageRequest != null) {
            RequestManager.getInstance().cancelAll(pageRequest);
        }
        header.release();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 设置头部轮播高度
        if (headerLayout != null) {
            // The carousel height depends on its laid-out width, so it is set in a one-shot layout
            // listener; see HeaderLayoutListener.
            View cycleViewPager = headerLayout.findViewById(R.id.cycleViewPager);
            cycleViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
        }
    }

    BroadcastReceiver profileReceiver = new ProfileReceiver(this);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
