/*
 * Scroll view with no fading edges that intercepts a touch only when ScrollView would and the
 * gesture detector also returns true.
 */
package com.obvivex.control.phone.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
	private GestureDetector gestureDetector = new GestureDetector(new ScrollViewGestureListener(this));

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFadingEdgeLength(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// The && short-circuits, so the detector sees only the events that ScrollView already
		// chose to intercept.
		return super.onInterceptTouchEvent(event) && this.gestureDetector.onTouchEvent(event);
	}

}
