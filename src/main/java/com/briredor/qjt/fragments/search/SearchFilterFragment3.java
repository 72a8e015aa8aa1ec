/*
 * Edits a SearchRequest filter by opening pickers for attributes and categories, then returns the
 * edited request to the calling activity. The request comes from the arguments or starts empty.
 * Each picker gets the current request and hands back its own, and only the matching fields are
 * copied from it. A category result also clears the attributes and keyword. OK sets the result and
 * finishes the activity, while reset clears every field and both labels.
 */
package com.briredor.qjt.fragments.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.items.PickAttributesActivity;
import com.briredor.qjt.activities.items.PickCategoriesActivity;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.model.SearchRequest;

public class SearchFilterFragment3 extends BaseFragment {
    /**
     * Never null after onCreateView; the pickers and OK all use this same object.
     */
    SearchRequest searchOptions;
    TextView attributeText;
    TextView categoryText;

    private void returnSearchOptions() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("extra_search_options", searchOptions);
        // Only sets the result; the caller of this method finishes the activity.
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the attribute picker opened from onClick.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) { // pick attributes
            // The old attributes and keyword are cleared first, so a null returned request leaves
            // both empty.
            searchOptions.clearAttributes();
            searchOptions.setKeyword(null);
            SearchRequest returnedOptions = data.getParcelableExtra("extra_search_options");

            if (returnedOptions != null) {
                searchOptions.setAttributes(returnedOptions.getAttributes());
                searchOptions.setKeyword(returnedOptions.getKeyword());
            }

            // The keyword is used as the label text for the chosen attributes.
            attributeText.setText(searchOptions.getKeyword());
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2 && data != null) {
            // Category result (request code 2): the id and source are reset, then copied from the
            // returned request if there is one.
            SearchRequest returnedOptions = data.getParcelableExtra("extra_search_options");
            searchOptions.setCategoryId(null);
            searchOptions.setSource((String) null);

            if (returnedOptions != null) {
                searchOptions.setCategoryId(returnedOptions.getCategoryId());
                searchOptions.setSource(returnedOptions.getSource());
            }

            // The source is shown as the category label.
            categoryText.setText(searchOptions.getSource());
            // After any category result, the attributes, the keyword and the attribute label are
            // cleared as well.
            searchOptions.clearAttributes();
            searchOptions.setKeyword(null);
            attributeText.setText(null);
        }
    }

    /**
     * Routes the four filter buttons by view id; any other id does nothing.
     */
    public void onClick(View v) {
        int viewId = v.getId();

        switch (viewId) {
            case R.id.attribute_pick:
                Intent openAttributePick = new Intent(getActivity(), PickAttributesActivity.class);
                openAttributePick.putExtra("extra_search_options", searchOptions);
                // Request code 1 matches the attribute branch of onActivityResult.
                startActivityForResult(openAttributePick, 1);
                break;
            case R.id.category_pick:
                Intent openCategoryPick = new Intent(getActivity(), PickCategoriesActivity.class);
                openCategoryPick.putExtra("extra_search_options", searchOptions);
                startActivityForResult(openCategoryPick, 2);
                break;
            // Reset clears the same four fields the pickers fill and blanks both labels, without
            // returning a result.
            case R.id.reset:
                attributeText.setText("");
                categoryText.setText("");
                searchOptions.setCategoryId(null);
                searchOptions.setSource((String) null);
                searchOptions.clearAttributes();
                searchOptions.setKeyword(null);
                break;
            case R.id.ok:
                // The result is set before finish so that the caller receives the options.
                returnSearchOptions();
                getActivity().finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            searchOptions = getArguments().getParcelable("extra_search_options");
        }

        if (searchOptions == null) {
            searchOptions = new SearchRequest();
        }

        // The layout is inflated after searchOptions is resolved; the labels are filled in
        // onViewCreated.
        View view = inflater.inflate(R.layout.fregment_search_filter_3, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        attributeText = (TextView) view.findViewById(R.id.attribute);
        categoryText = (TextView) view.findViewById(R.id.category);

        // searchOptions is not null at this point, since onCreateView creates one when it is
        // missing.
        if (searchOptions != null) {
            categoryText.setText(searchOptions.getSource());
            attributeText.setText(searchOptions.getKeyword());
        }
    }
}
