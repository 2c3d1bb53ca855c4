/*
 * String update-status codes; "2" means optional and "1" means forced.
 */
package com.obvivex.control.tv.util;

public class UpdateStatus {

	/**不更新*/
	public static final String UPDATE_TYPE_NO = "0";
	/**需要更新*/
	public static final String UPDATE_TYPE_NEED = "2";
	/**必须更新*/
	public static final String UPDATE_TYPE_FORCE = "1";
}
