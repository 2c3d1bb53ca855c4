/*
 * Click handler for one tab label, tied to a fixed index from 0 to 4 at construction. It
 * highlights that label at once and moves the pager there. PlayTVPageChangeListener then does the
 * underline, column and refresh work.
 */
package com.obvivex.control.phone.home;

import android.view.View;
import android.view.View.OnClickListener;

import com.obvivex.control.phone.R;

/**
 * 
 * <pre>
 * 顶部page 分类页卡，点击显示播放页面的频道列表
 * </pre>
 * 
 */
public class PlayTVTabClickListener implements OnClickListener {
	final PlayTVBaseFragment owner;

	private int tabIndex = 0;

	public PlayTVTabClickListener(PlayTVBaseFragment owner, int index) {
		this.owner = owner;
		this.tabIndex = index;
	}

	@Override
	public void onClick(View v) {
		// 页卡颜色定义
		owner.resetTextColors();
		// An index outside 0 to 4 highlights nothing but still asks the pager to move to it.
		switch (tabIndex) {
		case 0:
			owner.move_textView.setTextColor(owner.mActivity.getResources()
					.getColor(R.color.font_blue));
			break;
		case 1:
			owner.drama_textView.setTextColor(owner.mActivity.getResources()
					.getColor(R.color.font_blue));
			break;
		case 2:
			owner.arts_textView.setTextColor(owner.mActivity.getResources()
					.getColor(R.color.font_blue));
			break;
		case 3:
			owner.anime_textView.setTextColor(owner.mActivity.getResources()
					.getColor(R.color.font_blue));
			break;
		case 4:
			owner.doncumentary_textView.setTextColor(owner.mActivity
					.getResources().getColor(R.color.font_blue));
			break;
		default:
			break;
		}
		// 页卡显示的当前位置
		if (owner.viewPager != null) {
			owner.viewPager.setCurrentItem(tabIndex);
		}
	}
}
