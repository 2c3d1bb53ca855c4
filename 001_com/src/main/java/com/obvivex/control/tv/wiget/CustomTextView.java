/*
 * A TextView subclass whose constructors forward to TextView; DeviceAdapter and ToastUtil cast
 * views found in their layouts to this type, so those layouts must declare it.
 */
package com.obvivex.control.tv.wiget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 
 *自定义TextView 控件
 *
 */
public class CustomTextView extends TextView{

	public CustomTextView(Context context) {
		super(context);
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if(Build.VERSION.SDK_INT < 16){
		}
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
