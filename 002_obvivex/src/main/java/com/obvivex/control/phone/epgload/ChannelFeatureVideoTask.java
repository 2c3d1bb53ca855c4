/*
 * Loads one page of videos for a channel feature, filtered by type and video type, and hands a
 * VideoPageResult to a ChannelEpgListener. The local named url holds the response body, or
 * afterwards the "fail" or "error" marker. The parsed page goes to the videoData field, which
 * handleResult reads on the main thread.
 */
package com.obvivex.control.phone.epgload;

import com.obvivex.control.phone.listener.ChannelEpgListener;
import com.obvivex.control.phone.model.VideoPageResult;
import com.obvivex.control.phone.util.ApiUrls;
import com.obvivex.control.phone.util.HttpUtil;

public class ChannelFeatureVideoTask extends BaseAsyncTask {

	private ChannelEpgListener callback;
	private String channelId;
	private String featureId;
	private String typeId;
	private String videoType;
	private String pageIndex;
	private VideoPageResult videoData;

	public ChannelFeatureVideoTask(String channelId, String featureId, String typeId, String videoType, String pageIndex,
			ChannelEpgListener callback) {
		this.callback = callback;
		this.channelId = channelId;
		this.featureId = featureId;
		this.typeId = typeId;
		this.videoType = videoType;
		this.pageIndex = pageIndex;

	}

	@Override
	protected String requestInBackground(String... params) {
		String url;
		try {
			url = HttpUtil.getConnection(ApiUrls.getChannelFeatureVideoData(channelId, featureId, typeId, videoType, pageIndex));
			if (null == url) {
				url = "fail";
			} else {
				videoData = VideoPageParser.parseData(url);
			}
		} catch (Exception e) {
			e.printStackTrace();
			url = "error";
		}
		return url;
	}

	protected void handleResult(String result) {
		super.onPostExecute(result);
		if (!isCancelled()) {
			if ("error".equals(result)) {
				callback.back(null);
			} else if ("fail".equals(result)) {
				callback.back(null);
			} else if (null == videoData) {
				callback.back(null);
			} else {
				callback.back(videoData);
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

}
