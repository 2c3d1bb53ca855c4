/*
 * Opens the program-guide activity for a channel picked in the CCTV grid. It passes the channel
 * id, the title and the connected device from the fragment's remoteUtils as extras, then plays the
 * slide transition. Nothing happens when the channel, its channelId or its zh_name is null.
 */
package com.obvivex.control.phone.home;

import android.content.Intent;

import com.obvivex.control.phone.OnliveEPGActivity;
import com.obvivex.control.phone.R;
import com.obvivex.control.phone.model.Channel;
import com.obvivex.control.phone.listener.ChildChannelListener;

/**
 *  打开cctv的EPG事件
 * 
 */
class BaseOpenEpgCallback implements ChildChannelListener {

	final OnliveCctvFragment owner;

	BaseOpenEpgCallback(OnliveCctvFragment owner){
		this.owner=owner;
	}

	@Override
	public void backChildChannel(Channel childChannel) {
		if (childChannel!=null) {
			String channlId=childChannel.channelId;
			String title=childChannel.zh_name;
			if (channlId!=null && title!=null) {
				Intent intent=new Intent(owner.activity, OnliveEPGActivity.class);
				intent.putExtra("channlId", channlId);
				intent.putExtra("title", title);
				intent.putExtra("CONNECT_DEVICE", owner.remoteUtils.getDeviceInfo());
				owner.activity.startActivity(intent);
				owner.activity.overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
			}
		}

	}

}
