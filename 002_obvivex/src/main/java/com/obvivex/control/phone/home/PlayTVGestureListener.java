/*
 * Gesture callbacks for the video pager that decide, for each scroll, whether the pager may swipe
 * between tabs. Every other gesture returns false, which leaves it to the view.
 */
package com.obvivex.control.phone.home;

import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;

public class PlayTVGestureListener implements OnGestureListener {

	final PlayTVBaseFragment owner;

	public PlayTVGestureListener(PlayTVBaseFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	/**
	 * 
	 * 
	 * <pre>
	 * 页卡 view pager 对播放器的 手势事件
	 * 只处理 离播放 界面 中间 一部分起的 手 事件
	 * </pre>
	 * 
	 * @param e1
	 * @param e2
	 * @param distanceX
	 * @param distanceY
	 * @return
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		boolean mbDragRight = true;
		// Sizes are cached on the first scroll, because the root may not be measured yet when the
		// views are built.
		owner.cacheWindowSize();
		if (e1 != null) {
			// moveX holds the vertical start of the gesture. Scrolls that start below half the
			// root height turn off pager swiping and interception, and scrolls above turn them on.
			// For a root 1200 high, a start at y 700 exceeds 600, so the pager is locked and false
			// is returned. An unmeasured root gives a threshold of 0.
			float moveX = e1.getY();

			if (moveX > (owner.m_iScreemHight_L / 2)) {
				owner.viewPager.setEnabled(false);
				owner.viewPager.setTouchIntercept(false);
				mbDragRight = false;
			} else {
				owner.viewPager.setEnabled(true);
				owner.viewPager.setTouchIntercept(true);
			}
		}
		return mbDragRight;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
