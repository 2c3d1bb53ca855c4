/*
 * Caches the icon, name and button of one installed-app row so HomeUninstallAdapter can reuse
 * recycled views.
 */
package com.obvivex.control.phone.adapter;

import android.widget.ImageView;

import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.CustomTextView;

class HomeUninstallViewHolder {
    public ImageView home_app_ico;
    public CustomTextView home_app_name;
    public CustomButton home_uninstall_app;
}
