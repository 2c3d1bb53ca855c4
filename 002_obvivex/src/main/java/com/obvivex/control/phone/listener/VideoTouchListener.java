/*
 * Callback that hands one VideoInfo back to its listener.
 */
package com.obvivex.control.phone.listener;

import com.obvivex.control.phone.model.VideoInfo;

public interface VideoTouchListener {
	public void touchBackVideo(VideoInfo videoInfo);
}
