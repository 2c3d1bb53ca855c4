/*
 * Lists apps for one category read from the intent's APPLIST bundle and fills a grid through
 * AppListAdapter. updateLoadingState chooses between an AppSearchTask and a paged AppListTask,
 * whose results return through TvAppCallback and AppListLoadCallback. markInstalledApps flags each
 * entry as installed against the device's local app list, which onCreate loads before the first
 * request. loadNextPage advances the page under the loading flag, and cancelTasks stops both tasks
 * on back or destroy.
 */
package com.obvivex.control.phone;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.obvivex.control.phone.adapter.AppListAdapter;
import com.obvivex.control.phone.db.RemoteAppInfoHelper;
import com.obvivex.control.phone.epgload.AppListTask;
import com.obvivex.control.phone.epgload.AppSearchTask;
import com.obvivex.control.phone.listener.AppInfoListener;
import com.obvivex.control.phone.listener.AppInstallReceiver;
import com.obvivex.control.phone.listener.ListenerManager;
import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.util.AppUtils;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomProgressbar;
import com.obvivex.control.phone.wiget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeAppStoreListActivity extends BaseFragmentActivity implements View.OnClickListener{

	private static final String FRAGMENT_TAG = "=HomeAppStoreListFragment=";
	private String kind = null;
	private String type = null;
	private String title = null;
	private String orderBy;
	/**
	 * Page number sent to the list task; it starts at 1 and only loadNextPage raises it, while
	 * pageSize stays 20.
	 */
	private int page = 1;
	private int pageSize = 20;

	private GridView gridView;
	CustomProgressbar progressBar;
	CustomTextView noDataView;
	AppListAdapter listAdapter;
	private AppListTask listTask;

	private CustomImageView backImageView;
	private CustomTextView titleView;

	private Bundle argsBundle;
	Activity activity;
	private AppInfoListener appInfoListener;
	private AppInstallReceiver installReceiver;
	public List<InstalledApp> local_appinfosInfos;
    List<AppInfo>  appList = new ArrayList<AppInfo>();
	Handler	  handler = new HomeAppStoreHandler(this);
	RelativeLayout loadInfoLayout;
    public AppSearchTask asyncSearchAppList;
	
	int lastVisibleItem = 0;
    int totalItemCount = 0;
    /**
     * Set by loadNextPage to block overlapping next-page requests; nothing in this class clears
     * it.
     */
    boolean loading = false;
	
	void sendDelayedMessage(AppInfo appInfo, int what) {
		Message msg = new Message();
		msg.obj = appInfo;
		msg.what = what;
		handler.sendMessageDelayed(msg, 0);
	}
	
	/**
	 * Sets open_install on each entry in place by looking up its package with check, then hands
	 * the same list to the adapter. A null or empty list leaves the grid showing its previous
	 * items.
	 */
	void markInstalledApps(List<AppInfo> appInfos) {
    	if(appInfos != null && appInfos.size()>0){
    		for (int i = 0; i < appInfos.size(); i++) {
    			AppInfo infos = appInfos.get(i);
    			infos.open_install = check(infos.package_name);
			}
    		showAppList(appInfos);
    	}
    }
	
	 void  deleteLocalAppInfo(String packageName) {
  		try {
  			 RemoteAppInfoHelper.getInstance(HomeAppStoreListActivity.this).delectLocalAppInfo(packageName);
  		} catch (Exception e) {
  		    e.printStackTrace();
  		} finally{
  			// Pending 3 and 4 are removed first so repeated deletes do not stack. Then 3 runs on
  			// the next loop pass and 4 after 100 ms, even if the delete threw.
  			handler.removeMessages(3);
    		handler.removeMessages(4);
  			handler.sendEmptyMessage(3);
    		handler.sendEmptyMessageDelayed(4, 100);
      	}
  	}

    void showAppList(List<AppInfo> dataList) {
        // Data that arrives before initViews builds the adapter is dropped.
        if(listAdapter != null){
    		listAdapter.setItemList(dataList);
    		listAdapter.notifyDataSetChanged();
        }
    }
    
    private void updateLoadingState(boolean loadMore) {
    	// Initial loads route first by type, then by orderBy. Type LIVE or VOD uses the search
    	// task. If type fails AppUtils.checkEmpty, an orderBy of downloads also uses the search
    	// task. Anything else uses the list task. Example: type GAME goes to startAppListTask even
    	// when orderBy is downloads. Loading more pages always uses the list task.
    	if(!loadMore){
        	if(AppUtils.checkEmpty(type)){
        		boolean bb = (type.equals("LIVE") || type.equals("VOD")) ? true : false;
        		if(bb){
        			startSearch();
        		}else{
        			startAppListTask();
        		}
        	}else if(AppUtils.checkEmpty(orderBy)){
        		if(orderBy.equals("downloads")){
        			startSearch();
        		}else{
        			startAppListTask();
        		}
        	}else{
        		startAppListTask();
        	}
        }else{
        	startAppListTask();
        }
    }
    
    final  void loadLocalAppInfos() {
		if(info !=null){
			local_appinfosInfos = RemoteAppInfoHelper.getInstance(activity).getAppInfos(info.ipAddress,false);
		}
	}

    private void readArguments() {
        // A missing APPLIST bundle makes the getString calls throw. The type key is read as TPYE,
        // so the sender must use that spelling. initViews comes last because its first load reads
        // these fields.
        argsBundle = getIntent().getBundleExtra("APPLIST");
        kind = argsBundle.getString("KIND");
        type = argsBundle.getString("TPYE");
        title = argsBundle.getString("TITLE");
        orderBy = argsBundle.getString("ORDER_BY");
        initViews();
    }

    private void initViews() {
        backImageView = (CustomImageView) findViewById(R.id.back_imageview);
        backImageView.setOnClickListener(this);
        titleView = (CustomTextView) findViewById(R.id.textview_title);
        progressBar = (CustomProgressbar) findViewById(R.id.applist_progressbar);
        noDataView = (CustomTextView) findViewById(R.id.applist_nodata);
        gridView = (GridView) findViewById(R.id.home_applist_gridview);
        listAdapter = new AppListAdapter(activity, new AppActionListener(this));
        gridView.setAdapter(listAdapter);
        gridView.setOnItemClickListener(new AppItemClickListener(this));
        gridView.setOnScrollListener(new AppListScrollListener(this));
        titleView.setText(title);
        
        loadInfoLayout = (RelativeLayout) findViewById(R.id.home_applist_load_info);
        updateLoadingState(false);
    }

    private void startSearch() {
    	// The search passes fixed arguments and ignores page and pageSize.
    	asyncSearchAppList = new AppSearchTask(activity, "obvivex","1", "10",  new TvAppCallback(this));
    	asyncSearchAppList.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
    }
    
    final    void startAppListTask() {
        // Page and size are passed as strings, with an empty string in the sixth slot.
        listTask = new AppListTask(activity, String.valueOf(page), String.valueOf(pageSize), kind, type, "", orderBy, new AppListLoadCallback(this));
        listTask.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
    }

    
    final void loadNextPage() {
        // Example: the first accepted call moves page from 1 to 2, shows the loading footer and
        // requests page 2 through the list task. Later calls return at once while loading stays
        // true.
        if (!loading) {
        	loading = true;
        	page ++;
        	loadInfoLayout.setVisibility(View.VISIBLE);
        	updateLoadingState(true);
        }
    }
    
    
    private void cancelTasks() {
        // Each task is cancelled only while still running and not already cancelled.
        if (listTask != null && listTask.getStatus() != AsyncTask.Status.FINISHED && !listTask.isCancelled()) {
            listTask.cancel(true);
        }
        if (asyncSearchAppList != null && asyncSearchAppList.getStatus() != AsyncTask.Status.FINISHED && !asyncSearchAppList.isCancelled()) {
        	asyncSearchAppList.cancel(true);
        }
    }

    public boolean check(String packageName) {
		boolean  bb  = false;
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
			cancelTasks();
			finish();
			overridePendingTransition(0, R.anim.slide_right_time_short); 
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_appstorelist_activity_main);
		activity = this;
		initialize();
		ListenerManager.getInstance().addRemoteAppInfoListener(appInfoListener = new BackAppInfoListener(this));
		ListenerManager.getInstance().addTVBackAppUnInstallReceiver(installReceiver = new InstallReceiverListener(this));
		// The local list is loaded before readArguments starts the first request, so check has
		// data to match against whenever info is set.
		loadLocalAppInfos();
		readArguments();
	}
	
	@Override
	protected void onDestroy() {
		ListenerManager.getInstance().getRemoteAppinfoListener().remove(appInfoListener);
		ListenerManager.getInstance().getTVBackUnInstallReceiver().remove(installReceiver);
		closeScreenPower(activity);
		removeFloat();
		cancelTasks();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			closeScreenPower(activity);
			removeFloat();
			cancelTasks();
			finish();
			overridePendingTransition(0, R.anim.slide_right_time_short); 
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// PostStartRunnable runs 100 ms after resume; onStop closes screen power and removes the
		// floating view.
		new Handler().postDelayed(new PostStartRunnable(this), 100);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		closeScreenPower(activity);
		removeFloat();
	}
}
