/*
 * Adapts a raw AsyncTask so subclasses implement runInBackground with String parameters.
 * executeAsyncTask runs the task on the given executor, or through plain execute before API 11.
 * Both paths pass a single empty string.
 */
package com.obvivex.control.tv.update;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ExecutorService;

public class BaseCheckTask extends
		AsyncTask {

	/**
	 * 后台任务.
	 */
	protected String runInBackground(String... params) {
		return null;
	}

	/**
	 * Delegates the AsyncTask background work to runInBackground.
	 */
	@Override
	protected Object doInBackground(Object... result) {
		// executeAsyncTask always passes a String[], so this cast holds on that path.
		return runInBackground((String[]) result);
	}

	/**
	 * Async task execute.
	 * @param exec executor
	 */
	@SuppressLint("NewApi")
	public void executeAsyncTask(ExecutorService exec) {
		if (Build.VERSION.SDK_INT < 11) {
			this.execute( new String[]{""});
		} else {
			this.executeOnExecutor(exec, new String[]{""});
		}
	}

}
