/*
 * Gesture listener for CustomScrollView that reports a scroll as handled only when vertical
 * movement outweighs horizontal.
 */
package com.obvivex.control.phone.wiget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    final CustomScrollView scrollView;

    ScrollViewGestureListener(final CustomScrollView caller) {
        super();
        this.scrollView = caller;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // For example, dx -2 and dy 6 return true, while dx 6 and dy 2 return false.
        if (Math.abs(distanceY) > Math.abs(distanceX))
            return true;
        return false;
    }

}
