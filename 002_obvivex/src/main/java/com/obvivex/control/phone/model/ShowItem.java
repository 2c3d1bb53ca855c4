/*
 * Holds one program in a show list, with names, times, progress, cast, description and picture
 * links as strings; it has the same fields as EpgProgram except oriTitle.
 */
package com.obvivex.control.phone.model;

import java.io.Serializable;

/**
 * epgInfo
 */
public class ShowItem implements Serializable {

	private static final long serialVersionUID = -506593280259456965L;
	
	public String bpic;
	public String englishName;
	public String videoId;
	public String classId;
	public String mpic;
	public String director;
	public String percentage;
	public String startTime;
	public String endTime;
	public String lpic;
	public String now;
	public String chaneseName;
	public String imageLink;
	public String desc;
	public String intervalTime;
	public String actor;
	public String next;
	public String title;
}
