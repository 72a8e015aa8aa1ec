/*
 * Shows the filter attributes available for the current search as groups of checkable tags and
 * returns the user's picks. onCreateView remembers which attribute labels were already selected,
 * clears them from the search options and requests the property list. PropertyListCallback then
 * calls addGroup for each property, and createGroupView re-checks the remembered labels.
 * FilterCheckListener keeps each option's selected flag in step with its box. onClick writes the
 * checked texts and options back into the search options as the activity result, and onDestroyView
 * cancels the request through RequestManager.
 */
package com.briredor.qjt.fragments.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.WebViewActivity;
import com.briredor.qjt.activities.items.SearchActivity;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.common.ApiConfig;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.model.SearchRequest;
import com.briredor.qjt.model.SelectOption;
import com.briredor.qjt.navigation.Navigator;
import com.briredor.qjt.net.RequestManager;
import com.briredor.qjt.service.CustomerServiceManager;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.views.GravityLayoutParams;
import com.briredor.qjt.views.QJTFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchFilterFragment extends BaseFragment {
    /**
     * Holds every checkbox created by createGroupView, in the order added; both checked-item
     * lookups walk this list, so results follow group order and then option order.
     */
    ArrayList<CheckBox> checkBoxes = new ArrayList<CheckBox>();
    SearchRequest searchOptions;
    ScrollView scrollView;
    /**
     * Passed with each group to addView, so it replaces the layout params that createGroupView
     * sets on the group.
     */
    LinearLayout.LayoutParams childParams;
    LinearLayout filterContainer;
    /**
     * Replaced by each addGroup call, so it holds the last group added.
     */
    LinearLayout currentGroup;
    CompoundButton.OnCheckedChangeListener checkListener = new FilterCheckListener(this);
    // Labels of the options that were selected when the fragment was opened
    Set<String> selectedIds = new HashSet<String>();
    /**
     * Handle returned by querySpuFromSource, kept so onDestroyView can cancel it; it stays null
     * until loadOptions runs.
     */
    Object request;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_global, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are optional here; without them, or without the options extra, a fresh
        // SearchRequest is used.
        if (getArguments() != null) {
            searchOptions = getArguments().getParcelable("extra_search_options");
        }

        if (searchOptions == null) {
            searchOptions = new SearchRequest();
        }

        // Only the labels are kept, so a previously chosen option is recognised by its label when
        // the new options arrive.
        for (SelectOption item : searchOptions.getAttributes()) {
            selectedIds.add(item.getLabel());
        }

        // The request is sent with no attributes, and onClick sets the new selection from scratch.
        searchOptions.clearAttributes();

        // The request goes out from onCreateView, before onViewCreated sets filterContainer and
        // scrollView, which PropertyListCallback uses.
        loadOptions();

        return inflater.inflate(R.layout.fragment_search_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filterContainer = (LinearLayout) view.findViewById(R.id.filter_container);
        childParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        currentGroup = new LinearLayout(getActivity());
        scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        // Stays hidden until PropertyListCallback adds at least one checkbox.
        scrollView.setVisibility(View.INVISIBLE);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_done:
                Intent data = new Intent();
                // The keyword becomes the checked tag texts joined by commas, replacing any
                // keyword the options carried in, and the attributes become the checked options.
                searchOptions.setKeyword(getCheckedNames());
                searchOptions.setAttributes(getCheckedItems());
                data.putExtra("extra_search_options", searchOptions);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
                break;

        }
    }

    private void loadOptions() {
        // The same dialog goes to both callbacks, so either the response or the error dismisses
        // it.
        final Dialog loadingDialog = UiUtils.createDefaultDialog(getActivity());
        // The area code comes from the stored dock, as in CategoryFragment.
        searchOptions.setAreaCode(AppPreferences.getDock(getActivity()).getCode());
        request = ApiRequests.querySpuFromSource(
                searchOptions,
                new PropertyListCallback(this, loadingDialog),
                new PropertyErrorCallback(this, loadingDialog)
        );
    }

    private LinearLayout createGroupView(Context context, String title, List<SelectOption> items) {
        LinearLayout groupLayout = new LinearLayout(context);
        groupLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        groupLayout.setOrientation(LinearLayout.VERTICAL);

        TextView titleView = new TextView(context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UiUtils.dipToPx(48));
        titleView.setTextSize(14);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setTextColor(Color.BLACK);
        titleView.setLayoutParams(titleParams);
        titleView.setPadding(UiUtils.dipToPx(10), 0, UiUtils.dipToPx(10), 0);
        groupLayout.addView(titleView);

        QJTFlowLayout flowLayout = new QJTFlowLayout(context);
        LinearLayout.LayoutParams flowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flowParams.setMargins(UiUtils.dipToPx(7), 0, UiUtils.dipToPx(7), 0);

        // Null or empty items still give a group with its title and an empty tag area, but add
        // nothing to checkBoxes.
        if (items != null && items.size() > 0) {
            for (SelectOption item : items) {
                CheckBox button = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.view_tag, flowLayout, false);
                GravityLayoutParams params = new GravityLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UiUtils.dipToPx(30));
                params.setMargins(UiUtils.dipToPx(3), UiUtils.dipToPx(3), UiUtils.dipToPx(3), UiUtils.dipToPx(3));
                // The tag links the box to its option; FilterCheckListener and getCheckedItems
                // both read it.
                button.setTag(item);
                button.setClickable(true);
                button.setText(item.getValue());
                // Set before the listener is attached, so restoring the option's own flag does not
                // call FilterCheckListener.
                button.setChecked(item.isSelected());
                button.setOnCheckedChangeListener(checkListener);
                button.setLayoutParams(params);

                checkBoxes.add(button);
                flowLayout.addView(button);

                // Runs after the listener is attached, so checking a remembered label also marks
                // the option selected. For example, if "a1" was selected on entry, the new option
                // labelled "a1" comes up checked with its flag set.
                if (selectedIds.contains(item.getLabel())) {
                    button.setChecked(true);
                }
            }
        }

        flowLayout.setLayoutParams(flowParams);
        groupLayout.addView(flowLayout);

        return groupLayout;
    }

    void addGroup(String title, List<SelectOption> items) {
        // Needs filterContainer from onViewCreated; each call appends one group below the previous
        // ones.
        currentGroup = createGroupView(getActivity(), title, items);
        filterContainer.addView(currentGroup, childParams);
    }

    private String getCheckedNames() {
        String result = "";
        String delimiter = "";

        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                // For example, with "Red" and "Large" checked in that order, the result is "Red,
                // Large"; with nothing checked it is the empty string.
                result += delimiter + checkBox.getText().toString();
                delimiter = ", ";
            }
        }

        return result;
    }

    private ArrayList<SelectOption> getCheckedItems() {
        ArrayList<SelectOption> result = new ArrayList<SelectOption>();

        for (CheckBox checkBox : checkBoxes) {
            // The instanceof check guards the cast, so a box whose tag is not a SelectOption is
            // skipped.
            if (checkBox.isChecked() &&
                    (checkBox.getTag() instanceof SelectOption))
                result.add((SelectOption) checkBox.getTag());
        }

        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passes the handle stored by loadOptions to RequestManager.cancelAll when the view is
        // torn down.
        if (request != null) {
            RequestManager.getInstance().cancelAll(request);
        }
    }
}
