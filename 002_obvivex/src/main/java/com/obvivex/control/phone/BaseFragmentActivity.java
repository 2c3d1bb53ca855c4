/*
 * Shared base for the phone-side screens: it sets up the connection to the remote device, manages
 * a floating button and a remote-control key popup drawn over the activity, and turns
 * keep-screen-on on or off from stored preferences. initialize must run first, because it reads
 * the connected DeviceInfo from the intent and creates remoteUtils, which the float, popup and
 * app-list methods use. floatAdded and floatRemoved ensure the floating layout is added at most
 * once and removed at most once, and destroyed stops new overlays after onDestroy. The is* flags
 * record which screen mode a subclass is showing, and isRemoteControl suppresses both overlays.
 */
package com.obvivex.control.phone;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.obvivex.control.phone.db.RemoteAppInfoHelper;
import com.obvivex.control.phone.model.AppDetail;
import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.network.AppInfoThread;
import com.obvivex.control.phone.network.RemoteUtils;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.RemoteControlPopup;
import com.obvivex.control.phone.wiget.ToastUtil;

import obvivex.android.stats.StatisticsAgent;

import java.util.List;

public class BaseFragmentActivity extends FragmentActivity{

	private static final String TAG = "*BaseFragmentActivity*";
	public boolean  isAppStore   = false;
	public boolean  isVideo      = false;
	public boolean  isOnlive     = false;
	public boolean  isRemoteControl = false; 
	public boolean  isRemoteApp  = false;
	
	public WindowManager     mWindowManager;
	public WindowManager.LayoutParams wmParams;
	/**
	 * Set at the start of onDestroy so that createFloatView and showKeyFloatWindow refuse to add
	 * windows to a finishing activity.
	 */
	boolean                  destroyed = false;
	Context                  context;
	public int               screenWidth;
	public int               screenHeight;
	
	public RemoteUtils       remoteUtils;
	public DeviceInfo        info;
	public AppInfoThread     backDeviceAppInfo;
	
