/*
 * Callback passing one ShowItem, the type CurrentChannelEpgParser builds per show.
 */
package com.obvivex.control.phone.listener;

import com.obvivex.control.phone.model.ShowItem;

public interface RelevancyVideoListener {

	public void relevancyVideo(ShowItem showItem);
}
