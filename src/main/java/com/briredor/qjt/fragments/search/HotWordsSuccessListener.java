/*
 * Handles the hot-words reply for HotWordsFragment. After closing the dialog, it reports a failure
 * or a detached host. Otherwise it saves the raw HotWordList JSON in AppPreferences, then fills
 * the host's word list and renders it.
 */
package com.briredor.qjt.fragments.search;

import android.app.Dialog;

import com.android.volley.Response;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

/**
 * Replaces the host list with the response's words and shows at most the first 16.
 */
class HotWordsSuccessListener implements Response.Listener<JSONObject> {
    final HotWordsFragment host;
    final Dialog dialog;

    HotWordsSuccessListener(HotWordsFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject result) {
        dialog.dismiss();
        ApiResponse response = new ApiResponse(result);

        if (!response.isSuccess() || host.getActivity() == null) {
            UiUtils.showResponseError(host.getActivity(), response);
            return;
        }

        JSONObject data = response.getData();
        JSONArray array = data.optJSONArray("HotWordList");
        // The full array is saved, not just the part that is shown.
        AppPreferences.saveHotWordsItems(host.getActivity(), array.toString());

        // Earlier words are cleared, so a second successful response replaces them.
        host.hotWords.clear();
        // Each entry is read as a string, in array order.
        for (int i = 0, length = array.length(); i < length; i++) {
            host.hotWords.add(array.optString(i));
        }

        // With 20 words, subList(0, 16) passes indexes 0 through 15; with 16 words or fewer, the
        // whole list goes through.
        if (host.hotWords.size() > 16) {
            List<String> hotWordsToShow = host.hotWords.subList(0, 16);
            host.showHotWords(hotWordsToShow);
        } else {
            host.showHotWords(host.hotWords);
        }
    }
}
