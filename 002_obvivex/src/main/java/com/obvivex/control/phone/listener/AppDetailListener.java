/*
 * Callback that hands one parsed AppDetail back to its caller.
 */
package com.obvivex.control.phone.listener;

import com.obvivex.control.phone.model.AppDetail;

public interface AppDetailListener {

	/**
	 * 获取app详情数据
	 *
	 */
	
	public void back(AppDetail detial);
}
