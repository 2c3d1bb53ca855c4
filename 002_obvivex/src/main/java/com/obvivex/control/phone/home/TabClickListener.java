/*
 * Click handler for one of the three tab labels. It moves the pager to its stored index and
 * highlights that label at once, without waiting for the pager's page-change callback.
 */
package com.obvivex.control.phone.home;

import android.view.View;

import com.obvivex.control.phone.R;

/**Tab点击事件*/
class TabClickListener implements View.OnClickListener {
	final  OnliveFragment owner;

	/**
	 * 0, 1 or 2, matching satelliteTab, cctvTab and placeTab and the pager's page order.
	 */
	private int index = 0;
	public TabClickListener( OnliveFragment fragment,int i) {
		owner = fragment; 
		index = i;
	}
	@Override
	public void onClick(View v) {
		if (owner.viewPager != null) {
			owner.viewPager.setCurrentItem(index);
		}
		owner.resetTabColors();
		switch (index) {
		case 0:
			owner.satelliteTab.setTextColor(owner.mActivity.getResources().getColor(R.color.font_blue));
			break;
		case 1:
			owner.cctvTab.setTextColor(owner.mActivity.getResources().getColor(R.color.font_blue));
			break;
		case 2:
			owner.placeTab.setTextColor(owner.mActivity.getResources().getColor(R.color.font_blue));
			break;
		}
	}
};
