package com.obvivex.control.phone;

import android.support.v4.view.ViewPager;

/**
 * 应用详情截图翻页时移动指示点
 */
class DetailPageChangeListener implements ViewPager.OnPageChangeListener {
	final HomeAppDetialActivity activity;

	DetailPageChangeListener(HomeAppDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.updateFocusIndicator(position);
	}
}
