/*
 * Fetches the update data for checkType in the background, parses it with UpgradeParser, and
 * reports through the callback on the main thread. The background step stores versionInfo and
 * returns "success". It returns "fail" for a null response and "error" for any exception.
 * onPostExecute turns these into onComplete.
 */
package com.obvivex.control.tv.update;

import android.content.Context;

import com.obvivex.control.tv.util.ConsoleLogger;
import com.obvivex.control.tv.parser.UpgradeParser;
import com.obvivex.control.tv.listener.UpdateCompleteListener;
import com.obvivex.control.tv.model.UpdateInfo;
import com.obvivex.control.tv.util.HttpRequestUtil;
import com.obvivex.control.tv.util.UpdateUrls;

public class VersionCheckTask extends BaseCheckTask {
	private Context context;
	private UpdateInfo versionInfo;
	private UpdateCompleteListener callback;
	private int checkType;

	public VersionCheckTask(Context context, int checkType,
			UpdateCompleteListener callback) {
		this.context = context;
		this.checkType = checkType;
		this.callback = callback;
	}

	@Override
	protected String runInBackground(String... params) {
		String result;
		try {
			String updateURL = UpdateUrls.getCheckUpdateURL(checkType);
			ConsoleLogger.d("AsyncCheckVersion:" + updateURL);
			String resultStr = HttpRequestUtil.getConnection(updateURL);
			// A null response counts as a failed request, distinct from a thrown exception.
			if (resultStr == null) {
				result = "fail";
			} else {
				versionInfo = UpgradeParser.domParseData(resultStr);
				result = "success";
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = "error";
		}
		return result;
	}

	protected void handleResult(String result) {
		super.onPostExecute(result);
		// A cancelled task reports nothing; "fail" and "error" both report false with null info.
		if (!isCancelled()) {
			if ("error".equals(result)) {
				callback.onComplete(false, null);
			} else if ("fail".equals(result)) {
				callback.onComplete(false, null);
			} else {
				// Only "success" reaches here, so versionInfo holds what UpgradeParser returned.
				callback.onComplete(true, versionInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((String) result);
	}
}
