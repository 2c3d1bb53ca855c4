/*
 * Callback delivering the ShowListResult that CurrentChannelEpgParser.parseData returns.
 */
package com.obvivex.control.phone.listener;

import com.obvivex.control.phone.model.ShowListResult;

public interface CurrentEpgListener {
	public void back(ShowListResult result);
}
