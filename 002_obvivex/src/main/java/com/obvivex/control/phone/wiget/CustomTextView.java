package com.obvivex.control.phone.wiget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obvivex.control.phone.MainApplication;

public class CustomTextView extends TextView {

	public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context,attrs);
        int sdk = Build.VERSION.SDK_INT;
        if(sdk > 11)
        	setTypeface(MainApplication.mtf);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
    }
	
}
