/*
 * Dispatches the film fragment's steps by message code: 1 loads category names, 2 requests content
 * for a name, 3 refreshes the grid, 4 pushes a video to the TV, and 5 shows the key float view
 * after a push.
 */
package com.obvivex.control.phone.home;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.util.Log2;
import com.obvivex.control.phone.wiget.ToastUtil;

class FilmFragmentHandler extends Handler {
	final FilmChannelFragment fragment;

	FilmFragmentHandler(FilmChannelFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			fragment.loadChannelNames();
			break;
		case 2:
			String name = (String) msg.obj;
			if (name != null) {
				// isLoading serves as isNextPage. A name queued by loadNextPage continues paging,
				// while one queued after onBack starts a fresh query.
				fragment.getChanelFetureContentData(name, false, fragment.isLoading);
			}
			break;
		case 3:
			fragment.refreshAdapter();
			break;
		case 4:
			String json = (String) msg.obj;
			if (fragment.remoteUtils != null && json != null
					&& fragment.remoteUtils.getDeviceInfo() != null) {
				Log2.i("play video json:" + json);
				fragment.remoteUtils.startPlayVideo(json);
				ToastUtil.toastShort(fragment.activity, "已成功推送到电视端播放");
				fragment.handler.removeMessages(5);
				fragment.handler.sendEmptyMessageDelayed(5, 1000);
			}
			break;
		case 5:
			if (fragment.activity != null) {
				fragment.sendShowKeyFloatView(fragment.activity);
			}
			break;
		}
	}
}