	/**
	 * 悬浮窗
	 */
	public LinearLayout      mFloatLayout;
	public CustomButton      mFloatView;
	public int[]             location                    = new int[2];
	int                      floatX,floatY,lastFloatX,lastFloatY;
	float                    touchDownX,touchDownY;
	public boolean           isFristFloat                = false;
	/**
	 * True from a successful add in createFloatView until removeFloat runs; blocks adding a second
	 * float layout.
	 */
	private boolean          floatAdded                  = false;
	boolean                  touchLocked                 = false;
	boolean                  isDragging                  = false;
	/**
	 * Guards removeView so the same layout is never removed twice.
	 */
	private boolean          floatRemoved                = false;
	private RemoteControlPopup remoteControlPopup;   //遥控器键位悬浮窗
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatisticsAgent.statisticsResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatisticsAgent.statisticsPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		super.onDestroy();
	}
	
	/** 初始化 **/
	public void initialize(){
		// info is null when the intent carries no CONNECT_DEVICE extra.
		info = (DeviceInfo) getIntent().getSerializableExtra("CONNECT_DEVICE");
		remoteUtils=RemoteUtils.getInstance(info);
		remoteUtils.initializeThread();
		getScreenWH();
		this.isFristFloat = false;
	}
	
	/** 创建后台获取设备信息线程 **/
	public void createBackDeviceInfoThread(Context context){
		// Starts a thread only when remoteUtils has a connected device. Each call builds a new
		// AppInfoThread and replaces the backDeviceAppInfo reference.
		DeviceInfo deviceInfo = remoteUtils.getDeviceInfo();
		if(deviceInfo!=null){
			backDeviceAppInfo = new AppInfoThread(context, deviceInfo);
			if(!backDeviceAppInfo.isAlive()){
				backDeviceAppInfo.start();
			}
		}
	}
	
	public void removeBackDeviceInfoThread(){
		if(remoteUtils != null) {
			// Tells the remote side to stop sending app info before the local socket is closed;
			// both steps are null-safe, so this may run more than once.
			remoteUtils.createJson("back_appinfo_close","back_appinfo_close");
		}
		if(backDeviceAppInfo!=null){
			backDeviceAppInfo.closeSocket();
		}
		backDeviceAppInfo = null;
	}
	
	public void getScreenWH(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth=dm.widthPixels;
		screenHeight=dm.heightPixels;
	}

	/**
	 * 开启屏幕常亮
	 */
	public void startScreenPower(Activity activity){
		String isOpen  = AppPreferences.getSharedPreferences(activity, "SET_KEEP_LIGHT_KEY");
		// Any stored value except null, empty or "0" turns keep-screen-on on; for example, "1"
		// enables it.
		if(isOpen!=null&&!"".equals(isOpen)&&!isOpen.equals("0")){
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}
	
	/**
	 * 关闭屏幕常亮
	 */
	public void closeScreenPower(Activity activity) {
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	/**
	 * 获取Float悬浮窗的上次位置X
	 */
	public int getFloatTouchX(Context context){
		int x = 0;
		String message  = AppPreferences.getSharedPreferences(context, "FLOAT_TOUCH_X");
		// Defaults to 0 when the key is missing or is not an integer; the parse error is only
		// printed.
		if(message!=null&&!"".equals(message)){
			try{
				x = Integer.parseInt(message);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return x;
	}
	
	/**
	 * 获取Float悬浮窗的上次位置Y
	 */
	public int getFloatTouchY(Context context){
		int y = 0;
		String message  = AppPreferences.getSharedPreferences(context, "FLOAT_TOUCH_Y");
		if(message!=null&&!"".equals(message)){
			try{
				y = Integer.parseInt(message);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return y;
	}
	 
	/**
	 * 将AppInfo转换为InstalledApp
	 */
	public InstalledApp  getMyAppInfo(AppInfo appInfo){
		InstalledApp appInfo2 = new InstalledApp();
		appInfo2.appName = appInfo.title;
		appInfo2.packName = appInfo.package_name;
		appInfo2.appVersionName = appInfo.version_name;
		appInfo2.icon = appInfo.icon;
		return appInfo2;
	}
	
	/**
	 * 将AppDetail转换为InstalledApp
	 */
	public InstalledApp  getMyAppInfo1(AppDetail appInfo){
		InstalledApp appInfo2 = new InstalledApp();
		appInfo2.appName = appInfo.title;
		appInfo2.packName = appInfo.package_name;
		appInfo2.appVersionName = appInfo.version_name;
		appInfo2.icon = appInfo.icon;
		return appInfo2;
	}
	
	/**
	 * @Description: 发送一个延时的消息
	 */
	public void handlerData(Handler handler,Object obj,int what, long time) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj; 
		// time is a delay in milliseconds counted from now; the message is delivered on the
		// handler's own thread.
		handler.sendMessageDelayed(msg, time);
	}

	/**
	 * 创建浮动窗口设置布局参数的常规过程
	 */
	public void createFloatView(final RemoteUtils remoteUtils) {
		String message  = AppPreferences.getSharedPreferences(BaseFragmentActivity.this, "SET_FLOAT_REMOTECONTROL_KEY");
		// The float is opt-in: a missing, empty or "0" preference value means nothing is shown.
		if(message==null||"".equals(message)||message.equals("0")){
			return;
		}
		if(isRemoteControl==true) return; //当前是遥控器界面，则不出现悬浮窗
		if(floatAdded == true) return;
		if(destroyed){
			return;
		}
		// The flags change before the view is added, so repeated calls, such as onResume followed
		// by setFragmentTag, add only one layout until removeFloat clears floatAdded.
		floatAdded = true;
		floatRemoved = false;

		wmParams = new WindowManager.LayoutParams();
		// 获取WindowManager
		mWindowManager = (WindowManager) getWindowManager();

		wmParams.format = PixelFormat.TRANSLUCENT; // 背景透明
		// FLAG_NOT_FOCUSABLE keeps key events, including Back, going to the activity instead of
		// the float window.
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		wmParams.gravity = Gravity.LEFT | Gravity.TOP; // 设置重心位置
		// 以屏幕左上角为原点，设置x、y初始值，相对于gravity
		wmParams.x = 0;
		wmParams.y = 0;

		// 设置悬浮窗口长宽数据
		wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

		LayoutInflater inflater2 = getLayoutInflater();
		mFloatLayout = (LinearLayout) inflater2.inflate(R.layout.home_activity_float_view, null);
		mWindowManager.addView(mFloatLayout, wmParams);
		mFloatView = (CustomButton) mFloatLayout.findViewById(R.id.home_float_button);

		// Posted with zero delay, so FloatPositionUpdater runs on this thread's looper after the
		// current call returns, once the layout has been added.
		new Handler().postDelayed(new FloatPositionUpdater(this), 0);


		mFloatView.setOnTouchListener(new FloatTouchListener(this, remoteUtils));


	}

	
	/**
	 * @Description: 发送远程设备已安装应用信息，没有缓存时启动后台获取线程
	 */
	public void sendRemoteMsgAppContent(Context context){
		DeviceInfo  deviceInfo = remoteUtils.getDeviceInfo();
        if(deviceInfo != null){
        	RemoteAppInfoHelper remoteAppInfoHelper = RemoteAppInfoHelper.getInstance(context);
            // Looks up cached apps by the device's IP address. If the cache is empty or missing,
            // the remote is told to start sending and the background thread is started to collect
            // the apps.
            List<InstalledApp> list = remoteAppInfoHelper.getAppInfos(deviceInfo.ipAddress, false);
            if(list !=null&&list.size()>0){
            	remoteUtils.createRemoteUpdateJson22(list);
            }else{
                remoteUtils.createJson("back_appinfo_start", "back_appinfo_start");
                createBackDeviceInfoThread(context);
            }
        }
	}

	/**
	 * 删除浮动窗口
	 */
	public void removeFloat() {
		// All three checks matter, because removeFloat is called from onStop, onDestroy,
		// backFinish and tab switches, often when no float is present; the toast is hidden in
		// every case.
		if (mWindowManager != null && mFloatLayout != null&&!floatRemoved) {
			floatRemoved = true;
			floatAdded = false;
			mWindowManager.removeView(mFloatLayout);
		}
		ToastUtil.hidToast();
	}

	
	/**
	 * @Description: 显示遥控器按键悬浮窗
	 */
	public void showKeyFloatWindow(RemoteUtils  remoteUtils){
		ToastUtil.hidToast();
		if(isRemoteControl||destroyed) return;
		// The small float button is removed first so only one overlay is on screen; width and
		// height come from dimension resources already converted to pixels.
		removeFloat();
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.home_control_float_window, null);
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		
		int width  = getResources().getDimensionPixelSize(R.dimen.common_measure_350dp);
		int height = getResources().getDimensionPixelSize(R.dimen.common_measure_520dp);
		remoteControlPopup = new RemoteControlPopup(this,view,width,height,remoteUtils,new BaseFragmentWindowListener(this));
		remoteControlPopup.show(view);
		
	}


}
