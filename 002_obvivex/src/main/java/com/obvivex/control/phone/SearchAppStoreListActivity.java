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

/**
 * Paged app search results for the connected device. Each item's install state comes from the app
 * records stored for info.ipAddress, and download progress arrives through the listener.
 */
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
	public List<InstalledApp> local_appinfosInfos;
	private Bundle extras;
	private AppSearchTask appListTask;
	private String searchValue=null;
	/**
	 * page starts at 1 and is reset to 1 by a new search. Both values are sent to the task as
	 * strings.
	 */
	private int page = 1,pageSize=20;
	AppListAdapter gridAdapter;
	List<AppInfo> appList = new ArrayList<AppInfo>();
	/**
	 * Listener callbacks go through the handler so adapter changes happen on the main thread.
	 */
	private void sendAppMessage(AppInfo appInfo,int what){
		Message message=new Message();
		message.obj=appInfo;
		message.what=what;
		handler.sendMessageDelayed(message, 0);
	}
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Progress is copied to the first item with the same name only.
				AppInfo appInfo=(AppInfo) msg.obj;
				if(appInfo!=null){
					if(gridAdapter!=null){
						List<AppInfo> list=gridAdapter.getItemList();
						if(list!=null && list.size()>0){
							for(AppInfo adapter:list){
								if(appInfo.name!=null && appInfo.name.equals(adapter.name)){
									adapter.download_progress=appInfo.download_progress;
									break;
								}
							}
							gridAdapter.setItemList(list);
							gridAdapter.notifyDataSetChanged();
						}
					}
				}
				break;
			case 2:
				// Download finished: the item with the same package_name is marked installed, its
				// progress is cleared, and the task is told about the new list.
				AppInfo appInfo2=(AppInfo) msg.obj;
				if(appInfo2!=null){
					LogUtil.i("----download over="+appInfo2.open_install);
					List<AppInfo> itemList=gridAdapter.getItemList();
					if(itemList!=null && itemList.size()>0){
						for(AppInfo item:itemList){
							if(item.package_name!=null && item.package_name.equals(appInfo2.package_name)){
								item.open_install=true;
								item.download_progress=0;
								break;
							}
						}
						gridAdapter.setItemList(itemList);
						gridAdapter.notifyDataSetChanged();
						if(appListTask!=null)
							appListTask.notifyAppChange(itemList);
					}
					String name="";
					if(appInfo2!=null && appInfo2.name!=null)
						name=appInfo2.name;
					ViewUtils.ShowtoastMessage(SearchAppStoreListActivity.this, name+"下载完成，请在手机端安装", Toast.LENGTH_SHORT);
				}
				break;
			case 3:
				// Uninstalled: the matching item goes back to not installed with progress cleared.
				AppInfo appInfo3=(AppInfo) msg.obj;
				if(appInfo3!=null){
					LogUtil.i("----3333333download over="+appInfo3.open_install);
					List<AppInfo> itemList=gridAdapter.getItemList();
					if(itemList!=null && itemList.size()>0){
						for(AppInfo item:itemList){
							if(item.package_name!=null && item.package_name.equals(appInfo3.package_name)){
								item.open_install=false;
								item.download_progress=0;
								break;
							}
						}
						gridAdapter.setItemList(itemList);
						gridAdapter.notifyDataSetChanged();
						if(appListTask!=null)
							appListTask.notifyAppChange(itemList);
					}
				}
				break;
			case 5:
				// With appList already filled, loadAppList(false) only rechecks install state. A
				// fetch starts only when appList is empty.
				if(appListTask!=null)
					appListTask.notifyAppChange(null);
				loadAppList(false);
				break;
			case 7:
				if(appList!=null && appList.size()>0){
					checkInstalled(appList);
				}
				loadLocalApps();
				break;
			case 9:
				if(appList!=null && appList.size()>0){
					showAppList(appList);
				}
				break;
			default:
				break;
			}
		};
	};
	
	/**
	 * Reads local_appinfosInfos, so loadLocalApps must run first for the result to reflect the
	 * latest installs.
	 */
	private void checkInstalled(List<AppInfo> appList){
		if(appList!=null && appList.size()>0){
			for(int i=0;i<appList.size();i++){
				AppInfo appInfo=appList.get(i);
				appInfo.open_install=check(appInfo.package_name);
			}
			showAppList(appList);
		}
	}
	
	/**
	 * Codes 3 and 4 are posted whether or not the delete throws.
	 */
	private void deleteLocalAppInfo(String packName){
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
	
	
	private void showAppList(List<AppInfo> list) {
		if(gridAdapter!=null){
			gridAdapter.setItemList(list);
			gridAdapter.notifyDataSetChanged();			
		}
	}
	
	/**
	 * A filled list with no next page requested is only rechecked. Otherwise a task is started for
	 * the current page.
	 */
	private void loadAppList(boolean isLoadNextPage) {
		if(appList!=null && appList.size()>0 && !isLoadNextPage){
			checkInstalled(appList);
		}else{
			appListTask= new AppSearchTask(activity, searchValue, String.valueOf(page), String.valueOf(pageSize), new SearchAppListTaskImpl() {
				@Override
				protected void onPostExecute(String result) {
					// Cleared first so the next scroll can request another page even if this
					// result is an error.
					isLoadingMore=false;
					loadInfoLayout.setVisibility(View.GONE);
					LogUtil.e("==SearchAppListTask=="+result);
					// A non-blank result means failure, and the static STATE_ERROR picks the
					// toast. A blank result means the page is in AppSearchTask.list.
					if(result!=null && !"".equals(result.trim())){
						if(-1==AppSearchTask.STATE_ERROR){
							LogUtil.i("==Server return the error information--"+AppSearchTask.STATE_ERROR+"=="+page);
							ViewUtils.ShowtoastMessage(getApplicationContext(), getString(R.string.dialog_allerror_txt), 1);
						}else if(1==AppSearchTask.STATE_ERROR){
							ViewUtils.ShowtoastMessage(getApplicationContext(), getString(R.string.prompt_netAuthority), 1);
						}else if(-2==AppSearchTask.STATE_ERROR){
							ViewUtils.ShowtoastMessage(getApplicationContext(), getString(R.string.prompt_2gerror), 1);
						}
						if(appList.size()<=0){
							if(noDataText!=null){
								noDataText.setVisibility(View.VISIBLE);
								progressBar.setVisibility(View.GONE);
							}
						}
					}else{
						appList.addAll((List<AppInfo>) AppSearchTask.list);
						if(appList!=null && appList.size()>0){
							checkInstalled(appList);
							showAppList(appList);
							handler.removeMessages(9);
							handler.sendEmptyMessageDelayed(9, 100);
						}else{
							progressBar.setVisibility(View.GONE);
							noDataText.setVisibility(View.VISIBLE);
						}
						// page is advanced here only when the whole list size equals
						// ONELOAD_PAGESIZE.
						if(!result.equals(AppPreferences.APP_URL)){
							if(appList.size()==Integer.valueOf(AppPreferences.ONELOAD_PAGESIZE))
								page++;
						}
					}
				}
			});
			appListTask.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
		}
	}
	/**
	 * Without info the previous local list is kept. If it is null, check() reports every app as
	 * not installed.
	 */
	final void loadLocalApps() {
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
		gridAdapter=new AppListAdapter(activity, new AppListAdapterImpl() {
			
			@Override
			public void onDownLoadApp(AppInfo appInfo, int position) {
				if(gridAdapter!=null && appInfo!=null && position!=-1){
					LogUtil.i("--onDownLoadApp---2");
					List<AppInfo> list=gridAdapter.getItemList();
					if(list!=null && list.size()>0){
						for(int i=0;i<list.size();i++){
							AppInfo app=list.get(i);
							if(appInfo.name!=null && appInfo.name.equals(app.name)){
								app.download_progress=appInfo.download_progress;
								break;
							}
						}
					}
					gridAdapter.setItemList(list);
					gridAdapter.notifyDataSetChanged();
				}
			}
		});
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position indexes appList, which the adapter shows. Only apps not yet
				// installed are sent to the controller.
				if(appList!=null && appList.size()>position && appList.get(position)!=null){
					AppInfo appInfoTag=appList.get(position);
					if(!appInfoTag.open_install)
						AppUtils.writeAppInfos2Controller(activity, appInfoTag, info,AppPreferences.APP_NET_TYPE);
				}
			}
		});
		gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				int itemsLastIndex = gridAdapter.getCount() - 1;
				int lastIndex = itemsLastIndex + 1;
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= lastIndex){
					loadNextPage();
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
		loadAppList(false);
	}
	
	/**
	 * Linear search of the local records by package name; packname must not be null.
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
				// A new search restarts at page 1. Taps within 100 ms collapse into one run of
				// case 5.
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
		
		searchValue=getIntent().getStringExtra("searchValue");
		this.initialize();
		ListenerManager.getInstance().addRemoteAppInfoListener(new SimpleRemoteAppInfoListener() {
			@Override
			public void onRemoteAppInfoUpdated(AppInfo item) {
				if(item!=null){
					LogUtil.i("=Server return the onRemoteAppInfoUpdated information=");
					sendAppMessage(item, 1);
				}
			}
		});
		ListenerManager.getInstance().addTVBackAppUnInstallReceiver(new TVBackAppUnInstallReceiver() {
			
			@Override
			public void onUpdate(int flag, String packageName) {
				LogUtil.i("=packageDeleteRefresh110011====="+flag+"=="+packageName);
				if(packageName==null)
					return;
				if(flag==-1){
					// The local list is reloaded before check(), so the recomputed state matches
					// the removal. Case 3 is posted only if the item was shown as installed.
					loadLocalApps();
					if(gridAdapter!=null){
						List<AppInfo> list=gridAdapter.getItemList();
						if(list!=null && list.size()>0){
							for(int i=0;i<list.size();i++){
								AppInfo appInfo=list.get(i);
								if(packageName.equals(appInfo.package_name)){
									deleteLocalAppInfo(packageName);
									if(appInfo.open_install)
										sendAppMessage(appInfo,3);
									appInfo.open_install=check(appInfo.package_name);
									gridAdapter.setItemList(list);
									gridAdapter.notifyDataSetChanged();
									break;
								}
							}
						}
					}
				}else if(flag==1){
					loadLocalApps();
					if(gridAdapter!=null){
						List<AppInfo> list=gridAdapter.getItemList();
						if(list!=null && list.size()>0){
							for(int i=0;i<list.size();i++){
								AppInfo appInfo=list.get(i);
								if(packageName.equals(appInfo.package_name)){
									appInfo.open_install=true;
									gridAdapter.setItemList(list);
									gridAdapter.notifyDataSetChanged();
									break;
								}
							}
						}
					}
				}
			}
		});
		// Must come before setupViews, which ends in loadAppList and checks install state.
		loadLocalApps();
		this.setupViews();
	}
	
	@Override
	protected void onDestroy() {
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
		
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
			}
		}, 100);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		removeFloat();
		closeScreenPower(activity);
	}
	
	private void releaseSearchTask(){
		// Cancels only a task that is still running. closeScreenPower is called either way.
		if (appListTask!=null && appListTask.getStatus()!=AsyncTask.Status.FINISHED && !appListTask.isCancelled()) {
			appListTask.cancel(true);
		}
		closeScreenPower(activity);
	}
	
	final void loadNextPage(){
		// isLoadingMore blocks overlapping page loads until onPostExecute clears it.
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
