/*
 * Holds one shared set of four listener lists that other code registers callbacks into and later
 * reads back through the getters to notify them. getInstance creates the instance on first use.
 * Every add method skips a listener already present, and every remove method clears a whole list
 * rather than removing one entry.
 */
package com.obvivex.control.phone.listener;

import java.util.ArrayList;
import java.util.List;

public class ListenerManager {
	
	public List<BackFeatureListener> onBackChanelFertures = new ArrayList<BackFeatureListener>();
	public List<AppInstallReceiver> onTVBackAppUnInstallReceviers = new ArrayList<AppInstallReceiver>();
	public List<DeviceListener> deviceListeners = new ArrayList<DeviceListener>();
	public List<AppInfoListener> remoteAppInfoListeners = new ArrayList<AppInfoListener>();
	/**
	 * Shared instance returned by getInstance; it stays null until the first call.
	 */
	public static ListenerManager onBackChanelFetureImpl;
	
	public static ListenerManager getInstance(){
		if(onBackChanelFetureImpl == null)
			onBackChanelFetureImpl = new ListenerManager();
		
		return onBackChanelFetureImpl;
	}
	
	/**
	 * Returns the live list, so any change the caller makes alters the registry itself.
	 */
	public List<BackFeatureListener> getBackChanelFertures(){
		return onBackChanelFertures;
	}
	
	public List<DeviceListener> getDeviceListeners(){
		return deviceListeners;
	}
	
	public List<AppInfoListener> getRemoteAppinfoListener(){
		return remoteAppInfoListeners;
	}
	
	public List<AppInstallReceiver> getTVBackUnInstallReceiver(){
		return onTVBackAppUnInstallReceviers;
	}
	
	
	/**
	 * contains uses equals, so adding the same listener twice keeps one entry and one
	 * notification.
	 */
	public void addBackFetures( BackFeatureListener backFerture)
	{
		if(!onBackChanelFertures.contains(backFerture))
		{			
			onBackChanelFertures.add(backFerture);
		}
	}
	
	public void addDeviceListener(DeviceListener deviceListener)
	{
		if(!deviceListeners.contains(deviceListener))
		{			
			deviceListeners.add(deviceListener);
		}
	}
	
	public void addRemoteAppInfoListener(AppInfoListener appInfoListener)
	{
		if(!remoteAppInfoListeners.contains(appInfoListener))
		{			
			remoteAppInfoListeners.add(appInfoListener);
		}
	}
	
	public void addTVBackAppUnInstallReceiver(AppInstallReceiver appInstallReceiver)
	{
		if(!onTVBackAppUnInstallReceviers.contains(appInstallReceiver))
		{			
			onTVBackAppUnInstallReceviers.add(appInstallReceiver);
		}
	}
	
	/**
	 * Drops every registered AppInfoListener, not just one, so a single listener cannot be
	 * unregistered alone.
	 */
	public void removeRemoteAppInfoListener()
	{
		remoteAppInfoListeners.clear();
	}
	
	public void removeBackChanelFerture()
	{
		onBackChanelFertures.clear();
	}
	
	public void remoteDeviceListener()
	{
		deviceListeners.clear();
	}
	
	public void removeTVBackUnInstallReceiver()
	{
		onTVBackAppUnInstallReceviers.clear();
	}
	
	
	/**
	 * Clears the app-info, uninstall-receiver and feature lists; deviceListeners is left intact
	 * and needs remoteDeviceListener.
	 */
	public void removeAllListener()
	{
		removeRemoteAppInfoListener();
		removeTVBackUnInstallReceiver();
		removeBackChanelFerture();
	}
}
