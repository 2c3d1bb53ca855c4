/*
 * Posts the given app ids to the URL from ApiUrls.getAppUpdateURL and parses the reply into
 * AppInfo objects for an AppListListener. Unlike the GET-based tasks, it sends the ids in the
 * request body. A null reply or any exception leads to back(null); otherwise back receives the
 * parsed list on the main thread.
 */
package com.obvivex.control.phone.epgload;

import android.content.Context;

import com.obvivex.control.phone.listener.AppListListener;
import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.parser.AppListParser;
import com.obvivex.control.phone.util.ApiUrls;
import com.obvivex.control.phone.util.HttpUtil;
import com.obvivex.control.phone.util.Log2;

import java.util.ArrayList;

public class AppUpdateTask extends BaseAsyncTask {
	private AppListListener callback;
	private String appIds;
	private ArrayList<AppInfo> apps;

	public AppUpdateTask(Context context, String appIds, AppListListener callback) {
		this.appIds = appIds;
		this.callback = callback;
	}

	@Override
	protected String requestInBackground(String... params) {
		String url = ApiUrls.getAppUpdateURL();
		String jsonData;
		try {
			Log2.debug("AsyncGetAppParam:" + url);
			// appIds is concatenated into the body unchanged; for appIds "a,b" the body is
			// "apps=a,b".
			jsonData = HttpUtil.postConnection(url, "apps="+appIds);
			if (null == jsonData) {
				jsonData = "fail";
			} else {
				apps = AppListParser.parseData(jsonData);
			}
		} catch (Exception e) {
			e.printStackTrace();
			jsonData = "error";
		}
		return jsonData;
	}

	protected void handleResult(String result) {
		super.onPostExecute(result);
		if (!isCancelled()) {
			if ("error".equals(result)) {
				callback.back(null);
			} else if ("fail".equals(result)) {
				callback.back(null);
			} else {
				callback.back(apps);
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

}
