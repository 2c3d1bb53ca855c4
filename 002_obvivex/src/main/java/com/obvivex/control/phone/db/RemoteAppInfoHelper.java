/*
 * Wraps the remoteappinfo table in one shared instance that opens a writable database once, in its
 * constructor, and keeps it. Save, update and delete each run inside synchronized(this) and their
 * own transaction; the reads take no lock. Reads turn cursor rows into InstalledApp or AppInfo
 * objects and decode the stored icon bytes into a Bitmap. Rows are found by remote device IP and
 * package name, and the column order of the insert must match the table built by DatabaseHelper.
 */
package com.obvivex.control.phone.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.model.InstalledApp;

import java.util.ArrayList;
import java.util.List;

public class RemoteAppInfoHelper {

	private final static String TAG = "**RemoteAppInfoHelper**";

	/**
	 * The shared instance handed out by getInstance.
	 */
	public static RemoteAppInfoHelper dbWeiXinHelper;

	private DatabaseHelper dbHelper = null;
	/**
	 * Set once in the constructor; every method does nothing, or returns null, while this is null.
	 */
	private SQLiteDatabase database = null;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public RemoteAppInfoHelper(Context context) {
		this.dbHelper = new DatabaseHelper(context);
		if (dbHelper != null) {
			this.database = dbHelper.getWritableDatabase();
		}
	}

	/**
	 * Builds the instance on the first call only; later calls ignore their context argument.
	 */
	public static RemoteAppInfoHelper getInstance(Context context) {
		if (dbWeiXinHelper == null) {
			dbWeiXinHelper = new RemoteAppInfoHelper(context);
		}
		return dbWeiXinHelper;
	}

	/**
	 * 删除本地所有数据
	 */
	public void delectLocalAllAppInfo() {
		synchronized (this) {
			if (database != null) {
				// endTransaction commits only if setTransactionSuccessful was reached; if execSQL
				// throws, the delete is rolled back and the exception is swallowed silently.
				database.beginTransaction();
				try {
					database.execSQL("DELETE  FROM remoteappinfo");
					database.setTransactionSuccessful(); // set Transaction
															// Successful
				} catch (Exception e) {
				} finally {
					database.endTransaction();
				}
			}
		}
	}

	/**
	 * 删除本地数据
	 */
	public void delectLocalAppInfo(String packName) {
		synchronized (this) {
			if (database != null) {
				database.beginTransaction();
				try {
					// Matches on package name alone, so the app's rows for every device IP are
					// removed.
					database.execSQL("DELETE FROM remoteappinfo WHERE _app_pack_name = ?", new Object[]{packName});
					database.setTransactionSuccessful(); // set Transaction
															// Successful
				} catch (Exception e) {
				} finally {
					database.endTransaction();
				}
			}
		}
	}

	/**
	 * Returns the first row that matches both device IP and package, or null when there is no
	 * match.
	 */
	public InstalledApp getAppInfo(String packName, String remoteDeviceIp) {
		InstalledApp historyApp = null;
		if (database != null) {
			Cursor cursor = database
					.rawQuery(
							"SELECT * FROM remoteappinfo WHERE _remote_device_ip = ? and _app_pack_name = ? ",
							new String[] { remoteDeviceIp , packName});
			// On a fresh cursor, moveToNext lands on the first row; any duplicate rows after it
			// are ignored.
			if (cursor.moveToNext()) {
				historyApp = new InstalledApp();
				byte[] blob = cursor.getBlob(cursor
						.getColumnIndex("_app_ico"));

				if (blob != null) {
					// decodeByteArray gives null for bytes it cannot decode; the bitmap is then
					// left unset instead of failing.
					Bitmap bmp = BitmapFactory.decodeByteArray(blob, 0,
							blob.length);
					if (bmp != null) {
						historyApp.setBitmap(bmp);
					}
				}

				String icon = cursor.getString(cursor.getColumnIndex("_app_ico_url"));
				if (icon != null) {
					historyApp.setIcon(icon);
				}

				String app_name = cursor.getString(cursor.getColumnIndex("_app_name"));
				String app_version_name = cursor.getString(cursor.getColumnIndex("_app_version_name"));
				String pack_name = cursor.getString(cursor.getColumnIndex("_app_pack_name"));
				String create_date = cursor.getString(cursor.getColumnIndex("_app_create_date"));

				historyApp.setAppName(app_name);
				historyApp.setAppVersionName(app_version_name);
				historyApp.setPackName(pack_name);
				historyApp.setSystemDate(create_date);
			}
			cursor.close();
		}
		return historyApp;
	}
	
	/**
	 * Returns the package name itself when a row for it exists on any device, and null otherwise,
	 * so callers can use it as an existence check.
	 */
	public String getAppInfoOfPackName(String packName) {
		String pack_name = null;
		if (database != null) {
			Cursor cursor = database.rawQuery("SELECT * FROM remoteappinfo WHERE _app_pack_name = ? ", new String[] { packName });
			if (cursor.moveToNext()) {
				pack_name = cursor.getString(cursor.getColumnIndex("_app_pack_name"));
			}
			cursor.close();
		}
		return pack_name;
	}
	
