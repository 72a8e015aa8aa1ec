/*
 * Reports page start and end events to MobclickAgent under the name from getPageName. It combines
 * the lifecycle with the user-visible hint so that each period in which the fragment is both
 * visible and resumed is counted once.
 */
package com.briredor.qjt.fragments;

import android.app.Fragment;

import com.briredor.qjt.QjtApplication;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {

	public BaseFragment() {
		super();
	}

	public abstract String getPageName();

	/**
	 * A null page name skips reporting. If a resumed fragment's hint is set to false by a pager,
	 * onPageEnd fires here, and the later onPause reports nothing because the hint is already
	 * false.
	 */
	public void trackVisibility(boolean isVisible, boolean isInvokeMethod) {

		if (isVisible) {
			if (getPageName() != null) {
				MobclickAgent.onPageStart(getPageName());
			}
		} else {
			if (getPageName() != null) {
				MobclickAgent.onPageEnd(getPageName());
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		QjtApplication.getRefWatcher(getActivity()).a(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (getUserVisibleHint()) {
			trackVisibility(false, false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getUserVisibleHint()) {
			trackVisibility(true, false);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isResumed()) {
			trackVisibility(isVisibleToUser, true);
		}
	}

}
