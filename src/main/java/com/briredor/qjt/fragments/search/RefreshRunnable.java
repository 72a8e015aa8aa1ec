package com.briredor.qjt.fragments.search;

import java.util.ArrayList;

class RefreshRunnable implements Runnable {
    final ProductDetailFragment fragment;

    RefreshRunnable(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Each run passes a new empty list, which resets the spec text.
        fragment.updateSpecText(new ArrayList<String>());
    }
}
