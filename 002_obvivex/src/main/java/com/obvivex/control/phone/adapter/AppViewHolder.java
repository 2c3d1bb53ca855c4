/*
 * Caches one app row's child views so recycled rows skip findViewById; uninstall_app holds the
 * install_app button.
 */
package com.obvivex.control.phone.adapter;

import android.widget.ImageView;

import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.CustomTextView;

class AppViewHolder{
		public ImageView app_ico;
		public CustomTextView app_name;
		public CustomTextView app_file_size;
		public CustomButton uninstall_app;
	}
