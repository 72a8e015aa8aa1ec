/*
 * Paged SPU list that follows the same flow as the SKU list. The search callbacks edit
 * searchOptions, reset the pager and call loadData, which cancels the pending request and sends a
 * new one handled by SpuResponseListener or SpuErrorListener. Loads start from pull-to-refresh,
 * the three search callbacks and the dock receiver. Tapping a row opens ItemDetailActivity for
 * that item, after correcting the tapped position for header views.
 */
package com.briredor.qjt.fragments.search;

import android.app.Dialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.briredor.qjt.R;
import com.briredor.qjt.activities.items.ItemDetailActivity;
import com.briredor.qjt.activities.items.SearchQueryListener;
import com.briredor.qjt.adapters.ProductListAdapter;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.model.Category;
import com.briredor.qjt.model.SearchRequest;
import com.briredor.qjt.model.Spu;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.net.RequestManager;
import com.briredor.qjt.common.Pager;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpuListFragment extends Fragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener<ListView>, SearchQueryListener,
        SearchOptionsListener, SelectionCallback {
    PullToRefreshListView listView;
    RelativeLayout emptyView;
    ProductListAdapter adapter;
    /**
     * Backing list shared with the adapter. The response listener clears it for a first page and
     * appends later pages to it.
     */
    ArrayList<Spu> items = new ArrayList<Spu>();

    SearchRequest searchOptions = new SearchRequest();
    Pager paginator = new Pager();
    /**
     * Tag of the latest request, passed to RequestManager so a new load can cancel it.
     */
    Object requestHandle;
    Dialog progressDialog;
    /**
     * Set after the first successful page; until then loadData shows no progress dialog.
     */
    boolean loaded;

    private ILoadingLayout loadingLayout;

    BroadcastReceiver profileReceiver = new SpuProfileReceiver(this);
    BroadcastReceiver dockReceiver = new SpuDockChangedReceiver(this);

    public SpuListFragment() {

    }

    /**
     * Returns null when the response has no data object or when SpuOutput is missing or not an
     * array.
     */
    JSONArray extractSpuArray(ApiResponse response) {
        final JSONObject data = response.getData();
        return (data != null) ? data.optJSONArray("SpuOutput")
                : null;
    }

    private void cancelRequest() {
        if (requestHandle != null) {
            RequestManager.getInstance().cancelAll(requestHandle);
        }
    }

    /**
     * The progress dialog appears only after a first successful load and only when showProgress is
     * true. The area code and account phone are refreshed from preferences on every call.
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

        requestHandle = ApiRequests.querySpuFromSource(searchOptions,
                new SpuResponseListener(this), new SpuErrorListener(this));
    }

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = UiUtils.createCustomDialog(getActivity(), true);
        }
    }

    /**
     * Gives all three pull states the same text, such as the load-complete label.
     */
    final void setLoadingLabel(String label) {
        loadingLayout.setPullLabel(label);
        loadingLayout.setRefreshingLabel(label);
        loadingLayout.setReleaseLabel(label);
    }

    /**
     * Without a pager reset this fetches the next page and appends it.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        loadData(false);
    }

    /**
     * Only sort, order, category and attributes are taken from the incoming options; keyword,
     * source and query string keep their current values.
     */
    @Override
    public void onSearchOptionsChanged(SearchRequest options) {
        paginator.reset();

        // Sort
        searchOptions.setOrderBy(options.getOrderBy())
                .setSort(options.getSort());

        // Category
        searchOptions.setCategoryId(options.getCategoryId());

        // Attributes
        searchOptions.setAttributes(options.getAttributes());

        loadData(true);
    }

    /**
     * A new category clears the attributes left over from the previous one.
     */
    @Override
    public void onSelect(Category category) {
        paginator.reset();

        // Category
        searchOptions.setCategoryId(category.getId());
        // Attributes
        searchOptions.clearAttributes();

        loadData(true);
    }

    /**
     * Resets every filter field, scrolls back to the top and restarts paging, so the first page of
     * the new query replaces the old rows.
     */
    @Override
    public void onQueryChanged(String query) {
        searchOptions.setCategoryId(null);
        searchOptions.setSource(null);
        searchOptions.setKeyword(null);
        searchOptions.clearAttributes();
        // Prepare load
        ((ListView) listView.getRefreshableView())
                .setSelectionAfterHeaderView();

        paginator.reset();

        searchOptions.setQueryString(query);

        loadData(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_items_grid, container,
                false);

        listView = (PullToRefreshListView) rootView.findViewById(R.id.listview_items);
        emptyView = (RelativeLayout) rootView.findViewById(R.id.empty);

        adapter = new ProductListAdapter(getActivity(), R.layout.row_product,
                items);
        ((ListView) listView.getRefreshableView()).setAdapter(adapter);
        ((ListView) listView.getRefreshableView()).setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        loadingLayout = listView.getLoadingLayoutProxy();

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                profileReceiver,
                new IntentFilter("action_modify_profile_overview"));

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                dockReceiver,
                new IntentFilter("com.briredor.ACTION_DOCK_CHANGED"));

        // This is the same paginator object that reset and nextPage act on elsewhere in this code.
        searchOptions.setPaging(paginator);
        return rootView;
    }

    /**
     * Unregisters the two receivers registered in onCreateView.
     */
    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
                profileReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
                dockReceiver);
        super.onDestroyView();
    }

    /**
     * The click position counts header views, so the tapped position is converted to an index into
     * items.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {

        // Skip the list's header views
        int headerCount = ((ListView) listView.getRefreshableView())
                .getHeaderViewsCount();
        // Example: with one header view, position 3 maps to items index 2.
        final int itemPos = position - headerCount;

        Intent intent = new Intent(getActivity(), ItemDetailActivity.class);
        intent.putExtra("extra_item_id", items.get(itemPos).getId());
        startActivity(intent);

    }
}
