/*
 * Fetches the feature data of one channel and stores the parsed map in the static
 * AppPreferences.channelFeatureHashMap rather than in a field of the task, so every reader of that
 * map sees the new value. The listener only learns whether this worked: onBack(true) after a body
 * was received and parsed, onBack(false) on a missing body or an exception.
 */
package com.obvivex.control.phone.epgload;

import com.obvivex.control.phone.listener.BackFeatureListener;
import com.obvivex.control.phone.parser.FeatureParser;
import com.obvivex.control.phone.util.ApiUrls;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.util.HttpUtil;
import com.obvivex.control.phone.util.Log2;

public class ChannelFeatureTask extends BaseAsyncTask {

	private String channelId;

	private BackFeatureListener callback;

	public ChannelFeatureTask(String channelId, BackFeatureListener callback) {
		this.channelId = channelId;
		this.callback = callback;
	}

	@Override
	protected String requestInBackground(String... params) {
		String url = ApiUrls.getChanelFeture(channelId);
		String jsonData;
		try {
			Log2.info("AsyncGetAppParam:" + url);
			jsonData = HttpUtil.getConnection(url);
			if (null == jsonData) {
				jsonData = "fail";
			} else {
				// The write happens on the worker thread; onBack(true) follows afterwards on the
				// main thread.
				AppPreferences.channelFeatureHashMap = FeatureParser.parseData(jsonData);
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
				// A null listener is allowed, and the map is still updated.
				if (callback != null)
					callback.onBack(false);
			} else if ("fail".equals(result)) {
				if (callback != null)
					callback.onBack(false);
			} else {
				if (callback != null)
					callback.onBack(true);
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

}
