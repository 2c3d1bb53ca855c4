/*
 * Forwards a click on a related-video item to the EpgAdapter's listener with the ShowItem bound to
 * it. It does nothing when that listener is null.
 */
package com.obvivex.control.phone.adapter;

import android.view.View;

import com.obvivex.control.phone.model.ShowItem;

class VideoRelevancyClickListener implements View.OnClickListener{
	final EpgAdapter adapter;
	private final ShowItem video;

	VideoRelevancyClickListener(EpgAdapter adapter, ShowItem video){
		this.adapter = adapter;
		this.video = video;
	}
	
	@Override
	public void onClick(View v) {
		if(adapter.listener!=null){
			adapter.listener.relevancyVideo(video);
		}
	}
}
