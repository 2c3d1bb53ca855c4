/*
 * Foreground service that runs the TV side's socket threads and manages the companion plugin app.
 * onCreate stores the context, publishes the Wi-Fi address to HttpServerUtil, sets a default
 * device name, and registers network and package receivers. Network recovery, through
 * NetworkStateCallback, posts messages 4 and 3 to the shared handler. Message 4 restarts the
 * receive and back threads and schedules the plugin check after 2 s and AdbController after 10 s.
 * Helper classes in this package use the handler, the two plugin tasks, the context and the
 * threads through package-private fields, so those fields are the state they share.
 */
package com.obvivex.control.tv.server;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obvivex.control.tv.MainActivity;
import com.obvivex.control.tv.R;
import com.obvivex.control.tv.listener.ListenerManager;
import com.obvivex.control.tv.listener.NetworkUtils;
import com.obvivex.control.tv.remote.AppInfoServerThread;
import com.obvivex.control.tv.remote.DeviceBroadcastThread;
import com.obvivex.control.tv.remote.RemoteUtils;
import com.obvivex.control.tv.remote.SocketReceiveThread;
import com.obvivex.control.tv.receiver.AppReveiver;
import com.obvivex.control.tv.receiver.ExecuteReceiver;
import com.obvivex.control.tv.receiver.NetworkStateReceiver;
import com.obvivex.control.tv.util.ConsoleLogger;
import com.obvivex.control.tv.util.DeviceInfo;
import com.obvivex.control.tv.util.HttpServerUtil;
import com.obvivex.control.tv.util.PreferenceStore;
import com.obvivex.control.tv.wiget.CustomTextView;

import java.util.ArrayList;

/**
 * @ClassName: TVSocketService
 */
public class TVSocketService extends Service {

	public static final String TAG = "=TVSocketService=";

	/**
	 * Class name that isWorked looks for among the running services.
	 */
	public static final String SOCKETSETVER = "com.obvivex.control.tv.SocketService";

	/**
	 * Replaced by each startThreads call and set to null by closeSocket; null until the first
	 * network-enabled event.
	 */
	SocketReceiveThread serverThread;
	
	/**
	 * closeSocket shuts this down along with the other two threads when it is non-null.
	 */
	DeviceBroadcastThread deviceThread;

	AppInfoServerThread backThread;

	private NetworkStateReceiver networkReceiver;

	private AppReveiver appReceiver;

	private ExecuteReceiver installReceiver;
	
	/**
	 * Set to this service in onCreate; helpers read it, so nothing that uses it may run before
	 * onCreate.
	 */
	Context context;

	/**
	 * Plain Binder with no methods of its own, returned by onBind.
	 */
	private Binder binder = new Binder();

	/**
	 * Built when the service is constructed, which Android does on the main thread, so messages
	 * and posted tasks run on the main thread.
	 */
	Handler handler = new TVSocketHandler(this);

	Runnable bindPluginTask = new BindPluginTask(this);

	Runnable startPluginTask = new StartPluginTask(this);

	private void initDeviceName() {
		// A default name based on the device model is written only when none is stored, so an
		// existing name is kept.
		String name = PreferenceStore.getSharedPreferences(context, "DEVICE_NAME");
		if (name == null || "".equals(name)) {
			String str = DeviceInfo.getDeviceName(Build.MODEL);
			PreferenceStore.setSharedPreferences(context, "DEVICE_NAME", str);
		}
	}

	/**
	 * Runs from handler message 4 on every network reconnect. Each call builds new thread objects,
	 * so the isAlive checks always pass. Earlier server and back threads are closed first.
	 */
	final void startThreads() {

		// Earlier threads are closed before new ones are built, so a reconnect does not leave two
		// server or back threads running.
		if (serverThread != null)
			serverThread.closeSocketThread();
		if (backThread != null)
			backThread.closeBackThread();

		serverThread = new SocketReceiveThread(context);
		if (!serverThread.isAlive())
			serverThread.start();

		/**开启反馈通道 */
		backThread = new AppInfoServerThread(context);
		if (!backThread.isAlive())
			backThread.start();
		
		// Clearing first stops repeated calls from stacking plugin checks and ADB initializations;
		// with these delays the plugin check (2 s) runs before AdbController (10 s).
		handler.removeMessages(1);
		handler.removeMessages(2);
		handler.sendEmptyMessageDelayed(1, 10 * 1000);
		handler.sendEmptyMessageDelayed(2, 2 * 1000L);

		registerInstallAppReceiver();
	}
	
