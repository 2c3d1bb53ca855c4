/*
 * Extends the paged video result with videos grouped by key; the LinkedHashMap keeps groups in the
 * order they were first put.
 */
package com.obvivex.control.phone.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 按分类存储的专辑信息集合
 */
public class GroupedVideoResult extends VideoPageResult{
	
	private static final long serialVersionUID = -3275657526876272821L;
	public LinkedHashMap<String, ArrayList<VideoInfo>> hasMapVideoBaseInfo = new LinkedHashMap<String, ArrayList<VideoInfo>>();
	
}
