/*
 * Callback delivering a whole ArrayList of AppInfo, such as AppListParser produces.
 */
package com.obvivex.control.phone.listener;

import com.obvivex.control.phone.model.AppInfo;

import java.util.ArrayList;

public interface AppListListener {
	public void back(ArrayList<AppInfo> list);
}
