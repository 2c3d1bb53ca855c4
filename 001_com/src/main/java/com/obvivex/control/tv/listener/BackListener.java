package com.obvivex.control.tv.listener;

//回调接口
public interface BackListener
{
 /**
  * Reports a single yes or no result.
  */
 public void onBack( boolean isBack );
}
