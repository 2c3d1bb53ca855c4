/*
 * Loads the satellite fragment's channelList into its adapter and redraws the grid. Nothing
 * changes if the adapter is null or the list is null or empty.
 */
package com.obvivex.control.phone.home;

/**
 * 更新卫视频道的Runnable
 * 
 */
class RefreshSatelliteGridRunnable implements Runnable {

	final OnliveSatelliteFragment owner;

	RefreshSatelliteGridRunnable(OnliveSatelliteFragment owner){
		this.owner=owner;
	}

	@Override
	public void run() {
		if (owner.satelliteAdapter!=null && owner.channelList!=null && owner.channelList.size()>0) {
			owner.satelliteAdapter.setItemList(owner.channelList);
			owner.satelliteAdapter.notifyDataSetChanged();
		}
	}

}
