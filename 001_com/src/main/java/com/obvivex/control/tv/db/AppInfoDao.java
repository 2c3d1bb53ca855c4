/*
 * Stores device IP strings in the phonedevice table of the database opened by DeviceDbHelper, and
 * reads them back. The constructor opens a writable database once, and getInstance hands out one
 * shared instance, so every method works on that same handle. If the handle is null, saves are
 * skipped and reads return null. Inserts run inside a transaction while holding a lock on the
 * instance; reads take no lock.
 */
package com.obvivex.control.tv.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class AppInfoDao {

	private static final String TAG = "**RemoteAppInfoHelper**";
	
	private DeviceDbHelper dbHelper;
	private SQLiteDatabase database;
	public static AppInfoDao dbWeiXinHelper=null;
	public Context mContext;
 
    public AppInfoDao(Context context) {
 
    	mContext=context;
    	dbHelper = new DeviceDbHelper(mContext);
    	if(dbHelper!=null){
    		database = dbHelper.getWritableDatabase();
    		
    	}
    }
    

	/**
	 * The first call creates the shared instance; later calls return it and ignore the context
	 * they pass.
	 */
	public static AppInfoDao getInstance(Context context){
		if(dbWeiXinHelper==null){
			dbWeiXinHelper=new AppInfoDao(context);
		}
		return dbWeiXinHelper;
	}
 
   
	public Context getContext() {
		return mContext;
	}

	public void setContext(Context context) {
		this.mContext = context;
	}

	//保存ip到数据库
	public void saveAppInfo(final  String ip){
		synchronized (this) {
			if(database!=null){
				database.beginTransaction();
				try{
					 				 
					// NULL in the first column lets SQLite assign the AUTOINCREMENT _phone_id;
					// nothing checks for an existing row, so the same ip can be stored many times.
					database.execSQL("INSERT INTO phonedevice VALUES(NULL,?)",new Object[]{ip});
				
					database.setTransactionSuccessful();
				}catch(Exception e){
					e.printStackTrace();
				}finally{
					database.endTransaction();
				}
			}
		}		
	}
	

	
	//根据ip查询记录
	public  String getAppInfo(final String id){
		 
		String strPhoneIp=null;
		if(database!=null){
		
			// With several matching rows the loop overwrites, so the last row's phone_ip is
			// returned; no match returns null, and any match returns a value equal to id.
			Cursor cursor=database.rawQuery("SELECT * FROM phonedevice WHERE phone_ip= ?",new String[]{id});
			while(cursor.moveToNext()){
				
				strPhoneIp=cursor.getString(cursor.getColumnIndex("phone_ip"));			
								
			}
		
			cursor.close();
		
		}
			
		return strPhoneIp;
	}
	

	//获取所有不重复的ip
	public List<String> getAppInfos(){
		
		List<String> list=null;
		if(database!=null){
			Cursor cursor=database.rawQuery("SELECT * FROM phonedevice",null);
			list=new ArrayList<String>();
			while(cursor.moveToNext()){						
				 					
				String strPhoneIp=cursor.getString(cursor.getColumnIndex("phone_ip"));			
				// Drops repeats with a linear contains check and keeps first-seen order; e.g. rows
				// a, b, a give [a, b].
				if(!list.contains(strPhoneIp)){
					list.add(strPhoneIp);					
				}	
									
			}
		
			cursor.close();
		
		}
			
		return list;
	}

 
 
}
