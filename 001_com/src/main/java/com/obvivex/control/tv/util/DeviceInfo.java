package com.obvivex.control.tv.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 设备名称与客户端版本 (与手机端 AppUtils 相同的规则)
 */
public class DeviceInfo {

	public static int getClientVersion(Context context) {
		int versionCode = -1;
		try {
			versionCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			ConsoleLogger.d("AttriExtractor ClientVersion:", e.toString());
		}
		return -1 != versionCode ? versionCode : -1;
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
		ConsoleLogger.info("getDeviceName  str:" + str);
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
