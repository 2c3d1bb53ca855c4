/*
 * Single-method callback that carries one boolean flag back to the caller.
 */
package com.obvivex.control.phone.listener;

public interface FeatureLoadListener {
	public void onBack(boolean isClassifyList);
	
}
