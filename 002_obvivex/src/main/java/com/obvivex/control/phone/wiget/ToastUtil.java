/*
 * Shows one centred custom toast at a time. Each request cancels the toast held in a static field,
 * builds a new one from a layout with the message text, and shows it.
 */
package com.obvivex.control.phone.wiget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.obvivex.control.phone.R;

public class ToastUtil {
	
	public static Toast toast;
	
	public static PopupWindow popupWindow;

	private static Toast makeToast(Context paramContext, CharSequence msg, int timeLen) {
		Toast localToast = new Toast(paramContext);
		View localView = ((LayoutInflater) paramContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.obvivex_show_toast, null);
		((CustomTextView) localView.findViewById(R.id.obvivex_show_toast_textView)).setText(msg);
		localToast.setView(localView);
		localToast.setGravity(Gravity.CENTER, 0, 0);
		// The callers pass 1 or 0, the values of Toast.LENGTH_LONG and Toast.LENGTH_SHORT.
		localToast.setDuration(timeLen);
		return localToast;
	}

	public static void hidToast() {
		if (toast != null) {
			toast.cancel();
		}
	}

	public static void toastLong(Context paramContext, String msg) {
		// Cancels before the reference is replaced; on first use the field is null and the cancel
		// is skipped.
		hidToast();
		toast = makeToast(paramContext, msg, 1);
		toast.show();
	}

	public static void toastShort(Context paramContext, String msg) {
		hidToast();
		toast = makeToast(paramContext, msg, 0);
		toast.show();
	}
}
