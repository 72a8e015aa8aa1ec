/*
 * Lets the user pick a category from an expandable list and returns that choice to the calling
 * activity. onCreateView reads the incoming search options, builds the list over a category list
 * that starts empty, and starts the request. CategoryListCallback later fills that list, and
 * CategoryErrorCallback reports failures. CategorySelectHandler writes each pick into
 * searchOptions, and the Done button sends searchOptions back as the activity result. The loading
 * dialog is shared with both callbacks, and each of them dismisses it.
 */
package com.briredor.qjt.fragments.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.WebViewActivity;
import com.briredor.qjt.activities.items.SearchActivity;
import com.briredor.qjt.adapters.CategoryExpandableAdapter;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.common.ApiConfig;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.model.Category;
import com.briredor.qjt.model.SearchRequest;
import com.briredor.qjt.navigation.Navigator;
import com.briredor.qjt.service.CustomerServiceManager;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment implements View.OnClickListener {
    SearchRequest searchOptions;
    ExpandableListView listView;
    CategoryExpandableAdapter adapter;
    List<Category> categories;
    /**
     * Created lazily by showLoading and null until the first load, so the callbacks check it
     * before dismissing.
     */
    Dialog loadingDialog;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_global, menu);
    }

    @Override
    public String getPageName() {
        // Returns the simple class name, here "CategoryFragment".
        return getClass().getSimpleName();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every listed menu item counts as handled; only the default branch asks the superclass.
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.nav_contact_us:
                CustomerServiceManager.getInstance()
                        .openConversation("YOUR_SERVICE_GROUP_ID");
                break;

            case R.id.nav_home:
                Navigator.startMainActivity(getActivity());

                break;

            case R.id.nav_help:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("extra_uri", ApiConfig.staticUrl + "help.html");
                intent.putExtra("extra_title", getActivity().getString
                        (R.string.nav_help));
                getActivity().startActivity(intent);
                break;

            case R.id.nav_search:
                Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                searchIntent.putExtra("extra_search_type", 2);
                getActivity().startActivity(searchIntent);
                break;

            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        searchOptions = getArguments().getParcelable("extra_search_options");

        if (searchOptions != null) {
            // Attribute selections that came in are dropped when this screen opens, so only the
            // category id and source are edited here.
            searchOptions.clearAttributes();
        }

        if (searchOptions == null) {
            searchOptions = new SearchRequest();
        }

        View view = inflater.inflate(R.layout.fragment_search_categories, null);
        listView = (ExpandableListView) view.findViewById(R.id.elv_category);
        // Starts empty; CategoryListCallback appends the loaded tree, sorts it and passes it to
        // the adapter.
        categories = new ArrayList<Category>();
        adapter = new CategoryExpandableAdapter(
                getActivity(),
                categories,
                searchOptions.getCategoryId()
        );
        adapter.setSelectListener(new CategorySelectHandler(this));
        listView.setAdapter(adapter);
        listView.setOnGroupExpandListener(new GroupExpandListener(this));
        view.findViewById(R.id.category_done).setOnClickListener(this);

        loadCategories();

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.category_done:
                Intent data = new Intent();
                // Carries whatever CategorySelectHandler last wrote; if nothing was picked, the id
                // is still the empty string set by loadCategories.
                data.putExtra("extra_search_options", searchOptions);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
                break;
        }
    }

    private void loadCategories() {
        // showLoading only builds the dialog when it is missing, so it must run before the show
        // call below.
        showLoading();
        loadingDialog.show();
        // The area code comes from the stored dock, so AppPreferences.getDock must return a value
        // here.
        searchOptions.setAreaCode(AppPreferences.getDock(getActivity()).getCode());
        // The request therefore goes out without the previously chosen category id.
        searchOptions.setCategoryId("");
        ApiRequests.querySkuFromSource(
                searchOptions,
                new CategoryListCallback(this),
                new CategoryErrorCallback(this)
        );
    }

    private void showLoading() {
        // Reuses the existing dialog on later calls, so the fragment holds at most one loading
        // dialog.
        if (loadingDialog == null)
            loadingDialog = UiUtils.createCustomDialog(getActivity(), true);
    }
}
