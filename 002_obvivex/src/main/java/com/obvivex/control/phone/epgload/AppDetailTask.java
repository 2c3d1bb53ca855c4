/*
 * Fetches one app's details by id on a background thread and delivers them to an AppDetailListener
 * on the main thread. requestInBackground keeps the parsed AppDetail in a field and returns one of
 * three things: the raw body, "fail" when no body came back, or "error" on any exception.
 * handleResult maps every outcome except a parsed detail to back(null).
 */
package com.obvivex.control.phone.epgload;

import android.content.Context;

import com.obvivex.control.phone.listener.AppDetailListener;
import com.obvivex.control.phone.model.AppDetail;
import com.obvivex.control.phone.parser.AppDetailParser;
import com.obvivex.control.phone.util.ApiUrls;
import com.obvivex.control.phone.util.HttpUtil;
import com.obvivex.control.phone.util.Log2;

public class AppDetailTask extends BaseAsyncTask {
	private Context context;
	private AppDetailListener callback;
	private AppDetail appDetail;
	private String appId;

	public AppDetailTask(Context context, String appId, AppDetailListener callback) {
		this.context = context;
		this.appId = appId;
		this.callback = callback;
	}

	@Override
	protected String requestInBackground(String... params) {
		String url = ApiUrls.getAppDetailURL(appId);
		String jsonData;
		try {
			Log2.debug("AsyncGetAppParam:" + url);
			jsonData = HttpUtil.getConnection(url);
			if (null == jsonData) {
				jsonData = "fail";
			} else {
				appDetail = AppDetailParser.parseData(jsonData);
			}
		} catch (Exception e) {
			e.printStackTrace();
			jsonData = "error";
		}
		return jsonData;
	}

	protected void handleResult(String result) {
		super.onPostExecute(result);
		// A cancelled task never calls back.
		if (!isCancelled()) {
			if ("error".equals(result)) {
				callback.back(null);
			} else if ("fail".equals(result)) {
				callback.back(null);
			} else if (null == appDetail) {
				callback.back(null);
			} else {
				callback.back(appDetail);
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

}
