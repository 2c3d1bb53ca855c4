/*
 * Shows the apps from the device as an expandable list with an update group and an uninstall
 * group, each group expanded and group clicks handed to GroupClickBlocker. loadAppList resets
 * every list, then either posts a LocalAppLoader after 200 ms or shows a connection message when
 * info is null. buildListGroups matches remoteApps against localApps by package name, collects
 * remote entries whose version is higher, and hands the group titles and child lists to the
 * adapter. Delayed work goes through the handler by message number. releaseResources cancels
 * loading, drops messages 1 to 6 and nulls the app lists, and runs on every exit path.
 */
package com.obvivex.control.phone;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.obvivex.control.phone.adapter.AppStoreExpandableAdapter;
import com.obvivex.control.phone.db.RemoteAppInfoHelper;
import com.obvivex.control.phone.epgload.AppUpdateTask;
import com.obvivex.control.phone.listener.AppInfoListener;
import com.obvivex.control.phone.listener.AppInstallReceiver;
import com.obvivex.control.phone.listener.ListenerManager;
import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.util.Log2;
import com.obvivex.control.phone.wiget.CustomExpanListView;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomProgressbar;
import com.obvivex.control.phone.wiget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeMyAppListActivity extends BaseFragmentActivity implements View.OnClickListener {

    private static final String TAG = "=HomeMyAppListActivity=";
    private CustomImageView backImageView;
    private CustomTextView titleView;
    CustomProgressbar progressBar;
    private CustomTextView noDataView;
    private CustomExpanListView expandListView;

    private AppStoreExpandableAdapter adapter;

    private List<String> groupTitles = new ArrayList<>();
    private List<List<AppInfo>> groupChildren = new ArrayList<>();
    Activity activity;
    private AppInfoListener appInfoListener;
    private AppInstallReceiver installReceiver;
    List<AppInfo> localApps;
    List<AppInfo> remoteApps;
    List<AppInfo> updateApps = new ArrayList<>();
    private AppUpdateTask loadTask;
    Handler handler = new HomeMyAppHandler(this);


    /**
     * Builds a message carrying what and object and queues it after the delay; it does nothing
     * when the handler is null.
     */
    void sendDelayedMessage(int what, long delayed, Object object) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = what;
            msg.obj = object;
            handler.sendMessageDelayed(msg, delayed);
        }
    }

    /**
     * A null version string starts nothing; otherwise the task is kept in loadTask so
     * releaseResources can cancel it while it runs.
     */
    final void loadRemoteApps(String version_code_string) {
        if (version_code_string != null) {
            loadTask = new AppUpdateTask(activity, version_code_string, new AppListCallback(this));
            loadTask.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
        }
    }

    /**
     * Needs activity already set, because the adapter and the no-data text read it; onCreate
     * assigns it first.
     */
    private void initViews(){

        backImageView = (CustomImageView) findViewById(R.id.back_imageview);
        backImageView.setOnClickListener(this);

        titleView = (CustomTextView) findViewById(R.id.textview_title);
        titleView.setText("我的应用");

        noDataView = (CustomTextView) findViewById(R.id.myapplist_nodata);
        progressBar = (CustomProgressbar) findViewById(R.id.myapplist_progressbar);

        expandListView = (CustomExpanListView) findViewById(R.id.home_myapp_expanlistview);
        adapter = new AppStoreExpandableAdapter(activity, new AppChangeHandler(this));
        expandListView.setAdapter(adapter);

        loadAppList();
    }

    final void uninstallApp(String packag) {

        try {

            // Any exception here is only printed, so the refresh below is still scheduled.
            RemoteAppInfoHelper.getInstance(this).delectLocalAppInfo(packag);

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            Log2.i(TAG, "卸载完成  刷新界面");
            // Removing message 5 before resending it folds several quick uninstalls into one
            // refresh 300 ms after the last.
            handler.removeMessages(5);
            handler.sendEmptyMessageDelayed(5, 300);
        }
    }

    //加载app列表
    final void loadAppList() {
        // Empties the old lists in place before loading, so stale groups do not linger.
        clearLists();

        if (info != null) {
            new Handler().postDelayed(new LocalAppLoader(this), 200);

        } else if (noDataView != null) {
            progressBar.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            noDataView.setText(activity.getResources().getString(R.string.device_connection));
        }
    }


    /**
     * localApps must be non-null whenever remoteApps has entries, since the inner loop reads its
     * size without a check.
     */
    final void buildListGroups() {

        // A fresh list is made on each call, so a list already given to groupChildren is not
        // changed.
        updateApps = new ArrayList<>();
        if (remoteApps != null && remoteApps.size() > 0) {
            for (int i = 0; i < remoteApps.size(); i++) {

                AppInfo remoteInfo = remoteApps.get(i);
                for (int j = 0; j < localApps.size(); j++) {
                    AppInfo item = localApps.get(j);
                    // Versions are compared segment by segment as integers, e.g. "2.10" is newer
                    // than "2.9".
                    if (item.package_name.equals(remoteInfo.package_name)) {
                        //如果服务器版本号大于本地版本号就显示更新

                        int versionOrder = 0;

                        // If parsing throws, versionOrder stays 0, so the app is not flagged for
                        // update.
                        try {
                            // For remote "1.2" and local "1.1.5", the first segments are equal and
                            // 2 > 1, so the result is 1 and the app is flagged.
                            versionOrder = compareVersions(remoteInfo.version_name, item.version_name);
                        } catch (Exception e) {
                        }

                        if (versionOrder > 0) {

                            // The flag is set on the remote entry itself, and that object is what
                            // the update group shows.
                            remoteInfo.isUpdate = true;

                            // The contains check keeps one entry per remote app when localApps
                            // holds the same package more than once.
                            if (remoteInfo != null && !updateApps.contains(remoteInfo))
                                updateApps.add(remoteInfo);
                        }
                    }
                }
            }

            if (updateApps != null && updateApps.size() > 0) {
                // The title guards stop duplicate groups if this runs again without clearLists
                // first; each list goes in with its title, since equal lists (AppInfo compares
                // package names) would fail a contains check of their own.
                if (!groupTitles.contains("应用更新")) {
                    groupTitles.add("应用更新");
                    groupChildren.add(updateApps);
                }
            }
        }

        if (localApps != null && localApps.size() > 0) {

            if (!groupTitles.contains("应用卸载")) {
                groupTitles.add("应用卸载");
                // The uninstall group holds the localApps list itself, so clearing localApps in
                // place also empties this group.
                groupChildren.add(localApps);
            }
        }

        if (adapter != null) {
            adapter.clear();
        }
        adapter.setData(groupTitles, groupChildren);

        // Removes the default expand arrow, as the groups stay open.
        expandListView.setGroupIndicator(null);

        int groupcount = groupTitles.size();
        // Every group is opened, at most two here: update first, then uninstall.
        for (int i = 0; i < groupcount; i++) {
            expandListView.expandGroup(i);
        }

        expandListView.setOnGroupClickListener(new GroupClickBlocker(this));
    }


    /**
     * Returns 1, -1 or 0; a missing segment counts as 0, so "2.0.1" against "2" gives 0, 0, then 1
     * > 0, which is 1. A non-numeric segment or null input throws, which the caller catches.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) return p > q ? 1 : -1;
        }
        return 0;
    }

    /**
     * Lists that are null or already empty are left as they are; the rest are cleared in place, so
     * every holder of the same list sees it empty.
     */
    private void clearLists() {
        if (localApps != null && localApps.size() > 0)
            localApps.clear();
        if (remoteApps != null && remoteApps.size() > 0)
            remoteApps.clear();
        if (updateApps != null && updateApps.size() > 0)
            updateApps.clear();

        if (groupTitles != null && groupTitles.size() > 0)
            groupTitles.clear();
        if (groupChildren != null && groupChildren.size() > 0)
            groupChildren.clear();
    }

    /**
     * Back triggers this and later onDestroy triggers it again; the repeat is harmless because a
     * cancelled task is skipped and the remove calls accept absent messages.
     */
    private void releaseResources() {

        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED && !loadTask.isCancelled())
            loadTask.cancel(true);

        closeScreenPower(activity);

        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
        handler.removeMessages(4);
        handler.removeMessages(5);
        handler.removeMessages(6);

        localApps = null;
        remoteApps = null;
        updateApps = null;
    }

    @Override
    public void onClick(View v) {
        // The back image does the same cleanup and exit as the back key.
        switch (v.getId()) {

            case R.id.back_imageview:
                removeFloat();
                releaseResources();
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

        setContentView(R.layout.home_myappstore_activity_main);

        initialize();

        // The listener instances are kept in fields so onDestroy removes exactly the objects added
        // here.
        ListenerManager.getInstance().addRemoteAppInfoListener(appInfoListener = new BackAppInfoHandler(this));
        ListenerManager.getInstance().addTVBackAppUnInstallReceiver(installReceiver = new InstallEventHandler(this));

        activity = this;
        initViews();

    }

    @Override
    protected void onDestroy() {
        // Unregistering before the activity dies stops the manager from calling into a destroyed
        // screen.
        ListenerManager.getInstance().getRemoteAppinfoListener().remove(appInfoListener);
        ListenerManager.getInstance().getTVBackUnInstallReceiver().remove(installReceiver);
        removeFloat();
        releaseResources();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                removeFloat();
                releaseResources();
                finish();
                overridePendingTransition(0, R.anim.slide_right_time_short);
                break;

            default:
                break;
        }
        // Back is still passed on, and the result of super is returned.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted 100 ms after each resume; each onStop calls closeScreenPower and removeFloat.
        new Handler().postDelayed(new ScreenFloatStarter(this),100);
    }

    @Override
    protected void onStop() {
        super.onStop();
        closeScreenPower(activity);
        removeFloat();
    }
}
