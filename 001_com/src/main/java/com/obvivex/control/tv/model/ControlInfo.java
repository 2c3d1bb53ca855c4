/*
 * Plain holder of command strings, one field for each remote action, with a toString for logging.
 */
package com.obvivex.control.tv.model;

public class ControlInfo
{
 public String remote_control = ""; // 遥控
 public String remote_control_key_number = ""; // 遥控数字
 public String back_appinfo_start = ""; // 返回首页软件包
 public String back_appinfo_close = ""; // 退出软件包
 public String doConnect = ""; // 重连
 public String uninstall_remoteapp = ""; // 卸载应用包
 public String open_remoteapp = ""; // 窗口打开应用包数据
 public String install_app = ""; // 下载安装
 /**
  * Unlike the fields above, these three start as null rather than empty.
  */
 public String execute_clear; // 清理后台
 public String execute_speed; // 执行测速
 public String start_video_player; // 启动本地播放器

 /**
  * Leaves out execute_clear and execute_speed, so those two never appear in the text.
  */
 @Override
 public String toString()
 {
  return "ControlInfo [remote_control=" + remote_control + ", remote_control_key_number=" + remote_control_key_number + ", back_appinfo_start=" + back_appinfo_start + ", back_appinfo_close=" + back_appinfo_close + ", doConnect=" + doConnect + ", uninstall_remoteapp=" + uninstall_remoteapp
    + ", open_remoteapp=" + open_remoteapp + ", install_app=" + install_app + ", start_video_player=" + start_video_player + "]";
 }

}
