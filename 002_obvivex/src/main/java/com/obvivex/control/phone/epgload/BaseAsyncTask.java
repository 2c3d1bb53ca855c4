/*
 * Base for the loading tasks. doInBackground delegates to requestInBackground, which subclasses
 * override and which returns null here.
 */
package com.obvivex.control.phone.epgload;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ExecutorService;

public class BaseAsyncTask extends AsyncTask<String, String, String>{
	protected String requestInBackground(String... params){
		return null;
	}
	
	@Override
	protected String doInBackground(String... params) {
		return requestInBackground(params);
	}
	
	/**
	 * Runs the task on the given executor where executeOnExecutor exists (API 11 and later),
	 * otherwise with plain execute. Either way the single parameter is an empty string, which the
	 * request methods shown ignore.
	 */
	@SuppressLint("NewApi")
	public void executeAsyncTask(ExecutorService exec) {
		//判断是否支持线程池多并发  
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {  
             execute(new String[]{""});  
         } else {  
             executeOnExecutor(exec, new String[]{ ""}); 
         } 
	}
}
