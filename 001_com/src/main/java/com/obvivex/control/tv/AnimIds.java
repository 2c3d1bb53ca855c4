/*
 * A single compile-time int constant, inlined into every class that reads it.
 */
package com.obvivex.control.tv;

public final class AnimIds {
	public static final int slide_right = 2130968576;
}
