/*
 * Runs the in-app update of the remote-control APK from check to install. checkAppUpdate starts a
 * version check whose result arrives in UpdateCheckCallback, which may show a confirm dialog.
 * Confirming binds DownLoadService through UpdateServiceConnection, which starts the download with
 * a DownloadListener; that listener moves the progress dialog and finally calls installApk. The
 * helper classes read and write this object's package-private fields directly, so checkAppUpdate
 * must run first to set the context, handler, toastMode and savePath that every later step uses.
 * One shared instance keeps this state for the whole flow.
 */
package com.obvivex.control.tv.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Handler;

import com.obvivex.common.util.PathUtils;
import com.obvivex.control.tv.R;
import com.obvivex.control.tv.listener.BackListener;
import com.obvivex.control.tv.model.UpdateInfo;
import com.obvivex.control.tv.server.DownLoadService;
import com.obvivex.control.tv.update.VersionCheckTask;

import java.io.File;
import java.io.IOException;

/**
 * 遥控器app的更新逻辑：检查、下载、安装
 */
@SuppressLint("InlinedApi")
public class AppUpdateManager {
    private static final String TAG = "AppUpdateManager";
    /**
     * Name of the downloaded file under savePath; UpdateConfirmListener and
     * UpdateServiceConnection repeat the same literal, so all three must change together.
     */
    private static final String APK_FILE_NAME = "Remoter_TV.apk";

    private static AppUpdateManager instance = null;

    Context context;
    /**
     * Only the value 1 lets check results and download errors appear as toasts; the missing-file
     * message in installApk is sent whatever the mode.
     */
    int toastMode;
    String downloadUrl;
    String savePath;
    ProgressDialog progressDialog;

    /**
     * Message what-code posted to the caller's handler, with the toast text carried as the message
     * object.
     */
    public static final int MAG_SHOW_TOAST = 4628;
    Handler handler;

    private int requestType = 0;

    DownLoadService downloadService = null;

    /**
     * One connection object is reused for every bind and unbind, so unbindService receives the
     * same instance that was bound.
     */
    ServiceConnection serviceConnection = new UpdateServiceConnection(this);

    private AppUpdateManager(int requestType) {
        this.requestType = requestType;
    }

    /**
     * Must run after downloadUrl is set, because onServiceConnected reads it to start the
     * download.
     */
    final void bindDownloadService() {
        // 开启一个绑定Service的动作
        Intent intent = new Intent(context, DownLoadService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 解除下载服务绑定
     */
    void unbindDownloadService(ServiceConnection conn) {
        if (conn != null) {
            context.unbindService(conn);
        }
    }

    /**
     * 弹出是否需要更新对话框
     */
    void showUpdateDialog(UpdateInfo versionInfo) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(context);
        // The title fills the string resource's placeholder with getChanges(), and the body shows
        // getContents().
        localBuilder.setTitle(String.format(context.getResources().getString(R.string.dialog_version_update_with_param), versionInfo.getChanges()));
        localBuilder.setMessage(versionInfo.getContents());
        // Not cancelable, so the dialog closes only through the update or cancel button.
        localBuilder.setCancelable(false);
        localBuilder.setPositiveButton(R.string.dialog_update, new UpdateConfirmListener(this, versionInfo));
        localBuilder.setNegativeButton(R.string.dialog_cancel, new UpdateCancelListener(this));
        localBuilder.create().show();
    }

    /**
     * 显示进度条
     */
    final void showProgressDialog() {
        ConsoleLogger.d(TAG, "showProgressView !");
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(R.string.dialog_version_update);
        progressDialog.setProgress(0);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The back key can cancel it; isShowing is then false, so later progress updates and the
        // dismiss are skipped, but the install still starts when the download finishes.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * 安装APK
     */
    final void installApk() {
        File apkFile = new File(savePath, APK_FILE_NAME);
        // A missing file ends the install and posts a toast only when a handler was given.
        if (!apkFile.exists()) {
            if (handler != null)
                handler.obtainMessage(MAG_SHOW_TOAST, "安装文件丢失,请重新下载.").sendToTarget();
            return;
        }

        ConsoleLogger.d("File is exits and File save name:" + APK_FILE_NAME);
        /**动态给安装包设置权限*/
        try {
            // Mode 644 gives read access to other users, so a process outside this app, such as
            // the package installer, can read the file.
            String command = "chmod " + "644" + " " + apkFile.getAbsolutePath();
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent localIntent = new Intent(Intent.ACTION_VIEW);
        localIntent.setDataAndType(Uri.parse("file://" + apkFile.getAbsolutePath()),
                "application/vnd.android.package-archive");
        // Needed because context may not be an Activity, and starting an activity from other
        // contexts requires a new task.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (localIntent != null) {
            context.startActivity(localIntent);
        }
    }

    /**
     * Lazy singleton: the first call's requestType sticks, and later calls with another value
     * return the same instance unchanged.
     */
    public static AppUpdateManager getInstance(int requestType) {
        if (instance == null) {
            instance = new AppUpdateManager(requestType);
        }
        return instance;
    }

    public void checkAppUpdate(Context context, Handler handler, int toastMode, final BackListener listener) {
        this.context = context;
        this.toastMode = toastMode;
        this.handler = handler;
        // savePath is set here, so deleting the old file, downloading and installing all use the
        // same directory.
        savePath = PathUtils.getFilePath(this.context);

        // 获取VersionCheckTask并执行
        VersionCheckTask mTask = new VersionCheckTask(this.context, requestType, new UpdateCheckCallback(this, listener));
        // Runs asynchronously; the result comes back in UpdateCheckCallback.onComplete.
        mTask.executeAsyncTask(TaskExecutors.FULL_TASK_EXECUTOR);
    }
}
