/*
 * Click handler for one app row's button in HomeAppStoreAdapter; it is built after the button
 * label is set. A label of "安装" asks the adapter's listener to install the app, and any other
 * label asks it to open the app.
 */
package com.obvivex.control.phone.adapter;

import android.view.View;

import com.obvivex.control.phone.model.AppInfo;

class AppInstallClickListener implements View.OnClickListener {
    final HomeAppStoreAdapter adapter;
    private final String title;
    private final AppInfo appInfo;

    AppInstallClickListener(HomeAppStoreAdapter adapter, String title, AppInfo appInfo) {
        this.adapter = adapter;
        this.title = title;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View view) {
        // A null label or a missing listener makes the click do nothing.
        if (title != null && adapter.appStoreListener != null) {
            if (title.equals("安装")) {
                adapter.appStoreListener.installApp(appInfo);
            } else {
                adapter.appStoreListener.openApp(appInfo);
            }
        }
    }
}
