/*
 * Requests three lists one after another on a background thread: app types, app kinds, and a third
 * list from getAppHidURL. Each is parsed with DataListParser into Tag lists kept in private
 * fields. The third response's body, or its "fail" marker, becomes the task's result, which
 * handleResult checks on the main thread unless the task was cancelled.
 */
package com.obvivex.control.phone.epgload;

import android.content.Context;

import com.obvivex.control.phone.model.Tag;
import com.obvivex.control.phone.parser.DataListParser;
import com.obvivex.control.phone.util.ApiUrls;
import com.obvivex.control.phone.util.HttpUtil;
import com.obvivex.control.phone.util.Log2;

import java.util.ArrayList;

public class AppTypeKindTask extends BaseAsyncTask {
	private ArrayList<Tag> appTypes;
	private ArrayList<Tag> appKinds;

	public AppTypeKindTask(Context context) {
	}

	@Override
	protected String requestInBackground(String... params) {
		String url = ApiUrls.getAppTypeURL();
		String jsonData;
		try {
			Log2.debug("AsyncGetAppParam:" + url);
			/*type*/
			jsonData = HttpUtil.getConnection(url);
			// A missing type or kind body is skipped without a marker; only the last request
			// decides between "fail" and the body.
			if (null != jsonData) {
				appTypes = DataListParser.parseData(jsonData);
			}
			/*kind*/
			jsonData = HttpUtil.getConnection(ApiUrls.getAppKindURL());
			if (null != jsonData) {
				appKinds = DataListParser.parseData(jsonData);
			}
			
			jsonData = HttpUtil.getConnection(ApiUrls.getAppHidURL());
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
