/*
 * Gesture callbacks for a HorizontalListView. Down and fling go straight to the view, and scroll
 * moves its nextX offset. Taps and long presses are matched to a child by screen position and
 * reported as adapter positions.
 */
package com.obvivex.control.phone.wiget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalListViewGestureListener extends GestureDetector.SimpleOnGestureListener {

	final HorizontalListView listView;

	HorizontalListViewGestureListener(HorizontalListView paramHorizontalListView) {
		this.listView = paramHorizontalListView;
	}

	/**
	 * Builds the child's screen rectangle from getLocationOnScreen plus its size and tests the raw
	 * touch point against it. Rect.contains excludes the right and bottom edges, so a child at x
	 * 100 with width 80 matches raw x 100 to 179.
	 */
	private boolean hitTest(MotionEvent paramMotionEvent, View paramView) {
		Rect localRect = new Rect();
		int[] arrayOfInt = new int[2];
		paramView.getLocationOnScreen(arrayOfInt);
		int i = arrayOfInt[0];
		int j = i + paramView.getWidth();
		int k = arrayOfInt[1];
		int m = k + paramView.getHeight();
		localRect.set(i, k, j, m);
		return localRect.contains((int) paramMotionEvent.getRawX(),
				(int) paramMotionEvent.getRawY());
	}

	public boolean onDown(MotionEvent paramMotionEvent) {
		return this.listView.onDown(paramMotionEvent);
	}

	public boolean onFling(MotionEvent paramMotionEvent1,
			MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
		return this.listView.onFling(paramMotionEvent1, paramMotionEvent2,
				paramFloat1, paramFloat2);
	}

	public void onLongPress(MotionEvent paramMotionEvent) {
		int i = this.listView.getChildCount();

		for (int j = 0; j < i; j++) {
			View localView = this.listView.getChildAt(j);
			if (!hitTest(paramMotionEvent, localView))
				continue;
			if (this.listView.onItemLongClickListener != null) {
				// The position is leftViewIndex + 1 + j. With leftViewIndex 4, the third child (j
				// 2) is reported as position 7, and the same value is used to get the adapter id.
				this.listView.onItemLongClickListener.onItemLongClick(this.listView,
						localView, this.listView.leftViewIndex + 1 + j,
						this.listView.adapter.getItemId(j + (this.listView.leftViewIndex + 1)));
			}
			break;
		}
	}

	public boolean onScroll(MotionEvent paramMotionEvent1,
			MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
		synchronized (this.listView) {
			// nextX is changed under the view's own monitor, the same one the data observer locks
			// for dataChanged. The int cast truncates, so a distance of 2.7 adds 2.
			this.listView.nextX += (int) paramFloat1;
		}
		this.listView.requestLayout();
		// Returns true only when the vertical movement is at least the horizontal one, so
		// distanceX 10 with distanceY 3 returns false.
		return Math.abs(paramFloat2) >= Math.abs(paramFloat1);
	}

	public boolean onSingleTapConfirmed(MotionEvent paramMotionEvent) {
		for (int i = 0; i < this.listView.getChildCount(); i++) {
			View localView = this.listView.getChildAt(i);

			if (!hitTest(paramMotionEvent, localView))
				continue;
			if (this.listView.onItemClickListener != null) {
				this.listView.onItemClickListener.onItemClick(this.listView,
						localView, this.listView.leftViewIndex + 1 + i,
						this.listView.adapter.getItemId(this.listView.leftViewIndex + 1 + i));
			}
			if (this.listView.onItemSelectedListener != null) {
				this.listView.onItemSelectedListener.onItemSelected(this.listView,
						localView, this.listView.leftViewIndex + 1 + i,
						this.listView.adapter.getItemId(this.listView.leftViewIndex + 1 + i));
			}
			break;
		}
		return true;
	}
}
