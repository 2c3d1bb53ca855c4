/*
 * Shows one app-store entry passed in the launching intent. initViews sets the title and starts an
 * AppDetailTask, whose result comes back through HomeAppDetialDataListener, and bindDetailData
 * then fills the icon, text, size and a screenshot pager with one indicator dot per image. The
 * install button's label follows whether the package appears in the device's locally stored app
 * list, and tapping it posts message 2 or 3 with detailInfo to HomeAppDetialHandler. Listeners
 * registered in onCreate are removed in onDestroy, and leaving cancels the task and its pending
 * message 1.
 */
package com.obvivex.control.phone;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.obvivex.control.phone.adapter.PagerFragmentAdapter;
import com.obvivex.control.phone.db.RemoteAppInfoHelper;
import com.obvivex.control.phone.epgload.AppDetailTask;
import com.obvivex.control.phone.listener.AppInfoListener;
import com.obvivex.control.phone.listener.AppInstallReceiver;
import com.obvivex.control.phone.listener.ListenerManager;
import com.obvivex.control.phone.model.AppDetail;
import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.util.AppUtils;
import com.obvivex.control.phone.util.ImageUtils;
import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomProgressbar;
import com.obvivex.control.phone.wiget.CustomTextView;
import com.obvivex.control.phone.wiget.CustomViewPager;

import java.util.List;

public class HomeAppDetialActivity extends BaseFragmentActivity implements View.OnClickListener{
	private CustomImageView backImageView;
	private CustomTextView titleView;

	Activity activity;
	private AppInfoListener appInfoListener;
	private AppInstallReceiver installReceiver;
	/**
	 * Installed apps loaded by loadLocalAppInfos for the connected device; it stays null until
	 * that method runs with info set, and check treats null as no match.
	 */
	public List<InstalledApp> local_appinfosInfos;

	CustomProgressbar progressBar;
	CustomTextView noDataView;
	
	private AppDetailTask detailTask;
	private FragmentManager fragmentManager;
	private PagerFragmentAdapter imageAdapter;


	
	private LinearLayout indicatorContainer;
	private LinearLayout contentLayout;
	private CustomImageView iconView;
	private CustomTextView appTitleView;
	private CustomTextView fileSizeView;
	private RatingBar ratingBar;
	private CustomTextView descriptionView;
	private CustomButton installButton;
	private CustomViewPager imageViewPager;
	
	/**
	 * Index of the dot currently drawn as selected, which is also that dot's view id.
	 */
	private int focusIndex;
	private AppInfo appBaseInfo;
	/**
	 * Not assigned in this class, yet bindDetailData, updateFocusIndicator and the install click
	 * all read it, so it must be set before they run.
	 */
	AppDetail detailInfo;
	
	Handler handler = new HomeAppDetialHandler(this);
	
