/*
 * Click handler for an installed-app row's uninstall button. It passes that row's InstalledApp to
 * the adapter's AppOperationListener.uninstallApp, and does nothing when the adapter has no
 * listener.
 */
package com.obvivex.control.phone.adapter;

import android.view.View;

import com.obvivex.control.phone.model.InstalledApp;

class UninstallClickListener implements View.OnClickListener {
    final HomeUninstallAdapter adapter;
    private final InstalledApp item;

    UninstallClickListener(HomeUninstallAdapter adapter, InstalledApp item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.appStoreListener != null) {
            adapter.appStoreListener.uninstallApp(item);
        }
    }
}
