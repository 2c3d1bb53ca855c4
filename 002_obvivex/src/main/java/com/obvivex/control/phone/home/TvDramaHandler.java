/*
 * Runs TvDramaFragment's loading and playback steps on the handler's thread, keyed by message
 * code. Code 1 reads the feature list, 2 requests a page for the channel name in msg.obj, and 3
 * refreshes the grid. Code 4 pushes play JSON to the TV, and 5 follows up one second later.
 */
package com.obvivex.control.phone.home;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.util.Log2;
import com.obvivex.control.phone.wiget.ToastUtil;

class TvDramaHandler extends Handler {
    final TvDramaFragment fragment;

    TvDramaHandler(TvDramaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.fragment.loadFeatureData();
                return;
            case 2:
                String name = (String) msg.obj;
                if (name != null) {
                    // The fragment's isLoading flag picks the path: true for a next-page request
                    // from loadNextPage, which skips the same-channel check, and false for a first
                    // channel load.
                    this.fragment.getChanelFetureDramaContentData(name, false, this.fragment.isLoading);
                    return;
                }
                return;
            case 3:
                this.fragment.postRefreshList();
                return;
            case 4:
                String content = (String) msg.obj;
                if (this.fragment.remoteUtils != null && content != null && this.fragment.remoteUtils.getDeviceInfo() != null) {
                    Log2.info("play video json:" + content);
                    this.fragment.remoteUtils.startPlayVideo(content);
                    // The toast confirms the push to the TV; message 5 is rescheduled so only one
                    // follow-up runs, a second after the last push.
                    ToastUtil.toastShort(this.fragment.activity, "已成功推送到电视端播放");
                    this.fragment.handler.removeMessages(5);
                    this.fragment.handler.sendEmptyMessageDelayed(5, 1000);
                    return;
                }
                return;
            case 5:
                if (this.fragment.activity != null) {
                    this.fragment.sendShowKeyFloatView(this.fragment.activity);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
