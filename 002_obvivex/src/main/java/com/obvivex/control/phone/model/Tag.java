/*
 * Holds a term, language and label.
 */
package com.obvivex.control.phone.model;

/**
 * 标签
 */
public class Tag {
	
	public String term;		
	public String lang; 
	public String label;
	
	@Override
	public String toString() {
		// Prints term, label, lang in that order, so term "x", label "y", lang "z" gives
		// [x---y---z].
		return "[" + term + "---" + label + "---" + lang + "]";
	}
	
}
