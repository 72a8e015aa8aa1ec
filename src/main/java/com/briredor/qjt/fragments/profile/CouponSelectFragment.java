/*
 * Lists the user's coupons, fetched from the server when the view is built, and returns a tapped
 * coupon to the calling activity as JSON. onCreateView connects the coupons list to the adapter
 * and starts the request. CouponsLoadListener hands the returned rows to showCoupons, which
 * refills that same list and refreshes the summary line. The request's tag is kept so
 * onDestroyView can cancel the request once the view goes away.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.briredor.qjt.R;
import com.briredor.qjt.adapters.ProfileStatusAdapter;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.model.Coupon;
import com.briredor.qjt.model.ItemStatus;
import com.briredor.qjt.net.RequestManager;
import com.briredor.qjt.session.AppPreferences;

import java.util.ArrayList;

import org.json.JSONArray;

public class CouponSelectFragment extends BaseFragment implements
        AdapterView.OnItemClickListener {

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    private ListView	listView;
    private TextView	summaryView;
    private TextView	emptyView;

    private Object requestTag;

    private ProfileStatusAdapter adapter;

    /**
     * The same list object is given to the adapter and is only cleared and refilled, never
     * replaced, so the adapter and the summary count always work from one collection.
     */
    private final ArrayList<Coupon> coupons = new ArrayList<Coupon>();

    /**
     * Counts each coupon whose status is not OUTDATED as usable and shows the total and usable
     * counts in the summary. For example, 5 coupons with 2 outdated give 5 and 3. When the adapter
     * is empty, the summary is hidden and the list's empty view shows instead.
     */
    private void updateView() {
        listView.setEmptyView(emptyView);
        if (adapter.isEmpty()) {
            summaryView.setVisibility(View.GONE);
        } else {
            int usable = 0;
            for (Coupon coupon : coupons) {
                if (coupon.getStatus() != ItemStatus.OUTDATED) {
                    usable++;
                }
            }
            summaryView.setVisibility(View.VISIBLE);
            summaryView.setText(String.format(
                    getResources().getString(R.string.message_history_summary),
                    coupons.size(), usable));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_history_records,
                container, false);

        emptyView = (TextView) rootView.findViewById(R.id.empty);
        summaryView = (TextView) rootView.findViewById(R.id.summary_text);
        summaryView.setVisibility(View.GONE);

        listView = (ListView) rootView.findViewById(R.id.list);

        adapter = new ProfileStatusAdapter(getActivity(),
                R.layout.listview_coupons_item, coupons);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Runs before any rows arrive, so the summary starts hidden and the empty view is visible
        // until the server answers.
        updateView();
        // The returned tag is the handle onDestroyView uses to cancel this request if the view is
        // destroyed before the answer comes back.
        requestTag = ApiRequests.getUserCouponList(AppPreferences.getAccountPhone(getActivity()),
                new CouponsLoadListener(this), null);

        return rootView;
    }

    /** Shows the coupons of the server's answer in place of those shown before. */
    void showCoupons(JSONArray rows) {
        // Clearing first makes each answer replace the previous rows rather than append to them.
        // An empty array leaves the list empty and brings back the empty view.
        coupons.clear();
        for (int i = 0; i < rows.length(); i++) {
            coupons.add(new Coupon(rows.optJSONObject(i)));
        }
        adapter.notifyDataSetChanged();
        updateView();
    }

    @Override
    public void onDestroyView() {
        // Skips the cancel when the request call returned no tag.
        if (requestTag != null) {
            RequestManager.getInstance().cancelAll(requestTag);
        }

        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Marks the tapped row as selected and serializes the coupon with Gson into the
        // "extra_coupons" extra. It then finishes the activity with RESULT_OK, so the caller reads
        // the chosen coupon from its result Intent.
        Coupon coupon = (Coupon) parent.getItemAtPosition(position);

        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();

        Intent result = new Intent();
        result.putExtra("extra_coupons", new Gson().toJson(coupon));

        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
