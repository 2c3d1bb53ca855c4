/*
 * Dispatches HomeActivity work by message code. 100 starts the device-info thread, 200 sends app
 * content to the remote, 300 sends a connect request, and 400 requests the remote device name. 500
 * shows that name and 600 runs an update check. The update manager's toast code shows msg.obj as a
 * toast.
 */
package com.obvivex.control.phone;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.network.DeviceNetUtils;
import com.obvivex.control.phone.util.AppUpdateManager;
import com.obvivex.control.phone.util.AppUtils;
import com.obvivex.control.phone.wiget.ToastUtil;

class HomeHandler extends Handler {
    final HomeActivity activity;

    HomeHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                activity.createBackDeviceInfoThread(activity.homeActivity);
                break;
            case 200:
                activity.sendRemoteMsgAppContent(activity.homeActivity);
                break;
            case 300:
                // The connect request tells the TV this phone's address; the receiver
                // registration happens only while no device info is held.
                activity.remoteUtils.createConnectJson("doConnect", "doConnect",
                        DeviceNetUtils.HOST);
                if (activity.info == null) {
                    activity.registerreadRemoteConnectReceiver();
                }
                break;
            case 400:
                activity.loadRemoteDeviceName();
                break;
            case 500:
                // Either the title view or the device info may be null; in that case this message
                // does nothing.
                if (activity.connect_device_tCustomTextView != null && activity.info != null) {
                    activity.connect_device_tCustomTextView.setText(activity.info.getDeviceName());
                }
                break;
            // MAG_SHOW_TOAST comes from AppUpdateManager, so toast messages posted to mHandler
            // during case 600's check land here. msg.obj must be a String.
            case AppUpdateManager.MAG_SHOW_TOAST:
                ToastUtil.toastShort(activity.homeActivity, (String) msg.obj);
                break;
            case 600:
                // The manager is obtained for this client's version code. The check is passed
                // mHandler, so its messages come back to this handler, and false is passed as the
                // last argument.
                AppUpdateManager appUpdateManager = AppUpdateManager
                        .getInstance(AppUtils.getClientVersion(activity.homeActivity));
                appUpdateManager.checkAppUpdate(activity, activity.mHandler,
                        2, null, false);
                break;
        }
    }
}
