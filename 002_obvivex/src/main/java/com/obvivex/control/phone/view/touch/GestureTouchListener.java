/*
 * Turns raw touch events on a view into press, release, tap and four-direction swipe callbacks on
 * a GestureCallback. ACTION_DOWN records the start point and reports it. ACTION_UP compares the
 * start with the end point, reports at most one swipe or tap, and then always reports the release
 * point. The enabled flag mutes every callback, but coordinates are still recorded.
 */
package com.obvivex.control.phone.view.touch;

import android.view.MotionEvent;
import android.view.View;

/***
 * 手势与触屏手势事件监听类
 * 
 */
public class GestureTouchListener implements View.OnTouchListener {
	//不同手势触屏灵敏度
	private static final int SWIPE_THRESHOLD = 80;
	/**
	 * Presses held this many milliseconds or longer produce no swipe or tap, only the release
	 * callback.
	 */
	private static final int TAP_TIMEOUT = 3000;
	//点按监听回调接口
	private GestureCallback listener;
	private boolean enabled = true;
	//X、Y轴按下与抬起坐标
	private float downX, downY, upX, upY;

	/**
	 * 按下事件监听
	 * 
	 */
	private void dispatchDown(float downX, float downY) {
		if (enabled) {
			listener.downPosition(downX, downY);
		}
	}

	/**
	 * 抬起事件监听
	 * 
	 */
	private void dispatchUp(float upX, float upY) {
		if (enabled) {
			listener.upPosition(upX, upY);
		}
	}

	/**
	 * 左向右事件监听
	 * 
	 */
	private void dispatchSwipeLeftToRight() {
		if (enabled) {
			listener.swipeLeftToRight();
		}
	}

	/**
	 * 右向左事件监听
	 * 
	 */
	private void dispatchSwipeRightToLeft() {
		if (enabled) {
			listener.swipeRightToLeft();
		}
	}

	/**
	 * 上向下事件监听
	 * 
	 */
	private void dispatchSwipeUpToDown() {
		if (enabled) {
			listener.swipeUpToDown();
		}
	}

	/**
	 * 下向上事件监听
	 * 
	 */
	private void dispatchSwipeDownToUp() {
		if (enabled) {
			listener.swipeDownToUp();
		}
	}

	/**
	 * 点触事件监听
	 * 
	 */
	private void dispatchTap() {
		if (enabled) {
			listener.onTap();
		}
	}

	/**
	 * 构造函数初始化
	 * 
	 * @param listener
	 */
	public GestureTouchListener(GestureCallback listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean ret = true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			dispatchDown(downX, downY);
			break;
		case MotionEvent.ACTION_UP:
			upX = event.getX();
			upY = event.getY();
			float deltaX = downX - upX;
			float deltaY = downY - upY;
			if (event.getEventTime() - event.getDownTime() < TAP_TIMEOUT) {
				// Horizontal wins only when its distance exceeds 80 pixels and is strictly larger
				// than the vertical distance. For example, down (100,200) and up (250,230) give
				// deltaX -150 and deltaY -30, which is a left-to-right swipe. Equal distances fall
				// through to the vertical test.
				if (Math.abs(deltaX) > SWIPE_THRESHOLD
						&& Math.abs(deltaX) > Math.abs(deltaY)) {
					if (deltaX < 0) {
						this.dispatchSwipeLeftToRight();
					} else if (deltaX > 0) {
						this.dispatchSwipeRightToLeft();
					}
				} else if (Math.abs(deltaY) > SWIPE_THRESHOLD) {
					// Screen y grows downward, so a negative deltaY means the finger moved down.
					if (deltaY < 0) {
						this.dispatchSwipeUpToDown();
					} else if (deltaY > 0) {
						this.dispatchSwipeDownToUp();
					}
				} else {
					// A move of 80 pixels or less on both axes counts as a tap.
					this.dispatchTap();
				}
			}
			dispatchUp(upX, upY);
			break;
		default:
			// Other actions, such as ACTION_MOVE, return false, so this listener does not report
			// them as consumed.
			ret = false;
		}
		return ret;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public void setEnable(boolean enabled) {
		this.enabled = enabled;
	}
}
