/*
 * Turns decoded remote commands into actions on this device. Key names and digits are mapped to
 * integer codes and injected through one of three launcher routes. App lists from a phone are
 * compared with the local list and answered through the send helper, and apps are opened,
 * uninstalled or queued for download. Playback requests store their parameters in public fields
 * and then post message 2, so the handler reads those fields later on its looper thread. Use the
 * context-taking constructor: the no-arg one, which getInstance uses, leaves context, appManager
 * and the helpers unset.
 */
package com.obvivex.control.tv.remote;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.obvivex.control.tv.util.RemoteLauncher;
import com.obvivex.control.tv.util.HttpServerUtil;
import com.obvivex.control.tv.util.PreferenceStore;
import com.obvivex.control.tv.util.ConsoleLogger;
import com.obvivex.control.tv.util.AppInfoManager;
import com.obvivex.control.tv.download.DownLoadApkManager;
import com.obvivex.control.tv.model.AppInfo;
import com.obvivex.control.tv.model.AppInfo2;
import com.obvivex.control.tv.listener.AppInfoBackListener;
import com.obvivex.control.tv.listener.ListenerManager;
import com.obvivex.control.tv.db.AppInfoDao;

import java.util.ArrayList;
import java.util.List;

import obvivex.android.report.ErrorReporter;

/**
 * 远程消息控制器
 *
 */
public class RemoteController {

	private static final String LOG_TAG = "=Message=";
    /**
     * Shared instance created lazily by getInstance through the no-arg constructor, so it carries
     * no context; instances built with a context are separate objects.
     */
    public static RemoteController socketMessage;
    public Context context;
	private RemoteUtils tvRemoteUtils;
	public DownLoadApkManager downLoadApkManager;
	public AppInfoManager appManager;
	
	/**
	 * 实例化RemoteController
	 * @return
	 */
	public static RemoteController getInstance() {
		if(socketMessage == null) {
			socketMessage = new RemoteController();
		}
		return socketMessage;
	}
	
	public RemoteController(Context context) {
		this.context = context;
		// Builds the download manager and the send helper while context is set; both getters bind
		// context only on their first call and keep it afterwards.
		getDownLoadApkManager();
		getTVRemoteUtils();
		if(appManager == null) {
			appManager = AppInfoManager.getInstance(context, null);
		}
	}
	public RemoteController() {
		
	}
	
	/**
	 * 将客户机返回的应用信息分发给监听者
	 * 
	 * @param isStart
	 *            true为开启，false为关闭
	 * @param mAppInfoList
	 */
	public void backAppInfo(boolean isStart, List<AppInfo2> mAppInfoList) {
		ConsoleLogger.i(LOG_TAG, "返回安装应用" + isStart);

		List<AppInfoBackListener> appInfoListener = ListenerManager.getInstance()
				.getSocketMessageBackAppInfoImpl();
		// Iterates while holding the listener list's monitor, so changes made under the same lock
		// cannot interleave with dispatch. With isStart false each listener gets only a close
		// notice and the list argument is ignored.
		synchronized (appInfoListener) {

			for (AppInfoBackListener listener : appInfoListener) {
				if (isStart) {
					listener.onBackAppInfoOpen(mAppInfoList);
				} else {
					listener.onBackAppinfoClose();
				}
			}
		}
	}

	/**
	 * 返回手机安装列表中应用
	 * 
	 * @param back_appinfo_start
	 * @param mAppInfoList
	 */
	public void backAppMessage(String back_appinfo_start,
			List<AppInfo2> mAppInfoList) {
		// 开启
		if (back_appinfo_start.equals("back_appinfo_start")) {
			// Listeners are notified before any comparison, so they receive the phone's list as
			// parsed, even when it is empty.
			backAppInfo(true, mAppInfoList);
			if(mAppInfoList!=null&&mAppInfoList.size()>0){
				chencContent2(mAppInfoList);
				// chencContent returns local apps the phone lacks and chencContent2 returns phone
				// apps missing locally. With local [a,b] and phone [b,c], the first gives [a],
				// which triggers a read-app-info request tagged with the device id; the second
				// gives [c], which is sent back as a content check.
				List<AppInfo2> mInfos = chencContent(mAppInfoList);
				ConsoleLogger.i(LOG_TAG, "是否包含:"+mInfos.size());
				if(mInfos!=null&&mInfos.size()>0){
					getTVRemoteUtils().createJson("remote_start_read_app_info", "remote_start_read_app_info", getMacAddress());
				}
				List<AppInfo2> mInfos2 = chencContent2(mAppInfoList);
				if(mInfos2!=null&&mInfos2.size()>0){
					//客户端想服务器发送返回消息
					getTVRemoteUtils().checkContentAppJson(mInfos2);
				}
			}
		}
		// 关闭
		if (back_appinfo_start.equals("back_appinfo_close")) {
			// Close messages pass null, which backAppInfo never reads when isStart is false.
			backAppInfo(false, null);
		}
	}

