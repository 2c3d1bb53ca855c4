/*
 * Disables the fragment's scroll view while a view is pressed and re-enables it 500 ms after
 * release through message 14. Each press removes a pending 14 first, so a new press cancels a
 * scheduled unlock.
 */
package com.obvivex.control.phone.home;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {
	final HomeAppStoreFragment fragment;

	ScrollTouchListener(HomeAppStoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            fragment.mHandler.removeMessages(14);
            if (fragment.home_scrollview != null) {
                fragment.home_scrollview.setEnabled(false);
            }
            break;
        case MotionEvent.ACTION_UP:
            fragment.mHandler.removeMessages(14);
            fragment.mHandler.sendEmptyMessageDelayed(14, 500);
            break;
        }
        // Returning true consumes every event, so the view's own touch handling never sees them.
        return true;
    }
}
