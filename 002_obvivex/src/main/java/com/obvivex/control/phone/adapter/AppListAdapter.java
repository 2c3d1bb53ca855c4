/*
 * Binds AppInfo items to app rows that show an icon, a name, a formatted file size and an
 * install/open button. getView reuses a recycled row through its AppViewHolder and sets the
 * button's label and resting style from open_install. It then attaches an AppInstallTouchListener
 * that reads the label back. Those listeners share this adapter's context, canClick flag and
 * callback, so all rows draw on one click state.
 */
package com.obvivex.control.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.listener.AppOperationListener;
import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.util.AppUtils;
import com.obvivex.control.phone.util.ImageUtils;
import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.CustomTextView;

public class AppListAdapter extends ArrayListAdapter<AppInfo>{

	private final static String  	TAG ="==ApplistInfoAdapter==";
		
	private LayoutInflater inflater;
	/**
	 * Package-level access lets AppInstallTouchListener load drawables and colors through the same
	 * context.
	 */
	Context context;
	
	/** 默认是可以执行点击事件的 */
	boolean canClick = true;
	
	/**
	 * May be null; the touch listener then skips the install and open calls.
	 */
	AppOperationListener callback;
	
	public AppListAdapter(Context context,AppOperationListener callback) {
		this.context = context;
		this.callback =callback;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppViewHolder holder = null;
		// The tag set on a newly inflated row is read back on recycled rows, so every convertView
		// passed in must have come from this branch.
		if (null == convertView) {
			holder = new AppViewHolder();
			
			convertView = inflater.inflate(R.layout.appstorelist_activity_item, null);
			holder.app_ico = (ImageView) convertView.findViewById(R.id.app_ico);
			holder.app_name = (CustomTextView) convertView.findViewById(R.id.app_name);
			holder.app_file_size = (CustomTextView) convertView.findViewById(R.id.app_file_size);
			holder.uninstall_app=(CustomButton)convertView.findViewById(R.id.install_app);
			convertView.setTag(holder);
		} else {
			holder = (AppViewHolder) convertView.getTag();
		}
		AppInfo  entity =getItem(position);
		holder.app_name.setText(entity.title);
		ImageUtils.setRouteDisplayImager(R.drawable.app_default, holder.app_ico, entity.icon, true,10);
		// file_size must be a decimal string, because Long.parseLong throws NumberFormatException
		// otherwise; a null formatSize leaves the recycled row's old size text in place.
		String formatSize = AppUtils.getFormatSize(Long.parseLong(entity.file_size));
		if(formatSize !=null){
			holder.app_file_size.setText(formatSize);
		}
		// Installed apps get the 打开 label in the press style with white text, and others get 安装 in
		// the normal style with light-blue text; the touch listener's styles assume exactly this
		// pairing.
		if(entity.open_install){
			holder.uninstall_app.setText("打开");
			holder.uninstall_app.setBackground(context.getResources().getDrawable(R.drawable.btn_open_app_press));
			holder.uninstall_app.setTextColor(context.getResources().getColor(R.color.color_white));
			
		}else{
			holder.uninstall_app.setText("安装");
			holder.uninstall_app.setBackground(context.getResources().getDrawable(R.drawable.btn_open_app_normal));
			holder.uninstall_app.setTextColor(context.getResources().getColor(R.color.color_light_blue));
		}
		// Must run after setText above, because the listener captures the label current at this
		// point.
		setOnToucnListener(holder.uninstall_app,entity);
		return convertView;
	}
	
	/**
	 * 按按钮当前文字设置安装/打开的触摸处理
	 * @param button
	 * @param appInfo
	 */
	public void setOnToucnListener(Button button,AppInfo appInfo){
		// The cast assumes getText returns a String, which holds for text set through setText with
		// a String as above.
		String buttonText=(String)button.getText();
		button.setOnTouchListener(new AppInstallTouchListener(this,buttonText,button,appInfo));
	}


}
