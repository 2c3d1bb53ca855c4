/*
 * Forwards a click on a channel row's EPG image to the adapter's ChildChannelListener with the
 * channel bound to that row. It does nothing when the listener or the channel is null.
 */
package com.obvivex.control.phone.adapter;

import android.view.View;

import com.obvivex.control.phone.model.Channel;

class SatelliteClickListener implements View.OnClickListener{
	final SatelliteAdapter adapter;
	private final Channel channel;
	
	SatelliteClickListener(SatelliteAdapter adapter, Channel channel){
		this.adapter = adapter;
		this.channel = channel;
	}
	
	@Override
	public void onClick(View v) {
		if(adapter.channelCallback!=null && channel!=null){
			adapter.channelCallback.backChildChannel(channel);
		}
	}

	
	
}
