/*
 * Describes one menu entry with a title, an icon and a position number.
 */
package com.obvivex.control.phone.model;

import android.graphics.drawable.Drawable;

/**
 * 菜单项
 */
public class MenuItem {
	
	private String title;//设置菜单对应的名称
	private Drawable image;//设置菜单对应的图标	
	private int index;//菜单序号

	/**
	 * Sets only title and index; the image stays null until setImage is called.
	 */
	public MenuItem(String title,int index){
		this.index=index;
		this.title=title;
	}
	
	public Drawable getImage() {
		return image;
	}

	public int getIndex() {
		return index;
	}

	public String getTitle() {
		return title;
	}

	public void setImage(Drawable image) {
		this.image = image;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setTitle(String title) {
		this.title = title;
	}


}
