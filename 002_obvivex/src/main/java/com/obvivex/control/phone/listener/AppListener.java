/*
 * Callback delivering a single AppInfo rather than a list of them.
 */
package com.obvivex.control.phone.listener;

import com.obvivex.control.phone.model.AppInfo;

public interface AppListener {

	public void back(AppInfo appInfo);
}
