/*
 * Runs the app's self-update flow. checkAppUpdate stores the context, handler, toast flag and save
 * path, then starts CheckVersionTask with an UpdateCallback. That callback may call
 * showUpdateDialog, whose confirm listener shows the progress dialog, sets downloadUrl and calls
 * bindDownService. DownServiceConnection then starts the download into savePath, and installApk
 * later hands the saved file to the package installer. The helper classes all read and write these
 * package-private fields on one shared instance, so checkAppUpdate must run before any other step.
 */
package com.obvivex.control.phone.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Handler;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.epgload.CheckVersionTask;
import com.obvivex.control.phone.listener.FeatureLoadListener;
import com.obvivex.control.phone.model.VersionInfo;
import com.obvivex.control.phone.server.DownService;

import java.io.File;
import java.io.IOException;

/**
 * 应用检测更新和提示同步等功能
 */
@SuppressLint("InlinedApi")
public class AppUpdateManager {
	/**
	 * Target for MAG_SHOW_TOAST messages whose obj is the text to show; when it is null,
	 * installApk shows nothing on a missing file.
	 */
	Handler handler;
	
	/** 是否显示 */
	int showToastOnLatest;
	
	/**
	 * Created by the first getInstance call; the taskType of later calls is ignored because the
	 * existing instance is returned as is.
	 */
	private static AppUpdateManager instance = null; // 单例模式

	/** 显示提示消息 */
	public static final int MAG_SHOW_TOAST = 0x1214;
	
	private static final String APK_NAME = "Wuzhi_Remoter.apk";
	private static final String TAG = "AppUpdateManager";
	
	/** 任务类型 */
	private int taskType = 0;
	
	/** 上下文 */
	Context context;
	
	/** 保存地址 */
	String savePath;
	/** 下载地址 */
	String downloadUrl;
	
	/** 服务链接 */
	ServiceConnection serviceConnection = new DownServiceConnection(this);
	
	/** 下载服务 */
	DownService downService = null;
	
	/** 下载进度对话框 */
	ProgressDialog progressDialog;
	
	private AppUpdateManager(int taskType) {
		super();
		this.taskType = taskType;
	}

	/**
	 * Needs context from checkAppUpdate and downloadUrl already set, because DownServiceConnection
	 * reads both as soon as the service connects.
	 */
	final void bindDownService() {
		Intent intent = new Intent(context, DownService.class);
		context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
	}

	void unbindDownService(ServiceConnection conn) {
		if (conn != null)
			context.unbindService(conn);
	}

	void showUpdateDialog(VersionInfo info) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		String title = String.format(
				context.getResources().getString(
						R.string.dialog_version_update_with_param),
				info.getChanges());
		dialog.setTitle(title);
		dialog.setMessage(info.getContents());
		dialog.setCancelable(false);
		dialog.setPositiveButton(R.string.dialog_update, new UpdateConfirmClickListener(this,
				info));
		dialog.setNegativeButton(R.string.dialog_cancel, new UpdateCancelClickListener(this));
		dialog.create().show();
	}

	final void showProgressView() {
		Log2.debugWithTag(TAG, "showProgressView !");
		progressDialog = new ProgressDialog(context);
		progressDialog.setTitle(R.string.dialog_version_update);
		progressDialog.setProgress(0);
		progressDialog.setIndeterminate(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	/**
	 * Looks for the APK under savePath with the same name the download uses; if it is absent it
	 * posts a toast message and returns without starting anything.
	 */
	final void installApk() {
		File file = new File(savePath, APK_NAME);
		if(!file.exists()) {
			if (null!=handler) {
				handler.obtainMessage(MAG_SHOW_TOAST, "安装文件丢失,请重新下载.")
				.sendToTarget();
			}
			return;
		}

		Log2.debug("File is exits and File save name:" + APK_NAME);
		// When StorageUtils.checkSDCard reports false, the file is made world-readable (mode 644)
		// before the installer is asked to open it; a failed chmod is only printed.
		if (!StorageUtils.checkSDCard()) {
			try {
				String command = "chmod 644 " + file.getAbsolutePath();
				Runtime.getRuntime().exec(command);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()),
				"application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if(intent!=null)
			context.startActivity(intent);
	}
	
	/**
	 * 单例初始化任务
	 * @param taskType 任务类型
	 */
	public static AppUpdateManager getInstance(int taskType) {
		// The instance is created on the first call and returned unchanged afterwards, so taskType
		// takes effect only on that first call.
		if(instance==null) {
			instance = new AppUpdateManager(taskType);
		}
		return instance;
	}
	
	/**
	 * 检测更新任务
	 * @param context 上下文
	 * @param showToastOnLatest 是否显示提示
	 * @param callback 完成回调
	 */
	public void checkAppUpdate(Context context, Handler handler, int showToastOnLatest, FeatureLoadListener callback, boolean manual) {
		this.context = context;
		this.showToastOnLatest = showToastOnLatest;
		this.handler = handler;
		// savePath is set here and later read by the confirm listener, the service connection and
		// installApk, so the check must run before any of them.
		savePath = FileUtils.getFilePath(context);
		new CheckVersionTask(context, taskType, new UpdateCallback(this, callback, manual))
			.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
	}
	
}
