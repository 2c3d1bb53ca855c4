package com.obvivex.control.tv.listener;

import com.obvivex.control.tv.model.AppInfo2;
import java.util.List;

/**
 * Two callbacks: one signals a close, the other delivers a list of AppInfo2 entries.
 */
public interface AppInfoBackListener
{
 public void onBackAppinfoClose();

 public void onBackAppInfoOpen( List< AppInfo2 > appInfo2 );
}
