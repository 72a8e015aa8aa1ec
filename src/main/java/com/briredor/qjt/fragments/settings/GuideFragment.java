/*
 * Displays five bundled guide images in a ViewPager and passes them to ImagePagerAdapter as
 * resource URI strings. A start-page flag read from the fragment arguments goes to the adapter
 * with them. The flag defaults to true and changes only when arguments exist, so a fragment
 * created without newInstance behaves as if toStartPage were true.
 */
package com.briredor.qjt.fragments.settings;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briredor.qjt.R;
import com.briredor.qjt.adapters.ImagePagerAdapter;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.utils.UiUtils;

import java.util.ArrayList;

/**
 * Shows the guide pages in a pager
 */
public class GuideFragment extends BaseFragment {

  ViewPager pager;

  ImagePagerAdapter adapter;
  /**
   * Read in onCreateView; stays true when the fragment has no arguments.
   */
  boolean toStartPage = true;

  /**
   * Creates a GuideFragment instance
   */
  public static GuideFragment newInstance(boolean toStartPage) {
    Bundle arguments = new Bundle();
    // Kept in the arguments bundle rather than only in a field, so the value survives the system
    // recreating the fragment. The key matches the extra SettingsFragment sends to SplashActivity.
    arguments.putBoolean("extra_to_start_page", toStartPage);
    GuideFragment fragment = new GuideFragment();
    fragment.setArguments(arguments);

    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (getArguments() != null) {
      toStartPage = getArguments().getBoolean("extra_to_start_page");
    }

    View rootView = inflater.inflate(R.layout.fragment_guide, container, false);
    pager = (ViewPager) rootView.findViewById(R.id.product_images_preview);

    adapter = new ImagePagerAdapter(getActivity(), getPageTitles(), toStartPage);
    pager.setAdapter(adapter);
    // Always opens on the first guide image.
    pager.setCurrentItem(0);

    return rootView;
  }

  @Override
  public String getPageName() {
    // Returns the simple class name, "GuideFragment".
    return getClass().getSimpleName();
  }

  /**
   * Returns the URI strings of the five guide drawables in display order; the adapter receives
   * these, not text titles.
   */
  private ArrayList<String> getPageTitles() {
    ArrayList<String> pageTitles = new ArrayList<>();
    pageTitles.add(UiUtils.getResourceUri(getActivity(), R.drawable.guide_page_1).toString());
    pageTitles.add(UiUtils.getResourceUri(getActivity(), R.drawable.guide_page_2).toString());
    pageTitles.add(UiUtils.getResourceUri(getActivity(), R.drawable.guide_page_3).toString());
    pageTitles.add(UiUtils.getResourceUri(getActivity(), R.drawable.guide_page_4).toString());
    pageTitles.add(UiUtils.getResourceUri(getActivity(), R.drawable.guide_page_5).toString());

    return pageTitles;
  }
}
