/*
 * Builds a remote play JSON from a tapped video's class id and id and hands it to handlerData as
 * message 4, where the fragment's handler sends it to the TV; null videos are ignored.
 */
package com.obvivex.control.phone.home;

import com.obvivex.control.phone.listener.VideoTouchListener;
import com.obvivex.control.phone.model.VideoInfo;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;

class VideoClickCallback implements VideoTouchListener {
	final FilmChannelFragment fragment;

	VideoClickCallback(FilmChannelFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void touchBackVideo(VideoInfo video) {
		if (video != null) {
			String json = RemoteJsonBuilder.createRemoteStartVideoPlay(
					video.classId, video.id);
			fragment.handlerData(fragment.handler, json, 4, 200);
		}
	}
}
