package com.briredor.qjt.fragments.search;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

class CategoryErrorCallback implements x {
    final CategoryFragment fragment;

    CategoryErrorCallback(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad adError) {
        // Closes the loading dialog and shows the error; the category list stays as it was.
        if (fragment.loadingDialog != null)
            fragment.loadingDialog.dismiss();
        UiUtils.showErrorToast(fragment.getActivity(), adError);
    }
}
