/*
 * Shows one image resource inside a fragment. getInstance stores the resource id through setOther,
 * and onCreateView inflates the layout and hands that id to the custom image view. The id must be
 * set before the view is created, because initViews reads it only once.
 */
package com.obvivex.control.phone.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.wiget.CustomImageView;

public class AppDetailImageFragment2 extends OnliveBaseFragment {
	private View rootView;
	private CustomImageView imageView;
	/**
	 * Zero means no image was chosen, and initViews then leaves the image view's own drawable in
	 * place.
	 */
	private int imageResId=0;

	private void initViews(View view){
		imageView=(CustomImageView)view.findViewById(R.id.appdetial_image);
		if (imageResId!=0) {
			imageView.setImageResource(imageResId);
		}
	}

	public static AppDetailImageFragment2 getInstance(int imageResId){
		AppDetailImageFragment2 fragment=new AppDetailImageFragment2();
		fragment.setOther(imageResId);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView=inflater.inflate(R.layout.home_appdetial_imagefragment_main, container, false);
		initViews(rootView);
		return rootView;
	}

	public void setOther(int imageResId){
		this.imageResId=imageResId;
	}
}
