/*
 * Process-wide registry holding two lists of callbacks, device listeners and app-info listeners,
 * reached through a lazily created singleton in the static deviceImpl field. The adders skip a
 * listener already in the list, as judged by its equals, so registering twice adds nothing. The
 * getters return the live lists, so changes through them affect the registry.
 */
package com.obvivex.control.tv.listener;

import java.util.ArrayList;
import java.util.List;

public class ListenerManager
{

 public static ListenerManager deviceImpl;
 public List< DeviceBackListener > deviceImpls;
 public List< AppInfoBackListener > sImpls;

 public void addDeviceImpl( DeviceBackListener deviceImpl )
 {
  if (!deviceImpls.contains(deviceImpl))
  {
   deviceImpls.add(deviceImpl);
  }
 }

 public void addSocketMessageBackAppInfoImpl(AppInfoBackListener appInfoImpl )
 {
  if (!sImpls.contains(appInfoImpl))
  {
   sImpls.add(appInfoImpl);
  }
 }

 public List< DeviceBackListener > getDeviceImpls()
 {
  return deviceImpls;
 }

 public List< AppInfoBackListener > getSocketMessageBackAppInfoImpl()
 {
  return sImpls;
 }

 public static ListenerManager getInstance()
 {
  if (deviceImpl == null)
   deviceImpl = new ListenerManager();
  return deviceImpl;
 }

 public ListenerManager()
 {
  deviceImpls = new ArrayList< DeviceBackListener >();
  sImpls = new ArrayList< AppInfoBackListener >();
 }

 public void removeAllDeviceImpl()
 {
  if (deviceImpls != null)
  {
   deviceImpls.clear();
  }
 }
 /**
  * Despite its name, this clears both lists, device listeners included.
  */
 public void removeAllSocketMessageAppInfoImpl()
 {
  if (sImpls != null)
  {
   sImpls.clear();
  }
  if (deviceImpls != null)
  {
   deviceImpls.clear();
  }
 }
}
