/*
 * Shows the browsing history stored in ViewedItemProvider, loaded through a CursorLoader with id 3
 * and sorted by time, newest first. The loader callbacks swap each new cursor into
 * CursorProductAdapter. A tap opens the item's detail screen; a long press opens an options dialog
 * whose delete removes one row by its _id; the options menu confirms and then clears the whole
 * history. Deletions go only through the content resolver; this class never edits the adapter, so
 * the list changes only when the loader delivers a new cursor.
 */
package com.briredor.qjt.fragments.items2;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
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

import com.briredor.qjt.R;
import com.briredor.qjt.activities.items.ItemDetailActivity;
import com.briredor.qjt.adapters.CursorProductAdapter;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.providers.ViewedItemProvider;
import com.briredor.qjt.utils.UiUtils;

public class ViewedItemsFragment extends BaseFragment implements LoaderManager.LoaderCallbacks, AdapterView.OnItemClickListener {

	ListView listView;
	RelativeLayout emptyView;

	CursorProductAdapter cursorAdapter;

	/**
	 * Reads the name for the dialog title from the adapter's current cursor at the given position.
	 * The delete button passes the same position to ClearItemClickListener.
	 */
	final void showItemOptions(int position) {
		Activity activity = getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_context_menu, null);
		TextView nameView = (TextView) contentView.findViewById(R.id.title_text);
		View deleteAction = contentView.findViewById(R.id.delete_button);
		builder.setView(contentView);

		Cursor cursor = cursorAdapter.getCursor();
		cursor.moveToPosition(position);
		nameView.setText(cursor.getString(cursor.getColumnIndex("name")));
		final AlertDialog dialog = builder.create();
		deleteAction.setOnClickListener(new ClearItemClickListener(this, dialog, position));
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	final void clearHistory() {
		// A null selection and null arguments pass no filter, so the provider receives a delete on
		// the whole history URI.
		getActivity().getContentResolver().delete(ViewedItemProvider.contentUri, null, null);
	}

	final void deleteItem(int position) {
		// 先查找到position对应的记录，获取数据库里的id，再删除
		Cursor cursor = cursorAdapter.getCursor();
		if (cursor != null && cursor.moveToPosition(position)) {
			// Appending the row's _id to the content URI targets that single record.
			Uri uri = Uri.withAppendedPath(ViewedItemProvider.contentUri, cursor.getString(cursor.getColumnIndex("_id")));
			getActivity().getContentResolver().delete(uri, null, null);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_viewed_items_list, container, false);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		inflater.inflate(R.menu.history_fragment, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
			case R.id.action_clear_history:
				confirmClearHistory();
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}

		return result;
	}

	private void confirmClearHistory() {
		// The dialog runs clearHistory through ClearHistoryClickListener only when the user
		// confirms.
		UiUtils.showConfirmDialog(getActivity(), getString(R.string.confirm_delete_history), new ClearHistoryClickListener(this)).show();
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		listView = (ListView) view.findViewById(R.id.viewed_item_list);
		emptyView = (RelativeLayout) view.findViewById(R.id.history_loading_indicator_container);
		emptyView.setVisibility(View.GONE);


		String[] columns = new String[]{"name"};
		int[] to = new int[]{R.id.title};
		// The adapter starts with no cursor until the loader delivers one; it maps the "name"
		// column to R.id.title.
		cursorAdapter = new CursorProductAdapter(getActivity(), R.layout.view_product_grid, null, columns, to, 0);
		listView.setAdapter(cursorAdapter);
		listView.setOnItemClickListener(this);
		listView.setDivider(null);
		listView.setOnItemLongClickListener(new ViewedItemLongClickListener(this));
		setHasOptionsMenu(true);

		// 3 is the id of the viewed-history loader
		getLoaderManager().initLoader(3, null, this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), ItemDetailActivity.class);

		Cursor cursor = cursorAdapter.getCursor();
		if (cursor != null && cursor.moveToPosition(position)) {
			// If there is no cursor or the position is invalid, the detail screen is started
			// without an item id extra.
			intent.putExtra("extra_item_id", cursor.getString(cursor.getColumnIndex("item_id")));
		}
		startActivity(intent);
	}

	@Override
	public String getPageName() {
		return getClass().getSimpleName();
	}

	/**
	 * The empty view is attached only when the result is null or has no rows; the cursor is
	 * swapped in either way.
	 */
	public void onCursorLoaded(Loader<Cursor> cursorLoader, Cursor data) {

		if (cursorLoader.getId() == 3) {
			if (data == null || data.getCount() == 0) {
				listView.setEmptyView(emptyView);
			}
			cursorAdapter.swapCursor(data);
		}
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		// The raw LoaderCallbacks type delivers an Object, so it is cast to Cursor here.
		onCursorLoaded(loader, (Cursor) data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		if (loader.getId() == 3) {
			// Drops the adapter's reference to the cursor that is being reset.
			cursorAdapter.swapCursor(null);
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Any loader id other than 3 gets a null loader.
		Loader<Cursor> loader = null;
		if (id == 3) {
			CursorLoader cursorLoader = new CursorLoader(getActivity(), ViewedItemProvider.contentUri, ViewedItemProvider.projection, null, null, "time DESC");
			loader = cursorLoader;
		}

		return loader;
	}

}
