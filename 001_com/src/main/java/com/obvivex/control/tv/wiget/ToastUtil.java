/*
 * Shows a text message in a toast built from a custom layout, keeping the latest one in a static
 * field so each new message cancels the one before it.
 */
package com.obvivex.control.tv.wiget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.obvivex.control.tv.R;

/**
 * 
 * @Description Toast
 */
public class ToastUtil {

	public static Toast toast;
	
	public static PopupWindow popupWindow;

	/**
	 * Builds the toast around the inflated layout and places it at the bottom of the screen,
	 * raised by 20 pixels.
	 */
	private static Toast makeToast(Context context, CharSequence text, int duration){
		Toast toast = new Toast(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastView = inflater.inflate(R.layout.obvivex_show_toast, null);
		CustomTextView textView =  (CustomTextView) toastView.findViewById(R.id.obvivex_show_toast_textView);
		textView.setText(text);
		toast.setView(toastView);
		toast.setGravity(Gravity.BOTTOM,0,20);
		toast.setDuration(duration);
		return toast;
	}

	public static void hidToast(){
		// Does nothing until the first toast has been created.
		if(null!=toast){
			toast.cancel();
		}
	}

	public static void toastLong(Context context, String msg) {
		hidToast();
		toast = makeToast(context, msg, Toast.LENGTH_LONG);
		toast.show();
	}

	public static void toastShort(Context context, String msg) {
		hidToast();
		toast = makeToast(context, msg, Toast.LENGTH_SHORT);
		toast.show();
	}

}
