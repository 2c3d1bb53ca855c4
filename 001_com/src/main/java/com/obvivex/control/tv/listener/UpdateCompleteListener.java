/*
 * Single callback passing a boolean isUpdate flag and an UpdateInfo object.
 */
package com.obvivex.control.tv.listener;

import com.obvivex.control.tv.model.UpdateInfo;

public interface UpdateCompleteListener
{
 //完成
 public void onComplete( boolean isUpdate, UpdateInfo up );
}
