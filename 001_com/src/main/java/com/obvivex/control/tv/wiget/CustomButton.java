/*
 * A Button subclass whose three constructors hand their arguments straight to Button, so it can be
 * declared in layouts or built in code like a plain Button.
 */
package com.obvivex.control.tv.wiget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 
 * 自定义Button 控件
 * 
 *
 */
public class CustomButton extends Button{

	public CustomButton(Context context) {
		super(context);
	}

	public CustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		if(Build.VERSION.SDK_INT < 16){
		}
	}

	public CustomButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
