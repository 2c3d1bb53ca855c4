/*
 * Two callbacks: one carries a dismiss flag, the other a message with a refresh flag.
 */
package com.obvivex.control.phone.listener;

public interface WindowListener {

	public void windowShowOrDismiss(boolean isDismiss);
	public void windowBack(String msg, boolean isReflesh);

}
