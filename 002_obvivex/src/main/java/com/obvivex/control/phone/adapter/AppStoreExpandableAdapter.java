/*
 * Feeds an expandable list of app groups. Each group has a title string and its own list of
 * AppInfo rows. setData replaces both lists together and refreshes the view. Views are inflated
 * once and reused through holders stored as tags. The group title decides the row button: under
 * "应用更新" it is an update button, and under any other title it is an uninstall button. Each click
 * goes through small listener classes to the shared AppUpdateListener.
 */
package com.obvivex.control.phone.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.listener.AppUpdateListener;
import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.util.AppUtils;
import com.obvivex.control.phone.util.ImageUtils;
import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * groupNames and childItems are parallel lists: group i's title is groupNames[i] and its rows are
 * childItems[i], so both must have the same length.
 */
public class AppStoreExpandableAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater;
	private List<String> groupNames = new ArrayList<String>();
	private List<List<AppInfo>> childItems = new ArrayList<List<AppInfo>>();
	/**
	 * Package-private so the click listener classes in this package can reach it.
	 */
	AppUpdateListener appStoreListener;
	public AppStoreExpandableAdapter(Context context, AppUpdateListener appStoreListener){
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.appStoreListener=appStoreListener;
	}

	/**
	 * A null titles list is tolerated, but childItems must not be null because addAll rejects
	 * null.
	 */
	public void setData(List<String> titles, List<List<AppInfo>> childItems) {
		this.groupNames.clear();
		this.childItems.clear();
		if (titles != null) {
			groupNames.addAll(titles);
		}
		// Both lists are cleared first, so old groups never mix with new ones.
		this.childItems.addAll(childItems);
		notifyDataSetChanged();
	}

	public void clear() {
		groupNames.clear();
		childItems.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return groupNames.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childItems.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupNames.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childItems.get(groupPosition).get(childPosition);
	}

	/**
	 * Ids are plain positions, and hasStableIds returns false, so the list does not rely on an id
	 * surviving a data change.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		
		final AppTitleHolder holder;
		// The holder is created only with a new view. A recycled view carries its holder as its
		// tag, which skips repeated findViewById calls.
		if (convertView == null) {
			holder = new AppTitleHolder();
			convertView = inflater.inflate(R.layout.home_myappstore_adapter_title_item, null);
			holder.myapptitle_info_textview = (CustomTextView) convertView.findViewById(R.id.myapptitle_info_textview);
			holder.myapptitle_update_button = (CustomTextView) convertView.findViewById(R.id.myapptitle_update_button);
			convertView.setTag(holder);
		} else {
			holder = (AppTitleHolder) convertView.getTag();
		}
		final String title = groupNames.get(groupPosition);
		if (title != null) {
			// A recycled header can come from a different group, so the update-all button is set
			// to VISIBLE or GONE on every bind.
			if (title.equals("应用更新")) {
				holder.myapptitle_update_button.setVisibility(View.VISIBLE);
				// A new listener is attached on each bind so it points at this adapter.
				holder.myapptitle_update_button.setOnClickListener(new UpdateAllClickListener(this));
				
			} else {
				holder.myapptitle_update_button.setVisibility(View.GONE);
			}
			holder.myapptitle_info_textview.setText(title);

		}
		return convertView;
	}
	
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, 
			View convertView, ViewGroup parent) {
		
		final AppItemHolder holder;
		if (convertView == null) {
			holder = new AppItemHolder();
			convertView = inflater.inflate(R.layout.appstorelist_activity_item, null);
			holder.app_ico = (ImageView) convertView.findViewById(R.id.app_ico);
			holder.app_name = (CustomTextView) convertView.findViewById(R.id.app_name);
			holder.app_file_size = (CustomTextView) convertView.findViewById(R.id.app_file_size);
			// The layout's install_app button is stored in the uninstall_app field and serves as
			// update or uninstall depending on the group.
			holder.uninstall_app = (CustomButton) convertView.findViewById(R.id.install_app);
			convertView.setTag(holder);
		} else {
			holder = (AppItemHolder) convertView.getTag();
		}
		final AppInfo appStoreInfo = childItems.get(groupPosition).get(childPosition);
		if (appStoreInfo != null) {
			// A null row skips binding, so a recycled view keeps its previous name and icon.
			bindChildView(appStoreInfo, holder);
		}
		// This runs after bindChildView, so the group title overrides the label that bindChildView
		// chose from isUpdate. The listener is also chosen by group, not by isUpdate.
		String groupName = groupNames.get(groupPosition);
		if (groupName != null) {
			if(groupName.equals("应用更新")){
				holder.uninstall_app.setText("更新");
				holder.uninstall_app.setOnClickListener(new UpdateAppClickListener(this,appStoreInfo));
			}else{
				holder.uninstall_app.setText("卸载");
				holder.uninstall_app.setOnClickListener(new UninstallAppClickListener(this,appStoreInfo));
			}
		}
		  
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	/**
	 * Fills one row. The icon URL takes priority over the in-memory bitmap. If neither is present,
	 * the image view keeps whatever it last showed.
	 */
	private void bindChildView(final AppInfo appInfo, final AppItemHolder holder) {
		String title = appInfo.title;
		holder.app_name.setText(title);
		Bitmap bitmap = appInfo.bitmap;
		if (!TextUtils.isEmpty(appInfo.icon)) {
			ImageUtils.setRouteDisplayImager(R.drawable.app_default, holder.app_ico, appInfo.icon, true,10);
		} else if (bitmap != null) {
			holder.app_ico.setImageBitmap(bitmap);
		}
		// Update rows always show the button. A non-update row for package com.obvivex.control.tv
		// hides it.
		if(appInfo.isUpdate){
			holder.uninstall_app.setText("更新");
			holder.uninstall_app.setVisibility(View.VISIBLE);
		}else if(appInfo.package_name.equals("com.obvivex.control.tv")){
			holder.uninstall_app.setVisibility(View.GONE);
		}else{
			holder.uninstall_app.setVisibility(View.VISIBLE);
			holder.uninstall_app.setText("卸载");
		}
		// A size is shown only for update rows with a non-empty file_size. The string must parse
		// as a long, or Long.parseLong throws NumberFormatException. Every other row clears the
		// size text so recycled rows do not show a stale value.
		if(appInfo.file_size!=null&&!"".equals(appInfo.file_size)&&appInfo.isUpdate){
			String formatSize = AppUtils.getFormatSize(Long.parseLong(appInfo.file_size));
			if (formatSize != null) {
				holder.app_file_size.setText(formatSize);
			}
		}else{
			holder.app_file_size.setText(null);
		}
		
	}

}
