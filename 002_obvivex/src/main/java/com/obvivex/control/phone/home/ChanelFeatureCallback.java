/*
 * Receives the result of the feature load started by HomeVideoFragment.getChanelFetureData. On
 * success it stores the first feature name of each of the five column types as that column's
 * selection, then asks the fragment's handler to fill the feature title strip.
 */
package com.obvivex.control.phone.home;

import com.obvivex.control.phone.listener.BackFeatureListener;
import com.obvivex.control.phone.util.AppPreferences;

/**
 * 
 * <pre>
 *  频道特色数据获取完成后的回调
 * </pre>
 * 
 */
class ChanelFeatureCallback implements BackFeatureListener {

	final HomeVideoFragment owner;

	ChanelFeatureCallback(HomeVideoFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onBack(boolean isSuccess) {
		if (isSuccess) {

			// Resets the current column to film, so handler message 1 rebuilds the strip from the
			// film features.
			owner.columnType="film";
			// Each lookup assumes the cache holds the key and at least one feature for it, as
			// get(0) reads the first entry.
			AppPreferences.setSharedPreferences(owner.mActivity, "film", AppPreferences.channelFeatureHashMap.get("film").featureContents.get(0).name_zh);
			AppPreferences.setSharedPreferences(owner.mActivity, "tv", AppPreferences.channelFeatureHashMap.get("tv").featureContents.get(0).name_zh);
			AppPreferences.setSharedPreferences(owner.mActivity, "arts", AppPreferences.channelFeatureHashMap.get("arts").featureContents.get(0).name_zh);
			AppPreferences.setSharedPreferences(owner.mActivity, "anime", AppPreferences.channelFeatureHashMap.get("anime").featureContents.get(0).name_zh);
			AppPreferences.setSharedPreferences(owner.mActivity, "documentary", AppPreferences.channelFeatureHashMap.get("documentary").featureContents.get(0).name_zh);
			
			// Removing any queued message 1 before sending keeps repeated callbacks from stacking
			// up refreshes.
			owner.mHandler.removeMessages(1);
			owner.mHandler.sendEmptyMessage(1);
			
		}
	}

}
