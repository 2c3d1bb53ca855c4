/*
 * Loads the channel list for one classify id and passes the parsed ChannelListResult to a
 * ChannelClassifyListener. The URL is built from the id inside the try, so even a failure while
 * building it ends as "error". handleResult on the main thread calls back(null) for "error" or
 * "fail", and otherwise calls back with the parsed result, including when parsing yielded null.
 */
package com.obvivex.control.phone.epgload;

import com.obvivex.control.phone.listener.ChannelClassifyListener;
import com.obvivex.control.phone.model.ChannelListResult;
import com.obvivex.control.phone.parser.ChannelClassifyParser;
import com.obvivex.control.phone.util.ApiUrls;
import com.obvivex.control.phone.util.HttpUtil;
import com.obvivex.control.phone.util.Log2;

public class ChannelClassifyEpgTask extends BaseAsyncTask {
	private static final String TAG = "=AsyncChannelClassifyEpg=";
	private String channelId;
	private ChannelListResult channelEpgs;
	private ChannelClassifyListener callback;

	public ChannelClassifyEpgTask(String classifyId, ChannelClassifyListener callback) {
		// The classify id is kept in channelId and is used only to build the request URL.
		channelId = classifyId;
		this.callback = callback;
	}

	@Override
	protected String requestInBackground(String... params) {
		String jsonData;
		try {
			String url = ApiUrls.getChannelClassifyEpgURL(channelId);
			Log2.infoWithTag(TAG, "AsyncChannelClassifyURL:" + url);
			jsonData = HttpUtil.getConnection(url);
			if (null == jsonData) {
				jsonData = "fail";
			} else {
				channelEpgs = ChannelClassifyParser.parseData(jsonData);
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
				callback.back(channelEpgs);
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

}
