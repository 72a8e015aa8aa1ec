/*
 * Shows a list of image paths in a swipeable pager with an "index/total" label. newInstance packs
 * the list and the starting position into arguments, and onCreateView reads them back to build the
 * adapter and jump to the starting page.
 */
package com.briredor.qjt.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.adapters.ZoomableImagePagerAdapter;

import java.util.ArrayList;

public class ImagePreviewFragment extends Fragment {
    ViewPager viewPager;
    ZoomableImagePagerAdapter adapter;
    TextView indexText;

    /**
     * Create instances through this factory rather than the constructor, because onCreateView
     * calls getArguments() and reads both keys.
     */
    public static ImagePreviewFragment newInstance(ArrayList<String> images, int defaultPosition) {
        Bundle args = new Bundle();
        args.putInt("default_position", defaultPosition);
        args.putStringArrayList("images", images);
        ImagePreviewFragment f = new ImagePreviewFragment();
        f.setArguments(args);
        return f;
    }

    @SuppressLint("SetTextI18n")
    final void updateIndicator(int position) {
        // The integer addition happens before the concatenation, so position 2 of five images
        // shows "3/5".
        indexText.setText(position + 1 + "/" + adapter.getCount());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_preview, container, false);
        ArrayList<String> images = getArguments().getStringArrayList("images");
        int defaultPosition = getArguments().getInt("default_position");
        viewPager = (ViewPager) view.findViewById(R.id.vp_image_container);
        indexText = (TextView) view.findViewById(R.id.image_index_text);
        adapter = new ZoomableImagePagerAdapter(getActivity(), images);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ImagePageChangeListener(this));
        // The label is set directly for the first page. Later page changes go through
        // ImagePageChangeListener, which is given this fragment.
        updateIndicator(defaultPosition);
        viewPager.setCurrentItem(defaultPosition);
        return view;
    }
}
