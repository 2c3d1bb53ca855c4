/*
 * Callback that hands one EpgResult back to whoever requested it.
 */
package com.obvivex.control.phone.listener;

import com.obvivex.control.phone.model.EpgResult;

public interface BackResultListener {

	public void back(EpgResult result);

}
