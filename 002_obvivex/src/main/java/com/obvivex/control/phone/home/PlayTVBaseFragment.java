/*
 * Shared state and layout setup for the five-tab video screen: a view pager of column fragments, a
 * row of tab labels with a sliding underline image, and a horizontal strip of feature titles. The
 * public fields are read and written directly by the listener, handler and runnable classes in
 * this package, so together they are the state those classes share. initView needs mActivity,
 * fragmentManager and remoteUtils set first. initWidthHeight fills the tab positions that
 * PlayTVPageChangeListener animates between. onItemClick is empty here so a subclass can override
 * it.
 */
package com.obvivex.control.phone.home;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.adapter.PlayTvPagerAdapter;
import com.obvivex.control.phone.adapter.PlayTvTitleAdapter;
import com.obvivex.control.phone.epgload.ChannelFeatureTask;
import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.model.FeatureSubCategory;
import com.obvivex.control.phone.network.RemoteUtils;
import com.obvivex.control.phone.wiget.CustomTextView;
import com.obvivex.control.phone.wiget.CustomViewPager;
import com.obvivex.control.phone.wiget.HorizontalListView;

import java.util.ArrayList;

public class PlayTVBaseFragment extends OnliveBaseFragment implements
		OnItemClickListener {

	// 定义几个分类之间滚动条的左边坐标
	public int position_one = 0;
	public int position_two = 0;
	public int position_three = 0;
	public int position_four = 0;

	public CustomViewPager viewPager;
	public ImageView mOnFocuImage; // 动画图片
	public android.support.v4.app.FragmentManager fragmentManager = null;

	public PlayTvPagerAdapter pageAdapter;
	public CustomTextView move_textView; // 页卡头标
	public CustomTextView drama_textView;
	public CustomTextView arts_textView;
	public CustomTextView anime_textView;
	public CustomTextView doncumentary_textView;
	public int bottomLineWidth; // 动画图片宽度
	/**
	 * PlayTVPageChangeListener updates this at the end of onPageSelected, so inside that method it
	 * still holds the previous tab.
	 */
	public int currIndex = 0; // 当前页卡编号
	public int offset = 0; // 动画图片偏移量
	public HorizontalListView chanelgetureListView; // 频道特色列表

	public boolean isBack=false;
	public static final String TAG = "=PlayTVActivity=";
	

	public PlayTvTitleAdapter playTVChanelFetureTitleAdapter;

	/**
	 * Filled by ChanelFeatureRunnable and handed to the title adapter as its item list.
	 */
	public ArrayList<FeatureSubCategory> chanelFeturelist = new ArrayList<FeatureSubCategory>();

	public ChannelFeatureTask asyncGetChanelFeture;// 获取频道特色

	public View view;
	public Activity mActivity;
	public GestureDetector mGestureDetector;
	public Rect VIEWPAGER_TOUCH = null;
	/**
	 * Cached size of playtv_root, where 0 means not yet measured (see cacheWindowSize).
	 */
	public int m_iScreemHight_L = 0;
	public int m_iScreemWidth_L = 0;

	public View playtv_root;

	public RemoteUtils remoteUtils;
	/**
	 * Set to film, tv, arts, anime or documentary by the page listener. An empty value makes
	 * handler message 1 do nothing.
	 */
	public String columnType = ""; // 分类类型
	/**
	 * Not assigned in this class. HomeVideoFragment creates it in its constructor.
	 */
	public Handler mHandler;

	public DeviceInfo info;

	/**
	 * 缓存window尺寸数据
	 */
	void cacheWindowSize() {
		// Fills the cache only while both sizes are still 0, so once measured they are not read
		// again. If the root is not laid out yet, both stay 0 and a later call tries again.
		if (m_iScreemHight_L <= 0 && m_iScreemWidth_L <= 0) {
			m_iScreemHight_L = getWindowHeight();
			m_iScreemWidth_L = getWindowWidth();
		}
	}

	/**
	 * 
	 * 
	 * <pre>
	 * 将分类导航的颜色重新设置
	 * </pre>
	 * 
	 */
	final void resetTextColors() {
		move_textView.setTextColor(mActivity.getResources().getColor(
				R.color.font_gray));
		drama_textView.setTextColor(mActivity.getResources().getColor(
				R.color.font_gray));
		arts_textView.setTextColor(mActivity.getResources().getColor(
				R.color.font_gray));
		anime_textView.setTextColor(mActivity.getResources().getColor(
				R.color.font_gray));
		doncumentary_textView.setTextColor(mActivity.getResources().getColor(
				R.color.font_gray));
	}

	/**
	 * 
	 * 
	 * <pre>
	 * 获取 播放器 一起 结合的页面 的高度
	 * </pre>
	 * 
	 * @return
	 */
	public int getWindowHeight() {
		// Returns 0 until the root view is found and laid out.
		return playtv_root != null ? playtv_root.getHeight() : 0;
	}

	/**
	 * 
	 * 
	 * <pre>
	 *  获取 播放器 一起 结合的页面 的宽度
	 * </pre>
	 * 
	 * @return
	 */
	public int getWindowWidth() {
		return playtv_root != null ? playtv_root.getWidth() : 0;
	}

	/**
	 * 初始化播放和频道列表 控件
	 * 
	 * @param view
	 */
	public void initView(View view) {
		playtv_root = view.findViewById(R.id.playtv_root);
		
		// PlayTVTouchListener feeds touches on the pager to this detector, and its scroll handler
		// decides whether the pager may swipe.
		mGestureDetector = new GestureDetector(new PlayTVGestureListener(this));

		viewPager = (CustomViewPager) view
				.findViewById(R.id.playtv_viewpager); // 初始化ViewPager控件

		viewPager.setOnTouchListener(new PlayTVTouchListener(this));
		mOnFocuImage = (ImageView) view.findViewById(R.id.mOnFocuImage);

		pageAdapter = new PlayTvPagerAdapter(fragmentManager,remoteUtils);

		// A limit of 5 keeps all five column pages alive, so switching tabs does not rebuild them.
		viewPager.setOffscreenPageLimit(5);
		viewPager.setAdapter(pageAdapter);// 初始化viewpager
		viewPager.setCurrentItem(0); // 页面跳转到第一页
		viewPager.setOnPageChangeListener(new PlayTVPageChangeListener(this)); // 页面改变监听器

		// 页卡点击监听
		move_textView = (CustomTextView) view
				.findViewById(R.id.move_textview);
		// Each click listener index must match the page order, from 0 for film to 4 for
		// documentary.
		move_textView.setOnClickListener(new PlayTVTabClickListener(this, 0));
		drama_textView = (CustomTextView) view
				.findViewById(R.id.drama_textview);
		drama_textView.setOnClickListener(new PlayTVTabClickListener(this, 1));
		arts_textView = (CustomTextView) view.findViewById(R.id.arts_textview);
		arts_textView.setOnClickListener(new PlayTVTabClickListener(this, 2));
		anime_textView = (CustomTextView) view
				.findViewById(R.id.anime_textview);
		anime_textView.setOnClickListener(new PlayTVTabClickListener(this, 3));
		doncumentary_textView = (CustomTextView) view
				.findViewById(R.id.documentary_textview);
		doncumentary_textView
				.setOnClickListener(new PlayTVTabClickListener(this, 4));

		chanelgetureListView = (HorizontalListView) view
				.findViewById(R.id.chanelfeture_listview);
		chanelgetureListView.setOnItemClickListener(this);
		chanelgetureListView.isRemoteApp(false);

		// Uses mActivity, which must already be set.
		playTVChanelFetureTitleAdapter = new PlayTvTitleAdapter(mActivity);
		chanelgetureListView.setAdapter(playTVChanelFetureTitleAdapter);
	}

	/**
	 * 初始化 动画滚动条 的 之间 的位置
	 */
	public void initWidthHeight() {
		DisplayMetrics metrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenW = metrics.widthPixels;
		// For a 1080-pixel-wide screen with bottomLineWidth 0, each tab is 216 wide. The offset is
		// (216 - 0) / 2 = 108, and the tab positions become 216, 432, 648 and 864. Dividing by 5.0
		// keeps the fraction until the cast, so 1082 pixels gives 216.4, which truncates to 216.
		offset = (int) (((screenW / 5.0) - bottomLineWidth) / 2);

		position_one = (int) (screenW / 5.0);
		position_two = position_one * 2;
		position_three = position_one * 3;
		position_four = position_one * 4;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

}
