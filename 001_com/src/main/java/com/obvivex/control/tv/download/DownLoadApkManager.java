/*
 * Downloads a queue of APKs one at a time and installs each result, showing progress in an overlay
 * window. The constructor posts a bind to DownLoadService. Once DownLoadServiceConnection sets
 * downLoadService and downLoadImpl, startDownFile posts message 2 to DownLoadHandler. That handler
 * takes the entry at downloadCount as appBaseInfo and has the service save it into savePath as
 * app_title plus ".apk". DownLoadListener then calls installApk, or on failure posts message 3 to
 * advance the index. The queue, index, flags and window views are plain fields shared with these
 * helper classes.
 */
package com.obvivex.control.tv.download;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obvivex.common.util.PathUtils;
import com.obvivex.control.tv.R;
import com.obvivex.control.tv.model.AppInfo;
import com.obvivex.control.tv.server.DownLoadService;
import com.obvivex.control.tv.util.ConsoleLogger;
import com.obvivex.control.tv.wiget.CustomTextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DownLoadApkManager {
	private static final String TAG = "=DownLoadApkManager=";

    /**
     * Set at field initialization so it exists before the constructor posts the bind that passes
     * it to bindService.
     */
    ServiceConnection serviceConnection=new DownLoadServiceConnection(this);
	
	public Context context;
	public boolean isBind=false;	
	public DownLoadService downLoadService;
	public DownLoadListener downLoadImpl;

	public WindowManager wm;
	public View view;
	public CustomTextView customTextView;
	public ProgressBar install_progressbar;

	/**
	 * DownLoadHandler holds this while messages 2 and 3 read or change the queue and
	 * downloadCount.
	 */
	Lock downloadLock = new ReentrantLock();// 锁对象
	
	/**
	 * Arrival order is download order; the list is cleared only when message 2 finds downloadCount
	 * at or past its end.
	 */
	public List<AppInfo> downLoadApkInfos = new ArrayList<AppInfo>();// 保存每次下载的对象
	public List<AppInfo> downLoadApkInfos_failed = new ArrayList<AppInfo>();// 保存下载失败的对象
	
	/**
	 * Mirrors the queue size after each add; the shown code only logs it and resets it.
	 */
	public int count = 0;
	public int downloadCount = 0;//用来记录当前下载的是几个
	public boolean isDownloadNow = false;
	
	/**
	 * A no-arg Handler binds to the Looper of the thread running the constructor, so messages 1 to
	 * 7 are handled on that thread.
	 */
	public Handler mHandler=new DownLoadHandler(this);
	
	public AppInfo appBaseInfo;
	public InstallReceiverHandler myRecevierUnInsallApk;

	String savePath;
			
	public DownLoadApkManager(Context context) {
		this.context=context;		
		savePath=PathUtils.getFilePath(context);	
		ConsoleLogger.i(TAG,"=savePath="+savePath);
		
		// The bind is posted, not done inline, so downLoadService stays null for now and
		// startDownFile does nothing until the connection arrives.
		BinderService();
		
		myRecevierUnInsallApk=new InstallReceiverHandler(this);
	}
	

	/**
	 * When the queue is non-empty, a duplicate is a matching app_download_pack_name; e.g. queuing
	 * a second AppInfo with the same pack name leaves the size unchanged. For an empty queue,
	 * contains is always false, so the item is always added.
	 */
	public void addDownLoadApkList(AppInfo appInfo) {
		
		if (downLoadApkInfos != null && downLoadApkInfos.size() > 0) {
			boolean isExistApk = false;
			for (AppInfo appInfo2 : downLoadApkInfos) {
				if (appInfo2.app_download_pack_name.equals(appInfo.app_download_pack_name)) {
					isExistApk = true;
					break;
				}
			}
			if (!isExistApk) {
				downLoadApkInfos.add(appInfo);
				count = downLoadApkInfos.size();
				ConsoleLogger.i(TAG,"count:"+count);
			}
		} else if (!downLoadApkInfos.contains(appInfo)) {
			downLoadApkInfos.add(appInfo);
			count = downLoadApkInfos.size();
			ConsoleLogger.i(TAG,"count:"+count);
		}

		ConsoleLogger.i(TAG,"downloadCount:"+downloadCount);
	}

	public void removeDownLoadApkList(AppInfo appInfo) {
		if (this.downLoadApkInfos != null) {
			// Matches by AppInfo equality, not pack name, and leaves downloadCount and count
			// unchanged.
			if (this.downLoadApkInfos.contains(appInfo))
				this.downLoadApkInfos.remove(appInfo);
		}
	}
	
	public void startDownFile() {

		if(downLoadService!=null && downLoadImpl!=null){
			// During a run a new item only needs queuing, since message 3 reaches it later;
			// removeMessages keeps at most one pending toast (message 5).
			if(isDownloadNow){
				ConsoleLogger.i(TAG,"当前正在进行下载任务");
				mHandler.removeMessages(5);
				mHandler.sendEmptyMessage(5);
			}else{
				savePath=PathUtils.getFilePath(context);
				ConsoleLogger.i(TAG,"开始下载");
				// Message 2 with no delay starts the run at the current downloadCount.
				handlerMsgData(null, 2, 0);			
			}
		}
		
	}
	private boolean floatWindowRemoved=false;
	public void createFloatWindow(String content) {	
		// Reset so the next removeFloatWindow call removes this new view.
		floatWindowRemoved=false;
		wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
		wmParams.format = PixelFormat.TRANSPARENT; // 背景透明
		// TYPE_SYSTEM_OVERLAY together with the not-focusable and not-touchable flags gives a
		// display-only window that never takes key or touch input.
		wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
		// 这里设成右下角，坐标以右下角为原点
		wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

		wmParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;

		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
	
		wmParams.windowAnimations = R.anim.slide_right;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 获取浮动窗口视图所在布局
		view = (LinearLayout) inflater.inflate(R.layout.dowload_float_view, null);
		customTextView = (CustomTextView) view.findViewById(R.id.dowload_app_name);
		customTextView.setTextColor(context.getResources().getColor(R.color.font_white));
		install_progressbar = (ProgressBar) view.findViewById(R.id.dowload_progressbar);
		install_progressbar.setMax(100);
		
		if (content != null) {
			customTextView.setText("正在下载：" + content);
		}
		// Every call adds a new view; DownLoadHandler calls this only when wm and view are both
		// null.
		wm.addView(view, wmParams); // 显示悬浮窗口
	}

	public void removeFloatWindow() {
		if (wm != null && view != null) {
			// The flag and nulled fields make repeat calls do nothing; the null wm and view also
			// tell message 1 to create a fresh window.
			if (!floatWindowRemoved) {
			    wm.removeView(view);
			    floatWindowRemoved=true;
			    wm = null;
			    view = null;
			}
		}
	}

	/**
	 * delayed is in milliseconds; a null value leaves msg.obj unset, which message 3 treats as no
	 * text.
	 */
	public void handlerMsgData(Object value, int i, int delayed) {
		Message msg = new Message();
		msg.what = i;
		if (value != null) {
			msg.obj = value;
		}
		mHandler.sendMessageDelayed(msg, delayed);
	}

	public void installApk() {
		if (context != null && appBaseInfo != null) {

			String filePath = getInstallFilePath();

			// A missing APK file means no label change and no install thread.
			if (filePath != null) {
				Message msg = new Message();
				// Message 4 relabels the overlay as installing 100 ms later, while InstallThread
				// runs the install off the handler thread.
				msg.what = 4;
				msg.obj = appBaseInfo.app_title;
				mHandler.sendMessageDelayed(msg, 100);
				new InstallThread(this,filePath).start();
			}
		}
	}
	
	private String getInstallFilePath() {
		if (appBaseInfo != null) {
			
			// Must match the name DownLoadHandler passes to downFile: savePath plus app_title plus
			// ".apk".
			File file = new File(savePath, appBaseInfo.app_title + ".apk");

			if (file.exists()) {
				// Sets mode 644 on the file before its path is returned; the process is started
				// without waiting, and an IOException is only printed.
				String[] command = {"chmod", "644", file.getAbsolutePath()};
				Runtime runtime = Runtime.getRuntime();
				try {
					runtime.exec(command);
				} catch (IOException e) {
					e.printStackTrace();
				}
				ConsoleLogger.i("getInstallFilePath:"+file.getAbsolutePath());
				return file.getAbsolutePath();

			}
		}
		return null;
	}

	final void openInstaller() {
		String filePath = getInstallFilePath();
		if (filePath != null) {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setDataAndType(
					Uri.parse("file://" + filePath),
					"application/vnd.android.package-archive");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
	
	// delete apk file.
	final void deleteApkFile() {
		if (appBaseInfo != null) {
			File file = new File(savePath,
					appBaseInfo.app_title + ".apk");
			if (file.exists() && file.isFile()) {
				file.delete();
			}
		}
		// Cleared even if no file existed, so messages 1, 6 and 7, which need appBaseInfo, then do
		// nothing.
		appBaseInfo = null;
	}
		
	public void BinderService(){
		// isBind turns true only in onServiceConnected, so calls made before the connection
		// arrives each post a bind.
		if(!isBind){
			new Handler().post(new BindServiceRunnable(this));
		}
	}
	

		
	
	/**
	 * Resets run state and drops the service references, so startDownFile does nothing until the
	 * next connection. The queue lists and messages 4 to 7 are left as they are.
	 */
	public void release(){
		
		count=0;
		downloadCount = 0;			
		isBind = false;
		isDownloadNow = false;
		appBaseInfo = null;
		
		downLoadService = null;
		downLoadImpl = null;

		mHandler.removeMessages(1);
		mHandler.removeMessages(2);
		mHandler.removeMessages(3);
		
		// unlock only a lock this thread holds
		if (((ReentrantLock) downloadLock).isHeldByCurrentThread()) {
			// Checking the holder first avoids IllegalMonitorStateException when release runs on a
			// thread without the lock.
			downloadLock.unlock();
		}
	}
	
	public void unBindService(){
		if(serviceConnection!=null){
		// Android does not call onServiceDisconnected for an explicit unbind, so release is called
		// directly below.
		context.unbindService(serviceConnection);	
		}
		release();
		
		
	}
	
	
}
