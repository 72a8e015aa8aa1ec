/*
 * Volley error handler for the profile request that turns a failure into a toast. An HTTP 500
 * response shows the service-not-ready message. Any other failure shows the network-timeout
 * message, including one with no network response at all. Nothing is shown once the fragment has
 * left its activity.
 */
package com.briredor.qjt.fragments.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.R;
import com.briredor.qjt.utils.UiUtils;

class ProfileErrorListener implements Response.ErrorListener {

    final ProfileFragment fragment;

    ProfileErrorListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.getActivity() != null && error != null) {
            if (error.networkResponse != null
                    && error.networkResponse.statusCode == 500) {
                UiUtils.showToastRes(fragment.getActivity(),
                        R.string.error_service_not_ready);
            } else {
                UiUtils.showToastRes(fragment.getActivity(),
                        R.string.error_network_timeout);
            }
        }
    }

}
