/*
 * Generic single-method callback that returns one boolean result to the caller.
 */
package com.obvivex.control.phone.listener;

public interface BooleanResultListener {

	public void back(boolean shoDiff);
}
