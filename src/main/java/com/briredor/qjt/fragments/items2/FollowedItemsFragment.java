/*
 * Shows the user's followed products in a pull-to-refresh list that is filled page by page from
 * the server. loadItems sends a paged request using the shared Pager. LoadItemsCallback then
 * appends the results, refreshes totalCount and the header count, and advances the pager, while
 * LoadErrorCallback reports failures. A long press or the context menu opens an options dialog
 * whose delete button calls unfollowItem, and UnfollowCallback then removes that row and realigns
 * the pager. The local broadcast "com.briredor.ACTION_ITEM_UNFOLLOWED" makes UnfollowReceiver drop
 * the row at pendingPosition; the receiver is registered in onViewCreated and unregistered in
 * onDestroyView.
 */
package com.briredor.qjt.fragments.items2;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.briredor.qjt.R;
import com.briredor.qjt.activities.WebViewActivity;
import com.briredor.qjt.activities.items.ItemDetailActivity;
import com.briredor.qjt.activities.items.SearchActivity;
import com.briredor.qjt.adapters.ProductAdapter;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.common.ApiConfig;
import com.briredor.qjt.common.Pager;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.model.Item;
import com.briredor.qjt.navigation.Navigator;
import com.briredor.qjt.service.CustomerServiceManager;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

import java.util.ArrayList;

