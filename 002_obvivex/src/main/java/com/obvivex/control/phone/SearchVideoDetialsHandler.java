/*
 * Runs the video-search screen's deferred work by code. 1 fetches results for the column type in
 * msg.obj, 2 refreshes the adapter, 4 pushes a play request to the TV, and 5 shows the key float
 * window.
 */
package com.obvivex.control.phone;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.util.Log2;
import com.obvivex.control.phone.wiget.ToastUtil;

class SearchVideoDetialsHandler extends Handler {
    final SearchVideoDetialsActivity activity;

    SearchVideoDetialsHandler(SearchVideoDetialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                String type = (String) msg.obj;
                if (type != null && activity.searchValue != null) {
                    // The flags are read when the message runs, so resetResults must be set before
                    // message 1 is posted, as the search click listener does.
                    activity.getSearchData(type, activity.searchValue, activity.resetResults, activity.isFirstLoad);
                }
                break;
            case 2:
                activity.notiryAdapter();
                break;
            case 4:
                String json = (String) msg.obj;
                if (activity.remoteUtils != null && json != null && activity.remoteUtils.getDeviceInfo() != null) {
                    Log2.info("play video json:" + json);
                    activity.remoteUtils.startPlayVideo(json);
                    ToastUtil.toastShort(activity.activity, "已成功推送到电视端播放");
                    // A successful push schedules the key float window one second later, and case
                    // 5 checks the device again before showing it.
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
