/*
 * Reacts to pager page selection. It slides the tab focus image from the old tab's x position to
 * the new one over 200 ms and turns the new tab's label blue. The tab x positions are 0,
 * position_one and position_two on the owner.
 */
package com.obvivex.control.phone.home;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.obvivex.control.phone.R;

/**
 * viewpager切换事件
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
		final  OnliveFragment owner;
	    PageChangeListener( OnliveFragment fragment) {
			owner = fragment;
		}
		
		// 页面滚动状态改变
		@Override
		public void onPageScrollStateChanged(int state) {
		}
		// 页面正在滚动
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
		// 页面选中
		@Override
		public void onPageSelected(int position) {
			Animation animation = null;
			owner.resetTabColors();
			// Example: going from page 2 to page 1 on a display 1080 pixels wide slides the image
			// from x 720 to x 360.
			switch (position) {
			case 0:
				if (owner.currIndex == 1) {
					animation = new TranslateAnimation(owner.position_one, 0, 0, 0);
				} else if (owner.currIndex == 2) {
					animation = new TranslateAnimation(owner.position_two, 0, 0, 0);
				} 
				owner.satelliteTab.setTextColor(owner.mActivity.getResources().getColor(R.color.font_blue));
				break;
			case 1:
				if (owner.currIndex == 0) {
					animation = new TranslateAnimation(0, owner.position_one, 0, 0);
				} else if (owner.currIndex == 2) {
					animation = new TranslateAnimation(owner.position_two, owner.position_one, 0, 0);
				}
				owner.cctvTab.setTextColor(owner.mActivity.getResources().getColor(R.color.font_blue));
				break;
			case 2:
				if (owner.currIndex == 0) {
					animation = new TranslateAnimation(0, owner.position_two, 0, 0);
				} else if (owner.currIndex == 1) {
					animation = new TranslateAnimation(owner.position_one, owner.position_two, 0, 0);
				}
				owner.placeTab.setTextColor(owner.mActivity.getResources().getColor(R.color.font_blue));
				break;
			}
			// Updated only after the animation is built, because the cases above read the previous
			// index as the starting point.
			owner.currIndex = position;
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(200);
			owner.onlive_mOnFocuImage.startAnimation(animation);
		}
	}
