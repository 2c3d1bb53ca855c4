package com.obvivex.control.phone.util;

/**
 * Kind codes are the strings "0" to "2". Each code covers the several genres listed in its note.
 */
public class KindConstants {
	final GlobalConstants constants;
	public KindConstants(GlobalConstants constants) {
		super();
		this.constants = constants;
	}
	
	
	/**
	 * kind 电影 电视剧 动作
	 */
	public static final String Kind_ZERO = "0";
	/**
	 * kind  综艺 动漫 剧情
	 */
	public static final String Kind_ONE = "1";
	/**
	 * kind  综合  喜剧
	 */
	public static final String Kind_TWO = "2";

}
