/*
 * Builds the app-store home: eight category tiles, three row headers and three horizontal app
 * rows, all wired in initView to callbacks that receive this fragment. Loading runs through
 * mHandler. initView queues messages 1, 2 and 3 at 0, 100 and 200 ms, and each row's load ends by
 * queueing message 11, 12 or 13 for the installed, download-ranking and update-ranking rows.
 * Install marks come from check, which matches package names against local_appinfosInfos read in
 * getLocalAppData, so that list must be loaded before rows are marked. onDestroy removes queued
 * messages and cancels the three running tasks.
 */
package com.obvivex.control.phone.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.obvivex.control.phone.HomeAppDetialActivity;
import com.obvivex.control.phone.HomeAppStoreListActivity;
import com.obvivex.control.phone.R;
import com.obvivex.control.phone.adapter.HomeAppStoreAdapter;
import com.obvivex.control.phone.adapter.HomeUninstallAdapter;
import com.obvivex.control.phone.db.RemoteAppInfoHelper;
import com.obvivex.control.phone.epgload.AppListTask;
import com.obvivex.control.phone.epgload.AppSearchTask;
import com.obvivex.control.phone.listener.ListenerManager;
import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.network.RemoteUtils;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.wiget.CustomProgressbar;
import com.obvivex.control.phone.wiget.CustomScrollView;
import com.obvivex.control.phone.wiget.CustomTextView;
import com.obvivex.control.phone.wiget.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Home app store screen with eight category tiles and three horizontal app rows: installed,
 * download ranking and update ranking. Tiles and row headers share CategoryClickListener.
 *
 * App-store home with three lists (own apps, most downloaded, newest) that marks which listed apps
 * appear in the local installed list.
 */
public class HomeAppStoreFragment extends OnliveBaseFragment {

	public static final String TAG = "=HomeAppStoreFragment=";

	public Activity activity;

	/** 部分图标 分类 布局 */
	public LinearLayout app_onlive_linear;
	public LinearLayout app_video_linear;
	public LinearLayout app_teacher_linear;
	public LinearLayout app_life_linear;
	public LinearLayout app_music_linear;
	public LinearLayout app_setting_linear;
	public LinearLayout app_game_linear;
	public LinearLayout app_sptors_linear;


	/** 【我已安装】应用 */

	public HomeUninstallAdapter mAppStoreListAdapter;
	public HorizontalListView all_me_listview;
	public LinearLayout all_me_linearlayout;
	public CustomProgressbar home_all_me_progressbar;
	public CustomTextView home_all_me_nodata;

	/** 【全部下载榜】应用 */
	public HomeAppStoreAdapter dowAppStoreListAdapter;
	public LinearLayout all_downloads_linearlayout;
	public HorizontalListView all_downloads_listview;

	public CustomProgressbar home_all_downloads_progressbar;

	/** 【全部更新榜】应用 */
	public HomeAppStoreAdapter updatetimeAppStoreListAdapter;
	public LinearLayout all_updatetime_linearlayout;
	public HorizontalListView all_updatetime_listview;
	public CustomProgressbar home_all_updatetime_progressbar;
	

	public boolean isOnItem = true;

	public RemoteUtils remoteUtils;
	public Handler mHandler;

	public CustomScrollView home_scrollview;

	/**
	 * Installed apps of the connected device as stored by RemoteAppInfoHelper; check searches it
	 * and treats null or empty as nothing installed.
	 */
	public List<InstalledApp> local_appinfosInfos;

	public DeviceInfo deviceInfo;

	/**
	 * Set when the list activity is started, so repeated taps cannot start it twice; see
	 * startAppListActivity.
	 */
	boolean listActivityStarted = false;
	public AppListTask dowAsyncGetAppList, updateAsyncGetAppList;
	public AppSearchTask asyncSearchAppList;

	public List<InstalledApp> myAppInfos;
	public List<AppInfo> updateAppBaseInfos;
	/**
	 * Starts as an empty list, while updateAppBaseInfos starts null; in both cases the loader goes
	 * to the network fetch.
	 */
	public List<AppInfo> downAppBaseInfos = new ArrayList<AppInfo>();

	public View view;

	public android.support.v4.app.FragmentManager fragmentManager;

