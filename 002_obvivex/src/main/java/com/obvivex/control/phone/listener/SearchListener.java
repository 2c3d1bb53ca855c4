/*
 * Three search callbacks: one takes no argument, two carry a boolean named isRun.
 */
package com.obvivex.control.phone.listener;

/**
 * 搜索监听接口
 * 
 * 
 */
public interface SearchListener {

	public void searchRun();
	/**
	 * 搜索成功
	 */
	public void searchSuccess(boolean isRun);
	/**
	 * 搜索失败
	 */
	public void searchFailure(boolean isRun);
}