	/**
	 * 判断字符串是否非空
	 * 
	 * @param data
	 */
	public boolean checkEmpty(String data) {
		boolean flag = false;
		// True only for a non-null, non-empty string, and whitespace counts as content.
		// "".equals(null) is false, so null still reaches the null test and yields false.
		if (!"".equals(data) && data != null) {
			flag = true;
		}
		return flag;
	}

	/**
	 * 比较两组集合的内容
	 * 
	 * @param mOtherList
	 * @return List<AppInfo2>
	 */
	public List<AppInfo2> chencContent(List<AppInfo2> mOtherList) {
		// Returns local apps whose packName appears nowhere in mOtherList, comparing by packName
		// only, with a nested scan costing local × phone comparisons. An empty phone list returns
		// every local app.
		List<AppInfo2> objList = new ArrayList<AppInfo2>();
		List<AppInfo2> mlist = appManager.queryAppInfo();

		for (int i = 0; i < mlist.size(); i++) {
			AppInfo2 mAppInfo2 = mlist.get(i);
			boolean flag = false;
			for (int j = 0; j < mOtherList.size(); j++) {
				AppInfo2 mAppInfo = mOtherList.get(j);
				if (mAppInfo2.packName.equals(mAppInfo.packName)) {
					flag = true;
					break;
				
				}
			}
			if (!flag) {
				ConsoleLogger.i("*符合*", mAppInfo2.packName+"");
				if (!objList.contains(mAppInfo2)) {
					objList.add(mAppInfo2);
				}
			}

		}
		return objList;
	}
	/**
	 * 比较两组集合的内容客户端想服务器端
	 * 
	 * @param mOtherList
	 * @return List<AppInfo2>
	 */
	public List<AppInfo2> chencContent2(List<AppInfo2> mOtherList) {
		// Mirror of chencContent: phone entries whose packName is absent from the local list. With
		// an empty local list the whole phone list comes back.
		List<AppInfo2> objList = new ArrayList<AppInfo2>();
		List<AppInfo2> mlist = appManager.queryAppInfo();

		for (int i = 0; i < mOtherList.size(); i++) {
			AppInfo2 mAppInfo2 = mOtherList.get(i);
			boolean flag = false;
			for (int j = 0; j < mlist.size(); j++) {
				AppInfo2 mAppInfo = mlist.get(j);
				if (mAppInfo2.packName.equals(mAppInfo.packName)) {
					flag = true;
					break;
				
				}
			}
			if (!flag) {
				ConsoleLogger.i("*local not found for client of app*", mAppInfo2.packName+"");
				if (!objList.contains(mAppInfo2)) {
					objList.add(mAppInfo2);
				}
			}

		}
		return objList;
	}
	/**
	 * 获取设备标识作为Mac地址信息
	 */
	public String getMacAddress(){
		String madcadde ="";
		// The device id stands in as this TV's identifier in outgoing messages; it needs context
		// to be set.
		madcadde = HttpServerUtil.getDeviceId(context);
		return madcadde;
	}

	/**
	 * 记录手机IP地址并建立连接
	 * 
	 * @param doConnect
	 *            ,
	 * @param phone_ipAddress
	 * @param context
	 */
	public void doConnectMessage(String doConnect, String phone_ipAddress,
			Context context) {
		// A null address skips both saving and connecting. The DAO lookup keyed by the address
		// returns empty for an unseen phone, so it is saved once; known addresses are only logged.
		if (phone_ipAddress != null) {

			String ipadress = AppInfoDao.getInstance(context).getAppInfo(
					phone_ipAddress);
			if (ipadress == null || "".equals(ipadress)) {
				AppInfoDao.getInstance(context).saveAppInfo(phone_ipAddress);
			}else{
				ConsoleLogger.i("local_ip:"+ipadress);
			}
			doConnect(phone_ipAddress);
		}
	}

