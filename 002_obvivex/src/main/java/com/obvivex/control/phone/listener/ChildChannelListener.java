/*
 * Callback passing a single Channel, the child level that ChannelClassifyParser builds.
 */
package com.obvivex.control.phone.listener;

import com.obvivex.control.phone.model.Channel;

public interface ChildChannelListener {

	public void backChildChannel(Channel info);
}
