/*
 * Acts on message codes for the EPG activity; codes other than 1, 4 and 5 are ignored. Code 1
 * loads today's list for activity.channelId, code 4 pushes the string in msg.obj to the connected
 * device, toasts and schedules code 5 on activity.handler 1000 ms later, and code 5 shows the key
 * float window.
 */
package com.obvivex.control.phone;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.wiget.ToastUtil;

/**
 * 描述: 直播节目单处理器
 */
class OnliveEpgHandler extends Handler {

    final OnliveEPGActivity activity;

    OnliveEpgHandler(final OnliveEPGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // 初始化加载当天EPG
                activity.loadEpg(activity.channelId, activity.todayDate, "today");

                break;
            case 4:
                String data = (String) msg.obj;
                // When remoteUtils, the payload or the device info is null, code 4 does nothing,
                // not even the toast.
                if (null != activity.remoteUtils && null != data) {
                    if (null != activity.remoteUtils.getDeviceInfo()) {
                        activity.remoteUtils.startPlayVideo(data);
                        ToastUtil.toastShort(activity.activity, "已成功推送到电视端播放");
                        // 创建遥控器悬浮窗
                        activity.handler.removeMessages(5);
                        activity.handler.sendEmptyMessageDelayed(5, 1000);

                    }
                }
                break;
            case 5:
                if (null != activity.remoteUtils && null != activity.remoteUtils.getDeviceInfo()) {
                    activity.showKeyFloatWindow(activity.remoteUtils);
                }
                break;
        }
    }
}