	/**
	 * 建立连接
	 * 
	 * @param doConnect
	 */
	public void doConnect(String doConnect) {
		ConsoleLogger.i(LOG_TAG, "建立连接");
		if (doConnect != null) {
			// Posts what=1 carrying the address, so the reply and the toast run on the handler's
			// looper thread, not on the receiving thread.
			Message message = new Message();
			message.obj = doConnect;
			message.what = 1;
			handler.sendMessage(message);
		}
	}

	/**
	 * 打开远程应用
	 * 
	 * @param open_remoteapp
	 */
	public void openRemoteApp(String open_remoteapp) {
		ConsoleLogger.i(LOG_TAG, "打开远程应用："+open_remoteapp);
		// appManager stays null when the no-arg constructor was used; this fills it in with
		// whatever context is set.
		if(appManager == null) {
			appManager = AppInfoManager.getInstance(context, null);
		}
		boolean flag = appManager.openAppPackName(open_remoteapp);
		if(flag) {
			ConsoleLogger.i(LOG_TAG, "操作成功:"+flag);
		}
	}

	/**
	 * 卸载远程应用
	 * 
	 * @param uninstall_remoteapp
	 */
	public void uninstallRemoteApp(String uninstall_remoteapp) {
		ConsoleLogger.i(LOG_TAG, "卸载远程应用："+uninstall_remoteapp);
		// Needs appManager already set by the context constructor or an earlier open call.
		appManager.uninstallApp(uninstall_remoteapp);
	}

	/**
	 * 安装远程应用
	 * 
	 * @param mAppInfo
	 */
	public void installApp(AppInfo mAppInfo) {

		// Queues the entry first, so the download run started next includes it.
		getDownLoadApkManager().addDownLoadApkList(mAppInfo);
		// 开始下载该应用
		getDownLoadApkManager().startDownFile();

	}

	/**
	 * A Handler built with no Looper argument binds to the constructing thread's Looper. Every
	 * delayed playback step and the connection reply run on that thread.
	 */
	Handler handler = new RemoteHandler(this);

	/**
	 * Picks the launch the handler makes: true uses classId and id, false uses zh_name. Written
	 * here and read later on the handler thread.
	 */
	public boolean isVideo_Onlive = false;
	public String classId = null;
	public String id = null;
	public String zh_name = null;

	/**
	 * 开始直播
	 */
	public void startOnlive() {
		if (zh_name != null) {
			RemoteLauncher.startObviVexHDApkOnlive(context, zh_name);
		}
	}

	/**
	 * 开始点播
	 */
	public void startVideo() {
		if (classId != null && id != null) {
			RemoteLauncher.startObviVexHDApkVideo(context, classId, id);
		}
	}

	/**
	 * 直播方法
	 * 
	 * @param obvivex_zh_name
	 */
	public void setOnliveData(String obvivex_zh_name) {
		// Clears pending 2, 3 and 4 before posting 2, so a burst of requests collapses into one
		// launch using the latest values. The video fields keep their old values but are ignored
		// while the flag is false.
		zh_name = obvivex_zh_name;
		isVideo_Onlive = false;
		handler.removeMessages(2);
		handler.removeMessages(3);
		handler.removeMessages(4);
		handler.sendEmptyMessage(2);
	}

	/**
	 * 点播方法
	 * 
	 * @param videoClassId
	 * @param videoID
	 */
	public void setVideoData(String videoClassId, String videoID) {
		classId = videoClassId;
		id = videoID;
		isVideo_Onlive = true;
		handler.removeMessages(2);
		handler.removeMessages(3);
		handler.removeMessages(4);
		handler.sendEmptyMessage(2);
	}

