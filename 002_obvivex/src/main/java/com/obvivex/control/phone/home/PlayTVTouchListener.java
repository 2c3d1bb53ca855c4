/*
 * Forwards each touch on the video pager to the fragment's gesture detector. If the detector
 * returns false, the pager handles the touch itself.
 */
package com.obvivex.control.phone.home;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * 
 * <pre>
 * 顶部page 分类页卡，点击事件，包含左右滑动事件
 * </pre>
 * 
 */
public class PlayTVTouchListener implements OnTouchListener {
	final PlayTVBaseFragment owner;

	public PlayTVTouchListener(PlayTVBaseFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return owner.mGestureDetector.onTouchEvent(event);
	}
}
