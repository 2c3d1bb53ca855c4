/*
 * Reacts to an app-info callback by scheduling a reload of the local app info.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.listener.AppInfoListener;

class HomeAppDetialBackListener implements AppInfoListener {
    final HomeAppDetialActivity activity;

    HomeAppDetialBackListener(HomeAppDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackAppInfo(boolean isSend) {
        // Remove-then-post keeps one message 4 queued 100 ms out. HomeAppDetialHandler maps it to
        // loadLocalAppInfos.
        activity.handler.removeMessages(4);
        activity.handler.sendEmptyMessageDelayed(4, 100);
    }
}
