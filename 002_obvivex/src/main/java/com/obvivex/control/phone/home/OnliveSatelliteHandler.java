/*
 * Dispatches the satellite fragment's steps by message code. Code 1 loads channels and 2 refreshes
 * the grid. Code 4 pushes a play command only when remoteUtils, the command and a device are all
 * present, then schedules 5 after 1000 ms, and 5 broadcasts the show-key-float-view request.
 */
package com.obvivex.control.phone.home;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.wiget.ToastUtil;

/**
 * 卫视频道的消息处理器
 * 
 */
class OnliveSatelliteHandler extends Handler {

	final OnliveSatelliteFragment owner;

	OnliveSatelliteHandler(OnliveSatelliteFragment owner){
		this.owner=owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.loadSatellites();		break;
		case 2:
			owner.refreshGrid();	break;
		case 4:
			String command=(String) msg.obj;
			if (owner.remoteUtils!=null && command!=null && owner.remoteUtils.getDeviceInfo()!=null) {
				owner.remoteUtils.startPlayVideo(command);
				ToastUtil.toastShort(owner.activity, "已成功推送到电视端播放");
				owner.handler.removeMessages(5);
				owner.handler.sendEmptyMessageDelayed(5, 1000);
			}
			break;
		case 5:
			if (owner.activity!=null) {
				owner.sendShowKeyFloatView(owner.activity);
			}
			break;
		}
	}

}
