/*
 * Dispatches ArtsFragment's work by message number. Message 1 loads categories, 2 loads a
 * sub-category or its next page, 3 refreshes the list, 4 pushes a video to the device and 5 shows
 * the key float view. A push queues message 5 after one second.
 */
package com.obvivex.control.phone.home;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.util.Log2;
import com.obvivex.control.phone.wiget.ToastUtil;

class ArtsHandler extends Handler {
    final ArtsFragment fragment;

    ArtsHandler(ArtsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.fragment.loadChannelFeature();
                break;
            case 2:
                String featureName = (String) msg.obj;
                if (featureName != null) {
                    // isLoading is true only after loadNextPage, which makes this a next-page
                    // request. When it is false, the name is treated as a new category.
                    this.fragment.getChanelFetureContentData(featureName, false, this.fragment.isLoading);
                }
                break;
            case 3:
                this.fragment.refreshList();
                break;
            case 4:
                //启动视频等播放界面
                final String json = (String) msg.obj;
                if (this.fragment.remoteUtils != null && json != null && this.fragment.remoteUtils.getDeviceInfo() != null) {
                    Log2.i("play video json:" + json);
                    this.fragment.remoteUtils.startPlayVideo(json);
                    ToastUtil.toastShort(this.fragment.activity, "已成功推送到电视端播放");
                    // Removing a pending message 5 first leaves one float-view message, one second
                    // after the latest push.
                    this.fragment.handler.removeMessages(5);
                    this.fragment.handler.sendEmptyMessageDelayed(5, 1000);
                }
                break;
            case 5:
                // 发送 显示消息
                if (this.fragment.activity != null) {
                    this.fragment.sendShowKeyFloatView(this.fragment.activity);
                }
                break;
        }
    }
}
