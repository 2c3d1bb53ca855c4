/*
 * Linear layout that lets a gesture detector decide, event by event, whether touches are taken
 * from its children. It also tells a ScrollCallback when a touch is released.
 */
package com.obvivex.control.phone.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class RightMenu extends LinearLayout {

	boolean touchHandled = false;
	private GestureDetector gestureDetector;
	 View.OnTouchListener touchListener;
	 public ScrollCallback onScrollListener;

	 public RightMenu(Context context) {
	        super(context);
	        gestureDetector = new GestureDetector(new RightMenuGestureListener(this));
	    }

	   public RightMenu(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        // dispatchTouchEvent needs this detector, and every constructor
	        // creates it.
	        gestureDetector = new GestureDetector(new RightMenuGestureListener(this));
	    }

	   private boolean intercepting;
	   
	   @Override
	    public boolean dispatchTouchEvent(MotionEvent e) {
	        // remember whether the gesture detector took the event, then
	        // forward it as usual
	        this.intercepting = gestureDetector.onTouchEvent(e);

	        if (e.getAction() == MotionEvent.ACTION_UP) {
	            // A ScrollCallback must be set before any touch arrives, since each release calls
	            // it without a null check.
	            onScrollListener.doLoosen();
	        }

	        return super.dispatchTouchEvent(e);
	    }

	    @Override
	    public boolean onInterceptTouchEvent(MotionEvent event) {
	        // intercept only when the gesture detector took the event
	        super.onInterceptTouchEvent(event);
	        return intercepting;
	    }

	    @Override
	    public boolean onTouchEvent(MotionEvent event) {
	        touchHandled = false;
	        return super.onTouchEvent(event);
	    }

	    public void setOnScrollListener(ScrollCallback onScroll) {
	        this.onScrollListener = onScroll;
	    }
}
