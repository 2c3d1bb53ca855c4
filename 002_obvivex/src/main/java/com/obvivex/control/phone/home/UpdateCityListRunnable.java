/*
 * Publishes the city index. The first city becomes selected in the parent grid, and its channels
 * fill the child grid in place mode. With no cities, nothing is shown.
 */
package com.obvivex.control.phone.home;

/**
 * 更新城市数据的Runnable
 * 
 */
class UpdateCityListRunnable implements Runnable {

	final OnlivePlaceFragment owner;

	UpdateCityListRunnable(OnlivePlaceFragment owner){
		this.owner=owner;
	}

	@Override
	public void run() {
		if (owner.cityList.size()>0) {
			owner.parentAdapter.setSelectColunm(owner.cityList.get(0));
			owner.parentAdapter.setItemList(owner.cityList);
			owner.parentAdapter.notifyDataSetChanged();

			owner.childAdapter.setItemList(owner.cityChannelMap.get(owner.cityList.get(0)));
			owner.childAdapter.isPlace(true);
			owner.childAdapter.notifyDataSetChanged();
		}
	}

}
