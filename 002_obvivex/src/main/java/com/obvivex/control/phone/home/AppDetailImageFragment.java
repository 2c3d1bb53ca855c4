/*
 * Fragment that shows one app detail image. getInstance stores the AppDetailImage before the view
 * exists, and initViews later loads its image URL into the image view through ImageUtils, with a
 * default drawable.
 */
package com.obvivex.control.phone.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.model.AppDetailImage;
import com.obvivex.control.phone.util.ImageUtils;
import com.obvivex.control.phone.wiget.CustomImageView;

public class AppDetailImageFragment extends OnliveBaseFragment {
	//UI
	private View rootView;
	private CustomImageView image;
	private AppDetailImage appInfo;
	
	/**
	 * Use this factory rather than the constructor, because appInfo must be set before
	 * onCreateView runs initViews.
	 */
	public static AppDetailImageFragment getInstance(AppDetailImage appInfo){
		AppDetailImageFragment control = new AppDetailImageFragment();
		control.setOther(appInfo);
		return control;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.home_appdetial_imagefragment_main, container, false);
		initViews(rootView);
		return rootView;
	}
	
	private void initViews(View view) {
		image = (CustomImageView) view.findViewById(R.id.appdetial_image);
		//设置图片
		if (appInfo != null) {
			if (appInfo.getImage_url() != null) {
				ImageUtils.setDisplayImager(R.drawable.appdetial_image_default, image,appInfo.getImage_url(),true);
			}
		}
	}
	
	public void setOther(AppDetailImage appInfo) {
		this.appInfo = appInfo;
	}
		
}
