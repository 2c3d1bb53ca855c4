/*
 * Callback that hands one VideoPageResult back to the waiting caller.
 */
package com.obvivex.control.phone.listener;

import com.obvivex.control.phone.model.VideoPageResult;

public interface ChannelEpgListener {
	public void back(VideoPageResult channellistResult);
}
