/*
 * Plain holder bundling the uninstall_app button, the app_name and app_file_size text views and
 * the app_ico image of one row.
 */
package com.obvivex.control.phone.adapter;

import android.widget.ImageView;

import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.CustomTextView;

class AppItemHolder {
	public CustomButton uninstall_app;
	public CustomTextView app_name,app_file_size;
	public ImageView app_ico;
}
