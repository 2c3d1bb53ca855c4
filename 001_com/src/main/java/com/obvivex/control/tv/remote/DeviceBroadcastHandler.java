/*
 * Handles message what 1, which carries a DeviceInfo: it stores "name ip" under the "deviceinfo"
 * preference and passes the info to each registered DeviceBackListener. The handler is created in
 * a field initializer of DeviceBroadcastThread, so it runs on the looper of the thread that
 * constructs that object.
 */
package com.obvivex.control.tv.remote;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.tv.listener.DeviceBackListener;
import com.obvivex.control.tv.listener.ListenerManager;
import com.obvivex.control.tv.model.DeviceInfo;
import com.obvivex.control.tv.util.PreferenceStore;

class DeviceBroadcastHandler extends Handler
{
  final DeviceBroadcastThread owner;

  DeviceBroadcastHandler(DeviceBroadcastThread owner)
  {
    this.owner = owner;
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 1:
      DeviceInfo deviceInfo = (DeviceInfo)message.obj;
      PreferenceStore.setSharedPreferences(owner.context, "deviceinfo", new StringBuilder(String.valueOf(deviceInfo.deviceName)).append(" ").append(deviceInfo.ipAddress).toString());
      for (DeviceBackListener listener : ListenerManager.getInstance().getDeviceImpls())
      {
        // Each callback runs while holding that listener's monitor.
        synchronized (listener)
        {
          listener.onBackDeviceImpl(deviceInfo);
        }
      }
      break;
    default:
      break;
    }
  }
}
