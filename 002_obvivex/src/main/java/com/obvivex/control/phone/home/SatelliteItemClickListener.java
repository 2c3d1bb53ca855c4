/*
 * Turns a tap on a satellite channel into a play command built from its zh_name. It queues the
 * command as message 4 after 200 ms, dropping any older pending command, and the handler sends it
 * only when a device is connected.
 */
package com.obvivex.control.phone.home;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.control.phone.model.Channel;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;

/**
 * 卫视item点击事件
 * 
 */
class SatelliteItemClickListener implements AdapterView.OnItemClickListener {

	final OnliveSatelliteFragment owner;

	SatelliteItemClickListener(OnliveSatelliteFragment owner){
		this.owner=owner;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
		Channel channel=(Channel) owner.satelliteAdapter.getItem(position);
		if (channel!=null) {
			String commond= RemoteJsonBuilder.createRemoteStartOnlivePlay(channel.zh_name);
			owner.handlerData(owner.handler, commond, 4, 200);
		}
	}

}
