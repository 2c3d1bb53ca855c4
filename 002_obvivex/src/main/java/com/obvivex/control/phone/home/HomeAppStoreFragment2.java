package com.obvivex.control.phone.home;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.epgload.AppListTask;
import com.obvivex.control.phone.epgload.AppSearchTask;
import com.obvivex.control.phone.db.RemoteAppInfoHelper;
import com.obvivex.control.phone.listener.ListenerManager;
import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.network.RemoteUtils;
import com.obvivex.control.phone.util.AppPreferences;

import java.util.List;

/**
 * App-store home with three lists (own apps, most downloaded, newest) that marks which listed apps
 * appear in the local installed list.
 */
public class HomeAppStoreFragment2 extends HomeAppStoreFragment {

    public HomeAppStoreFragment2() {
        // The handler is created here because the loaders and callbacks all post to mHandler.
        mHandler = new HomeAppStoreHandler(this);
    }

    private void setupConnection(RemoteUtils remoteUtils, DeviceInfo deviceInfo, FragmentManager fragmentManager) {
        this.remoteUtils = remoteUtils;
        this.deviceInfo = deviceInfo;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Marks each app installed when its package is in the local list, then redraws through message
     * what; repeated calls collapse into one queued message. A null or empty list posts nothing.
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
    static void accessDeleteLocalApp(HomeAppStoreFragment2 fragment, String pagName) {
        fragment.deleteLocalApp(pagName);
    }

    static void accessUpdateInstallStatus(HomeAppStoreFragment2 fragment, List<AppInfo> appInfos, int what) {
        fragment.updateInstallStatus(appInfos, what);
    }

    private void deleteLocalApp(String pagName) {
        // finally runs even if the delete throws, so the lists are always reloaded.
        try {
            RemoteAppInfoHelper remoteAppInfoHelper = RemoteAppInfoHelper
                    .getInstance(activity);
            remoteAppInfoHelper.delectLocalAppInfo(pagName);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The local data reload (111) is queued at once, ahead of the three list reloads that
            // wait 100 ms.
            mHandler.sendEmptyMessage(111);
            mHandler.sendEmptyMessageDelayed(1, 100);
            mHandler.sendEmptyMessageDelayed(2, 100);
            mHandler.sendEmptyMessageDelayed(3, 100);
        }
    }

    /**
     * Same as updateInstallStatus; used for the newest-apps list with message 13.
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

    public static HomeAppStoreFragment2 getInstance(RemoteUtils remoteUtils, DeviceInfo deviceInfo,
                                                    FragmentManager fragmentManager) {
        HomeAppStoreFragment2 tempView = new HomeAppStoreFragment2();
        tempView.setupConnection(remoteUtils, deviceInfo, fragmentManager);
        return tempView;
    }

    final void loadMyAppInfos() {
        // Own apps are stored per device IP address; with no device a connect hint takes the
        // list's place.
        if (deviceInfo != null) {
            RemoteAppInfoHelper remoteAppInfoHelper = RemoteAppInfoHelper.getInstance(activity);
            myAppInfos = remoteAppInfoHelper.getAppInfos(deviceInfo.ipAddress, true);
            // When the stored list is empty the progress bar stays visible and nothing is posted.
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

    final void loadDownloadApps() {
        // A cached list only needs its install flags refreshed; otherwise a search is started.
        if (downAppBaseInfos != null && downAppBaseInfos.size() > 0) {
            updateInstallStatus(downAppBaseInfos, 12);
        } else {
            searchAppList();
        }
    }

    private void searchAppList() {
        // Fixed keyword, page "1", page size "10".
        asyncSearchAppList = new AppSearchTask(activity, "obvivex", "1", "10",
                new LocalAppsCallback(this));
        asyncSearchAppList.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
    }

    final void loadDownloadAppList() {
        dowAsyncGetAppList = new AppListTask(activity, "1", "10", "", "",
                "", "downloads", new DownloadAppsCallback(this));
        dowAsyncGetAppList.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
    }

    final void loadUpdateAppList() {
        // Same cache rule as loadDownloadApps; only a missing list starts a request sorted by
        // "update_time".
        if (updateAppBaseInfos != null && updateAppBaseInfos.size() > 0) {
            showInstallStatus(updateAppBaseInfos, 13);
        } else {
            updateAsyncGetAppList = new AppListTask(activity, "1", "10", "", "", "",
                    "update_time", new UpdateAppsCallback(this));
            updateAsyncGetAppList.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
        }
    }

    /**
     * The adapter is cleared first, and the refresher, posted with zero delay, runs after the
     * current message.
     */
    final void clearMyAppStore() {
        if (mAppStoreListAdapter != null) {
            mAppStoreListAdapter.clear();
            mHandler.postDelayed(new MyAppsRefresher(this), 0);
        }
    }

    final void clearDownloadAppStore() {
        if (dowAppStoreListAdapter != null) {
            dowAppStoreListAdapter.clear();
            mHandler.postDelayed(new DownloadAppsRefresher(this), 0);
        }
    }

    final void clearUpdateAppStore() {
        if (updatetimeAppStoreListAdapter != null) {
            updatetimeAppStoreListAdapter.clear();
            mHandler.postDelayed(new UpdateAppsRefresher(this), 0);
        }
    }

    /**
     * Linear scan by package name: false when the local list is null or empty, true on the first
     * match.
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
        activity = getActivity();
        // Both listeners are registered on every view creation.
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
