/*
 * Handles the satellite classify result and first hides the progress bar. It stores the first
 * parent group's children as channelList and sends message 2 to refresh the grid. With a null
 * result, no groups, or a null or empty child list, it shows the empty text.
 */
package com.obvivex.control.phone.home;

import android.view.View;

import com.obvivex.control.phone.model.ChannelListResult;
import com.obvivex.control.phone.listener.ChannelClassifyListener;

/**
 * 请求卫视频道回调
 * 
 */
class SatelliteChannelCallback implements ChannelClassifyListener {

	final OnliveSatelliteFragment owner;

	SatelliteChannelCallback(OnliveSatelliteFragment owner){
		this.owner=owner;
	}

	@Override
	public void back(ChannelListResult channelListResult) {
		owner.progressBar.setVisibility(View.GONE);
		if (channelListResult!=null && !channelListResult.parentChannelList.isEmpty()) {
			owner.channelList=channelListResult.parentChannelList.get(0).childChannelList;
			if (owner.channelList==null ||owner.channelList.isEmpty()) {
				owner.emptyText.setVisibility(View.VISIBLE);
			}else {
				owner.handler.removeMessages(2);
				owner.handler.sendEmptyMessage(2);
			}
		}else {
			owner.emptyText.setVisibility(View.VISIBLE);
		}
	}

}
