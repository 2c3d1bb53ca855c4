/*
 * Searches one channel's programme guide for a keyword on a given date and returns the parsed
 * EpgResult through a BackResultListener. The URL is built and the request made inside the try.
 * handleResult turns the "fail" and "error" markers into back(null) and otherwise passes epgInfo,
 * which is null if the parser returned null.
 */
package com.obvivex.control.phone.epgload;

import com.obvivex.control.phone.listener.BackResultListener;
import com.obvivex.control.phone.model.EpgResult;
import com.obvivex.control.phone.parser.ChannelSearchParser;
import com.obvivex.control.phone.util.ApiUrls;
import com.obvivex.control.phone.util.HttpUtil;
import com.obvivex.control.phone.util.Log2;

public class ChannelEpgInfoSearchTask extends BaseAsyncTask {
	private static final String TAG = "=AsyncSreachChannelEpgInfo=";
	private String channelId;
	private String date;
	private String keyword;
	private EpgResult epgInfo;
	private BackResultListener callback;

	public ChannelEpgInfoSearchTask(String channelId, String date, String keyword, BackResultListener callback) {
		this.channelId = channelId;
		this.date = date;
		this.keyword = keyword;
		this.callback = callback;
	}

	@Override
	protected String requestInBackground(String... params) {
		String jsonData;
		try {
			String url = ApiUrls.getSreachChannelEpgInfo(channelId, date, keyword);
			jsonData = HttpUtil.getConnection(url);
			// The URL is logged after the request, so a request that throws leaves no URL in the
			// log.
			Log2.infoWithTag(TAG, "url:" + url);

			if (null == jsonData) {
				jsonData = "fail";
			} else {
				epgInfo = ChannelSearchParser.parseData(jsonData);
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
				callback.back(epgInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

}
