/*
 * Shows a category tree as one flat list in which only the path to the clicked item, its siblings
 * and the level-1 categories are visible, and tells every SelectionCallback listener which
 * category is selected. onCreateView binds the adapter to visibleItems and starts loadItems; the
 * category array comes back through access$3900 to refreshItems, which builds and sorts allItems
 * and then auto-selects a first category. Each click toggles expansion, picks a selection and
 * rebuilds visibleItems around the clicked item. visibleItems is handed to the adapter once and
 * afterwards only cleared and refilled, always followed by notifyDataSetChanged.
 */
package com.briredor.qjt.fragments.search;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.briredor.qjt.R;
import com.briredor.qjt.adapters.CategoryAdapter;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.model.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;

public class CategoryListFragment extends Fragment implements AdapterView.OnItemClickListener, Observer {

    /**
     * Registered in onCreateView and unregistered in onDestroy.
     */
    BroadcastReceiver networkReceiver = new NetworkStateReceiver(this);
    View rootView;
    ListView listView;
    boolean showBadge;
    CategoryAdapter adapter;
    ArrayList<Category> visibleItems = new ArrayList<>();
    ArrayList<Category> allItems = new ArrayList<>();
    /**
     * Holds no nulls and no duplicates, because addListener enforces both.
     */
    ArrayList<SelectionCallback> listeners = new ArrayList<>();

