/*
 * Holds one guide entry: its id, the program title and its play time and date, all as strings.
 */
package com.obvivex.control.phone.model;

import java.io.Serializable;

/**
 * epg
 */
public class EpgEntry implements Serializable {

	private static final long serialVersionUID = -1328186052634787366L;
	
	public String id;
	public String playTitle; //标题
	public String time; 
	public String date;//播放日期
}
