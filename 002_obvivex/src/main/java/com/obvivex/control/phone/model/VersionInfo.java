/*
 * Carries an update notice: update type, change notes, download URL, new version number and
 * contents, set all at once by the five-argument constructor or one by one through setters after
 * the empty one.
 */
package com.obvivex.control.phone.model;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class VersionInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String type;			//更新类型	
	private String changes;			//版本说明
	private String url;				//最新版本下载地址
	private String newVersion;		//版本号
	private String contents;		//更新内容说明

	/**
	 * Arguments go in the order type, changes, url, newVersion, contents; swapping two strings
	 * compiles but stores them in the wrong fields.
	 */
	public VersionInfo(String type,String changes,String url,String newVersion,String contents) {

		this.type = type;		
		this.changes = changes;	
		this.url = url;			
		this.newVersion = newVersion;	
		this.contents = contents;	
	}

	/**
	 * Leaves every field null until setters run.
	 */
	public VersionInfo() {}
	
	public String getChanges() {
		return changes;
	}

	public String getContents() {
		return contents;
	}

	public String getNewVersion() {
		return newVersion;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setChanges(String changes) {
		this.changes = changes;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {		
		// Shows all five fields, printing null for any that are unset.
		return "VersionInfo [type=" + type + ", changes=" + changes + ", url="
				+ url + ", newVersion=" + newVersion + ", contents=" + contents
				+ "]";
	}
	
}
