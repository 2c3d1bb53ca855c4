/*
 * Runs HomeAppDetialActivity's UI work by message code. Code 1 binds the loaded detail. Code 2
 * records the app and pushes an install request to the TV. Code 3 asks the TV to open an app by
 * its package name. Code 4 reloads local app info. Codes 2 and 3 expect an AppDetail in msg.obj;
 * the other codes ignore it.
 */
package com.obvivex.control.phone;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.model.AppDetail;
import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;
import com.obvivex.control.phone.util.AppStoreManager;
import com.obvivex.control.phone.wiget.ToastUtil;

class HomeAppDetialHandler extends Handler {
    final HomeAppDetialActivity activity;

    HomeAppDetialHandler(HomeAppDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (activity.detailInfo != null) {
                    activity.bindDetailData();
                }
                break;
            case 2:
                AppDetail info = (AppDetail) msg.obj;
                // Nothing happens unless a TV device is known, meaning getDeviceInfo() is
                // non-null. The app is recorded in AppStoreManager before the install JSON is
                // sent.
                if (info != null && activity.remoteUtils.getDeviceInfo() != null) {
                    // getMyAppInfo1 converts the AppDetail into the InstalledApp record that the
                    // store manager keeps.
                    InstalledApp installedApp = activity.getMyAppInfo1(info);
                    AppStoreManager.getInstance().addAppStroe(installedApp);
                    String json = RemoteJsonBuilder.createInstallAppJson(info.title, info.download_url, info.package_name);
                    activity.remoteUtils.sendMsg(json);
                    ToastUtil.toastShort(activity.activity, "已经成功推送至电视端进行安装");
                }
                break;
            case 3:
                AppDetail myAppDetail = (AppDetail) msg.obj;
                if (myAppDetail != null) {
                    String packageName = myAppDetail.package_name;
                    String openAppJson = RemoteJsonBuilder.createOpenRemoteAppJson("open_remoteapp",
                            "open_remoteapp", packageName);
                    activity.remoteUtils.sendMsg(openAppJson);
                }
                break;
            // Reached 100 ms after an install or an app-info callback, through the listeners that
            // post message 4.
            case 4:
                activity.loadLocalAppInfos();
                break;
        }
    }
}
