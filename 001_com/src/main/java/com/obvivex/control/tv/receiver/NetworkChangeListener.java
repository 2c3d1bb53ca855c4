/*
 * Callbacks that NetworkStateReceiver invokes once on every connectivity broadcast it receives.
 */
package com.obvivex.control.tv.receiver;

public interface NetworkChangeListener {

	  public void onNetworkEnabled();

	  public void onNetworkDisabled();
	}
