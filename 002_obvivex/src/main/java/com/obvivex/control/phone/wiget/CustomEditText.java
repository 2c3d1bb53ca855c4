/*
 * Edit text that sets its typeface to the shared MainApplication.mtf only when it is inflated from
 * layout XML through the two-argument constructor on API levels above 11; the other constructors
 * keep the default typeface.
 */
package com.obvivex.control.phone.wiget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;

import com.obvivex.control.phone.MainApplication;

public class CustomEditText extends EditText {

	public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context,attrs);
        int sdk = Build.VERSION.SDK_INT;
        if(sdk > 11)
        	setTypeface(MainApplication.mtf);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
    }
	
}
