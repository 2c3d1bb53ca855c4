/*
 * On each connectivity broadcast, tracks the current Wi-Fi interface and tells the listener
 * whether an active network is available. When the Wi-Fi interface differs from the last one seen,
 * HttpServerUtil receives the new host address. The listener is called on every broadcast, so an
 * unchanged state still produces another callback.
 */
package com.obvivex.control.tv.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.obvivex.control.tv.listener.NetworkUtils;
import com.obvivex.control.tv.util.HttpServerUtil;

import java.net.NetworkInterface;

public class NetworkStateReceiver extends BroadcastReceiver
{

	  private NetworkChangeListener listener;
	  /**
	   * Last Wi-Fi interface seen; null until the first broadcast that finds Wi-Fi.
	   */
	  private NetworkInterface wifiInterface;
	  
	  public NetworkStateReceiver(NetworkChangeListener listener)
	  {
	    this.listener = listener;
	  }

	  private boolean isNetworkAvailable(Context context)
	  {

	    ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(
	        Context.CONNECTIVITY_SERVICE);

	    // No active network at all counts as unavailable.
	    if (connectivity.getActiveNetworkInfo() != null)
	    {
	      return connectivity.getActiveNetworkInfo().isAvailable();
	    }

	    return false;
	  }

	  @Override
	  public void onReceive(Context context, Intent intent)
	  {
	    NetworkInterface currentWifi = NetworkUtils.getRealWifiNetworkInterface(
	        (WifiManager) context.getSystemService(Context.WIFI_SERVICE),
	        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));

	    if (currentWifi != null)
	    {
	      // The first interface seen is only recorded, not pushed; a null lookup keeps the
	      // previous value.
	      if (wifiInterface != null && !currentWifi.equals(wifiInterface))
	      {
	        HttpServerUtil.setHostAddress(currentWifi);
	      }
	      wifiInterface = currentWifi;
	    }

	    boolean networkAvailable = isNetworkAvailable(context);

	    if (this.listener != null)
	    {
	      if (networkAvailable)
	      {
	        this.listener.onNetworkEnabled();
	      }
	      else
	      {
	        this.listener.onNetworkDisabled();
	      }
	    }
	  }
}