	public void setControl_Key_Number(String remote_control_key_number_id) {
		// Each digit string "0" to "9" maps to a code seven higher, e.g. "5" gives execKey(12).
		// Any other string does nothing, and null throws, so callers screen it with checkEmpty.
		if (remote_control_key_number_id.equals("0")) {
			execKey(7);
		}
		if (remote_control_key_number_id.equals("1")) {
			execKey(8);
		}
		if (remote_control_key_number_id.equals("2")) {
			execKey(9);
		}
		if (remote_control_key_number_id.equals("3")) {
			execKey(10);
		}
		if (remote_control_key_number_id.equals("4")) {
			execKey(11);
		}
		if (remote_control_key_number_id.equals("5")) {
			execKey(12);
		}
		if (remote_control_key_number_id.equals("6")) {
			execKey(13);
		}
		if (remote_control_key_number_id.equals("7")) {
			execKey(14);
		}
		if (remote_control_key_number_id.equals("8")) {
			execKey(15);
		}
		if (remote_control_key_number_id.equals("9")) {
			execKey(16);
		}
	}

	public void setControlMessage(String remote_control_id) {
		// Exact-match names to codes; unknown names are ignored and at most one branch can match.
		if (remote_control_id.equals("key_up")) {
			execKey(19);
		}
		if (remote_control_id.equals("key_down")) {
			execKey(20);
		}
		if (remote_control_id.equals("key_left")) {
			execKey(21);
		}
		if (remote_control_id.equals("key_right")) {
			execKey(22);
		}
		if (remote_control_id.equals("key_back")) {
			execKey(4);
		}
		if (remote_control_id.equals("key_home")) {
			execKey(3);
		}
		if (remote_control_id.equals("key_menu")) {
			execKey(82);
		}
		if (remote_control_id.equals("key_enter")) {
			execKey(23);
		}
		if (remote_control_id.equals("key_volumedown")) {
			execKey(25);
		}
		if (remote_control_id.equals("key_volumeup")) {
			execKey(24);
		}
		if (remote_control_id.equals("key_volumemute")) {
			execKey(164);
		}
		if (remote_control_id.equals("key_power")) {
			execKey(26);
		}
	}

	public void sendBroadExecuteClearReceiver(Context context) {
		// Both broadcasts share one action and differ only in the extra's key, so the receiver
		// tells clear from speed by which extra is present.
		Intent mIntent = new Intent();
		mIntent.setAction("com.obvivex.control.tv.receiver.ExecuteReceiver");
		mIntent.putExtra("ECECUTE_CLEAR", "ECECUTE_CLEAR");
		context.sendBroadcast(mIntent);
	}

	/**
	 * 发送消息 让播放器执行加速
	 * @param context 上下文
	 */
	public void sendBroadExecuteSpeedReceiver(Context context) {
		Intent mIntent = new Intent();
		mIntent.setAction("com.obvivex.control.tv.receiver.ExecuteReceiver");
		mIntent.putExtra("EXECUTE_SPEED_UP", "EXECUTE_SPEED_UP");
		context.sendBroadcast(mIntent);
	}

	public void execKey(int num) {

		// Route comes from a stored boolean flag: the plugin route when set, otherwise a direct
		// write, falling back to the ADB route only when the write returns false. Without the
		// flag, every key press also files an error report naming the device model.
		boolean isPluginApk = PreferenceStore.getBSharedPreferences(context,
				"IS_OBVIVEX_PLUGIN_APK");
		ConsoleLogger.i(LOG_TAG, "控制" + num + "=签名:" + isPluginApk);
		if (isPluginApk) {
			RemoteLauncher.executeObviVexPlugin(context, num);
		} else {
			boolean mFlag = RemoteLauncher.executeDataWrite(num);
			ConsoleLogger.i("input not user!");
			if (!mFlag) {
				RemoteLauncher.executeADBControl(num);
			}
		}

		if (!isPluginApk) {
			ErrorReporter.reportError(
					context,
					"" + Build.MODEL + " 执行签名控制execKey not found StarskyPluginAPK");
		}
	}
	public DownLoadApkManager getDownLoadApkManager(){
		if (downLoadApkManager == null) {
			downLoadApkManager = new DownLoadApkManager(context);
		}
		return downLoadApkManager;
	}
	public RemoteUtils getTVRemoteUtils(){
		// initSocketSendMsg runs once, on first use, with the context set at that moment.
		if (tvRemoteUtils == null) {
			tvRemoteUtils = RemoteUtils.getInstance();
			tvRemoteUtils.initSocketSendMsg(context);
		}
		return tvRemoteUtils;
	}
}
