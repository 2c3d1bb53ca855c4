/*
 * Runs an app search for a keyword within a type and kind and hands the resulting AppInfo list to
 * an AppListListener. The reply is parsed with the same AppListParser used for app lists. The
 * background step stores the list in a field and returns either the body or a "fail"/"error"
 * marker, which handleResult turns into back(null) or back(apps) on the main thread.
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

public class AppSearchTask extends BaseAsyncTask {
	private String keyword;
	private String typeId;
	private String kindId;
	private AppListListener callback;
	private ArrayList<AppInfo> apps;

	public AppSearchTask(Context context, String keyword, String typeId, String kindId, AppListListener callback) {
		this.keyword = keyword;
		this.typeId = typeId;
		this.kindId = kindId;
		this.callback = callback;
	}

	@Override
	protected String requestInBackground(String... params) {
		String url = ApiUrls.getAppSearchURL(keyword, typeId, kindId);
		String jsonData;
		try {
			Log2.debug("AsyncGetAppParam:" + url);
			jsonData = HttpUtil.getConnection(url);
			if (null == jsonData) {
				jsonData = "fail";
			} else {
				// A body that is exactly "fail" or "error" would also be read as a failure, since
				// handleResult compares the returned string with these markers.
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
		// After cancellation no callback is made.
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
