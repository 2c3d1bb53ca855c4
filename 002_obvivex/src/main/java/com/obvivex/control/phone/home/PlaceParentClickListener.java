/*
 * Selecting a city marks it in the parent grid and shows that city's channels from cityChannelMap
 * in the child grid. Because position indexes cityList, cityList must match the parent adapter's
 * items.
 */
package com.obvivex.control.phone.home;

import android.view.View;
import android.widget.AdapterView;

/**
 * 父频道（地区）点击事件
 * 
 */
public class PlaceParentClickListener implements AdapterView.OnItemClickListener {

	final OnlivePlaceFragment owner;

	public PlaceParentClickListener(OnlivePlaceFragment owner){
		this.owner=owner;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
		owner.parentAdapter.setSelectColunm(owner.cityList.get(position));
		owner.parentAdapter.notifyDataSetChanged();

		owner.childAdapter.setItemList(owner.cityChannelMap.get(owner.cityList.get(position)));
		owner.childAdapter.isPlace(true);
		owner.childAdapter.notifyDataSetChanged();
	}

}
