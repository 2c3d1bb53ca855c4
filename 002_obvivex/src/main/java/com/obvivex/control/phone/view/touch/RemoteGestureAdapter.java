/*
 * Bridges GestureTouchListener callbacks to RemoteGestureView. Each swipe or tap draws its arrow
 * on the show view at the press point, forwards the matching command to the view's GestureListener
 * when one is set, and then calls AppUtils.VibratorFunction. A release schedules the overlay clear
 * through the view's handler.
 */
package com.obvivex.control.phone.view.touch;

import android.view.View;

import com.obvivex.control.phone.util.AppUtils;
import com.obvivex.control.phone.util.Log2;

/**
 * 
 * 遥控器手势事件监听
 * 
 *
 */
class RemoteGestureAdapter implements GestureCallback {

    final RemoteGestureView view;

    RemoteGestureAdapter(RemoteGestureView view) {
        this.view = view;
    }

    @Override
    public void downPosition(float downX, float downY) {
        // Press coordinates are truncated to int and kept on the view, where doResult uses them as
        // the drawing anchor.
        view.downX = (int) downX;
        view.downY = (int) downY;
        view.showView.touchClearShow();
        view.showView.setVisibility(View.VISIBLE);
        Log2.info("**downPosition**");
    }

    @Override
    public void onTap() {
        view.doResult(RemoteGestureView.GESTURE_ENTER);
        if (view.controlImpl != null) {
            view.controlImpl.gestureControlClick();
        }
        AppUtils.VibratorFunction(view.context);
    }

    // 向右滑动
    @Override
    public void swipeLeftToRight() {
        view.doResult(RemoteGestureView.GESTURE_RIGHT);
        if (view.controlImpl != null) {
            view.controlImpl.gestureControlRight();
        }
        AppUtils.VibratorFunction(view.context);
    }

    // 向左滑动
    @Override
    public void swipeRightToLeft() {
        view.doResult(RemoteGestureView.GESTURE_LEFT);
        if (view.controlImpl != null) {
            view.controlImpl.gestureControlLeft();
        }
        AppUtils.VibratorFunction(view.context);
    }

    // 向下滑动
    @Override
    public void swipeUpToDown() {
        view.doResult(RemoteGestureView.GESTURE_DOWN);
        if (view.controlImpl != null) {
            view.controlImpl.gestureControlDown();
        }
        AppUtils.VibratorFunction(view.context);
    }

    // 向上滑动
    @Override
    public void swipeDownToUp() {
        view.doResult(RemoteGestureView.GESTURE_UP);
        if (view.controlImpl != null) {
            view.controlImpl.gestureControlUp();
        }
        AppUtils.VibratorFunction(view.context);
    }

    @Override
    public void upPosition(float upX, float upY) {
        Log2.info("**upPosition**");
        // Removing the pending message first means only the latest release counts. After releases
        // at 0 ms and 300 ms, message 1 fires once, at 800 ms, and RemoteGestureHandler then calls
        // showAndClear.
        view.handler.removeMessages(1);
        view.handler.sendEmptyMessageDelayed(1,
                500);
    }
}