	/**
	 * 初始化远程app和设备信息
	 */
	final void sendDeviceMessages(){
		RemoteUtils utils = RemoteUtils.getInstance();
		utils.initSocketDeviceSendMsg(context);
		utils.initSocketSendMsg(context);
		// Runs after both init calls on the same RemoteUtils singleton.
		utils.sendDeviceMsg("startdeviceMsg");
	}

	/**
	 * Listens for connectivity changes and Wi-Fi hotspot state changes; the callback turns them
	 * into socket shutdown or restart.
	 */
	private void registerNetworkReceiver() {
		// 注册介绍广播,当插入服务其断开链接再次自动连接上时
		networkReceiver = new NetworkStateReceiver(new NetworkStateCallback(this));

		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
		registerReceiver(networkReceiver, filter);
	}

	/**
	 * 启动线程去检测插件是否安装
	 * 
	 */
	final void startPluginCheck() {
		// A new thread for each call, so the package lookup and version check run off the
		// handler's thread.
		new PluginCheckThread(this).start();
	}

	final void bindPluginService() {
		// Binds to the plugin's KeyServer with BIND_AUTO_CREATE, which creates that service if it
		// is not running; connection events arrive in pluginConnection.
		Intent intent = new Intent();
		intent.setComponent(new ComponentName("com.obvivex.control.plugin", "com.obvivex.control.plugin.KeyServer"));
		bindService(intent, pluginConnection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Although declared after bindPluginService, it is initialized with the other fields at
	 * construction, so it is set before any bind call.
	 */
	private ServiceConnection pluginConnection = new PluginConnection(this);

	final void startPluginService() {
		// Explicit start request for the same KeyServer component that bindPluginService binds to.
		Intent intent = new Intent();
		intent.setComponent(new ComponentName("com.obvivex.control.plugin", "com.obvivex.control.plugin.KeyServer"));
		startService(intent);
	}

	private void restartSocketService() {
		// Sends an explicit start request for this service's own component; onDestroy calls it
		// before finishing.
		Intent i = new Intent();
		i.setComponent(new ComponentName("com.obvivex.control.tv", "com.obvivex.control.tv.server.TVSocketService"));
		startService(i);
	}

	public static boolean isWorked(Context context) {
		// Scans at most 30 running-service entries for SOCKETSETVER and returns false when it is
		// not among them.
		ActivityManager myManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
		ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager.getRunningServices(30);
		for (int i = 0; i < runningService.size(); i++) {
			if (runningService.get(i).service.getClassName().toString().equals(SOCKETSETVER)) {
				ConsoleLogger.i(TAG, "SocketServer isRunnable!");
				return true;
			}
		}
		return false;
	}
	
	public void closeSocket(){
		// Each existing thread is closed and its field cleared, so a second call does nothing and
		// startThreads starts from empty fields.
		if (serverThread != null) {
			serverThread.closeSocketThread();
			serverThread = null;
		}
		
		if (backThread != null) {
			backThread.closeBackThread();
			backThread = null;
		}
		if(deviceThread != null){
			deviceThread.closeDeviceThread();
			deviceThread = null;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		ConsoleLogger.i(TAG, "=onDestroy=");
		context = this;
		createIp();
		initDeviceName();
		registerNetworkReceiver();
		registerAppReceiver();
	}

	@Override
	public void onDestroy() {
		ConsoleLogger.i(TAG, "=onDestroy=");
		// Threads are closed and receivers unregistered before the restart request for this
		// service is sent.
		closeSocket();
		unregisterReceiver();

		ListenerManager.getInstance().removeAllDeviceImpl();
		restartSocketService();
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		ConsoleLogger.i(TAG, "=onDestroy=");
		// Each start request calls startForeground with the same notification id, so the one
		// notification is posted again.
		createNotification();
		// The incoming flags value is replaced with START_STICKY before it is passed to
		// Service.onStartCommand.
		return super.onStartCommand(intent, START_STICKY, startId);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// unbindService throws IllegalArgumentException when pluginConnection was never bound;
		// that case is caught and only logged.
		try {
			unbindService(pluginConnection);
		} catch (IllegalArgumentException e) {
			ConsoleLogger.i(TAG, "plugin service not bound");
		}
		return super.onUnbind(intent);
	}

	/**
	 * 注册一个广播监听app的安装和卸载
	 * 
	 * @Title: registerAppReceiver
	 * @return void 返回类型
	 */
	public void registerAppReceiver() {
		appReceiver = new AppReveiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
		// Package add, remove and replace broadcasts carry a package URI, so the filter needs this
		// data scheme to match them.
		filter.addDataScheme("package");
		registerReceiver(appReceiver, filter);
	}

	public void registerInstallAppReceiver() {
		// Any earlier ExecuteReceiver is unregistered first, so repeated startThreads calls leave
		// a single registration.
		if (installReceiver != null)
			unregisterReceiver(installReceiver);
		installReceiver = new ExecuteReceiver(context);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.obvivex.control.tv.receiver.ExecuteReceiver");
		registerReceiver(installReceiver, filter);
	}

	public void restStartSocketServer() {
		// startServer sends a start request for this service, so onStartCommand runs again and
		// reposts the notification.
		startServer();
	}

	public void startServer() {
		Intent i = new Intent(this, TVSocketService.class);
		startService(i);
	}

	public void unregisterReceiver() {
		// Only receivers that were created get unregistered: networkReceiver and appReceiver are
		// set in onCreate, installReceiver on the first startThreads.
		if (networkReceiver != null)
			unregisterReceiver(networkReceiver);

		if (appReceiver != null)
			unregisterReceiver(appReceiver);

		if (installReceiver != null)
			unregisterReceiver(installReceiver);
	}

	/**
	 * 创建局域网的ip地址
	 * 
	 * @Title: createIp
	 * @return void 返回类型
	 */
	public void createIp() {
		WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		ConnectivityManager connect = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Takes the Wi-Fi interface address found by NetworkUtils and stores it as
		// HttpServerUtil's host address, once per onCreate.
		HttpServerUtil.setHostAddress(NetworkUtils.getRealWifiNetworkInterface(wifi,connect));
	}

	public void createNotification() {
		Notification notification = new Notification(R.drawable.ic_launcher, "my_service_name", System.currentTimeMillis());
		Intent i = new Intent(this, MainActivity.class);
		PendingIntent pendingintent = PendingIntent.getActivity(this, 0, i, 0);
		// FLAG_ONGOING_EVENT marks the notification as ongoing; tapping it opens MainActivity
		// through the pending intent.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		notification.setLatestEventInfo(this, "MyServiceNotification", "MyServiceNotification is running!", pendingintent);
		this.startForeground(819, notification);
	}

	/**
	 * 创建悬浮框
	 * 
	 * @Title: createSpeedFloat
	 * @return void 返回类型
	 */
	public void createSpeedFloat() {
		// Adds an overlay window anchored bottom-left that takes neither focus nor touch events,
		// built from the execute_apk_float_view layout.
		WindowManager wm = (WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
		wmParams.format = PixelFormat.TRANSPARENT;
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		wmParams.type = 2006;
		
		wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wmParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
		
		wmParams.windowAnimations = R.anim.slide_right;

		LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.execute_apk_float_view, null);

		CustomTextView nameText = (CustomTextView) layout.findViewById(R.id.install_app_name);
		
		ProgressBar install_progressbar = (ProgressBar) layout.findViewById(R.id.install_progressbar);
		install_progressbar.setIndeterminate(true);

		nameText.setText("正在优化加速...");

		// Both views are configured and then set to GONE, so the window is added with its text and
		// progress bar hidden.
		nameText.setVisibility(View.GONE);
		install_progressbar.setVisibility(View.GONE);

		wm.addView(layout, wmParams);
	}

}
