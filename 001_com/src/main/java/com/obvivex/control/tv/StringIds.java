/*
 * Ten int constants running one apart from 2131034112 to 2131034121 in declaration order; being
 * static final, they are inlined into every class that reads them.
 */
package com.obvivex.control.tv;

public final class StringIds {
	public static final int app_name = 2131034112;
	public static final int install_app_window_text = 2131034113;
	public static final int current_version_no = 2131034114;
	public static final int cur_version = 2131034115;
	public static final int current_latest_version = 2131034116;
	public static final int error_check_version = 2131034117;
	public static final int dialog_version_update_with_param = 2131034118;
	public static final int dialog_version_update = 2131034119;
	public static final int dialog_cancel = 2131034120;
	public static final int dialog_update = 2131034121;
}
