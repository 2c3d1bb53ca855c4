/*
 * Fetches one page of video search results for a device and hands them to a ChannelEpgListener.
 * requestInBackground builds the URL from type, page, keyword and device IP, fetches it, and
 * parses the body into pageInfos. It returns "fail" for a null body, "error" for any exception,
 * and the raw body otherwise. onPostExecute passes this to handleResult, which calls back with
 * null for either marker and with pageInfos otherwise, unless the task was cancelled.
 */
package com.obvivex.control.phone.epgload;

import com.obvivex.control.phone.model.VideoPageResult;
import com.obvivex.control.phone.listener.ChannelEpgListener;
import com.obvivex.control.phone.util.HttpUtil;
import com.obvivex.control.phone.util.Log2;
import com.obvivex.control.phone.util.ApiUrls;

/**
 *分页搜索结果获取异步任务类
 */
public class VideoSearchTask extends BaseAsyncTask{
	private static final String TAG = "=AsyncVideoSearch=";
	
	private ChannelEpgListener callback = null;
	private String deviceIp;
	private int type;
	private int page;
	private String keyword;
	/**
	 * Written in requestInBackground and read in handleResult; it stays null unless parsing
	 * succeeded.
	 */
	private VideoPageResult pageInfos;// 分页数据

	public VideoSearchTask(int type, int page, String keyword, String deviceIp, ChannelEpgListener callback) {
		this.type = type;
		this.page = page;
		this.keyword = keyword;
		this.deviceIp = deviceIp;
		this.callback = callback;

	}

	@Override
	protected String requestInBackground(String... params) {
		String result = null;
		try {
			String url = ApiUrls.getSearchVideoURL(type, page, keyword, deviceIp);
			Log2.infoWithTag(TAG,"==url=="+url);
			result = HttpUtil.getConnection(url);
			if(result==null){
				result="fail";
			}else{
				pageInfos = VideoPageParser.parseData(result);	
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			// Covers both network failures and JSON or mapping exceptions thrown by
			// VideoPageParser.
			result = "error";
		}
		return result;
	}
	
	
	protected void handleResult(String result) 
	{
        super.onPostExecute(result);
        // A cancelled task never calls the callback at all.
        if(!this.isCancelled())
        {
        	if("error".equals(result))
        	{
        		callback.back(null);
        	}
        	else if("fail".equals(result))
        	{
        		// Both failure markers reach the listener as the same null, so it cannot tell them
        		// apart.
        		callback.back(null);
        	}
        	else
        	{
        		callback.back(pageInfos);
        	}
        }
	}

	@Override
	protected void onPostExecute(String o) {
		handleResult(o);
	}
}