	/**
	 * 获取安装程序列表
	 * 
	 * @param remoteDeviceIp 远程机器IP
	 * @param isSimple true,只取十条数据 false,读取所有数据
	 */
	public List<InstalledApp> getAppInfos(String remoteDeviceIp, boolean isSimple) {
		if (database != null) {
			Cursor cursor = null;
			if (isSimple) {
				// "limit 0,10" means offset 0 and at most ten rows; with no ORDER BY, which ten
				// come back is up to SQLite.
				cursor = database.rawQuery("SELECT * FROM remoteappinfo WHERE _remote_device_ip= ? limit 0,10", new String[]{remoteDeviceIp});
			} else {
				cursor = database.rawQuery("SELECT * FROM remoteappinfo WHERE _remote_device_ip= ? ", new String[]{remoteDeviceIp});
			}
			
			List<InstalledApp> list = new ArrayList<InstalledApp>();
			while (cursor.moveToNext()) {
				InstalledApp historyApp = new InstalledApp();

				byte[] blob = cursor.getBlob(cursor.getColumnIndex("_app_ico"));
				if (blob != null) {
					Bitmap bmp = BitmapFactory.decodeByteArray(blob, 0, blob.length);
					if (bmp != null) {
						historyApp.setBitmap(bmp);
					}
				}

				String icon = cursor.getString(cursor.getColumnIndex("_app_ico_url"));
				if (icon != null) {
					historyApp.setIcon(icon);
				}

				String app_name = cursor.getString(cursor.getColumnIndex("_app_name"));
				String app_version_name = cursor.getString(cursor.getColumnIndex("_app_version_name"));
				String pack_name = cursor.getString(cursor.getColumnIndex("_app_pack_name"));
				String create_date = cursor.getString(cursor.getColumnIndex("_app_create_date"));

				historyApp.setAppName(app_name);
				historyApp.setAppVersionName(app_version_name);
				historyApp.setPackName(pack_name);
				historyApp.setSystemDate(create_date);

				list.add(historyApp);
			}
			cursor.close();
			return list;
		}
		// Returns null rather than an empty list when the database was never opened.
		return null;
	}	
	
	/**
	 * 获取本地安装程序列表
	 * 
	 * @param remoteDeviceIp 远程机器IP
	 * @param isSimple true,只取十条数据 false,读取所有数据
	 */
	public List<AppInfo> getLocalAppInfos(String remoteDeviceIp, boolean isSimple) {
		if (database != null) {
			Cursor cursor = null;
			if (isSimple) {
				cursor = database.rawQuery("SELECT * FROM remoteappinfo WHERE _remote_device_ip= ? limit 0,10", new String[]{remoteDeviceIp});
			} else {
				cursor = database.rawQuery("SELECT * FROM remoteappinfo WHERE _remote_device_ip= ? ", new String[]{remoteDeviceIp});
			}
			
			List<AppInfo> list = new ArrayList<AppInfo>();
			while (cursor.moveToNext()) {
				AppInfo historyApp = new AppInfo();

				byte[] blob = cursor.getBlob(cursor.getColumnIndex("_app_ico"));
				if (blob != null) {
					Bitmap bmp = BitmapFactory.decodeByteArray(blob, 0, blob.length);
					if (bmp != null) {
						historyApp.bitmap = bmp;
					}
				}

				String icon = cursor.getString(cursor.getColumnIndex("_app_ico_url"));
				if (icon != null) {
					historyApp.icon = icon;
				}

				String app_name = cursor.getString(cursor.getColumnIndex("_app_name"));
				String app_version_name = cursor.getString(cursor.getColumnIndex("_app_version_name"));
				String pack_name = cursor.getString(cursor.getColumnIndex("_app_pack_name"));

				historyApp.title = app_name;
				historyApp.version_name = app_version_name;
				historyApp.package_name = pack_name;

				list.add(historyApp);
			}
			cursor.close();
			return list;
		}
		return null;
	}

	/**
	 * 保存本地数据
	 */
	public void saveAppInfo(InstalledApp historyApp, String remoteDeviceIp) {
		synchronized (this) {
			if (database != null) {
				database.beginTransaction();
				try {
					// The leading NULL lets AUTOINCREMENT assign _app_id. The other values follow
					// the column order: IP, name, icon bytes, package, version, icon URL, date.
					// The table has no unique constraint, so saving the same app twice stores two
					// rows, and getAppInfo returns the first.
					database.execSQL("INSERT INTO remoteappinfo VALUES(NULL,?,?,?,?,?,?,?)", new Object[] {remoteDeviceIp, historyApp.appName,
							historyApp.getBitmapByte(), historyApp.getPackName(), historyApp.getAppVersionName(),
							historyApp.icon, historyApp.systemDate });
					database.setTransactionSuccessful(); // set Transaction
														// Successful
				} catch (Exception e) {
					// Unlike the other writes, a failed insert prints its stack trace before the
					// rollback.
					e.printStackTrace();
				} finally {
					database.endTransaction();
				}
			}
		}
	}

	/**
	 * 更新本地数据 版本号
	 */
	public void updateAppInfo(InstalledApp historyApp) {
		synchronized (this) {
			if (database != null) {
				database.beginTransaction();
				try {

					// Updates the version on every row with this package, whatever its device IP.
					database.execSQL("UPDATE  remoteappinfo set _app_version_name=? where _app_pack_name=?",
							new Object[] { historyApp.getAppVersionName(), historyApp.getPackName() });
					database.setTransactionSuccessful(); // set Transaction
															// Successful
				} catch (Exception e) {
				} finally {
					database.endTransaction();
				}
			}
		}
	}
}
