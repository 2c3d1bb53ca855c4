/*
 * Three-tab page holder that keeps the tab labels and the pager in step. Tab clicks go to
 * TabClickListener, which moves the pager. Page changes go to PageChangeListener, which slides the
 * focus image between tab positions and recolors the labels. Both listeners read and write this
 * fragment's package-visible fields (currIndex, the tabs, the positions, mActivity), so
 * onCreateView must set those up first. getInstance must be used, so that remoteUtils and
 * fragmentManager exist before the pager adapter is built. The attached OnliveHandler acts on no
 * message.
 */
package com.obvivex.control.phone.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.adapter.OnlivePagerAdapter;
import com.obvivex.control.phone.network.RemoteUtils;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomTextView;
import com.obvivex.control.phone.wiget.CustomViewPager;

@SuppressLint("HandlerLeak")
public class OnliveFragment extends OnliveBaseFragment {
	private static final String TAG = "=HomeOnliveFragment=";
	private OnliveCctvFragment unusedHolder;
	private OnliveSatelliteFragment handlerHolder;
	OnlivePlaceFragment pageHolder;//场所
	//UI
	private View rootView;
	public Activity mActivity;
	
	public FragmentManager fragmentManager = null;
	
	private OnlivePagerAdapter pagerAdapter;
	
	private Handler handler = new OnliveHandler(this);
	public CustomImageView onlive_mOnFocuImage;//动画图片
    /**
     * Index of the page selected last. PageChangeListener reads it as the start of the slide
     * before overwriting it.
     */
    public int currIndex = 0;
	public int bottomLineWidth;
    public int offset = 0;
    /**
     * position_one and position_two are the left edges of the second and third tab, at one and two
     * thirds of the screen width, and are used as animation x values.
     */
    public int position_one;//水平滚动距离
	public int position_two;//水平滚动距离
    
	CustomViewPager viewPager;
	private RemoteUtils remoteUtils;
	
    CustomTextView satelliteTab ;//卫视台
	CustomTextView cctvTab ;//央视
	CustomTextView placeTab ;//场所
	
	public static OnliveFragment getInstance(RemoteUtils remoteUtils,FragmentManager fragmentManager){
		OnliveFragment control = new OnliveFragment();
		control.setRemoteUtils(remoteUtils,fragmentManager);
		return control;
	}
	private void setRemoteUtils(RemoteUtils remoteUtils, FragmentManager fragmentManager) {
		this.remoteUtils = remoteUtils; 
		this.fragmentManager = fragmentManager;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.home_onlive_fagment_main, container, false);
		// mActivity must be set before initWidthHeight, which reads the window manager through it.
		mActivity = getActivity();//Activity
		/**用于滚动条计算*/
		initWidthHeight();
		initViews(rootView);
		return rootView;
	}
	/**
	 * 动画图片宽度、水平滚动距离
	 */
	public void initWidthHeight() {
		/** 获取分辨率宽 */
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int displayWidth = dm.widthPixels;
		// Example: on a display 1080 pixels wide, with bottomLineWidth still 0, offset is (360 -
		// 0) / 2 = 180, position_one is 360 and position_two is 720.
		offset = (int) (((displayWidth / 3.0) - bottomLineWidth) / 2.0);
		position_one = (int) (displayWidth / 3.0);//水平滚动距离
		position_two = position_one * 2;//水平滚动距离
	}
	
	private void initViews(View view) {
		//UI控件
		satelliteTab = (CustomTextView) view.findViewById(R.id.satellite_textview);
		satelliteTab.setOnClickListener(new TabClickListener(this, 0));
		
		cctvTab = (CustomTextView) view.findViewById(R.id.cctv_textview);
		cctvTab.setOnClickListener(new TabClickListener(this, 1));
		
		placeTab = (CustomTextView) view.findViewById(R.id.place_textview);
		placeTab.setOnClickListener(new TabClickListener(this, 2));
		
		onlive_mOnFocuImage = (CustomImageView) view.findViewById(R.id.onlive_mOnFocuImage);
		
		/**初始化viewpager*/
		viewPager = (CustomViewPager) view.findViewById(R.id.playonlive_viewpager);
		pagerAdapter = new OnlivePagerAdapter(fragmentManager, remoteUtils);
		// A limit of 3 keeps up to three pages on each side of the current one alive, so they are
		// not rebuilt while swiping.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(pagerAdapter);
		// The pager starts on page 0, which matches currIndex's starting value of 0.
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}
	/**
	 * 重置Tab颜色
	 */
	final void resetTabColors() {
		satelliteTab.setTextColor(mActivity.getResources().getColor(R.color.font_gray));
		cctvTab.setTextColor(mActivity.getResources().getColor(R.color.font_gray));
		placeTab.setTextColor(mActivity.getResources().getColor(R.color.font_gray));
	}
	
}
