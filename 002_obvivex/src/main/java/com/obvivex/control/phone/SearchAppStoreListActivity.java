/*
 * Shows app search results page by page in a grid and marks each app as installed or not on the
 * connected device. onCreate reads searchValue from the intent, registers an app-info listener and
 * an uninstall receiver with ListenerManager, and loads the installed list stored for
 * info.ipAddress. It then binds the views, which starts the first search. Results pass through
 * AppSearchTask and SearchAppListCallback, are matched by package name in checkInstalled and shown
 * by showAppList, while AppStoreHandler handles later refreshes. Scrolling calls loadNextPage, and
 * onDestroy removes the same listener objects and cancels a running search.
 */
package com.obvivex.control.phone;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obvivex.control.phone.adapter.AppListAdapter;
import com.obvivex.control.phone.db.RemoteAppInfoHelper;
import com.obvivex.control.phone.epgload.AppSearchTask;
import com.obvivex.control.phone.listener.AppInfoListener;
import com.obvivex.control.phone.listener.AppInstallReceiver;
import com.obvivex.control.phone.listener.ListenerManager;
import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.util.AppUtils;
import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.CustomEditText;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomProgressbar;
import com.obvivex.control.phone.wiget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class SearchAppStoreListActivity extends BaseFragmentActivity implements View.OnClickListener{
	private final static String TAG = "=HomeAppStoreListFragment=";
	private GridView gridView;
	CustomProgressbar progressBar;
	CustomTextView noDataText;
	RelativeLayout loadInfoLayout;
	private CustomButton searchButton;
	private CustomEditText searchInput;
	private CustomImageView backImage;
	Activity activity;
	private AppInfoListener appInfoListener;
	private AppInstallReceiver installReceiver;
	public List<InstalledApp> local_appinfosInfos;
	private Bundle extras;
	private AppSearchTask appListTask;
	private String searchValue=null;
	private int page = 1,pageSize=20;
	AppListAdapter gridAdapter;
	List<AppInfo> appList = new ArrayList<AppInfo>();
	/**
	 * Queues the app and code with no delay, so the handler deals with it in order on its own
	 * thread rather than inside the caller.
	 */
	void sendAppMessage(AppInfo appInfo,int what){
		Message message=new Message();
		message.obj=appInfo;
		message.what=what;
		handler.sendMessageDelayed(message, 0);
	}
	Handler handler=new AppStoreHandler(this);
	
	/**
	 * Marks every app by whether its package is in the local installed list, then redraws; a null
	 * or empty list leaves the grid unchanged. With three results and only the second package
	 * stored locally, only the second gets open_install true.
	 */
	void checkInstalled(List<AppInfo> appList){
		if(appList!=null && appList.size()>0){
			for(int i=0;i<appList.size();i++){
				AppInfo appInfo=appList.get(i);
				appInfo.open_install=check(appInfo.package_name);
			}
			showAppList(appList);
		}
	}
	
	/**
	 * Whether or not the delete throws, finally queues message 3 now and 4 after 100 ms, first
	 * removing pending copies so repeated deletes do not stack refreshes.
	 */
	void deleteLocalAppInfo(String packName){
		try{
			RemoteAppInfoHelper.getInstance(this).delectLocalAppInfo(packName);
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			handler.removeMessages(3);
			handler.removeMessages(4);
			handler.sendEmptyMessage(3);
			handler.sendEmptyMessageDelayed(4, 100);
		}
	}
	
	
	void showAppList(List<AppInfo> list) {
		// Before bindViews creates the adapter, this does nothing.
		if(gridAdapter!=null){
			gridAdapter.setItemList(list);
			gridAdapter.notifyDataSetChanged();			
		}
	}
	
	void loadAppList(boolean isLoadNextPage) {
		// A first-page request with results already held re-checks installed state on them without
		// searching again; a next page or an empty list starts a new AppSearchTask.
		if(appList!=null && appList.size()>0 && !isLoadNextPage){
			checkInstalled(appList);
		}else{
			// page and pageSize go out as strings, and the callback gets true for a first load and
			// false for a next-page load.
			appListTask= new AppSearchTask(activity, searchValue, String.valueOf(page), String.valueOf(pageSize), new SearchAppListCallback(this, !isLoadNextPage));
			appListTask.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
		}
	}
	final void loadLocalApps() {
		// info comes from initialize(), so this must run after it; without a device the list stays
		// null and check reports every app as not installed.
		if(info!=null)
			local_appinfosInfos=RemoteAppInfoHelper.getInstance(activity).getAppInfos(info.ipAddress, false);
	}
	
	private void setupViews(){
		bindViews();
	}
	private void bindViews() {
		searchButton = (CustomButton)findViewById(R.id.search_go);
		searchButton.setOnClickListener(this);
		
		loadInfoLayout=(RelativeLayout) findViewById(R.id.home_applist_load_info);
		searchInput = (CustomEditText) findViewById(R.id.homeSearchInputBox);
		searchInput.setText(searchValue);
		
		backImage = (CustomImageView) findViewById(R.id.search_back_imageview);
		backImage.setOnClickListener(this);
		
		progressBar=(CustomProgressbar) findViewById(R.id.search_applist_progressbar);
		noDataText=(CustomTextView) findViewById(R.id.search_applist_nodata);
		gridView = (GridView)findViewById(R.id.searh_applist_gridview);
		gridAdapter=new AppListAdapter(activity, new SearchAppActionListener(this));
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new SearchAppItemClickListener(this));
		gridView.setOnScrollListener(new SearchAppListScrollListener(this));
		// The first search starts as soon as the grid is bound, using the searchValue read in
		// onCreate.
		loadAppList(false);
	}
	
	/**
	 * Scans the local list for an exact package name match; a null or empty list gives false, and
	 * packname must not be null.
	 */
	public boolean check(String packname){
		boolean isExiting=false;
		if(local_appinfosInfos!=null && local_appinfosInfos.size()>0){
			for(int i=0;i<local_appinfosInfos.size();i++){
				InstalledApp installedApp=local_appinfosInfos.get(i);
				if(packname.equals(installedApp.getPackName())){
					isExiting=true;
					break;
				}
			}
		}
		return isExiting;
	}
    
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.search_back_imageview:
			removeFloat();
			releaseSearchTask();
			finish();
			overridePendingTransition(0, R.anim.slide_right_time_short);
			break;
		case R.id.search_go:
			String keyword = searchInput.getText().toString().trim();
			if(keyword!=null && !"".equals(keyword)){
				searchValue=keyword;
				// A new keyword restarts from page 1, and message 5 is posted after 100 ms,
				// replacing a pending one so quick repeated taps cause one search.
				page=1;
				handler.removeMessages(5);
				handler.sendEmptyMessageDelayed(5, 100);
			}else{
				Toast.makeText(activity, "请输入搜索内容", Toast.LENGTH_SHORT).show();
				return;
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_appstorelist_activity_main);
		activity=this;
		
		// searchValue is read before setupViews because bindViews shows it in the input box and
		// the first search uses it.
		searchValue=getIntent().getStringExtra("searchValue");
		this.initialize();
		// The listener objects are kept in fields because onDestroy must remove these exact
		// instances.
		ListenerManager.getInstance().addRemoteAppInfoListener(appInfoListener = new SearchBackAppInfoListener(this));
		ListenerManager.getInstance().addTVBackAppUnInstallReceiver(installReceiver = new AppInstallCallback(this));
		loadLocalApps();
		this.setupViews();
	}
	
	@Override
	protected void onDestroy() {
		ListenerManager.getInstance().getRemoteAppinfoListener().remove(appInfoListener);
		ListenerManager.getInstance().getTVBackUnInstallReceiver().remove(installReceiver);
		removeFloat();
		releaseSearchTask();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		switch (keycode) {
		case KeyEvent.KEYCODE_BACK:
			removeFloat();
			releaseSearchTask();
			finish();
			overridePendingTransition(0, R.anim.slide_right_time_short);
			break;
		}
		return super.onKeyDown(keycode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		new Handler().postDelayed(new SearchAppStoreFloatRunnable(this), 100);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		removeFloat();
		closeScreenPower(activity);
	}
	
	private void releaseSearchTask(){
		// Only a task still running and not yet cancelled is cancelled; closeScreenPower runs
		// either way.
		if (appListTask!=null && appListTask.getStatus()!=AsyncTask.Status.FINISHED && !appListTask.isCancelled()) {
			appListTask.cancel(true);
		}
		closeScreenPower(activity);
	}
	
	final void loadNextPage(){
		// isLoadingMore blocks overlapping loads until it is cleared again; starting from page 1,
		// the first call requests page 2 with pageSize 20 and shows the loading footer.
		if(!isLoadingMore){
			isLoadingMore=true;
			page++;
			loadInfoLayout.setVisibility(View.VISIBLE);
			loadAppList(true);
		}
	}
	int firstVisible=0,totalItems=0;
	boolean isLoadingMore=false;
}
