/*
 * Sends the tapped channel of the region child grid to the device. It builds a play command from
 * the channel's zh_name and queues it as message 4 after 200 ms, replacing any pending one. Null
 * items are ignored.
 */
package com.obvivex.control.phone.home;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.control.phone.model.Channel;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;

/**
 * 子频道item点击事件
 * 
 */
class PlaceChildClickListener implements AdapterView.OnItemClickListener {

	final OnlivePlaceFragment owner;

	PlaceChildClickListener(OnlivePlaceFragment owner){
		this.owner=owner;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int postion, long arg3) {
		Channel channel=(Channel) owner.childAdapter.getItem(postion);
		if (channel!=null) {
			String commond= RemoteJsonBuilder.createRemoteStartOnlivePlay(channel.zh_name);
			owner.handlerData(owner.handler, commond, 4, 200);
		}
	}

}
