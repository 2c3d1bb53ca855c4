/*
 * Loads the programme list of one channel for one date and hands the parsed ShowListResult to a
 * CurrentEpgListener on the main thread. The background step returns the body, "fail" when
 * getConnection gave null, or "error" on any exception. The parsed list waits in the epg field
 * until handleResult reads it, and the URL is logged after the request.
 */
package com.obvivex.control.phone.epgload;

import android.content.Context;

import com.obvivex.control.phone.listener.CurrentEpgListener;
import com.obvivex.control.phone.model.ShowListResult;
import com.obvivex.control.phone.parser.CurrentChannelEpgParser;
import com.obvivex.control.phone.util.ApiUrls;
import com.obvivex.control.phone.util.HttpUtil;
import com.obvivex.control.phone.util.Log2;

public class CurrentChannelEpgTask extends BaseAsyncTask {
	private static final String TAG = "=AsyncCurrentChannelEpg=";
	private Context context;
	private String channelId;
	private String date;
	private ShowListResult epg;
	private CurrentEpgListener callback;

	public CurrentChannelEpgTask(Context context, String channelId, String date, CurrentEpgListener callback) {
		this.context = context;
		this.channelId = channelId;
		this.date = date;
		this.callback = callback;
	}

	@Override
	protected String requestInBackground(String... params) {
		String result;
		try {
			String url = ApiUrls.getCurrentChannelEpgURL(channelId, date);
			result = HttpUtil.getConnection(url);
			Log2.infoWithTag(TAG, "url:" + url);
			if (null == result) {
				result = "fail";
			} else {
				epg = CurrentChannelEpgParser.parseData(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = "error";
		}
		return result;
	}

	protected void handleResult(String result) {
		super.onPostExecute(result);
		// Nothing is delivered once the task is cancelled. Otherwise failures become back(null)
		// and success becomes back(epg), even if epg parsed to null.
		if (!isCancelled()) {
			if ("error".equals(result)) {
				callback.back(null);
			} else if ("fail".equals(result)) {
				callback.back(null);
			} else {
				callback.back(epg);
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

}
