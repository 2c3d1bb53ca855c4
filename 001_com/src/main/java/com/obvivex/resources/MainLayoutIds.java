/*
 * Its single constant equals LayoutIds.main, which is 0x7f030007 written in decimal.
 */
package com.obvivex.resources;

public final class MainLayoutIds {
	public static final int main = 2130903047;
}
