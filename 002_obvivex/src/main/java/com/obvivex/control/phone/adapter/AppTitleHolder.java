/*
 * Plain holder bundling the two custom text views of a title row.
 */
package com.obvivex.control.phone.adapter;

import com.obvivex.control.phone.wiget.CustomTextView;

class AppTitleHolder {
	public CustomTextView myapptitle_info_textview;
	public CustomTextView myapptitle_update_button;
}