	/**
	 * Cancels each of the three tasks that exists, has not finished and is not already cancelled;
	 * cancel(true) also allows interrupting a running background thread.
	 */
	public void removeData() {
		if (dowAsyncGetAppList != null
				&& (dowAsyncGetAppList.getStatus() != AsyncTask.Status.FINISHED)
				&& !dowAsyncGetAppList.isCancelled()) {
			dowAsyncGetAppList.cancel(true);
		}
		if (updateAsyncGetAppList != null
				&& (updateAsyncGetAppList.getStatus() != AsyncTask.Status.FINISHED)
				&& !updateAsyncGetAppList.isCancelled()) {
			updateAsyncGetAppList.cancel(true);
		}
		if (asyncSearchAppList != null
				&& (asyncSearchAppList.getStatus() != AsyncTask.Status.FINISHED)
				&& !asyncSearchAppList.isCancelled()) {
			asyncSearchAppList.cancel(true);
		}
	}

	/**
	 * Drops queued load messages 1 to 3 and list messages 11 to 13; message 111 from
	 * deleteLocalApp is not removed here.
	 */
	public void removeHandler() {
		if (mHandler != null) {
			mHandler.removeMessages(1);
			mHandler.removeMessages(2);
			mHandler.removeMessages(3);
			mHandler.removeMessages(11);
			mHandler.removeMessages(12);
			mHandler.removeMessages(13);
		}
	}

	/**
	 * The false argument distinguishes this read from loadMyAppInfos, which calls getAppInfos for
	 * the same address with true; without deviceInfo the list keeps its previous value.
	 */
	public void getLocalAppData() {
		if (deviceInfo != null)
			local_appinfosInfos = RemoteAppInfoHelper.getInstance(activity)
					.getAppInfos(deviceInfo.ipAddress, false);
	}

	public void initView(View contentView) {

		// Read first so that check has the installed list before any row is marked.
		getLocalAppData();

		home_scrollview = (CustomScrollView) contentView
				.findViewById(R.id.home_scrollview);

		app_onlive_linear = (LinearLayout) contentView
				.findViewById(R.id.app_onlive_linear);
		// Each tile and each row header gets its own CategoryClickListener holding this fragment.
		app_onlive_linear.setOnClickListener(new CategoryClickListener(this));
		
		app_video_linear = (LinearLayout) contentView
				.findViewById(R.id.app_video_linear);
		app_video_linear.setOnClickListener(new CategoryClickListener(this));
		
		app_teacher_linear = (LinearLayout) contentView
				.findViewById(R.id.app_teacher_linear);
		app_teacher_linear.setOnClickListener(new CategoryClickListener(this));
		
		app_life_linear = (LinearLayout) contentView
				.findViewById(R.id.app_life_linear);
		app_life_linear.setOnClickListener(new CategoryClickListener(this));
		
		app_music_linear = (LinearLayout) contentView
				.findViewById(R.id.app_music_linear);
		app_music_linear.setOnClickListener(new CategoryClickListener(this));
		
		app_setting_linear = (LinearLayout) contentView
				.findViewById(R.id.app_setting_linear);
		app_setting_linear.setOnClickListener(new CategoryClickListener(this));
		
		app_game_linear = (LinearLayout) contentView
				.findViewById(R.id.app_game_linear);
		app_game_linear.setOnClickListener(new CategoryClickListener(this));
		
		app_sptors_linear = (LinearLayout) contentView
				.findViewById(R.id.app_sptors_linear);
		app_sptors_linear.setOnClickListener(new CategoryClickListener(this));

		/** 【我已安装】应用 */
		all_me_linearlayout = (LinearLayout) contentView
				.findViewById(R.id.all_me_linearlayout);
		all_me_linearlayout.setOnClickListener(new CategoryClickListener(this));

		all_me_listview = (HorizontalListView) contentView
				.findViewById(R.id.all_me_listview);
		all_me_listview.isRemoteApp(true);

		home_all_me_progressbar = (CustomProgressbar) contentView.findViewById(R.id.home_all_me_progressbar);
		
		
		home_all_me_nodata = (CustomTextView) contentView.findViewById(R.id.home_all_me_nodata);
		
		// Every adapter on this screen reports actions to a separate AppActionCallback bound to
		// this fragment.
		mAppStoreListAdapter = new HomeUninstallAdapter(activity,
				new AppActionCallback(this));
		all_me_listview.setAdapter(mAppStoreListAdapter);
		all_me_listview.setOnItemClickListener(new OpenRemoteAppItemListener(
				this));

		
		home_all_downloads_progressbar = (CustomProgressbar) contentView.findViewById(R.id.home_all_downloads_progressbar);
		/** 【全部下载榜】应用 */
		all_downloads_linearlayout = (LinearLayout) contentView
				.findViewById(R.id.all_downloads_linearlayout);
		all_downloads_linearlayout.setOnClickListener(new CategoryClickListener(
				this));

		all_downloads_listview = (HorizontalListView) contentView
				.findViewById(R.id.all_downloads_listview);
		all_downloads_listview.isRemoteApp(true);
		dowAppStoreListAdapter = new HomeAppStoreAdapter(activity,
				new AppActionCallback(this), null);
		all_downloads_listview.setAdapter(dowAppStoreListAdapter);
		all_downloads_listview.setOnItemClickListener(new DownloadsItemClickListener(this));
		// The two ranking rows also get a ScrollTouchListener; the installed row does not.
		all_downloads_listview.setOnTouchListener(new ScrollTouchListener(this));


		/** 【全部更新榜】应用 */
		
		home_all_updatetime_progressbar = (CustomProgressbar) contentView.findViewById(R.id.home_all_updatetime_progressbar);
		all_updatetime_linearlayout = (LinearLayout) contentView
				.findViewById(R.id.all_updatetime_linearlayout);
		all_updatetime_linearlayout
				.setOnClickListener(new CategoryClickListener( this));

		all_updatetime_listview = (HorizontalListView) contentView
				.findViewById(R.id.all_updatetime_listview);
		all_updatetime_listview.isRemoteApp(true);
		updatetimeAppStoreListAdapter = new HomeAppStoreAdapter(activity,
				new AppActionCallback(this), null);
		all_updatetime_listview.setAdapter(updatetimeAppStoreListAdapter);
		all_updatetime_listview.setOnItemClickListener(new  UpdateTimeItemClickListener (this));
		all_updatetime_listview.setOnTouchListener(new ScrollTouchListener( this));



		// Clearing first keeps a repeated initView from stacking a second set of load messages,
		// which are then staggered 100 ms apart.
		removeHandler();

		mHandler.sendEmptyMessage(1);
		mHandler.sendEmptyMessageDelayed(2, 100L);
		mHandler.sendEmptyMessageDelayed(3, 200L);
	}

