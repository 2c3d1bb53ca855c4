/*
 * Reacts to the pager settling on a new tab. It greys all tab labels, highlights the new one, and
 * slides the underline image from the old tab's position to the new one. It also records the new
 * column type and index on the fragment and queues handler message 1 so the feature strip reloads
 * for that column. Positions come from initWidthHeight, and the old tab is read from currIndex
 * before it is overwritten.
 */
package com.obvivex.control.phone.home;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.obvivex.control.phone.R;

/**
 * 
 * <pre>
 * page发生改变时，改变滚动条的位置
 * </pre>
 * 
 */
public class PlayTVPageChangeListener implements ViewPager.OnPageChangeListener {

	final PlayTVBaseFragment owner;

	public PlayTVPageChangeListener(PlayTVBaseFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		Animation animation = null;
		// 页卡页面的颜色
		owner.resetTextColors();
		// Each case takes the start x from the previous currIndex and the end x from the new tab,
		// with tab 0 at x 0. On a 1080-pixel screen, moving from tab 3 to tab 1 slides from 648 to
		// 216. The columnType set here is the key ChanelFeatureRunnable later reads from the
		// cache.
		switch (arg0) {
		case 0: // 电影
			if (owner.currIndex == 1) {
				animation = new TranslateAnimation(owner.position_one, 0, 0, 0);
			} else if (owner.currIndex == 2) {
				animation = new TranslateAnimation(owner.position_two, 0, 0, 0);
			} else if (owner.currIndex == 3) {
				animation = new TranslateAnimation(owner.position_three, 0, 0,
						0);
			} else if (owner.currIndex == 4) {
				animation = new TranslateAnimation(owner.position_four, 0, 0, 0);
			}
			// 频道滑动时 改变顶部分类导航的颜色
			owner.columnType = "film";
			owner.move_textView.setTextColor(owner.mActivity.getResources()
					.getColor(R.color.font_blue));
			break;
		case 1: // 电视剧
			if (owner.currIndex == 0) {
				animation = new TranslateAnimation(0, owner.position_one, 0, 0);
			} else if (owner.currIndex == 2) {
				animation = new TranslateAnimation(owner.position_two,
						owner.position_one, 0, 0);
			} else if (owner.currIndex == 3) {
				animation = new TranslateAnimation(owner.position_three,
						owner.position_one, 0, 0);
			} else if (owner.currIndex == 4) {
				animation = new TranslateAnimation(owner.position_four,
						owner.position_one, 0, 0);
			}
			// 频道滑动时 改变顶部分类导航的颜色
			owner.columnType = "tv";
			owner.drama_textView.setTextColor(owner.mActivity.getResources()
					.getColor(R.color.font_blue));
			break;
		case 2: // 综艺
			if (owner.currIndex == 0) {
				animation = new TranslateAnimation(0, owner.position_two, 0, 0);
			} else if (owner.currIndex == 1) {
				animation = new TranslateAnimation(owner.position_one,
						owner.position_two, 0, 0);
			} else if (owner.currIndex == 3) {
				animation = new TranslateAnimation(owner.position_three,
						owner.position_two, 0, 0);
			} else if (owner.currIndex == 4) {
				animation = new TranslateAnimation(owner.position_four,
						owner.position_two, 0, 0);
			}
			// 频道滑动时 改变顶部分类导航的颜色
			owner.columnType = "arts";
			owner.arts_textView.setTextColor(owner.mActivity.getResources()
					.getColor(R.color.font_blue));
			break;
		case 3: // 动漫
			if (owner.currIndex == 0) {
				animation = new TranslateAnimation(0, owner.position_three, 0,
						0);
			} else if (owner.currIndex == 1) {
				animation = new TranslateAnimation(owner.position_one,
						owner.position_three, 0, 0);
			} else if (owner.currIndex == 2) {
				animation = new TranslateAnimation(owner.position_two,
						owner.position_three, 0, 0);
			} else if (owner.currIndex == 4) {
				animation = new TranslateAnimation(owner.position_four,
						owner.position_three, 0, 0);
			}
			// 频道滑动时 改变顶部分类导航的颜色
			owner.columnType = "anime";
			owner.anime_textView.setTextColor(owner.mActivity.getResources()
					.getColor(R.color.font_blue));
			break;
		case 4: // 纪录片
			if (owner.currIndex == 0) {
				animation = new TranslateAnimation(0, owner.position_four, 0, 0);
			} else if (owner.currIndex == 1) {
				animation = new TranslateAnimation(owner.position_one,
						owner.position_four, 0, 0);
			} else if (owner.currIndex == 2) {
				animation = new TranslateAnimation(owner.position_two,
						owner.position_four, 0, 0);
			} else if (owner.currIndex == 3) {
				animation = new TranslateAnimation(owner.position_three,
						owner.position_four, 0, 0);
			}
			// 频道滑动时 改变顶部分类导航的颜色
			owner.columnType = "documentary";
			owner.doncumentary_textView
					.setTextColor(owner.mActivity.getResources().getColor(
							R.color.font_blue));
			break;

		default:
			break;
		}
		// Updated only after the switch, because every case reads the old value.
		owner.currIndex = arg0;
		// Fill-after keeps the image at its end offset after the 200 ms slide. TranslateAnimation
		// values are offsets from the image's laid-out position, which is why tab 0 is x 0.
		animation.setFillAfter(true);
		animation.setDuration(200);
		owner.mOnFocuImage.startAnimation(animation);

		// Tells the adapter which column it shows before the refresh arrives.
		if (owner.playTVChanelFetureTitleAdapter != null && owner.columnType != null) {
			owner.playTVChanelFetureTitleAdapter.setColunmType(owner.columnType);
		}

		// Dropping any pending message 1 first means quick successive swipes give one refresh, 200
		// ms after the last, for whatever columnType is by then.
		owner.mHandler.removeMessages(1);
		owner.mHandler.sendEmptyMessageDelayed(1, 200);

	}

}