	/**
	 * Wraps the pager position into the image count, turns the old dot back to normal and the new
	 * one to pressed, each with its scale animation, then records the new index. Dots are found by
	 * id, which works because createFocusIndicators gives each dot its index as id. Example: with
	 * 3 images, position 4 gives 4 % 3 = 1, so dot 1 becomes pressed. The image list must be
	 * non-empty, since its size is the divisor.
	 */
	void updateFocusIndicator(int position) {
        int count = detailInfo.appDetialInfoImages.size();
        int selectedIndex = position % count;
        CustomImageView oldFocusView = (CustomImageView)indicatorContainer.findViewById(focusIndex);
        oldFocusView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.app_detial_circlelayout_scale_out));
        oldFocusView.setImageDrawable(activity.getResources().getDrawable(R.drawable.appdetial_image_focus_normal));
        
        CustomImageView newFocusView = (CustomImageView)indicatorContainer.findViewById(selectedIndex);
        
        newFocusView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.app_detial_circlelayout_scale_in));
        newFocusView.setImageDrawable(activity.getResources().getDrawable(R.drawable.appdetial_image_focus_press));
        focusIndex = selectedIndex;
    }
    
    private void sendDelayedMessage(AppDetail appInfo,int what) {
        Message msg = new Message();
        msg.obj = appInfo;
        msg.what = what;
        // A zero delay still queues the message, so the handler runs it on a later pass of the
        // main loop, not inside this call.
        handler.sendMessageDelayed(msg, 0);
    }
	
	private void loadAppDetail(String id) {
        // detailTask is kept so cancelDetailTask can stop it if the screen closes before the
        // result arrives.
        detailTask = new AppDetailTask(activity, id, new HomeAppDetialDataListener(this));
        detailTask.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
    }
    
    private void initViews() {
    	backImageView = (CustomImageView) findViewById(R.id.back_imageview);
		backImageView.setOnClickListener(this);
		titleView = (CustomTextView) findViewById(R.id.textview_title);
		noDataView = (CustomTextView) findViewById(R.id.no_appdetialdata_textview);
        indicatorContainer = (LinearLayout) findViewById(R.id.ll_focus_indicator_container);
        contentLayout = (LinearLayout) findViewById(R.id.appdetial_content);
        progressBar = (CustomProgressbar) findViewById(R.id.home_appdetial_progressbar);
        iconView = (CustomImageView) findViewById(R.id.appdetial_ico);
        appTitleView = (CustomTextView) findViewById(R.id.appdetial_title);
        fileSizeView = (CustomTextView) findViewById(R.id.appdetial_file_size);
        descriptionView = (CustomTextView) findViewById(R.id.appdetial_description);
        installButton = (CustomButton) findViewById(R.id.appdetial_install);
        installButton.setOnClickListener(this);
        imageViewPager = (CustomViewPager) findViewById(R.id.appdetial_image_viewpager);
        imageViewPager.setOnPageChangeListener(new DetailPageChangeListener(this));
        // Without appBaseInfo nothing loads and the title stays blank. Otherwise the button first
        // takes its label from open_install, until loadLocalAppInfos recomputes it from the device
        // list.
        if (appBaseInfo != null) {
        	titleView.setText(appBaseInfo.title);
            loadAppDetail(appBaseInfo.id);
            if (appBaseInfo.open_install){
    			installButton.setText("打开");
    		}else{
    			installButton.setText("安装");
    		}
        }
    }
    
  final   void deleteLocalAppInfo(String packageName) {
		try {
			 RemoteAppInfoHelper.getInstance(HomeAppDetialActivity.this).delectLocalAppInfo(packageName);
		} catch (Exception e) {
		    e.printStackTrace();
		} finally{
			// The finally block re-queues message 4 even when the delete throws. Removing any
			// pending copy first means quick repeated deletes leave a single message, 100 ms after
			// the last one.
			handler.removeMessages(4);
    		handler.sendEmptyMessageDelayed(4, 100);
    	}
	}
  
  final void loadLocalAppInfos() {
		// Skipped while the inherited info is null, which leaves both the list and the label
		// unchanged. Otherwise the label comes from check, overriding the open_install value set
		// in initViews.
		if(info !=null){
			local_appinfosInfos = RemoteAppInfoHelper.getInstance(activity).getAppInfos(info.ipAddress,false);
			if (appBaseInfo != null) {
	            if (check(appBaseInfo.package_name)) {
	            	installButton.setText("打开");
	            } else {
	            	installButton.setText("安装");
	    		}
	        }
		}
	}
    
	final  void bindDetailData() {
        contentLayout.setVisibility(View.VISIBLE);
        ImageUtils.setRouteDisplayImager(R.drawable.app_default, iconView, detailInfo.icon, true, 15);
        appTitleView.setText(detailInfo.title);
        descriptionView.setText(detailInfo.description);
        // Long.parseLong throws NumberFormatException if file_size is null or not a plain number,
        // which stops the rest of the binding.
        String size = AppUtils.getFormatSize(Long.parseLong(detailInfo.file_size));
        if(size != null){
        	fileSizeView.setText(size);
        }
        // The dots must exist before updateFocusIndicator(0) looks them up. On this first call the
        // old and new dot are both 0, so the out and then the in animation play on it and it ends
        // pressed.
        if (detailInfo.appDetialInfoImages != null && detailInfo.appDetialInfoImages.size() > 0) {
            createFocusIndicators();
            imageAdapter = new PagerFragmentAdapter(fragmentManager, detailInfo.appDetialInfoImages);
            imageViewPager.setAdapter(imageAdapter);
            imageViewPager.setCurrentItem(0);
            updateFocusIndicator(0);
        }
    }
    
    private void createFocusIndicators() {
    	// Resetting focusIndex along with the views keeps it pointing at an existing dot when data
    	// is bound again.
    	indicatorContainer.removeAllViews();
        focusIndex = 0;
        for (int position = 0; position < detailInfo.appDetialInfoImages.size(); position++) {
        	int width = getResources().getDimensionPixelSize(R.dimen.common_measure_20dp);
        	int height = getResources().getDimensionPixelSize(R.dimen.common_measure_20dp);
        	int padding = getResources().getDimensionPixelSize(R.dimen.common_measure_5dp);
        	CustomImageView view = new CustomImageView(this);
        	view.setId(position);
        	view.setScaleType(ImageView.ScaleType.FIT_XY);
        	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,height);
        	view.setLayoutParams(lp);
        	view.setPadding(padding, padding, padding, padding);
        	view.setImageResource(R.drawable.appdetial_image_focus_normal);
        	indicatorContainer.addView(view);
        }
    }
    
    private void cancelDetailTask() {
        // A task is cancelled only while it is still running and not already cancelled. Removing
        // message 1 also drops any queued handler work with that code.
        if (detailTask != null && detailTask.getStatus() != AsyncTask.Status.FINISHED && !detailTask.isCancelled()) {
            detailTask.cancel(true);
        }
        handler.removeMessages(1);
    }
    public boolean check(String packageName) {
		boolean  bb  = false;
		// Linear, case-sensitive match on package name. A null or empty list gives false, and a
		// null packageName throws once the list has entries.
		if(local_appinfosInfos!=null && local_appinfosInfos.size()>0){
			for (int i = 0; i < local_appinfosInfos.size(); i++) {
				if (packageName.equals(local_appinfosInfos.get(i).getPackName())) {
					bb = true;
					break;
				}
			}
		}
		return bb;
	}
    
    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_imageview:
			closeScreenPower(activity);
			removeFloat();
			cancelDetailTask();
			finish();
			overridePendingTransition(0, R.anim.slide_right_time_short); 
			break;
		case R.id.appdetial_install:
			// The label decides the action: the install label sends what 2, any other non-empty
			// label sends 3, and nothing is sent before detailInfo is set.
			String text = installButton.getText()  == null ? null : (String)installButton.getText();
			if(text != null && !"".equals(text)){
				if(detailInfo != null){
					if (text.equals("安装")) {
						sendDelayedMessage(detailInfo, 2);
					}else{
						sendDelayedMessage(detailInfo, 3);
					}
				}
			}
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_appstoredetial_activity_main);
		activity = this;
		fragmentManager = getSupportFragmentManager();
		// Read before initViews, which uses it to set the title and start loading.
		appBaseInfo = (AppInfo) getIntent().getSerializableExtra("appBaseInfo");
		ListenerManager.getInstance().addRemoteAppInfoListener(appInfoListener = new HomeAppDetialBackListener(this));
		ListenerManager.getInstance().addTVBackAppUnInstallReceiver(installReceiver = new HomeAppDetialInstallListener(this));
		initialize();
		initViews();
	}
	@Override
	protected void onDestroy() {
		// Removes the same instances stored in onCreate from the manager's lists.
		ListenerManager.getInstance().getRemoteAppinfoListener().remove(appInfoListener);
		ListenerManager.getInstance().getTVBackUnInstallReceiver().remove(installReceiver);
		removeFloat();
		closeScreenPower(activity);
		cancelDetailTask();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back does not cancel the task itself; cancelDetailTask runs in onDestroy after finish.
		// The key still goes on to super.onKeyDown.
		case KeyEvent.KEYCODE_BACK:
			closeScreenPower(activity);
			removeFloat();
			finish();
			overridePendingTransition(0, R.anim.slide_right_time_short); 
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onResume() {
		super.onResume();
		startScreenPower(activity);
        // The floating view task runs 300 ms after resume on a new Handler. onStop later removes
        // the float and closes screen power, pairing with startScreenPower here.
        new Handler().postDelayed(new HomeAppDetialShowFloatTask(this), 300);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		removeFloat();
		closeScreenPower(activity);
	}
}
