/*
 * Supplies a ViewPager with one AppDetailImageFragment per AppDetailImage in the given list. The
 * list is held by reference, so getCount and getItem reflect any later changes made to it.
 */
package com.obvivex.control.phone.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvivex.control.phone.home.AppDetailImageFragment;
import com.obvivex.control.phone.model.AppDetailImage;

import java.util.List;

public class PagerFragmentAdapter extends FragmentPagerAdapter {
	
	private List<AppDetailImage> channelList;
	
	public PagerFragmentAdapter(FragmentManager fm, List<AppDetailImage> channelList) {
		super(fm);
		this.channelList=channelList;
	}
	
	@Override
	public int getCount() {
		
		return channelList.size();
	}

	@Override
	public Fragment getItem(int position) {
	
		 // Each page is built from the image at the same index as the page position.
		 return AppDetailImageFragment.getInstance(channelList.get(position)) ;  
	}
}
