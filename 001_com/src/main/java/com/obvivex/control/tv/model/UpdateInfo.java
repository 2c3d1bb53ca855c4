/*
 * Serializable bean holding an update's type, changes, URL, new version and contents, all as
 * strings set through the full constructor or the setters.
 */
package com.obvivex.control.tv.model;

import java.io.Serializable;

public class UpdateInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String type;
	private String changes;
	private String url;
	private String newVersion;
	private String contents;

	/**
	 * Leaves every field null until the setters fill them.
	 */
	public UpdateInfo() {
	}

	/**
	 * Each argument is stored as given, with no checks, so null values pass straight through to
	 * the getters.
	 */
	public UpdateInfo(String type, String changes, String url,
			String newVersion, String contents) {
		super();
		this.type = type;
		this.changes = changes;
		this.url = url;
		this.newVersion = newVersion;
		this.contents = contents;
	}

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

}
