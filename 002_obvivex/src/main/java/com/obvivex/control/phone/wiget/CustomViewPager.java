/*
 * ViewPager whose interception of touches from its pages can be switched off and on at runtime.
 */
package com.obvivex.control.phone.wiget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

	private boolean touchInterceptEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing false makes onInterceptTouchEvent return false for every event, so the pager no
     * longer takes touch streams away from its pages. Passing true restores ViewPager's own
     * handling.
     */
    public void setTouchIntercept(boolean turn) {
        this.touchInterceptEnabled = turn;
    }

    @SuppressLint("NewApi")
	@Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
    	return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchInterceptEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
