/*
 * Shows the logged-in user's cart as a list of Dock groups in a CartAdapter, with a
 * SummaryFragment bottom bar for select-all, total price and an action button. fetchItems requests
 * the cart through ApiRequests.getShoppingCart. The listener classes in this package are given
 * this fragment and read and write its package-private fields (items, adapter, views, selectMode)
 * directly. Loading starts when the page becomes visible, on resume while visible, on
 * pull-to-refresh and from the refresh button. Select mode, flipped by the select button, puts the
 * adapter in edit mode and allows long-press deletion, and it blocks loading, item navigation,
 * pull-to-refresh and the action button.
 */
package com.briredor.qjt.fragments.items;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.activities.items.ItemDetailActivity;
import com.briredor.qjt.adapters.CartAdapter;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.model.AreaNode;
import com.briredor.qjt.model.CartProduct;
import com.briredor.qjt.model.Dock;
import com.briredor.qjt.model.DockItem;
import com.briredor.qjt.model.OrderItem;
import com.briredor.qjt.model.SearchHistory;
import com.briredor.qjt.net.RequestManager;
import com.briredor.qjt.service.CustomerServiceManager;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.DockDistrictRepository;
import com.briredor.qjt.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ItemListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    ListView listView;
    CartAdapter adapter;

    /**
     * This is the single list the adapter is built over. The load, error and profile listeners
     * clear and refill this same instance, then call notifyDataSetChanged.
     */
    List<Dock> items = new ArrayList<>();

    View emptyView;
    View loadingView;
    SummaryFragment summaryFragment;
    TextView selectButton;
    View container;
    PtrFrameLayout refreshLayout;

    /**
     * True while the cart is in edit mode; only toggleSelectMode changes it.
     */
    boolean selectMode = false;

    /**
     * Handle of the latest cart request, kept so onDestroyView can cancel it. Each fetch
     * overwrites it.
     */
    private Object requestHandle;
    /**
     * Last value passed to setUserVisibleHint; onResume reloads only while it is true.
     */
    private boolean visible = false;

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    public void refresh() {
        fetchItems();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().finish();
                break;

            case R.id.btn_phone:
                CustomerServiceManager.getInstance().openConversation("YOUR_CUSTOMER_SERVICE_ID");
                break;

            case R.id.btn_select:
                toggleSelectMode();
                break;

            case R.id.img_refresh:
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The summary fragment is created before the view is inflated because onViewCreated wires
        // listeners into it. It goes into R.id.bottom_sheet through the activity's fragment
        // manager.
        summaryFragment = new SummaryFragment();
        getActivity().getFragmentManager()
                .beginTransaction()
                .replace(R.id.bottom_sheet, summaryFragment)
                .commit();

        return inflater.inflate(R.layout.fragment_item_list, container, false);
    }

    @Override
    public void onDestroyView() {
        // Cancelling the pending cart request keeps its listeners from running against views that
        // are being torn down.
        if (requestHandle != null) {
            RequestManager.getInstance().cancelAll(requestHandle);
        }

        // Unregisters the two receivers registered in onViewCreated, so each registration is
        // paired with one view lifetime.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(docksReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(profileReceiver);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Outside select mode, a tap on a DockItem row opens its detail screen with the item id
        // under "extra_item_id". Taps on any other row type do nothing.
        if (!selectMode) {
            final Object item = parent.getItemAtPosition(position);
            if (item instanceof DockItem) {
                Intent intent = new Intent(getActivity(), ItemDetailActivity.class);
                intent.putExtra("extra_item_id", ((DockItem) item).getItemId());
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Returns true in every case, which consumes the long press so no item click follows. The
        // delete menu appears only in select mode and only for DockItem rows.
        final Object item = parent.getItemAtPosition(position);
        if (selectMode && item instanceof DockItem) {
            showItemMenu(position, (DockItem) item);
        }

        return true;
    }

    private void showItemMenu(final int position, final DockItem item) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_item_delete, null);
        final TextView title = (TextView) dialogView.findViewById(R.id.item_name);
        final View action = dialogView.findViewById(R.id.action_delete);
        builder.setView(dialogView);

        title.setText(item.getName());
        final AlertDialog dialog = builder.create();

        // DeleteClickListener gets the row position as it is now, together with the dialog, so it
        // can delete that row and then dismiss the dialog.
        action.setOnClickListener(new DeleteClickListener(this, position, dialog));

        // A back press or an outside tap closes the dialog without deleting anything.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when this page was last reported visible, so a hidden page does not fetch
        // on resume.
        if (visible) {
            refresh();
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ImageView backButton = (ImageView) view.findViewById(R.id.btn_back);
        // The back button shows only when the arguments carry "extra_need_back_button" as true;
        // missing arguments hide it.
        if (getArguments() != null && getArguments().getBoolean("extra_need_back_button")) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(this);
        } else {
            backButton.setVisibility(View.GONE);
        }

        selectButton = (TextView) view.findViewById(R.id.btn_select);
        selectButton.setOnClickListener(this);

        view.findViewById(R.id.img_refresh).setOnClickListener(this);
        view.findViewById(R.id.btn_phone).setOnClickListener(this);

        listView = (ListView) view.findViewById(R.id.listview);
        // The adapter wraps the shared items list. It must exist before the summary's toggle
        // listener and the change handler are wired to it below.
        adapter = new CartAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        summaryFragment.setToggleListener(adapter);
        summaryFragment.setActionListener(new CertificationClickHandler(this));

        adapter.setChangeListener(new DataChangeHandler(this));

        emptyView = view.findViewById(R.id.empty_view);
        // The list shows emptyView when the adapter is empty. ItemsErrorListener detaches it while
        // offline and ItemsLoadListener reattaches it.
        listView.setEmptyView(emptyView);
        loadingView = view.findViewById(R.id.loading_view);

        container = view.findViewById(R.id.bottom_sheet);

        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.refresh_layout);
        // The receivers are fields built at construction, so the same instances are registered
        // here and unregistered in onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(docksReceiver, new IntentFilter("com.briredor.ACTION_DOCKS_DATA_UPDATED"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(profileReceiver, new IntentFilter("action_modify_profile_overview"));
        refreshLayout.setPtrHandler(new PullRefreshHandler(this));
    }

    final void toggleSelectMode() {
        // Besides flipping the flag, this relabels the select button and switches the adapter's
        // edit mode. fetchItems, item taps, pull-to-refresh and the action button all check
        // selectMode.
        selectMode = !selectMode;
        if (selectMode) {
            selectButton.setText(R.string.deselect);
        } else {
            selectButton.setText(R.string.select);
        }

        adapter.setEditMode(selectMode);
    }

    private void fetchItems() {
        // Nothing is requested when logged out or in select mode, so a reload cannot replace the
        // list while items are being edited.
        if (UserAccount.isLoggedIn(getActivity()) && !selectMode) {
            // The dialog from createCustomDialog is handed to both listeners, and either outcome
            // dismisses it.
            final Dialog dialog = UiUtils.createCustomDialog(getActivity(), true);

            requestHandle = ApiRequests.getShoppingCart(
                    AppPreferences.getAccountPhone(getActivity()),
                    new ItemsLoadListener(this, dialog),
                    new ItemsErrorListener(this, dialog)
            );
        }
    }

    BroadcastReceiver docksReceiver = new DocksUpdateReceiver(this);

    BroadcastReceiver profileReceiver = new ProfileUpdateReceiver(this);

    final ArrayList<OrderItem> buildListRows() {
        // This is a new local list, separate from the items field; the caller puts it into the
        // confirm-order intent.
        final ArrayList<OrderItem> items = new ArrayList<>();
        // Builds flat rows from the adapter's selection grouped by dock: a SearchHistory header
        // with the dock name and id, then one CartProduct per selected item. For example, two
        // docks with two and one selected items give five rows: header, product, product, header,
        // product.
        final Map<Dock, List<DockItem>> selectedItems = adapter.selectedByGroup();
        for (Map.Entry<Dock, List<DockItem>> entry : selectedItems.entrySet()) {
            final AreaNode dock = DockDistrictRepository.getDockByName(entry.getKey().getDockId());
            // When the repository has no node for the dock id, the header gets an empty name
            // instead of failing.
            final String dockName = dock != null ? dock.getName() : "";
            items.add(new SearchHistory(dockName, entry.getKey().getDockId()));
            for (DockItem item : entry.getValue()) {
                final CartProduct product = new CartProduct();
                product.setPrice(item.getPrice());
                product.setDockName(item.getDock().getDockId());
                product.setCount(item.getCount());
                product.setImage(item.getImage());
                product.setName(item.getName());
                product.setId(item.getStockId());
                product.setAttributeDescription(item.getSkuText());
                items.add(product);
            }
        }

        return items;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Refreshes before recording the flag. A hide only sets visible to false, so a later
        // onResume skips reloading.
        if (isVisibleToUser) {
            refresh();
        }

        visible = isVisibleToUser;
    }
}
