/*
 * Waits for a click animation to finish, then opens the app list with the title, category and sort
 * type captured at construction, passing null as the last argument; repeat and start events are
 * ignored.
 */
package com.obvivex.control.phone.home;

import android.view.animation.Animation;

class AppListAnimationListener implements Animation.AnimationListener {
	private final String title;
	final HomeAppStoreFragment fragment;
	private final String category;
	private final String sortType;

	AppListAnimationListener(HomeAppStoreFragment fragment, String title,
			String category, String sortType) {
		this.fragment = fragment;
		this.title = title;
		this.category = category;
		this.sortType = sortType;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		fragment.startAppListActivity(title, category, sortType, null);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}
}
