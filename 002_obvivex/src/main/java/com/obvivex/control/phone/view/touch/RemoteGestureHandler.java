/*
 * Handles the delayed message 1 that RemoteGestureAdapter posts on release by calling showAndClear
 * on its view; any other message code is ignored.
 */
package com.obvivex.control.phone.view.touch;

import android.os.Handler;
import android.os.Message;

/**
 * 触屏与遥控器点击事件处理，负责清空遥控器手势动画
 * 
 *
 */
class RemoteGestureHandler extends Handler {

    final RemoteGestureView view;

    RemoteGestureHandler(RemoteGestureView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 延时清屏消息
            case 1:
                view.showAndClear();
                break;

        }
    }
}
