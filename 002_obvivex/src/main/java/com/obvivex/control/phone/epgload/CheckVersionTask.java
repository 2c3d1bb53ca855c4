/*
 * Checks for an app upgrade by fetching XML from ApiUrls.getCheckUpdateURL for the given
 * updateType and parsing it with UpgradeXmlParser.domParseData into a VersionInfo. Unlike the JSON
 * tasks, it returns only the markers "success", "fail" or "error" and never the body. handleResult
 * reports onComplete(false, null) for the two failure markers and onComplete(true, versionInfo)
 * otherwise.
 */
package com.obvivex.control.phone.epgload;

import android.content.Context;

import com.obvivex.control.phone.listener.CompleteListener;
import com.obvivex.control.phone.model.VersionInfo;
import com.obvivex.control.phone.parser.UpgradeXmlParser;
import com.obvivex.control.phone.util.ApiUrls;
import com.obvivex.control.phone.util.HttpUtil;
import com.obvivex.control.phone.util.Log2;

public class CheckVersionTask extends BaseAsyncTask {
	private Context context;
	private VersionInfo versionInfo;
	private int updateType;
	private CompleteListener callback;

	public CheckVersionTask(Context context, int updateType, CompleteListener callback) {
		this.context = context;
		this.updateType = updateType;
		this.callback = callback;
	}

	@Override
	protected String requestInBackground(String... params) {
		try {
			String url = ApiUrls.getCheckUpdateURL(updateType);
			Log2.debug("AsyncCheckVersion:" + url);
			String xmlData = HttpUtil.getConnection(url);
			if (null == xmlData) {
				return "fail";
			} else {
				// A parse exception leaves through the catch as "error". A parse that returns null
				// still reports success, with a null VersionInfo.
				versionInfo = UpgradeXmlParser.domParseData((xmlData));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		}
		return "success";
	}

	protected void handleResult(String result) {
		super.onPostExecute(result);
		if (!isCancelled()) {
			if ("error".equals(result)) {
				callback.onComplete(false, null);
			} else if ("fail".equals(result)) {
				callback.onComplete(false, null);
			} else {
				callback.onComplete(true, versionInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}
}
