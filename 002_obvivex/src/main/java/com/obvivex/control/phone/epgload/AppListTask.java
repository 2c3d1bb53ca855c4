/*
 * Loads one page of the app list, filtered and ordered by the constructor's string arguments, and
 * hands the parsed AppInfo list to an AppListListener. The request and the parsing run in
 * requestInBackground on a worker thread and leave the list in a field. onPostExecute then runs
 * handleResult on the main thread, which reads that field. A missing body yields "fail" and any
 * exception yields "error"; both end as back(null).
 */
package com.obvivex.control.phone.epgload;

import android.content.Context;

import com.obvivex.control.phone.listener.AppListListener;
import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.parser.AppListParser;
import com.obvivex.control.phone.util.ApiUrls;
import com.obvivex.control.phone.util.HttpUtil;
import com.obvivex.control.phone.util.Log2;

import java.util.ArrayList;

public class AppListTask extends BaseAsyncTask {
	private Context context;
	private AppListListener callback;
	private String typeId;
	private String kindId;
	private String sortType;
	private String pageIndex;
	private String pageSize;
	private String orderBy;
	private ArrayList<AppInfo> apps;

	/**
	 * All paging and filter values are kept as strings and passed unchanged to
	 * ApiUrls.getAppListURL.
	 */
	public AppListTask(Context context, String typeId, String kindId, String sortType, String pageIndex, String pageSize, String orderBy,
			AppListListener callback) {
		this.context = context;
		this.typeId = typeId;
		this.kindId = kindId;
		this.sortType = sortType;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.orderBy = orderBy;
		this.callback = callback;
	}

	@Override
	protected String requestInBackground(String... params) {
		String url = ApiUrls.getAppListURL(typeId, kindId, sortType, pageIndex, pageSize, orderBy);
		String jsonData;
		try {
			Log2.info("AsyncGetAppList:" + url);
			jsonData = HttpUtil.getConnection(url);
			// A null from HttpUtil.getConnection becomes the "fail" marker. A real body is
			// returned unchanged and serves only to tell success apart from the two markers.
			if (null == jsonData) {
				jsonData = "fail";
			} else {
				apps = AppListParser.parseData(jsonData);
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
				// The list is passed on exactly as the parser returned it, with no null check
				// here.
				callback.back(apps);
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

}
