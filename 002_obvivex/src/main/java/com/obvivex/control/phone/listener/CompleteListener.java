package com.obvivex.control.phone.listener;

import com.obvivex.control.phone.model.VersionInfo;

/**
 * One call reports both outcomes; success is the boolean argument.
 */
public interface CompleteListener {

	/**
	 * 处理结果(是否成功)和版本信息
	 * 
	 * @param result
	 * @param info
	 */
	public void onComplete(boolean result, VersionInfo info);

}
