/*
 * Keeps a static reference to the Application, set in onCreate, so getContext can hand it out.
 * getApplication builds and initialises an instance itself if none exists yet, while getContext
 * returns null until one of them has run.
 */
package com.obvivex.control.tv;

import android.app.Application;
import android.content.Context;

public class MainApplication extends Application {

	private static MainApplication instance;

	private static void createInstance() {
		instance = new MainApplication();
		instance.onCreate();
	}

	public static MainApplication getApplication() {
		if (instance == null) {
			createInstance();
		}
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
