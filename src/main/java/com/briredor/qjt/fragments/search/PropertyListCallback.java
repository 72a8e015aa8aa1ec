/*
 * Turns a successful filter-property response into checkbox groups in SearchFilterFragment. Each
 * property becomes one group titled by its name, and each of its values becomes a SelectOption.
 * Groups are added in response order, and the scroll view is revealed once any checkbox exists. A
 * failed response or a detached fragment shows the response error instead.
 */
package com.briredor.qjt.fragments.search;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;
import com.google.gson.internal.LinkedTreeMap;
import com.briredor.qjt.model.SelectOption;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

class PropertyListCallback implements Response.Listener<JSONObject> {
    final SearchFilterFragment fragment;
    final Dialog dialog;

    PropertyListCallback(SearchFilterFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // The dialog is dismissed before any parsing, on success and on failure alike.
        dialog.dismiss();

        ApiResponse response = new ApiResponse(jsonObject);
        Map<String, List<SelectOption>> map = new LinkedTreeMap<String, List<SelectOption>>();
        // Keeps property names in response order for adding the groups. The map is keyed by
        // position, so a repeated name keeps each of its own lists.
        List<String> keySet = new ArrayList<String>();

        keySet.clear();

        if (response.isSuccess() && fragment.getActivity() != null) {
            JSONObject data = response.getData();

            JSONArray propertyArray = data.optJSONArray("PropertyList");

            int length = propertyArray.length();

            for (int i = 0; i < length; i++) {
                JSONObject propertyObject = propertyArray.optJSONObject(i);
                // The name becomes the group title, and the id is stored as the extra on every
                // option of this property.
                String name = propertyObject.optString("name");
                String key = propertyObject.optString("id");

                JSONArray valueListArray = propertyObject.optJSONArray("propertyValueList");
                List<SelectOption> valueList = new ArrayList<SelectOption>();
                int valueListLength = valueListArray.length();

                for (int j = 0; j < valueListLength; j++) {
                    JSONObject valueObject = valueListArray.optJSONObject(j);
                    // For example, a value {attributeId: "a1", name: "Red"} under property id "7"
                    // gives an option with label "a1", value "Red" and extra "7";
                    // SearchFilterFragment matches the label against its preselected set.
                    String label = valueObject.optString("attributeId");
                    String value = valueObject.optString("name");
                    SelectOption selectOption = new SelectOption(label, value);
                    selectOption.setExtra(key);

                    valueList.add(selectOption);
                }

                keySet.add(name);

                map.put(String.valueOf(i), valueList);
            }

            // Reads each list back by the same index string, so the i-th name gets the i-th
            // property's options.
            for (int i = 0; i < keySet.size(); i++) {
                List<SelectOption> options = map.get(String.valueOf(i));
                fragment.addGroup(keySet.get(i), options);
            }

            // Counts checkboxes across all groups, so the view stays hidden only when no property
            // had any value.
            if (fragment.checkBoxes.size() > 0) {
                fragment.scrollView.setVisibility(View.VISIBLE);
            }

        } else {
            UiUtils.showResponseError(fragment.getActivity(), response);
        }
    }
}
