/*
 * Holds one channel's names, region, icon and raw stream and guide strings, plus lists of parsed
 * programs and stream entries that start empty.
 */
package com.obvivex.control.phone.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 频道信息
 */
public class Channel implements Serializable {

	private static final long serialVersionUID = -5972353258006529083L;
	
	public String title; 
	public String channelId;//频道id	
	public String zh_name;//频道中文名称
	public String en_name;//频道英文名称
	public String city;//城市名--频道所属地域
	/**
	 * m3u8 and m3u8Json are single strings, while m3u8List below keeps M3u8Entry pairs of the same
	 * two kinds.
	 */
	public String m3u8;
	public String m3u8Json;
    public String icon; //频道的图标地址
    public String epgs;  //epg信息			    
          
	/**epg集合*/
    public List<EpgProgram> epgsList = new ArrayList<EpgProgram>();  
    /**m3u8集合*/
    public List<M3u8Entry> m3u8List = new ArrayList<M3u8Entry>();

}