public class FollowedItemsFragment extends BaseFragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

	PullToRefreshListView listView;
	RelativeLayout emptyView;

	TextView countView;
	/**
	 * Backing list shared with the adapter; the callbacks and the receiver change it directly and
	 * then call notifyDataSetChanged.
	 */
	ArrayList<Item> items = new ArrayList<>();
	ProductAdapter adapter;
	/**
	 * Paging cursor sent with every load. It moves forward after each successful load and is reset
	 * from the item count after a removal.
	 */
	Pager counter = new Pager();
	Object pendingRequest;
	/**
	 * Created lazily by ensureLoadingDialog and reused for every page load; the load callbacks
	 * dismiss it.
	 */
	Dialog loadingDialog;
	private ILoadingLayout loadingLayout;

	/**
	 * Server-reported total, taken from the first item. It is shown in the header and compared
	 * with items.size() to stop paging.
	 */
	int totalCount;

	/**
	 * Index in items, already corrected for the header, of the item last opened in the detail
	 * screen; UnfollowReceiver removes this index.
	 */
	int pendingPosition;

	BroadcastReceiver unfollowReceiver = new UnfollowReceiver(this);

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
			case R.id.action_search:
				Intent intent = new Intent(getActivity(), SearchActivity.class);
				intent.putExtra("extra_search_type", 2);
				getActivity().startActivity(intent);
				break;

			case R.id.action_home:
				Navigator.startMainActivity(getActivity());
				break;

			case R.id.action_help:
				Intent helpIntent = new Intent(getActivity(), WebViewActivity.class);
				helpIntent.putExtra("extra_uri", ApiConfig.staticUrl + "help.html");
				helpIntent.putExtra("extra_title", getActivity().getString(R.string.help));
				getActivity().startActivity(helpIntent);
				break;

			case R.id.action_online_customer:
				CustomerServiceManager.getInstance().openConversation("YOUR_CUSTOMER_SERVICE_ID");
				break;

			default:
				result = super.onOptionsItemSelected(item);
				break;
		}

		return result;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		inflater.inflate(R.menu.favorites_fragment, menu);
	}

	/**
	 * Uses the same text for the pull, refreshing and release states, so the footer always shows
	 * either the loading or the no-more-items message.
	 */
	void setLoadingLabels(String label) {
		loadingLayout.setPullLabel(label);
		loadingLayout.setRefreshingLabel(label);
		loadingLayout.setReleaseLabel(label);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		loadItems();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
			case 1:
				AdapterView.AdapterContextMenuInfo conMenuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
				// Adapter positions include the count header. For example, with one header,
				// adapter position 3 becomes items index 2.
				showItemOptions(conMenuInfo.position - listView.getRefreshableView().getHeaderViewsCount());
				break;

			default:
				result = super.onContextItemSelected(item);
				break;
		}

		return result;
	}

	/**
	 * The position must already be an items index. The delete button carries that position to
	 * UnfollowClickListener, which calls unfollowItem.
	 */
	final void showItemOptions(int position) {
		Activity activity = getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_context_menu, null);
		TextView nameView = (TextView) contentView.findViewById(R.id.title_text);
		View deleteAction = contentView.findViewById(R.id.delete_button);
		builder.setView(contentView);
		nameView.setText(items.get(position).getName());
		final AlertDialog dialog = builder.create();
		deleteAction.setOnClickListener(new UnfollowClickListener(this, dialog, position));
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	final void updateCountText() {
		countView.setText(String.format(getString(R.string.number_of_products_follower), totalCount));
	}

	/**
	 * Uses its own progress dialog instead of the shared loadingDialog. Both callbacks receive it,
	 * so success and failure each dismiss it.
	 */
	final void unfollowItem(int position) {
		Dialog loadingDialog = UiUtils.createCustomDialog(getActivity(), false);
		loadingDialog.show();
		ApiRequests.deleteUserCareProducts(AppPreferences.getAccount(getActivity()).getValue(), items.get(position).getId(),
			new UnfollowCallback(this, loadingDialog, position),
			new UnfollowErrorCallback(this, loadingDialog));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_followed_items_list, container, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registration in onViewCreated, so each created view holds exactly one
		// registration of the receiver.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(unfollowReceiver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Subtracting the header count turns a tap on the header into a negative index, which the
		// check below ignores.
		position -= listView.getRefreshableView().getHeaderViewsCount();
		if (position >= 0) {
			Item item = items.get(position);
			// 如果该item已经下架，跳出toast对话框提醒
			if (!item.isAvailable()) {
				UiUtils.showToastRes(getActivity(), R.string.item_removed);
			} else {
				Intent intent = new Intent(getActivity(), ItemDetailActivity.class);
				intent.putExtra("extra_item_id", item.getItemId());
				startActivityForResult(intent, 1);
				// Remembered so that an unfollow broadcast can remove the row that was just
				// opened.
				pendingPosition = position;
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		listView = (PullToRefreshListView) view.findViewById(R.id.favorites_list);
		emptyView = (RelativeLayout) view.findViewById(R.id.loading_indicator_container);
		// Kept hidden and attached as the list's empty view only after the first load response, so
		// it does not flash during the initial request.
		emptyView.setVisibility(View.GONE);

		adapter = new ProductAdapter(getActivity(), R.layout.view_product_followed, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// Pulling at the bottom of the list triggers onRefresh, which loads the next page.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		loadingLayout = listView.getLoadingLayoutProxy();

		View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_item_count_header, listView.getRefreshableView(), false);
		countView = (TextView) headerView.findViewById(R.id.items_count_text);

		// Passing false makes the header unselectable; it also shifts every adapter position by
		// the header count.
		listView.getRefreshableView().addHeaderView(headerView, null, false);

		// Before any response arrives totalCount is 0, so the header starts at zero.
		updateCountText();
		listView.setOnRefreshListener(this);

		registerForContextMenu(listView.getRefreshableView());
		listView.getRefreshableView().setOnItemLongClickListener(new FollowedLongClickListener(this));

		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(unfollowReceiver, new IntentFilter("com.briredor.ACTION_ITEM_UNFOLLOWED"));
		setHasOptionsMenu(true);
		// Runs the first page load; later pages come from pulling at the end.
		loadItems();
	}

	private void ensureLoadingDialog() {
		if (loadingDialog == null) {
			loadingDialog = UiUtils.createCustomDialog(getActivity(), true);
		}
	}

	private void loadItems() {
		// 如果没有進度對話框，創建
		ensureLoadingDialog();
		loadingDialog.show();
		// The request uses the account value, the dock value and the current pager. The results go
		// to LoadItemsCallback or LoadErrorCallback.
		pendingRequest = ApiRequests.getUserCareProductList(AppPreferences.getAccount(getActivity()).getValue(),
				AppPreferences.getDock(getActivity()).getValue(), counter, new LoadItemsCallback(this), new LoadErrorCallback(this));
	}

	@Override
	public String getPageName() {
		return getClass().getSimpleName();
	}
}
