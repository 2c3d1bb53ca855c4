/*
 * Callback delivering the ChannelListResult that ChannelClassifyParser.parseData builds.
 */
package com.obvivex.control.phone.listener;

import com.obvivex.control.phone.model.ChannelListResult;

public interface ChannelClassifyListener {

	public void back(ChannelListResult classifyResult);
}
