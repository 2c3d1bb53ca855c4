/*
 * Serializable holder of three public strings that describe one app to download.
 */
package com.obvivex.control.tv.model;

import java.io.Serializable;

public class AppInfo implements Serializable
{

 public static final long serialVersionUID = 1L;
 public String app_download_pack_name; // 本地软件包
 public String app_title; // app 名称
 public String app_download_url; // 下载地址

}
