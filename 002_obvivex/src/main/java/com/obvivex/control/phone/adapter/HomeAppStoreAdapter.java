/*
 * Shows app-store rows from the shared ArrayListAdapter list, each with an icon, a name and one
 * action button. getView picks the button's label and style from open_install: "打开" uses the
 * pressed drawable with white text, and "安装" uses the normal drawable with light blue text.
 * setOnClickListner then reads that label back into an AppInstallClickListener. That listener
 * calls installApp or openApp on the shared AppOperationListener, so the label must be set before
 * the listener is attached.
 */
package com.obvivex.control.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.listener.AppListener;
import com.obvivex.control.phone.listener.AppOperationListener;
import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.util.ImageUtils;
import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.CustomTextView;

public class HomeAppStoreAdapter extends ArrayListAdapter<AppInfo> {
	
	private static final String logTag = "==HomeAppStoreListAdapter==";
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Package-private so AppInstallClickListener can reach it on click.
	 */
	AppOperationListener appStoreListener;
	
	public HomeAppStoreAdapter(Context context, AppOperationListener appStoreListener,AppListener appListener){
		this.context=context;
		this.appStoreListener=appStoreListener;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * The annotation silences lint's API-level check for the View.setBackground calls below.
	 */
	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final HomeAppViewHolder holder;
		if(convertView == null){
			holder = new HomeAppViewHolder();
			convertView = inflater.inflate(R.layout.home_appstorelist_activity_item, null);
			holder.home_app_ico = (ImageView) convertView.findViewById(R.id.home_app_ico);
			holder.home_app_name = (CustomTextView) convertView.findViewById(R.id.home_app_name);
			holder.home_uninstall_app = (CustomButton) convertView.findViewById(R.id.home_install_app);
			convertView.setTag(holder);
		}else{
			holder = (HomeAppViewHolder) convertView.getTag();
		}
		// A focusable button inside a list row would take the row's focus and touch events.
		// Turning focus off lets the row itself stay clickable.
		holder.home_uninstall_app.setFocusable(false);
		AppInfo appStoreInfo = this.getItem(position);
		holder.home_app_name.setText(appStoreInfo.title);
		// The remote icon is always requested, with app_default as the placeholder. There is no
		// bitmap fallback here, unlike the uninstall adapter.
		ImageUtils.setRouteDisplayImager(R.drawable.app_default, holder.home_app_ico, appStoreInfo.icon,true,10);
		// Both branches set the label, background and text color, so a recycled row never keeps
		// the other state's look.
		if(appStoreInfo.open_install){
			holder.home_uninstall_app.setText("打开");
			holder.home_uninstall_app.setBackground(context.getResources().getDrawable(R.drawable.btn_open_app_press));
			holder.home_uninstall_app.setTextColor(context.getResources().getColor(R.color.color_white));
		}else{
			holder.home_uninstall_app.setText("安装");
			holder.home_uninstall_app.setBackground(context.getResources().getDrawable(R.drawable.btn_open_app_normal));
			holder.home_uninstall_app.setTextColor(context.getResources().getColor(R.color.color_light_blue));
		}
		setOnClickListner(holder.home_uninstall_app, holder.home_app_ico, appStoreInfo);
		return convertView;
	}

	/**
	 * Reads the label the button shows right now. It must run after getView's setText, or the
	 * listener would capture the previous row's label.
	 */
	public void setOnClickListner(CustomButton button, ImageView app_ico, final AppInfo appInfo) {
		final String title = (String) button.getText();
		button.setOnClickListener(new AppInstallClickListener(this, title, appInfo));
	}
	
}