    /**
     * The flag is stored under "extra_show_badge" and read back in onCreateView, so a fragment
     * built without this method has no arguments and fails there.
     */
    public static CategoryListFragment newInstance(boolean show) {
        CategoryListFragment fragment = new CategoryListFragment();
        Bundle b = new Bundle();
        b.putBoolean("extra_show_badge", show);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category_list, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);
        showBadge = getArguments().getBoolean("extra_show_badge");
        adapter = new CategoryAdapter(getActivity(), R.layout.item_category, visibleItems, showBadge);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The list stays empty until the category response reaches refreshItems.
        loadItems();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(networkReceiver,
                new IntentFilter("com.briredor.ACTION_NETWORK_STATE_CHANGED"));
        return rootView;
    }

    final void loadItems() {
        ApiRequests.getCategoryList(new ProductResponseListener(this), new CacheFallbackErrorListener(this));
    }

    /**
     * Static entry point that hands a category array to the private refreshItems.
     */
    static void access$3900(CategoryListFragment fragment, JSONArray categories) {
        fragment.refreshItems(categories);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks before any categories have loaded are ignored.
        if (allItems.isEmpty()) {
            return;
        }
        final Category item = visibleItems.get(position);
        // Only levels 1 and 2 toggle; a level-3 item is never expanded or collapsed by a click.
        if (item.getLevel() != 3) {
            item.setExpanded(!item.isExpanded());
        }
        // A level-1 item with children selects its first child, and a childless level-1 item
        // selects itself; levels 2 and 3 select themselves. Example: clicking level-1 A with
        // children [A1, A2] selects A1.
        Category selected = item.getLevel() == 1
                ? item.getChildren().isEmpty() ? item : item.getChildren().get(0) : item;
        // Listeners are told only about a change, so clicking the already selected category
        // notifies nobody.
        if (isNotSelected(selected)) {
            notifyListeners(selected);
        }
        adapter.setSelected(selected);
        // shouldHighlight must run before setHighlighted, because it compares the click with the
        // previously highlighted item.
        updateSelection(item, shouldHighlight(item));
        adapter.setHighlighted(item);
    }

    @Override
    public void update(Observable observable, Object data) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Example: clicking level-2 B1 under root A (siblings B0, B2; roots R0, A, R2) gives [B1, its
     * children], then [B0, B1, children, B2], then A on top, then [R0, A, B0, B1, children, B2,
     * R2].
     */
    private void updateSelection(Category item, boolean expandChild) {
        visibleItems.clear();
        visibleItems.add(item);
        if (item.hasChildren() && expandChild) {
            visibleItems.addAll(item.getChildren());
        }
        expandItem(item);
        adapter.notifyDataSetChanged();
    }

    /**
     * Throws IllegalArgumentException on null; a listener already present is not added again.
     */
    public void addListener(SelectionCallback listener) {
        if (listener == null) throw new IllegalArgumentException("listener == null");

        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void refreshItems(JSONArray categories) {
        allItems.clear();
        List<Category> cs = Category.buildTree(categories);
        allItems.addAll(cs);
        // The order comes from Category's natural ordering.
        Collections.sort(allItems);
        rebuildVisibleItems();
        adapter.notifyDataSetChanged();
    }

    private boolean isNotSelected(Category item) {
        return adapter.getSelected() != item;
    }

    /**
     * Every level-1 category is shown, and only the first one with children is opened. Its first
     * child is selected and highlighted, and listeners are notified. Example: roots A (children
     * A1, A2; A1 has x, y) and B give [A, A1, x, y, A2, B].
     */
    private void rebuildVisibleItems() {
        visibleItems.clear();
        boolean selected = false;
        for (Category c : allItems) {
            if (c.getLevel() == 1) {
                visibleItems.add(c);
                if (!selected && c.hasChildren()) {
                    c.setExpanded(true);
                    Category firstChild = c.getChildren().get(0);
                    visibleItems.add(firstChild);
                    adapter.setSelected(firstChild);
                    adapter.setHighlighted(firstChild);
                    selected = true;
                    firstChild.setExpanded(true);
                    if (firstChild.getChildren() != null && !firstChild.getChildren().isEmpty()) {
                        Category secondChild = firstChild.getChildren().get(0);
                        secondChild.setExpanded(true);
                    }
                    visibleItems.addAll(firstChild.getChildren());
                    // Skips index 0, since firstChild was already added.
                    visibleItems.addAll(c.getChildren().subList(1, c.getChildren().size()));
                    notifyListeners(firstChild);
                }
            }
        }
        // If no level-1 category has children, nothing is selected and no listener hears anything.
        adapter.notifyDataSetChanged();
    }

    private void notifyListeners(Category category) {
        for (SelectionCallback listener : listeners) {
            listener.onSelect(category);
        }
    }

    /**
     * Returns true when nothing is highlighted yet. It returns false when the click hits the
     * highlighted item, now collapsed (expansion was toggled before this call), when it hits the
     * highlighted item's parent, or when it hits the grandparent of a highlighted level-3 item;
     * the clicked item's children are then left hidden.
     */
    private boolean shouldHighlight(Category clicked) {
        final Category highlighted = adapter.getHighlighted();
        if (highlighted == null) {
            return true;
        }
        return !(clicked == highlighted && !clicked.isExpanded())
                && clicked != highlighted.getParent()
                && !(highlighted.getLevel() == 3 && highlighted.getParent().getParent() == clicked);
    }

    /**
     * Recurses up to a level-1 item. Index i marks where the next earlier sibling goes, so
     * siblings keep their order before the item while later ones are appended.
     */
    private void expandItem(Category parent) {
        if (!parent.hasParent()) {
            int i = 0;
            boolean before = true;
            for (Category c : allItems) {
                if (c.getLevel() == 1) {
                    if (c.getId().equals(parent.getId())) {
                        before = false;
                        continue;
                    }
                    if (before) {
                        visibleItems.add(i, c);
                        i++;
                    } else {
                        visibleItems.add(c);
                    }
                }
            }
        } else {
            // Place the siblings around the item, put the parent on top, then repeat for the parent
            boolean before = true;
            int i = 0;
            for (Category c : parent.getParent().getChildren()) {
                if (c.getId().equals(parent.getId())) {
                    before = false;
                    continue;
                }
                if (before) {
                    visibleItems.add(i, c);
                    i++;
                } else {
                    visibleItems.add(c);
                }
            }
            visibleItems.add(0, parent.getParent());
            expandItem(parent.getParent());
        }
    }
}
