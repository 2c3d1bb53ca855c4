/*
 * Static helpers used across the app. They cover number shortening for play counts, view
 * animations, a brightness colour filter and request signing, where sorted, URL-encoded pairs plus
 * a key are hashed with MD5. They also read the installed version, check for blank strings, format
 * byte sizes, vibrate if enabled, guard against fast double clicks and look for a running service.
 * getDeviceName maps a device description string to a display name.
 */
package com.obvivex.control.phone.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;

import com.obvivex.control.phone.R;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Arrays;
import java.util.LinkedHashMap;

public class AppUtils {
	/**
	 * 将数字字符串转换为以万或亿为单位的显示
	 * 
	 * @param str
	 *            数字字符串
	 */
	public static String setTime(String str) {
		// Keeps the whole units and one truncated decimal digit; e.g. "123456" (6 chars) gives
		// "12" + "." + "3" + "万" = "12.3万", and "1234567890" gives "12.3亿". Strings of four chars
		// or fewer are returned unchanged, and a null string throws.
		if (str.length() > 4 && str.length() <= 8) {
			String tiaojian1 = str.substring(0, str.length() - 4);
			String tiaojian2 = str.substring(str.length() - 4, str.length() - 3);
			str = tiaojian1 + "." + tiaojian2 + "万";
		} else if (str.length() > 8) {
			String tiaojian1 = str.substring(0, str.length() - 8);
			String tiaojian2 = str.substring(str.length() - 8, str.length() - 7);
			str = tiaojian1 + "." + tiaojian2 + "亿";
		}
		return str;
	}
	
