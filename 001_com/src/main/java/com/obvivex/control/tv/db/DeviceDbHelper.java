/*
 * Defines version 1 of the database, whose phonedevice table holds an autoincrement id and a
 * phone_ip text column for AppInfoDao.
 */
package com.obvivex.control.tv.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DeviceDbHelper extends SQLiteOpenHelper{

	private static final String TAG = "**DatabaseHelper**";
	public static final String DATABASE="ObviVexControlTV_database";
	private static int DATABASE_VERSION = 1;	

	public DeviceDbHelper(Context context) {
		super(context, DATABASE, null, DATABASE_VERSION);
	}

	//这里用来创建数据库
	public void onCreate(SQLiteDatabase db) {
		String sql_phonedevice="CREATE TABLE IF NOT EXISTS phonedevice  ("
				+ "_phone_id INTEGER PRIMARY KEY AUTOINCREMENT, "				
				+ "phone_ip VARCHAR)";
		db.execSQL(sql_phonedevice);
	
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
		// Any version change drops the table and recreates it empty, so stored IPs are discarded
		// rather than carried over.
		String sql = "DROP TABLE IF EXISTS phonedevice";
		db.execSQL(sql);
		onCreate(db);
	}

}
