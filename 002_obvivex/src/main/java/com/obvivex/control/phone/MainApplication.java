/*
 * Prepares the process at startup: keeps the application context, loads a shared font into the
 * static mtf, and sets up the image loader. It then starts SocketService unless AppUtils.isWorked
 * reports it running, asks CacheManager to kill running processes, and runs the TV service APK
 * copy.
 */
package com.obvivex.control.phone;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import com.obvivex.control.phone.server.SocketService;
import com.obvivex.control.phone.util.AdbUtils;
import com.obvivex.control.phone.util.AppUtils;
import com.obvivex.control.phone.util.CacheManager;
import com.obvivex.control.phone.util.ImageLoaderUtil;

public class MainApplication extends Application {

    /**
     * 全局使用的上下文
     */
    private Context appContext;

    /**
     * 全局使用的自定义字体
     */
    public static Typeface mtf;

    private void startSocketServiceIfNeeded() {
        if (!AppUtils.isWorked(this)) {
            startService(new Intent(MainApplication.this,
                    SocketService.class));
        }
    }

    private void killRunningProcesses() {
        CacheManager.getInstance(MainApplication.this).killRunningPocess(this);
    }

    /**
     * Uses appContext, so it must run after onCreate assigns it.
     */
    public void existsTvApk() {
        AdbUtils.getTVServiceApkFileName();
        AdbUtils.copyTVServiceApk(appContext);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        // mtf is static and stays null until this line runs.
        mtf = Typeface.createFromAsset(getAssets(), "fonts/flfbls.ttf");
        ImageLoaderUtil.configurationImageLoader(this);

        startSocketServiceIfNeeded();
        killRunningProcesses();
        existsTvApk();
    }

}
