/*
 * Forwards a click on a search row's watch button to the SearchVideoAdapter callback with the
 * row's video. It does nothing when the callback is null.
 */
package com.obvivex.control.phone.adapter;

import android.view.View;

import com.obvivex.control.phone.model.VideoInfo;

class VideoWatchClickListener implements View.OnClickListener{
	final SearchVideoAdapter adapter;
	private final VideoInfo video;
	
	VideoWatchClickListener(SearchVideoAdapter adapter, VideoInfo video){
		this.adapter = adapter;
		this.video = video;
	}
	
	@Override
	public void onClick(View v) {
		if(adapter.callback!=null){
			adapter.callback.touchBackVideo(video);
		}
	}
	
}
