/*
 * Gesture listener that claims a scroll only when it is more vertical than horizontal.
 */
package com.obvivex.control.phone.wiget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ExpandListGestureListener extends GestureDetector.SimpleOnGestureListener {
    final CustomExpanListView expandListView;

    ExpandListGestureListener(final CustomExpanListView caller) {
        super();
        this.expandListView = caller;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // A move of dx 3 and dy 8 returns true; equal distances, such as 5 and 5, return false.
        if (Math.abs(distanceY) > Math.abs(distanceX))
            return true;
        return false;
    }

}
