/*
 * Supplies a ViewPager with one AppDetailImageFragment2 per Integer in the given list. The page
 * count follows the list's current size, and the list is held by reference rather than copied.
 */
package com.obvivex.control.phone.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvivex.control.phone.home.AppDetailImageFragment2;

import java.util.List;

public class NumberFragmentAdapter extends FragmentPagerAdapter {
	
	private List<Integer> numbers;
	
	public NumberFragmentAdapter(FragmentManager fm, List<Integer> channelList) {
		super(fm);
		this.numbers=channelList;
	}
	
	@Override
	public int getCount() {
		
		return numbers.size();
	}

	@Override
	public Fragment getItem(int position) {
	
		 // intValue unboxes each entry, so a null element throws NullPointerException here.
		 return AppDetailImageFragment2.getInstance(numbers.get(position).intValue()) ;  
	}
}
