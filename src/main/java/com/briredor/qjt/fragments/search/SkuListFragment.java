/*
 * Paged SKU list driven by search events. The query, category and option callbacks update
 * searchOptions, reset the pager and call loadData, which cancels any pending request and sends a
 * new one. SkuResponseListener then replaces or extends the list with the results. A pull from the
 * end calls loadData without a reset to fetch the next page, because the response listener
 * advances the pager after each non-empty page. Two local broadcast receivers, registered in
 * onCreateView and removed in onDestroyView, react to profile and dock changes, and cart updates
 * arrive through the Observer callback.
 */
package com.briredor.qjt.fragments.search;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.briredor.qjt.R;
import com.briredor.qjt.activities.items.SearchQueryListener;
import com.briredor.qjt.adapters.ProductQuantityAdapter;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.model.CartEntry;
import com.briredor.qjt.model.Category;
import com.briredor.qjt.model.SearchRequest;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.net.RequestManager;
import com.briredor.qjt.common.Pager;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

public class SkuListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ListView>,
        SearchQueryListener, SearchOptionsListener, SelectionCallback, Observer {

    PullToRefreshListView listView;
    RelativeLayout emptyView;
    ProductQuantityAdapter adapter;
    /**
     * Backing list shared with the adapter. The response listener clears it for a first page and
     * appends otherwise, then calls notifyDataSetChanged.
     */
    ArrayList<CartEntry> items = new ArrayList<CartEntry>();

    SearchRequest searchOptions = new SearchRequest();
    Pager paginator = new Pager();
    /**
     * Tag of the latest request, used to cancel it before a new load and when the view is
     * destroyed.
     */
    Object requestHandle;
    Dialog progressDialog;
    /**
     * Set by the response listener after the first successful page; until then loadData shows no
     * progress dialog.
     */
    boolean loaded;
    private ILoadingLayout loadingLayout;

    BroadcastReceiver profileReceiver = new SkuProfileReceiver(this);
    BroadcastReceiver dockReceiver = new SkuDockChangedReceiver(this);

    public SkuListFragment() {

    }

    /**
     * Returns null when the response has no data object or when SkuOutput is missing or not an
     * array. The response listener then leaves the list unchanged.
     */
    JSONArray extractSkuArray(ApiResponse response) {
        final JSONObject data = response.getData();
        return (data != null) ? data.optJSONArray("SkuOutput") : null;
    }

    /**
     * showProgress only decides whether a dialog appears; the dialog is created once and reused.
     * The area code and account phone are written into searchOptions on every call, so a dock or
     * account change is picked up by the next request.
     */
    void loadData(boolean showProgress) {
        // Cancel previous request
        cancelRequest();
        // Show progress
        if (loaded && showProgress) {
            showProgress();
            progressDialog.show();
        }

        searchOptions.setAreaCode(AppPreferences.getDock(getActivity()).getCode());
        searchOptions.setAccessToken(AppPreferences.getAccountPhone(getActivity()));

        requestHandle = ApiRequests.querySkuFromSource(searchOptions,
                new SkuResponseListener(this), new SkuErrorListener(this));
    }

    private void cancelRequest() {
        if (requestHandle != null) {
            RequestManager.getInstance().cancelAll(requestHandle);
        }
    }

    /**
     * Gives all three pull states the same text, so the footer shows a single message.
     */
    final void setLoadingLabel(String label) {
        loadingLayout.setPullLabel(label);
        loadingLayout.setRefreshingLabel(label);
        loadingLayout.setReleaseLabel(label);
    }

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = UiUtils.createCustomDialog(getActivity(), true);
        }
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * A pull from the end does not reset the pager, so this loads the page after the last one
     * received and the results are appended.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        loadData(false);
    }

    /**
     * Copies only sort, order, category and attributes from the filter bar; keyword, source and
     * query string keep their current values. Resetting the pager first makes the response replace
     * the list.
     */
    @Override
    public void onSearchOptionsChanged(SearchRequest filters) {
        paginator.reset();

        // Sort
        searchOptions.setOrderBy(filters.getOrderBy())
                .setSort(filters.getSort());
        // Category
        searchOptions.setCategoryId(filters.getCategoryId());

        // Attributes
        searchOptions.setAttributes(filters.getAttributes());

        loadData(true);
    }

    /**
     * A new category clears the attributes, so filters from the previous category are not sent
     * with it.
     */
    @Override
    public void onSelect(Category category) {
        paginator.reset();
        // Category
        searchOptions.setCategoryId(category.getId());
        searchOptions.clearAttributes();

        loadData(true);
    }

    /**
     * Clears every category and filter field before the new query, scrolls to the top and resets
     * the pager, so the first page replaces the old results.
     */
    @Override
    public void onQueryChanged(String query) {
        searchOptions.setCategoryId(null);
        searchOptions.setSource(null);
        searchOptions.setKeyword(null);
        searchOptions.clearAttributes();

        // Prepare load
        ((ListView) listView.getRefreshableView()).setSelectionAfterHeaderView();
        paginator.reset();
        searchOptions.setQueryString(query);

        loadData(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_with_pull_refresh,
                container, false);

        listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);
        emptyView = (RelativeLayout) rootView.findViewById(R.id.empty);

        adapter = new ProductQuantityAdapter(getActivity(), R.layout.row_sku, items, this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        loadingLayout = listView.getLoadingLayoutProxy();

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                profileReceiver,
                new IntentFilter("action_modify_profile_overview"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                dockReceiver,
                new IntentFilter("com.briredor.ACTION_DOCK_CHANGED"));

        // The pager set here is the same paginator object that reset and nextPage act on elsewhere
        // in this code.
        searchOptions.setPaging(paginator);
        return rootView;
    }

    /**
     * Mirrors onCreateView: both receivers are unregistered and any pending request is cancelled
     * when the view goes away.
     */
    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(profileReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(dockReceiver);

        // Cancel previous request
        if (requestHandle != null) {
            RequestManager.getInstance().cancelAll(requestHandle);
        }
        super.onDestroyView();
    }

    /**
     * Reloads on resume only if the last visibility hint was true.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (visible) {
            loadData(true);
        }
    }

    /**
     * Last value passed to setUserVisibleHint; false until the first hint arrives.
     */
    private boolean visible;

    /**
     * Each hint of true starts a load with progress, and the value is stored for onResume.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            loadData(true);
        }
        this.visible = visible;
    }

    /**
     * Cart changes only redraw the rows; no reload is made.
     */
    @Override
    public void update(Observable observable, Object data) {
        adapter.notifyDataSetChanged();
    }
}
