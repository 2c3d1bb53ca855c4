/*
 * Defines the SQLite database for one table, remoteappinfo, which caches app details keyed by
 * remote device IP and package name. When the schema version is raised, the table is dropped and
 * rebuilt, so every cached row is lost.
 */
package com.obvivex.control.phone.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	private final static String TAG = "**DatabaseHelper**";
	public final static String DATABASE = "ObviVexControlClient_database";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade the next time the database is
	 * opened.
	 */
	private static int DB_VERSION = 12;

	public DatabaseHelper(Context context) {
		super(context, DATABASE, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 远程设备应用程序信息
		db.execSQL("CREATE TABLE IF NOT EXISTS remoteappinfo (_app_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "_remote_device_ip VARCHAR,_app_name VARCHAR, _app_ico BLOB,"
				+ "_app_pack_name VARCHAR , _app_version_name VARCHAR, "
				+ "_app_ico_url VARCHAR, _app_create_date VARCHAR)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// Dropping the table before onCreate matters: CREATE TABLE IF NOT EXISTS alone would keep
		// the old schema.
		db.execSQL("DROP TABLE IF EXISTS remoteappinfo");
		onCreate(db);
	}

}