	/**
	 * A handler separate from mHandler: its message 1, queued by startAppListActivity, is
	 * untouched by removeHandler and never reaches HomeAppStoreHandler.
	 */
	private Handler delayedHandler = new FlagResetHandler(this);

	/**
	 * Wraps an app in a message with the given code and queues it on mHandler without delay, so
	 * the handler, not the caller, processes it.
	 */
	void sendAppMessage(AppInfo appBaseInfo, int what) {
		Message message = new Message();
		message.obj = appBaseInfo;
		message.what = what;
		mHandler.sendMessageDelayed(message, 0);
	}

	/**
	 * Passes the app and the connected device under the keys "appBaseInfo" and "CONNECT_DEVICE",
	 * the same device key the list activity gets, then plays the slide transition.
	 */
	void startDetailActivity(AppInfo appBaseInfo) {
		Intent intent = new Intent(activity, HomeAppDetialActivity.class);
		intent.putExtra("appBaseInfo", appBaseInfo);
		intent.putExtra("CONNECT_DEVICE", deviceInfo);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
	}


	/**
	 * Plays a 200 ms grow-and-fade-in on the tapped layout from its centre, scaling 0 to 1 and
	 * fading 0 to 1 together; type, kind and title go only to AppListAnimationListener.
	 */
	public void onClickAnimation(LinearLayout linearLayout, String type,
			String kind, String title) {
		AnimationSet localAnimationSet = new AnimationSet(true);
		ScaleAnimation localScaleAnimation = new ScaleAnimation(0.0F, 1.0F,
				0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		localScaleAnimation.setDuration(200L);

		AlphaAnimation localAlphaAnimation = new AlphaAnimation(0.0F, 1.0F);
		localAlphaAnimation.setDuration(200L);

		localAnimationSet.addAnimation(localAlphaAnimation);
		localAnimationSet.addAnimation(localScaleAnimation);
		linearLayout.startAnimation(localAnimationSet);
		localAnimationSet
				.setAnimationListener(new AppListAnimationListener(this, type, kind, title));
	}

	public void startAppListActivity(String title, String type, String kind,
			String orderBy) {
		// The flag turns later calls into no-ops until it is cleared; delayedHandler's message 1
		// is replaced and queued one second after the start.
		if (!listActivityStarted) {
			listActivityStarted = true;
			Intent intent = new Intent(activity, HomeAppStoreListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("TPYE", type);
			bundle.putString("KIND", kind);
			bundle.putString("TITLE", title);
			bundle.putString("ORDER_BY", orderBy);
			intent.putExtra("APPLIST", bundle);
			intent.putExtra("CONNECT_DEVICE", deviceInfo);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
			delayedHandler.removeMessages(1);
			delayedHandler.sendEmptyMessageDelayed(1, 1000);
		}
	}


    /**
     * The handler is created with the fragment, before any view exists, so initView can queue on
     * it straight away.
     */
    public HomeAppStoreFragment() {
        mHandler = new HomeAppStoreHandler(this);
    }

    /**
     * Private and used only by getInstance, so these fields are set only when the fragment is
     * built through that factory.
     */
    private void setupConnection(RemoteUtils remoteUtils, DeviceInfo deviceInfo, FragmentManager fragmentManager) {
        this.remoteUtils = remoteUtils;
        this.deviceInfo = deviceInfo;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Marks each app's open_install from check, then replaces any pending message what with a new
     * one so only one is queued; a null or empty list sends nothing.
     */
    private void updateInstallStatus(List<AppInfo> appInfos, int what) {
        if (appInfos != null && appInfos.size() > 0) {
            for (int i = 0; i < appInfos.size(); i++) {
                AppInfo appInfo = appInfos.get(i);
                boolean installStatus = check(appInfo.package_name);
                appInfo.open_install = installStatus;
            }
            mHandler.removeMessages(what);
            mHandler.sendEmptyMessage(what);
        }
    }

    /** Package-level entries for AppInstallCallback and DownloadAppsCallback. */
    static void accessDeleteLocalApp(HomeAppStoreFragment fragment, String pagName) {
        fragment.deleteLocalApp(pagName);
    }

    static void accessUpdateInstallStatus(HomeAppStoreFragment fragment, List<AppInfo> appInfos, int what) {
        fragment.updateInstallStatus(appInfos, what);
    }

    /**
     * Whether or not the deletion throws, finally queues message 111 at once and messages 1, 2 and
     * 3 after 100 ms, the same three that initView uses to load the rows.
     */
    private void deleteLocalApp(String pagName) {
        try {
            RemoteAppInfoHelper remoteAppInfoHelper = RemoteAppInfoHelper
                    .getInstance(activity);
            remoteAppInfoHelper.delectLocalAppInfo(pagName);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mHandler.sendEmptyMessage(111);
            mHandler.sendEmptyMessageDelayed(1, 100);
            mHandler.sendEmptyMessageDelayed(2, 100);
            mHandler.sendEmptyMessageDelayed(3, 100);
        }
    }

    /**
     * Same marking as updateInstallStatus; loadUpdateAppList uses this one for message 13.
     */
    final void showInstallStatus(List<AppInfo> appInfos, int what) {
        if (appInfos != null && appInfos.size() > 0) {
            for (int i = 0; i < appInfos.size(); i++) {
                AppInfo appInfo = appInfos.get(i);
                boolean installStatus = check(appInfo.package_name);
                appInfo.open_install = installStatus;
            }
            mHandler.removeMessages(what);
            mHandler.sendEmptyMessage(what);
        }
    }

    /**
     * Factory that stores the remote connection, target device and fragment manager before the
     * view is created.
     */
    public static HomeAppStoreFragment getInstance(RemoteUtils remoteUtils, DeviceInfo deviceInfo,
                                                    FragmentManager fragmentManager) {
        HomeAppStoreFragment tempView = new HomeAppStoreFragment();
        tempView.setupConnection(remoteUtils, deviceInfo, fragmentManager);
        return tempView;
    }

    /**
     * Reads the stored apps for the device's address. A non-empty result hides the progress bar
     * and queues message 11; an empty one changes nothing, so the progress bar keeps showing.
     */
    final void loadMyAppInfos() {
        if (deviceInfo != null) {
            RemoteAppInfoHelper remoteAppInfoHelper = RemoteAppInfoHelper.getInstance(activity);
            myAppInfos = remoteAppInfoHelper.getAppInfos(deviceInfo.ipAddress, true);
            if (myAppInfos != null && myAppInfos.size() > 0) {
                home_all_me_progressbar.setVisibility(View.GONE);
                mHandler.removeMessages(11);
                mHandler.sendEmptyMessage(11);
            }
        } else {
            home_all_me_progressbar.setVisibility(View.GONE);
            home_all_me_nodata.setVisibility(View.VISIBLE);
            Resources resources = activity.getResources();
            String tips = resources.getString(R.string.device_connection);
            home_all_me_nodata.setText(tips);
        }
    }

    /**
     * Cached ranking entries only get fresh install marks and message 12; otherwise the list is
     * fetched through searchAppList, not loadDownloadAppList.
     */
    final void loadDownloadApps() {
        if (downAppBaseInfos != null && downAppBaseInfos.size() > 0) {
            updateInstallStatus(downAppBaseInfos, 12);
        } else {
            searchAppList();
        }
    }

    private void searchAppList() {
        // Results come back through LocalAppsCallback; the task is kept so removeData can cancel
        // it.
        asyncSearchAppList = new AppSearchTask(activity, "obvivex", "1", "10",
                new LocalAppsCallback(this));
        asyncSearchAppList.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
    }

    /**
     * Fetches with the order "downloads" and reports to DownloadAppsCallback; the task is kept in
     * dowAsyncGetAppList so removeData can cancel it.
     */
    final void loadDownloadAppList() {
        dowAsyncGetAppList = new AppListTask(activity, "1", "10", "", "",
                "", "downloads", new DownloadAppsCallback(this));
        dowAsyncGetAppList.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
    }

    /**
     * Same pattern as loadDownloadApps: cached entries are re-marked for message 13; otherwise an
     * AppListTask ordered by "update_time" is started and kept for removeData.
     */
    final void loadUpdateAppList() {
        if (updateAppBaseInfos != null && updateAppBaseInfos.size() > 0) {
            showInstallStatus(updateAppBaseInfos, 13);
        } else {
            updateAsyncGetAppList = new AppListTask(activity, "1", "10", "", "", "",
                    "update_time", new UpdateAppsCallback(this));
            updateAsyncGetAppList.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
        }
    }

    /**
     * Empties the adapter now and posts MyAppsRefresher with no delay, so it runs on mHandler's
     * queue after the current message.
     */
    final void clearMyAppStore() {
        if (mAppStoreListAdapter != null) {
            mAppStoreListAdapter.clear();
            mHandler.postDelayed(new MyAppsRefresher(this), 0);
        }
    }

    /**
     * Same steps for the download-ranking row.
     */
    final void clearDownloadAppStore() {
        if (dowAppStoreListAdapter != null) {
            dowAppStoreListAdapter.clear();
            mHandler.postDelayed(new DownloadAppsRefresher(this), 0);
        }
    }

    /**
     * Same steps for the update-ranking row.
     */
    final void clearUpdateAppStore() {
        if (updatetimeAppStoreListAdapter != null) {
            updatetimeAppStoreListAdapter.clear();
            mHandler.postDelayed(new UpdateAppsRefresher(this), 0);
        }
    }

    /**
     * Linear search by package name that returns on the first match; e.g. with local packages [a,
     * b], check("b") is true at the second entry and check("c") is false after both.
     */
    public boolean check(String appName) {
        boolean flag = false;
        if (local_appinfosInfos != null && local_appinfosInfos.size() > 0) {
            for (int i = 0; i < local_appinfosInfos.size(); i++) {
                InstalledApp local_appinfosInfo = local_appinfosInfos.get(i);
                if (appName.equals(local_appinfosInfo.getPackName())) {
                    flag = true;
                    return flag;
                }
            }
        }
        return flag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_appstore_fragment_main, container, false);
        // activity must be set before initView, which passes it to every adapter and to
        // RemoteAppInfoHelper.
        activity = getActivity();
        // Both listeners are added again each time the view is created, each holding this
        // fragment.
        ListenerManager.getInstance().addRemoteAppInfoListener(new BackAppInfoCallback(this));
        ListenerManager.getInstance().addTVBackAppUnInstallReceiver(new AppInstallCallback(this));
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        removeHandler();
        removeData();
        super.onDestroy();
    }
}
