/*
 * Runs the anime fragment's steps on one message queue. Message 1 loads the category list, 2
 * requests a sub-category or its next page, 3 refreshes the adapter, 4 pushes a video to the
 * remote device and 5 shows the key float view. A successful push chains into message 5 one second
 * later.
 */
package com.obvivex.control.phone.home;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.util.Log2;
import com.obvivex.control.phone.wiget.ToastUtil;

class AnimeHandler extends Handler {
    final AnimeFragment fragment;

    AnimeHandler(AnimeFragment animeFragment) {
        this.fragment = animeFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // 加载分类列表
                this.fragment.loadChannelFeature();
                break;
            }
            case 2: {
                // 4. 根据初始化加载的得到是分类信息，实时加载当前的子节目信息
                String featureName = (String) msg.obj;
                // The fragment's isLoading chooses the kind of request. loadNextPage sets it true
                // for a next page, while onBack and the data callback clear it, so the request is
                // treated as a new category.
                if (featureName != null) {
                    this.fragment.getChanelFetureContentData(
                            featureName, false,
                            this.fragment.isLoading);
                }
                // 如果featureName 已经加载过了， 则不继续加载数据， 该featureName 已经在getChanelFetureContentData 中判断
                break;
            }
            case 3: {
                this.fragment.refreshList();
                break;
            }
            case 4: {
                // 启动视频等播放界面
                final String json = (String) msg.obj;
                if (this.fragment.remoteUtils != null && json != null
                        && this.fragment.remoteUtils.getDeviceInfo() != null) {
                    Log2.i("play video json:" + json);
                    this.fragment.remoteUtils.startPlayVideo(json);
                    ToastUtil.toastShort(this.fragment.activity, "已成功推送到电视端播放");
                    // A pending message 5 is replaced, so several quick pushes show the float view
                    // once, one second after the last push.
                    this.fragment.handler.removeMessages(5);
                    this.fragment.handler.sendEmptyMessageDelayed(5, 1000);
                }
                break;
            }
            case 5: {
                //发送 显示消息
                if (this.fragment.activity != null) {
                    this.fragment.sendShowKeyFloatView(this.fragment.activity);
                }
                break;
            }
        }
    }
}
