/*
 * Copies the cached features for one column type into the fragment's shared list and pushes that
 * list into the title adapter. It then schedules handler message 2 so the back-feature listeners
 * are told.
 */
package com.obvivex.control.phone.home;

import com.obvivex.control.phone.util.AppPreferences;

class ChanelFeatureRunnable implements Runnable {

	final HomeVideoFragment owner;
	private final String columnType;

	ChanelFeatureRunnable(HomeVideoFragment owner, String columnType) {
		this.owner = owner;
		this.columnType = columnType;
	}

	@Override
	public void run() {
		// An empty cache means nothing has loaded yet, so the list and adapter are left as they
		// were.
		if (AppPreferences.channelFeatureHashMap.size() > 0) {
			owner.chanelFeturelist.clear();
			owner.chanelFeturelist
					.addAll(AppPreferences.channelFeatureHashMap.get(columnType).featureContents);

			if (!owner.chanelFeturelist.isEmpty()
					&& owner.playTVChanelFetureTitleAdapter != null) {
				owner.playTVChanelFetureTitleAdapter.setColunmType(columnType);
				owner.playTVChanelFetureTitleAdapter
						.setItemList(owner.chanelFeturelist);
				owner.playTVChanelFetureTitleAdapter.notifyDataSetChanged();

				// Message 2 is delayed by 100 ms, and any pending one is dropped first, so only
				// one is queued.
				owner.mHandler.removeMessages(2);
				owner.mHandler.sendEmptyMessageDelayed(2, 100);

			}
		}
	}
}
