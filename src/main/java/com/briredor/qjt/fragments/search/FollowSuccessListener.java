/*
 * Builds the product page from a detail reply. A failed reply or a detached fragment shows an
 * error state: code 404 goes through showErrorState, and any other failure shows the error layout
 * directly. A parsed Product whose status is not DEFAULT_QUANTITY also goes to showErrorState.
 * Otherwise the product is bound to the views and recorded as viewed, requestCancelFavorite runs,
 * and the error, empty and loading layouts are all hidden.
 */
package com.briredor.qjt.fragments.search;

import android.app.Dialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONObject;

import com.briredor.qjt.model.Product;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.session.ViewedItemRecorder;

class FollowSuccessListener implements Response.Listener<JSONObject> {
    final ProductDetailFragment fragment;
    final Dialog dialog;

    FollowSuccessListener(ProductDetailFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject result) {
        dialog.dismiss();
        ApiResponse response = new ApiResponse(result);

        if (!response.isSuccess() || fragment.getActivity() == null) {
            if (response.getCode() == 404) {
                fragment.showErrorState();
            } else {
                fragment.mainViews.errorLayout.setVisibility(View.VISIBLE);
                fragment.mainViews.emptyLayout.setVisibility(View.GONE);
                fragment.mainViews.loadingLayout.setVisibility(View.GONE);
            }

            return;
        }

        JSONObject data = response.getData();

        if (data == null) {
            return;
        }

        fragment.productDetail = new Product(data);

        // Any status other than DEFAULT_QUANTITY ends the flow before itemId is set or any views
        // are bound.
        if (fragment.productDetail.getStatus() != Product.DEFAULT_QUANTITY) {
            fragment.showErrorState();
            return;
        }

        // The id the fragment was opened with replaces whatever id the parsed data held.
        fragment.productDetail.setItemId(fragment.itemId);
        fragment.mainViews.titleText.setText(fragment.productDetail.getItemName());
        fragment.bindProduct();
        ViewedItemRecorder.recordViewedItem(fragment.getActivity(), fragment.productDetail);
        fragment.requestCancelFavorite();
        fragment.mainViews.errorLayout.setVisibility(View.GONE);
        fragment.mainViews.emptyLayout.setVisibility(View.GONE);
        fragment.mainViews.loadingLayout.setVisibility(View.GONE);
    }
}
