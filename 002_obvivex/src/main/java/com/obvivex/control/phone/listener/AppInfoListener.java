/*
 * Callback carrying a single flag that says whether the list changed.
 */
package com.obvivex.control.phone.listener;

public interface AppInfoListener {

	public void onBackAppInfo(boolean isListChange);
}
