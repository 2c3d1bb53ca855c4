/*
 * Requests the app type list from ApiUrls.getAppTypeURL on a worker thread and keeps the Tag list
 * parsed by DataListParser in the appTypes field. The returned string is the body itself, "fail"
 * for a null reply, or "error" when anything in the try throws. handleResult then sees that string
 * on the main thread.
 */
package com.obvivex.control.phone.epgload;

import android.content.Context;

import com.obvivex.control.phone.model.Tag;
import com.obvivex.control.phone.parser.DataListParser;
import com.obvivex.control.phone.util.ApiUrls;
import com.obvivex.control.phone.util.HttpUtil;
import com.obvivex.control.phone.util.Log2;

import java.util.ArrayList;

public class AppTypeTask extends BaseAsyncTask {
	private ArrayList<Tag> appTypes;

	public AppTypeTask(Context context) {
	}

	@Override
	protected String requestInBackground(String... params) {
		String url = ApiUrls.getAppTypeURL();
		String jsonData;
		try {
			Log2.debug("AsyncGetAppParam:" + url);
			jsonData = HttpUtil.getConnection(url);
			// A null reply from HttpUtil.getConnection skips parsing, so appTypes stays as it was.
			if (null == jsonData) {
				jsonData = "fail";
			} else {
				appTypes = DataListParser.parseData(jsonData);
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
			} else if ("fail".equals(result)) {
			} else {
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}
}
