/*
 * Runs the live-search screen's deferred steps by code. 1 selects today's date, 2 runs the search
 * for the stored text, 4 pushes a play request to the TV, and 5 shows the key float window.
 */
package com.obvivex.control.phone;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.util.Log2;
import com.obvivex.control.phone.wiget.ToastUtil;

class SearchOnliveDetialsHandler extends Handler {
    final SearchOnliveDetialsActivity activity;

    SearchOnliveDetialsHandler(SearchOnliveDetialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (activity.today != null) {
                    activity.selectDate(activity.today);
                }
                break;
            case 2:
                // Skips the search when searchValue is still null.
                if (activity.searchValue != null) {
                    Log2.infoWithTag("=SreachOnliveDetialsActivity=", "mhandler searchValue:" + activity.searchValue);
                    activity.getSearchChannelData(activity.searchValue);
                }
                break;
            case 4:
                String json = (String) msg.obj;
                // msg.obj must be the play JSON as a String. Nothing is sent without remoteUtils
                // and a known device.
                if (activity.remoteUtils != null && json != null && activity.remoteUtils.getDeviceInfo() != null) {
                    activity.remoteUtils.startPlayVideo(json);
                    ToastUtil.toastShort(activity.activity, "已成功推送到电视端播放");
                    // After a push, message 5 shows the key float window one second later. Case 5
                    // checks the device again before showing it.
                    activity.handler.removeMessages(5);
                    activity.handler.sendEmptyMessageDelayed(5, 1000);
                }
                break;
            case 5:
                if (activity.remoteUtils != null && activity.remoteUtils.getDeviceInfo() != null) {
                    activity.showKeyFloatWindow(activity.remoteUtils);
                }
                break;
        }
    }
}
