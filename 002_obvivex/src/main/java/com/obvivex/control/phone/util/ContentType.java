/*
 * Holds string codes for content categories, from film to documentary. Each instance keeps, in a
 * final field, the GlobalConstants value passed to its constructor.
 */
package com.obvivex.control.phone.util;

public class ContentType {
    public static final String FILM = "film";
    public static final String TV = "tv";
    public static final String ANIME = "anime";
    public static final String ARTS = "arts";
    public static final String ALL = "all";
    public static final String DOCUMENTARY = "documentary";
	final GlobalConstants category;
	 
	public ContentType(GlobalConstants category) {
        this.category = category;
    }
	 
}
