/*
 * Progress bar whose constructors pass straight through to ProgressBar, except the three-argument
 * one, which swaps in its own style.
 */
package com.obvivex.control.phone.wiget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.obvivex.control.phone.R;

public class CustomProgressbar extends ProgressBar {

	@SuppressWarnings("unused")
	public CustomProgressbar(Context context) {
        super(context);
    }

	@SuppressWarnings("unused")
    public CustomProgressbar(Context context, AttributeSet attrs) {
        super(context,attrs);
        int sdk = Build.VERSION.SDK_INT;
    }

	@SuppressWarnings("unused")
    public CustomProgressbar(Context context, AttributeSet attrs, int defStyle) {
	   // Passes the custom_progress_style resource as the third argument in place of the given
	   // defStyle, so that style decides how the bar looks.
	   super(context,attrs,R.style.custom_progress_style);
	}
}
