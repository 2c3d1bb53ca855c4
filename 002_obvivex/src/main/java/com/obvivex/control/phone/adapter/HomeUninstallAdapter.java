/*
 * Lists installed apps with an icon, a name and an uninstall button, reusing the app-store row
 * layout. Each bind sets the button label to "卸载" and attaches a fresh UninstallClickListener for
 * that row's app. The click is then passed to the shared AppOperationListener. The icon comes from
 * the app's icon URL when one is set, otherwise from its bitmap.
 */
package com.obvivex.control.phone.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.listener.AppOperationListener;
import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.util.ImageUtils;
import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.CustomTextView;

public class HomeUninstallAdapter extends ArrayListAdapter<InstalledApp> {

	private static final String logTag = "==HomeAppStoreListAdapter==";
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Package-private so UninstallClickListener can call uninstallApp on it.
	 */
	AppOperationListener appStoreListener;

	public HomeUninstallAdapter(Context context,
			AppOperationListener appStoreListener) {
		this.context = context;
		this.appStoreListener = appStoreListener;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeUninstallViewHolder holder;
		// A new view gets its holder stored as the tag, and recycled views reuse it.
		if (convertView == null) {
			holder = new HomeUninstallViewHolder();
			convertView = inflater.inflate(
					R.layout.home_appstorelist_activity_item, null);
			holder.home_app_ico = (ImageView) convertView
					.findViewById(R.id.home_app_ico);
			holder.home_app_name = (CustomTextView) convertView
					.findViewById(R.id.home_app_name);
			holder.home_uninstall_app = (CustomButton) convertView
					.findViewById(R.id.home_install_app);
			convertView.setTag(holder);
		} else {
			holder = (HomeUninstallViewHolder) convertView.getTag();
		}
		InstalledApp mAppInfo = getItem(position);
		// A null item leaves the recycled row as it was, including its old click listener.
		if (mAppInfo != null) {
			holder.home_uninstall_app.setText("卸载");
			holder.home_app_name.setText(mAppInfo.getAppName());
			Bitmap bitmap = mAppInfo.getBitmap();
			// A non-empty URL wins over the bitmap. With neither, the image view keeps its
			// previous picture.
			if (!TextUtils.isEmpty(mAppInfo.icon)) {
				ImageUtils.setRouteDisplayImager(R.drawable.app_default,
						holder.home_app_ico, mAppInfo.icon, true, 10);
			} else if (bitmap != null) {
				holder.home_app_ico.setImageBitmap(bitmap);
			}
			// The listener is replaced on every bind so a recycled button uninstalls the app now
			// shown, not the earlier one.
			holder.home_uninstall_app.setOnClickListener(new UninstallClickListener(this, mAppInfo));
		}
		return convertView;
	}

}
