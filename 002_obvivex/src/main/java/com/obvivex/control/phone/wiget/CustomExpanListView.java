/*
 * Expandable list that declines to intercept gestures that are mostly horizontal, so its child
 * views can take sideways swipes while vertical drags still scroll the list.
 */
package com.obvivex.control.phone.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

public class CustomExpanListView extends ExpandableListView {
	private float lastX;
	private float lastY;
	private float sumDeltaX;
	private float sumDeltaY;

	public CustomExpanListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 以横向为主的滑动不拦截,交给子View处理
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 点击的时候坐标清空
			sumDeltaX = 0;
			sumDeltaY = 0;
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float x = ev.getX();
			float y = ev.getY();

			// Absolute steps are summed from ACTION_DOWN. For example, moves of 10px right and 4px
			// down give sums of 10 and 4, so the list returns false. With no movement yet, both
			// sums are 0 and it also returns false.
			float changeX = Math.abs(x - lastX);
			float changeY = Math.abs(y - lastY);
			sumDeltaX += changeX;
			sumDeltaY += changeY;

			lastX = x;
			lastY = y;

			// 累计的水平位移不小于垂直位移时返回false,让子View接收事件
			if (sumDeltaX >= sumDeltaY)
				return false;

			break;
		}

		return super.onInterceptTouchEvent(ev);
	}

}
