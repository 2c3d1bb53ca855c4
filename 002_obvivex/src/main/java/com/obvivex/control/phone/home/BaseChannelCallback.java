/*
 * Receives the classified channel list for the CCTV fragment and first hides its progress bar. It
 * keeps the first parent group's children as cctvList and, when that list has entries, sends
 * message 2 so the handler refreshes the grid. Otherwise it shows the no-data text.
 */
package com.obvivex.control.phone.home;

import android.view.View;

import com.obvivex.control.phone.model.ChannelListResult;
import com.obvivex.control.phone.listener.ChannelClassifyListener;

/**
 * 获取cctv数据的回调
 * 
 */
class BaseChannelCallback implements ChannelClassifyListener {

	final OnliveCctvFragment owner;

	BaseChannelCallback(OnliveCctvFragment owner){
		this.owner=owner;
	}

	@Override
	public void back(ChannelListResult channelListResult) {
		owner.progressBar.setVisibility(View.GONE);
		if (channelListResult!=null && !channelListResult.parentChannelList.isEmpty()) {
			owner.cctvList=channelListResult.parentChannelList.get(0).childChannelList;
			if (owner.cctvList==null ||owner.cctvList.isEmpty()) {
				owner.noDataTextView.setVisibility(View.VISIBLE);
			}else {
				owner.handler.removeMessages(2);
				owner.handler.sendEmptyMessage(2);
			}
		}else {
			owner.noDataTextView.setVisibility(View.VISIBLE);
		}
	}

}
