/*
 * Shows a channel's program guide in a grid, with seven day tabs running from yesterday to five
 * days ahead. onCreate reads the channel id and title from the intent, sizes the tab columns from
 * the screen width, wires the views, highlights today and labels the other tabs by weekday, which
 * also records todayDate. A tab tap recolors the labels, slides the focus image to that column and
 * calls selectDay. selectDay either fills the adapter from epgCache or starts a
 * CurrentChannelEpgTask whose callback is built with a token and the day. For today's list, the
 * show now running is found from the start times and scrolled to; back and onDestroy cancel the
 * pending task and message through releaseResources.
 */
package com.obvivex.control.phone;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;

import com.obvivex.control.phone.adapter.EpgAdapter;
import com.obvivex.control.phone.epgload.CurrentChannelEpgTask;
import com.obvivex.control.phone.model.ShowItem;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomProgressbar;
import com.obvivex.control.phone.wiget.CustomTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class OnliveEPGActivity extends BaseFragmentActivity implements View.OnClickListener {
	private static final String TAG		    				= "=OnliveEPGActivity=";
	/**
	 * Formats and parses yyyy-MM-dd strings in the device's default time zone; it produces
	 * todayDate and every tab date, and those dates are the epgCache keys for every day except
	 * today.
	 */
	private SimpleDateFormat dateFormat						= new SimpleDateFormat("yyyy-MM-dd");
	CustomProgressbar progressBar							= null;						// 进度条view
	
	private CustomImageView backButton						= null;						// 返回
	private CustomTextView titleText						= null;	
	private CustomImageView focusImage						= null;						// 选中框图标		
	CustomTextView noDataText								= null;

	private CustomTextView dayYesterdayText					= null;						// 昨天
	private CustomTextView dayTodayText						= null;   					// 今天 
	private CustomTextView dayNextOneText					= null;   					// 明天
	private CustomTextView dayNextTwoText					= null;	    				// 后天
	private CustomTextView dayNextThreeText					= null;						// 大后天
	private CustomTextView dayNextFourText					= null;						// 未来几天的
	private CustomTextView dayNextFiveText					= null;

	GridView gridView										= null;						// 节目单
	
	EpgAdapter epgAdapter									= null;
	private CurrentChannelEpgTask loadTask					= null;							
	Activity activity;
	private String channelTitle;
	String channelId;
	/**
	 * Either "today" or a yyyy-MM-dd date; it starts null so the first selectDay call always
	 * proceeds, and a tap on the day already selected does nothing.
	 */
	String selectedDay;											// 选中的
	/**
	 * Set by StringData, which IntData calls from isToday during onCreate; the tab handlers derive
	 * every other date from it.
	 */
	String todayDate										= "";
	private int centerOffset								= 0;
	/**
	 * Indicator x offsets in pixels: colWidthN is N column widths from the first tab, so tab index
	 * N maps to colWidthN and tab 0 maps to 0.
	 */
	private int colWidth1,colWidth2,colWidth3,colWidth4,colWidth5,colWidth6;
	private int gridPadding;
	/**
	 * Tab index 0 to 6 where the focus image currently rests; slideIndicator animates from this
	 * column and then overwrites it.
	 */
	private int selectedIndex								= 0;
	
	/**
	 * Keyed by "today" or a yyyy-MM-dd date, matching selectedDay; selectDay treats a missing or
	 * empty list as not cached and loads it again. releaseResources sets it to null.
	 */
	HashMap<String, List<ShowItem>> epgCache				= new HashMap<String, List<ShowItem>>();						// 一周的节目单数据缓存
	
	/**
	 * Receives message 1, which onCreate sends one second after start; releaseResources removes
	 * that message if it is still pending.
	 */
	Handler handler											= new OnliveEpgHandler(this);
	
	/**
	 * 滑动标尺动画效果
	 */
	private void slideIndicator(int selected){
		// Moves the image from the previous column's offset to the new one; each case pairs the
		// target column with whichever selectedIndex was current. For example, going from tab 1 to
		// tab 3 on a 1080 px screen moves it from 154 to 462 px. When selected equals
		// selectedIndex, no branch matches and no animation runs.
		Animation ainum = null;
		switch (selected) {
		case 0:
			if(selectedIndex == 1) ainum = new TranslateAnimation( colWidth1 , 0, 0f, 0f);
            if(selectedIndex == 2) ainum = new TranslateAnimation( colWidth2 , 0, 0f, 0f);
            if(selectedIndex == 3) ainum = new TranslateAnimation( colWidth3 , 0, 0f, 0f);
            if(selectedIndex == 4) ainum = new TranslateAnimation( colWidth4 , 0, 0f, 0f);
            if(selectedIndex == 5) ainum = new TranslateAnimation( colWidth5 , 0, 0f, 0f);
            if(selectedIndex == 6) ainum = new TranslateAnimation( colWidth6 , 0, 0f, 0f);
			break;

		case 1:
			if(selectedIndex == 0) ainum = new TranslateAnimation( 0,colWidth1 , 0f, 0f);
            if(selectedIndex == 2) ainum = new TranslateAnimation( colWidth2  , colWidth1, 0f, 0f);
            if(selectedIndex == 3) ainum = new TranslateAnimation( colWidth3 , colWidth1, 0f, 0f);
            if(selectedIndex == 4) ainum = new TranslateAnimation( colWidth4 , colWidth1, 0f, 0f);
            if(selectedIndex == 5) ainum = new TranslateAnimation( colWidth5 , colWidth1, 0f, 0f);
            if(selectedIndex == 6) ainum = new TranslateAnimation( colWidth6 , colWidth1, 0f, 0f);
			break;
		case 2:
			if(selectedIndex == 0) ainum = new TranslateAnimation(0,colWidth2 , 0f, 0f);
            if(selectedIndex == 1) ainum = new TranslateAnimation(colWidth1 , colWidth2, 0f, 0f);
            if(selectedIndex == 3) ainum = new TranslateAnimation( colWidth3 , colWidth2, 0f, 0f);
            if(selectedIndex == 4) ainum = new TranslateAnimation( colWidth4 , colWidth2, 0f, 0f);
            if(selectedIndex == 5) ainum = new TranslateAnimation( colWidth5 , colWidth2, 0f, 0f);
            if(selectedIndex == 6) ainum = new TranslateAnimation( colWidth6 , colWidth2, 0f, 0f);
			break;
		case 3:
			if(selectedIndex == 0) ainum = new TranslateAnimation(0,colWidth3 , 0f, 0f);
            if(selectedIndex == 1) ainum = new TranslateAnimation(colWidth1 , colWidth3, 0f, 0f);
            if(selectedIndex == 2) ainum = new TranslateAnimation( colWidth2 , colWidth3, 0f, 0f);
            if(selectedIndex == 4) ainum = new TranslateAnimation( colWidth4 , colWidth3, 0f, 0f);
            if(selectedIndex == 5) ainum = new TranslateAnimation( colWidth5 , colWidth3, 0f, 0f);
            if(selectedIndex == 6) ainum = new TranslateAnimation( colWidth6 , colWidth3, 0f, 0f);
			break;
		case 4:
			if(selectedIndex == 0) ainum = new TranslateAnimation(0,colWidth4 , 0f, 0f);
            if(selectedIndex == 1) ainum = new TranslateAnimation(colWidth1 , colWidth4, 0f, 0f);
            if(selectedIndex == 2) ainum = new TranslateAnimation( colWidth2 , colWidth4, 0f, 0f);
            if(selectedIndex == 3) ainum = new TranslateAnimation( colWidth3 , colWidth4, 0f, 0f);
            if(selectedIndex == 5) ainum = new TranslateAnimation( colWidth5 , colWidth4, 0f, 0f);
            if(selectedIndex == 6) ainum = new TranslateAnimation( colWidth6 , colWidth4, 0f, 0f);
			break;
		case 5:
			if(selectedIndex == 0) ainum = new TranslateAnimation(0,colWidth5 , 0f, 0f);
            if(selectedIndex == 1) ainum = new TranslateAnimation(colWidth1 , colWidth5, 0f, 0f);
            if(selectedIndex == 2) ainum = new TranslateAnimation( colWidth2 , colWidth5, 0f, 0f);
            if(selectedIndex == 3) ainum = new TranslateAnimation( colWidth3 , colWidth5, 0f, 0f);
            if(selectedIndex == 4) ainum = new TranslateAnimation( colWidth4 , colWidth5, 0f, 0f);
            if(selectedIndex == 6) ainum = new TranslateAnimation( colWidth6 , colWidth5, 0f, 0f);
			break;
		case 6:
			if(selectedIndex == 0) ainum = new TranslateAnimation(0,colWidth6 , 0f, 0f);
            if(selectedIndex == 1) ainum = new TranslateAnimation(colWidth1 , colWidth6, 0f, 0f);
            if(selectedIndex == 2) ainum = new TranslateAnimation( colWidth2 , colWidth6, 0f, 0f);
            if(selectedIndex == 3) ainum = new TranslateAnimation( colWidth3 , colWidth6, 0f, 0f);
            if(selectedIndex == 4) ainum = new TranslateAnimation( colWidth4 , colWidth6, 0f, 0f);
            if(selectedIndex == 5) ainum = new TranslateAnimation( colWidth5 , colWidth6, 0f, 0f);
			break;
		}
		selectedIndex = selected;
		if (ainum != null) {
			// setFillAfter keeps the image at the end offset after the 200 ms run, so the next
			// animation's start offset matches where the image visibly rests.
			ainum.setFillAfter(true);
			ainum.setDuration(200);
			focusImage.startAnimation(ainum);
		}
	}
	/**
	 * 加载节目单数据
	 * @param channelId		频道ID
	 * @param day			选中的是哪一天
	 * @param token			token
	 */
	void loadEpg(String channelId , String day, String token){
		// Hides the empty-state text before each load; the task runs on
		// AppPreferences.FULL_TASK_EXECUTOR.
		noDataText.setVisibility(View.GONE);
		// Only the newest task is kept in loadTask, so releaseResources can cancel only that one;
		// an earlier task still running is no longer referenced.
		loadTask = new CurrentChannelEpgTask(this.activity, channelId, day, new EpgDataCallback(this,token,day));
		loadTask.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
	}
	/**
	 * 选择某一天的节目单数据
	 */
	private void selectDay(String day){
		if(!day.equals(selectedDay)){
			selectedDay = day; 
			// Clears the old rows and the now-playing mark (-1) before either path, so a day with
			// no cached data shows an empty grid while it loads.
			epgAdapter.clear();
			epgAdapter.setTodayEpg(-1);
			if(epgCache.get(day) != null && epgCache.get(day).size()>0){  
				epgAdapter.setItemList(epgCache.get(day));
				epgAdapter.notifyDataSetChanged();
				// Only today gets a now-playing index; epgInfoToToday compares its start times
				// against the current clock, and the scroll runs 300 ms later on a new Handler.
				if(day.equals("today")){
					int todayIndex = epgInfoToToday(epgCache.get(day));
					epgAdapter.setTodayEpg(todayIndex);
					new Handler().postDelayed(new ScrollToPositionTask(this,todayIndex), 300);
				}
			}else{
				// The progress bar is shown only on a cache miss.
				progressBar.setVisibility(View.VISIBLE);
				// A day tap passes its day as the token; today is asked for by its date.
				loadEpg(channelId,day.equals("today") ? todayDate : day,day);
			}
		}
	}
	/**
	 * 初始化View
	 */
	private void initViews() {
		// Looks up every view and attaches listeners; it must run after setContentView and after
		// channelTitle is read, and it builds the adapter with this.activity, which onCreate sets
		// before calling it.
		progressBar 			= (CustomProgressbar) findViewById(R.id.onlive_epg_progressbar);

		backButton 				= (CustomImageView)findViewById(R.id.back_imageview);
		backButton.setOnClickListener(new ExitClickListener(this));
		titleText 				= (CustomTextView)findViewById(R.id.textview_title);
		
		focusImage 				= (CustomImageView)findViewById(R.id.onlive_epg_mOnFocuImage);
		noDataText				= (CustomTextView)findViewById(R.id.no_data_textview);
		
		dayYesterdayText 		= (CustomTextView)findViewById(R.id.onliveYesterday);
		dayYesterdayText.setOnClickListener(this);	
		
		dayTodayText 			= (CustomTextView)findViewById(R.id.onliveToday);
		dayTodayText.setOnClickListener(this);	
		
		dayNextOneText 			= (CustomTextView)findViewById(R.id.onliveNextDayOne);
		dayNextOneText.setOnClickListener(this);	
		
		dayNextTwoText 			= (CustomTextView)findViewById(R.id.onliveNextDayTwo);
		dayNextTwoText.setOnClickListener(this);	

		dayNextThreeText 		= (CustomTextView)findViewById(R.id.onliveNextDayThree);
		dayNextThreeText.setOnClickListener(this);		
		
		dayNextFourText 		= (CustomTextView)findViewById(R.id.onliveNextDayFour);
		dayNextFourText.setOnClickListener(this);		
		
		dayNextFiveText 		= (CustomTextView)findViewById(R.id.onliveNextDayFive);
		dayNextFiveText.setOnClickListener(this);		

		gridView 				= (GridView)findViewById(R.id.epg_gridview);
		// Row taps go to EpgItemClickListener, while the adapter also holds a
		// RelevancyVideoPlayListener bound to this activity.
		epgAdapter 				= new EpgAdapter(this.activity, new RelevancyVideoPlayListener(this));
		gridView.setAdapter(epgAdapter);
		gridView.setOnItemClickListener(new EpgItemClickListener(this));
		
		// The title is left as laid out when the intent carried no title extra.
		if(channelTitle != null) titleText.setText(channelTitle);

	}	
	/**
	 * 点击某一项之前，恢复所有项的颜色
	 * */
	private void resetDayColors(){
		// Runs at the start of every tab click so only the tapped label ends up light blue; this
		// also clears the today highlight that isToday set.
		dayYesterdayText.setTextColor(activity.getResources().getColor(R.color.color_gray_black));
		dayTodayText.setTextColor(activity.getResources().getColor(R.color.color_gray_black));
		dayNextOneText.setTextColor(activity.getResources().getColor(R.color.color_gray_black));
		dayNextTwoText.setTextColor(activity.getResources().getColor(R.color.color_gray_black));
		dayNextThreeText.setTextColor(activity.getResources().getColor(R.color.color_gray_black));
		dayNextFourText.setTextColor(activity.getResources().getColor(R.color.color_gray_black));
		dayNextFiveText.setTextColor(activity.getResources().getColor(R.color.color_gray_black));
	}
	/**
	 * 
	 * 销毁资源
	 */
	final void releaseResources() {
		// Cancels the load only while it is still pending or running and not already cancelled;
		// cancel(true) allows the worker thread to be interrupted.
		if (loadTask != null
				&& loadTask.getStatus() != AsyncTask.Status.FINISHED && !loadTask.isCancelled()) {
			loadTask.cancel(true);
		}
		handler.removeMessages(1);
		// After a back press this method runs, and onDestroy runs it again; the second pass only
		// repeats the cancel check, the message removal and the null assignment before
		// closeScreenPower.
		epgCache 		= null;
		closeScreenPower(activity);
	}
	// 根据今天的星期，把其它几天的星期写在相应的标签上
	public void IntData() {
		// Each branch labels yesterday with the previous weekday and the five following tabs with
		// the next weekdays in order; for 三 the tabs read 周二, then 周四 through 周一. StringData is
		// called again for each comparison, and each call also refreshes todayDate.
		if(StringData().equals("日")){
			dayYesterdayText.setText("周六");
			dayNextOneText.setText("周一");
			dayNextTwoText.setText("周二");
			dayNextThreeText.setText("周三");
			dayNextFourText.setText("周四");
			dayNextFiveText.setText("周五");
		}else if(StringData().equals("一")){
			dayYesterdayText.setText("周日");
			dayNextOneText.setText("周二");
			dayNextTwoText.setText("周三");
			dayNextThreeText.setText("周四");
			dayNextFourText.setText("周五");
			dayNextFiveText.setText("周六");
		}else if(StringData().equals("二")){
			dayYesterdayText.setText("周一");
			dayNextOneText.setText("周三");
			dayNextTwoText.setText("周四");
			dayNextThreeText.setText("周五");
			dayNextFourText.setText("周六");
			dayNextFiveText.setText("周日");
		}else if(StringData().equals("三")){
			dayYesterdayText.setText("周二");
			dayNextOneText.setText("周四");
			dayNextTwoText.setText("周五");
			dayNextThreeText.setText("周六");
			dayNextFourText.setText("周日");
			dayNextFiveText.setText("周一");
		}else if(StringData().equals("四")){
			dayYesterdayText.setText("周三");
			dayNextOneText.setText("周五");
			dayNextTwoText.setText("周六");
			dayNextThreeText.setText("周日");
			dayNextFourText.setText("周一");
			dayNextFiveText.setText("周二");
		}else if(StringData().equals("五")){
			dayYesterdayText.setText("周四");
			dayNextOneText.setText("周六");
			dayNextTwoText.setText("周日");
			dayNextThreeText.setText("周一");
			dayNextFourText.setText("周二");
			dayNextFiveText.setText("周三");
		}else if(StringData().equals("六")){
			dayYesterdayText.setText("周五");
			dayNextOneText.setText("周日");
			dayNextTwoText.setText("周一");
			dayNextThreeText.setText("周二");
			dayNextFourText.setText("周三");
			dayNextFiveText.setText("周四");
		}
		
	}

	// 获得今天的星期，并记下今天的日期
	public String StringData() {
		// The weekday comes from a calendar set to GMT+8, while todayDate is formatted with
		// dateFormat's own time zone.
		Calendar c = Calendar.getInstance();
		c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		Date curDate = c.getTime(); // 获取当前日期Date对象
		todayDate = dateFormat.format(curDate);
		
		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is mapped here to the
		// single-character weekday names that IntData compares against.
		String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
		if ("1".equals(mWay)) {
			mWay = "日";
		} else if ("2".equals(mWay)) {
			mWay = "一";
		} else if ("3".equals(mWay)) {
			mWay = "二";
		} else if ("4".equals(mWay)) {
			mWay = "三";
		} else if ("5".equals(mWay)) {
			mWay = "四";
		} else if ("6".equals(mWay)) {
			mWay = "五";
		} else if ("7".equals(mWay)) {
			mWay = "六";
		}
		return mWay;
	}
	/**
	 * 今天节目单比较
	 */
	public int epgInfoToToday(List<ShowItem> epgData){
		// Turns each trimmed HH:mm startTime into today's millis by prefixing todayDate, then
		// returns the index of the last show that started before now. The first start at or after
		// now yields the index before it, 0 if the very first show is still ahead, and the last
		// index if all have started. For example, starts of 08:00, 09:30 and 11:00 at 10:15 give
		// 1.
		try {
			ArrayList<Long> time		= new ArrayList<Long>();
			for (int i = 0; i < epgData.size(); i++) {
				String gridTime			= epgData.get(i).startTime.trim();
				String gridTimeTemp		= todayDate + " " + gridTime;
				Calendar calendarGrid	= Calendar.getInstance();
				calendarGrid.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(gridTimeTemp));
				time.add(calendarGrid.getTimeInMillis());
			}
			for (int in = 0; in < time.size(); in++) {
				long curTime = System.currentTimeMillis();
                if (time.get(in) >= curTime) {
                	//如果当前第一条就是大于了当前时间
                	if(in == 0) return in;
                	else return in - 1;
                } else {
                	if (in == time.size() - 1) {
                		return in;
                	}
                }
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}  
		return 0;
	}
	/**
	 * 
	 * 根据给定的年月日  下一天 或  前一天  字符串格式   yyyy-MM-dd类型
	 * */
	public String getDataStr(String strData, int day) {
		// Shifts a yyyy-MM-dd string by day days, going back when day is negative; Calendar.add
		// carries across month and year ends. Returns null if strData does not parse.
		String dataStr = null;
		try {
			Date dt = dateFormat.parse(strData);
			Calendar rightNow = Calendar.getInstance();
			rightNow.setTime(dt);
			rightNow.add(Calendar.DAY_OF_MONTH, day);
			Date dt1 = rightNow.getTime();
			dataStr = dateFormat.format(dt1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dataStr;
	}
	/**
	 * 获取屏幕宽度，计算每列的位置
	 * */
	public void initWidthHeight(){
		// Splits the full screen width into seven equal tab columns; for example, 1080 px gives
		// colWidth1 = 154 (1080/7 = 154.28, truncated) and colWidth6 = 924.
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		// gridPadding is private and is not assigned in this class, so it is 0 here and
		// centerOffset is half a column, 77 for 1080 px.
		centerOffset = (int)((width/7.0 - gridPadding  )/2.0)  ;  // 得到标志位图像的偏移量
		
		colWidth1 = (int)(width/7.0);
		colWidth2 = 2*colWidth1;
		colWidth3 = 3*colWidth1;
		colWidth4 = 4*colWidth1;
		colWidth5 = 5*colWidth1;
		colWidth6 = 6*colWidth1;
		
		
	}
	public void isToday() {
		
		// Startup highlight: marks today without going through resetDayColors or selectDay, so no
		// guide load starts in this method; slideIndicator(1) moves the image from its initial
		// column 0.
		dayTodayText.setText("今天");
		dayTodayText.setTextColor(activity.getResources().getColor(R.color.color_light_blue));
		slideIndicator(1);
		// IntData also sets todayDate through StringData, and the tab handlers need that value
		// before any tap.
		IntData();
	}
	@Override
	public void onClick(View v) {
		// Each tab follows the same order: recolor, animate the indicator to its index, then
		// select the day. Yesterday and the future tabs pass yyyy-MM-dd dates computed from
		// todayDate, while today passes the literal "today" key.
		resetDayColors();
		switch (v.getId()) {
		case R.id.onliveYesterday:
			String beforeData = getDataStr(todayDate, -1);
			dayYesterdayText.setTextColor(activity.getResources().getColor(R.color.color_light_blue));
			slideIndicator(0);
			selectDay(beforeData);
			break;
		case R.id.onliveToday:
			dayTodayText.setTextColor(activity.getResources().getColor(R.color.color_light_blue));
			slideIndicator(1);
			selectDay("today");
			break;
		case R.id.onliveNextDayOne:
			dayNextOneText.setTextColor(activity.getResources().getColor(R.color.color_light_blue));
			String nextDayOne  = getDataStr(todayDate, 1);
			slideIndicator(2);
			selectDay(nextDayOne);
			break;
		case R.id.onliveNextDayTwo:
			dayNextTwoText.setTextColor(activity.getResources().getColor(R.color.color_light_blue));
			String nextDayTwo  = getDataStr(todayDate, 2);
			slideIndicator(3);
			selectDay(nextDayTwo);
			break;
		case R.id.onliveNextDayThree:
			dayNextThreeText.setTextColor(activity.getResources().getColor(R.color.color_light_blue));
			String nextDayThree  = getDataStr(todayDate, 3);
			slideIndicator(4);
			selectDay(nextDayThree);
			break;
		case R.id.onliveNextDayFour:
			dayNextFourText.setTextColor(activity.getResources().getColor(R.color.color_light_blue));
			String nextDayFour  = getDataStr(todayDate, 4);
			slideIndicator(5);
			selectDay(nextDayFour);
			break;
		case R.id.onliveNextDayFive:
			dayNextFiveText.setTextColor(activity.getResources().getColor(R.color.color_light_blue));
			String nextDayFive  = getDataStr(todayDate, 5);
			slideIndicator(6);
			selectDay(nextDayFive);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onlive_epgactivity_main);
		// The id is read from the extra named "channlId", spelled as here; a caller must put it
		// under the same key.
		this.channelId 			= getIntent().getStringExtra("channlId");
		this.channelTitle 		= getIntent().getStringExtra("title");
		activity				= this;
		
		initialize();

		// Widths are computed before the views are wired and before isToday animates to column 1,
		// which needs colWidth1.
		initWidthHeight();
		initViews();
		isToday();
		// This delayed message 1 is the one that releaseResources removes.
		handler.sendEmptyMessageDelayed(1, 1000);
	}

	@Override
	protected void onDestroy() {
		removeFloat();
		releaseResources();
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back does the cleanup and finish itself, with a right-slide exit animation, and
			// still passes the key to the superclass; onDestroy later runs releaseResources again.
			removeFloat();
			releaseResources();
			this.finish();
			overridePendingTransition(0, R.anim.slide_right_time_short);
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The float view is shown 100 ms after each resume, through a new Handler; onStop removes
		// it again.
		new Handler().postDelayed(new ShowFloatViewTask(this), 100);
	}
	@Override
	protected void onStop() {
		super.onStop();
		closeScreenPower(activity);
		removeFloat();
	}
}