	/**
	 * 旋转View
	 */
	public static void rotateImpl(Context context,View view){
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate));
	}
	
	/** 
	 * 结束View旋转
	 */
	public static void rotateEnd(View view){
		if (view.getAnimation() != null) {
			view.getAnimation().cancel();
		}
	}
	
	public static void alphaIn(Context context,View view){
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.number_control_alpha_in));
	}
	public static void alphaOut(Context context,View view){
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.number_control_alpha_out));
	}

	/**
	 * 调节图片亮度
	 * @param imageView
	 * @param i 亮度偏移量
	 */
	public static void changeLight(ImageView imageView, int i) {
		ColorMatrix matrix = new ColorMatrix();
		// This 4x5 matrix adds i to red, green and blue and leaves alpha unchanged; e.g. i = 30
		// turns a red value of 100 into 130.
		matrix.set(new float[] { 1, 0, 0, 0, i, 0, 1, 0, 0, i, 0, 0, 1, 0, i,
				0, 0, 0, 1, 0 });
		imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
	}
	
	/**
	 * 获取播放次数
	 */
	public static String getPlayCount(String playCount){
		String str = playCount;
		// A null, empty or "0" count is replaced by a random whole number from 1000 to 9999; any
		// other value goes through setTime.
		if (null != str && !"".equals(str) && !"0".equals(str)) {
			str = "播放：" + setTime(str);
		}else{
			int playCount1 = (int) Math.floor(Math.random() * 9000 + 1000);
			str = "播放：" + playCount1;
		}
		return str;
	}

	// 获取签名
	public static String getSign(LinkedHashMap<String, String> keyValue,
			String key) {
		// Keys are sorted with an English Collator, and each key and value is URL-encoded and
		// joined as k=v with "&". The key argument is appended with no separator before hashing;
		// e.g. {b:"2", a:"1"} with key "K" hashes "a=1&b=2K". A null value makes URLEncoder throw.
		Collator collator = java.text.Collator
				.getInstance(java.util.Locale.ENGLISH);
		Object[] keysObj = keyValue.keySet().toArray();
		Arrays.sort(keysObj, collator);

		StringBuffer joinedKeyValue = new StringBuffer();

		for (int i = 0; i < keysObj.length; i++) {
			String itemKey = (String) keysObj[i];
			if (joinedKeyValue.length() > 0)
				joinedKeyValue.append("&");
			joinedKeyValue.append(String.format("%s=%s", urlEncodeUTF8(itemKey),
					urlEncodeUTF8(keyValue.get(itemKey))));
		}

		joinedKeyValue.append(key);

		return md5(joinedKeyValue.toString());
	}

	public static String urlEncodeUTF8(String str) {
		try {
			// The checked encoding exception is rethrown unchecked so callers need no try block.
			return URLEncoder.encode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new UnsupportedOperationException(e);
		}
	}

	public static String md5(String str) {
		byte[] digest = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			digest = md.digest(str.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("Huh, MD5 should be supported?", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Huh, UTF-8 should be supported?", e);
		}

		// Each digest byte becomes two lowercase hex digits, with a leading zero for values below
		// 0x10 (e.g. 0x0A gives "0a"), so the result is always 32 characters.
		StringBuilder hash = new StringBuilder(digest.length * 2);
		for (byte b : digest) {
			if ((b & 0xFF) < 0x10)
				hash.append("0");
			hash.append(Integer.toHexString(b & 0xFF));
		}

		return hash.toString();
	}

	/**
	 * 获取动画
	 * 
	 * @param duration
	 */
	public static LayoutAnimationController getAnimationController(int duration) {
		// The delay is a fraction of the animation duration, so each child in layout order starts
		// its fade-in half a duration after the previous one.
		float delay = 0.5f;
		AnimationSet set = new AnimationSet(true);
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(duration);
		set.addAnimation(animation);
		LayoutAnimationController controller = new LayoutAnimationController(
				set, delay);
		controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
		return controller;
	}

	public static int getClientVersion(Context context) {
		int versionCode = -1;
		try {
			// Returns -1 when the package lookup fails, with the exception printed and logged.
			versionCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Log2.debugWithTag("AttriExtractor ClientVersion:", e.toString());
		}
		return -1 != versionCode ? versionCode : -1;
	}

	public static String getClientVersionName(Context context) {
		String versionName = null;
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Log2.debugWithTag("AttriExtractor ClientVersionName:", e.toString());
		}
		// Unlike getVersionName, this never returns null; on a failed lookup it returns a fixed
		// text.
		return null == versionName ? "Not Found ClientVersionName" : versionName;
	}
	
	/**
	 * 获取版本号名称
	 * 
	 * @return 当前应用的版本号名称
	 */
	public static String getVersionName(Context context) {
		PackageManager manager = context.getPackageManager();
		String version = null;
		try {
			// Returns null if the package lookup fails.
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 判断字符串是否为空或只包含空格、制表符和换行符
	 */
	public static boolean isEmpty(String str) {
		// Only space, tab, CR and LF count as blank, so a string holding any other character,
		// including other Unicode whitespace, is not empty.
		if (str == null || "".equals(str)) {
			return true;
		}
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
				return false;
			}
		}
		return true;
	}

	/**
	 * 判断字符串是否非空
	 */
	public static boolean checkEmpty(String str) {
		// Returns true for any non-null, non-empty string, including one made only of spaces,
		// unlike isEmpty.
		return !"".equals(str) && str != null;
	}

	/**
	 * 格式化显示大小
	 * 
	 * @param fileS 字节数
	 */
	public static String getFormatSize(long fileS) {
		String fileSizeString;
		long l = 1024;
		// fileS / l is whole-number long division, so mid is whole kilobytes; e.g. 1536 bytes
		// gives mid 1 and "1.00KB", while 5242880 bytes gives mid2 5.0 and "5.00MB". Values below
		// 1024 are printed as raw bytes.
		double mid = fileS / l;
		if (mid < 1) {
			fileSizeString = fileS + "Byte(s)";
		} else {
			double mid2 = mid / l;
			if (mid2 < 1) {
				BigDecimal bigDecimal = new BigDecimal(Double.toString(mid));
				fileSizeString = bigDecimal
						.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
						+ "KB";
			} else {
				double mid3 = mid2 / 1024;
				if (mid3 < 1) {
					BigDecimal bigDecimal = new BigDecimal(
							Double.toString(mid2));
					fileSizeString = bigDecimal.setScale(2,
							BigDecimal.ROUND_HALF_UP).toPlainString()
							+ "MB";
				} else {
					double mid4 = mid3 / 1024;
					if (mid4 < 1) {
						BigDecimal bigDecimal = new BigDecimal(
								Double.toString(mid3));
						fileSizeString = bigDecimal.setScale(2,
								BigDecimal.ROUND_HALF_UP).toPlainString()
								+ "GB";
					} else {
						BigDecimal bigDecimal = new BigDecimal(mid4);
						fileSizeString = bigDecimal.setScale(2,
								BigDecimal.ROUND_HALF_UP).toPlainString()
								+ "TB";
					}
				}
			}
		}
		return fileSizeString;
	}

	/**
	 * 震动
	 */
	public static void VibratorFunction(Context context)
	{
		// Vibrates only when the stored setting is non-empty and not "0"; the pattern waits 0 ms
		// and buzzes 50 ms, and -1 means it does not repeat.
		String back = AppPreferences.getSharedPreferences(context, "SET_SHATE_ON_OFF_KEY");
		if(back != null && !"".equals(back) && !back.equals("0")){
			Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);  
			long [] pattern = {0, 50, 100}; 
			vibrator.vibrate(pattern, -1);
		}
		
	}
	
	/**
	 * Shared by all callers of isFastDoubleClick, so a click on one control counts against a click
	 * on any other.
	 */
	public static long lastClickTime;
	
	/**
	 * 判断是否重复点击
	 */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// A click within 200 ms of the last accepted click counts as a repeat and does not update
		// lastClickTime, so each tap in a rapid burst is measured against the first one. A zero or
		// negative gap, as when the clock moves back, is accepted.
		if (0 < timeD && timeD < 200) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
	
	/**
	 * 判断SocketService服务是否正在运行
	 */
	public static boolean isWorked(Context context) {
		ActivityManager myManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Checks at most 30 running services, comparing the full class name exactly.
		List<ActivityManager.RunningServiceInfo> runningService = myManager
				.getRunningServices(30);
		for (int i = 0; i < runningService.size(); i++) {
			if (runningService.get(i).service.getClassName().toString()
					.equals("com.obvivex.control.phone.server.SocketService")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 小米盒子
	 */
	public static boolean isXiaoMi(String str) {
		// Substring tests are case-sensitive, and a null or empty string is never a match.
		return null != str
				&& !"".equals(str)
				&& (str.contains("mibox") || str.contains("MiBOX_iCNTV") || str
						.contains("mibox_mini"));
	}

	/**
	 * 海美迪
	 */
	public static boolean isHaiMeiDi(String str) {
		return null != str
				&& !"".equals(str)
				&& (str.contains("full aosp on godbox")
						|| str.contains("hiandroid")
						|| str.contains("himedia")
						|| str.contains("histbandroid")
						|| str.contains("Hi3798MV100"));
	}

	/**
	 * 显示机顶盒名称
	 */
	public static String getDeviceName(String str) {
		// Every check runs in turn and a later match overwrites an earlier one, so the last
		// matching rule wins; e.g. a string holding "mibox_mini" first becomes 小米盒子 and then
		// 小米小盒子. A null str throws at the first contains call.
		Log2.info("getDeviceName  str:" + str);
		String DeviceName = "智能电视";
		if (str.contains("mele")) {// 迈乐盒子
			DeviceName = "迈乐盒子";
		}
		if (str.contains("kiui")) {// 开博尔
			DeviceName = "开博尔";
		}
		if (str.contains("letvx")) {// 乐视电视
			DeviceName = "乐视电视";
		}
		if (str.contains("mygica")) {// 美如画盒子
			DeviceName = "美如画盒子";
		}
		if (str.contains("i5d")) {// 我播盒子
			DeviceName = "我播盒子";
		}
		if (str.contains("mitv")) {// 小米电视
			DeviceName = "小米电视";
		}
		if (str.contains("mibox") || str.contains("MiBOX_iCNTV")) {// 小米盒子
			DeviceName = "小米盒子";
		}
		if (str.contains("aliyun")) {// 阿里云盒子
			DeviceName = "阿里云盒子";
		}
		if (str.contains("skyworth")) {// 创维电视
			DeviceName = "创维电视";
		}
		if (str.contains("konka")) {// 康佳电视
			DeviceName = "康佳电视";
		}
		if (str.contains("tcl")) {// TCL电视
			DeviceName = "TCL电视";
		}
		if (str.contains("hisense")) {// 海信电视
			DeviceName = "海信电视";
		}
		if (str.contains("wasu_")) {// 华数盒子
			DeviceName = "华数盒子";
		}
		if (str.contains("i71")) {// 爱奇艺盒子
			DeviceName = "爱奇艺盒子";
		}
		if (str.contains("diyomate")) {// 迪优美特
			DeviceName = "迪优美特";
		}
		if (str.contains("magicbox") || str.contains("MagicBox")) {// 天猫魔盒
			DeviceName = "天猫魔盒";
		}
		if (str.contains("tianyun")) {// 天敏盒子
			DeviceName = "天敏盒子";
		}
		if (str.contains("10moons")) {// 天敏盒子
			DeviceName = "天敏盒子";
		}
		if (str.contains("lcd1server")) {// cw盒子
			DeviceName = "创维电视";
		}
		// && binds tighter than ||, so this matches either this phone's own Build MODEL and HOST
		// pair or a str that holds both godbox and turui markers.
		if (Build.MODEL.toLowerCase().equals("histbandroidv5 hi3716cv200")
				&& Build.HOST.toLowerCase().equals("platform") || str.contains("full aosp on godbox") && str.contains("debian-turui")) {// 九州盒子
			DeviceName = "九州盒子";
		}
		if (isHaiMeiDi(str)) {// 海美迪
			DeviceName = "海美迪盒子";
		}
		if (str.contains("letv") || str.contains("alexwang")
				|| str.contains("amlogic8726mx")) {// 乐视盒子
			DeviceName = "乐视盒子";
		}
		if (str.contains("s1001") && str.contains("ubuntu")) {// 飞看盒子
			DeviceName = "飞看盒子";
		}
		if (str.contains("geeya_ott_v")) {// 金亚智能盒
			DeviceName = "金亚智能盒";
		}
		if (str.contains("b-200") || str.contains("B-303")) {// 百度影棒
			DeviceName = "百度影棒";
		}
		if (str.contains("led50k600x3d")) {// 海信电视
			DeviceName = "海信电视";
		}
		if (str.contains("softwinerevb")) {// 糖豆盒子
			DeviceName = "糖豆盒子";
		}
		if (str.contains("tp mini")) {// TPmini
			DeviceName = "TPmini";
		}
		if (str.contains("aftb")) {// FireTV
			DeviceName = "FireTV";
		}
		if (str.contains("mbx reference board")) {// 完美星空
			DeviceName = "完美星空";
		}
		if (str.contains("excheer b602")) {// 边锋盒子
			DeviceName = "边锋盒子";
		}
		if (str.contains("root-desktop")) {// 红富士盒子
			DeviceName = "红富士盒子";
		}
		// This repeats the earlier "mbx reference board" test, and because it comes later such a
		// string ends as 杰科盒子.
		if (str.contains("mbx reference board")) {// 杰科盒子
			DeviceName = "杰科盒子";
		}
		if (str.contains("inphic") || str.contains("ninss") || str.contains("INPHIC")) {// 英菲克
			DeviceName = "英菲克";
		}
		if (str.contains("ubuntu-bsw")) {// 迪优美特
			DeviceName = "迪优美特";
		}
		if (str.contains("dm100") || str.contains("Domybox")
				|| str.contains("DM1001")) {// 大麦盒子
			DeviceName = "大麦盒子";
		}
		if (str.contains("px2700")) {// 海信盒子
			DeviceName = "海信盒子";
		}
		if (str.contains("mstart") || str.contains("mstart amber3")) {// 乐视电视
			DeviceName = "乐视电视";
		}
		// Any string holding "c2" becomes 乐视盒子 here unless a later rule matches.
		if (str.contains("c2")) {// 乐视盒子
			DeviceName = "乐视盒子";
		}
		if (str.contains("pbfa3211a")) {// PPBOX
			DeviceName = "PPBOX";
		}
		if (str.contains("mibox_mini")) {// 小米小盒子
			DeviceName = "小米小盒子";
		}
		if (str.contains("we20s")) {// 泰捷盒子
			DeviceName = "泰捷盒子";
		}
		if (str.contains("SL-ATM12")) {
			DeviceName = "示例盒子";
		}
		if (str.contains("Dongle")) {
			DeviceName = "示例影视棒";
		}
		if (str.contains("TVBOX_S4S") || str.contains("YOUMOVIES_S4S")) {// 锋影盒子
			DeviceName = "锋影盒子";
		}
		return DeviceName;
	}
}
