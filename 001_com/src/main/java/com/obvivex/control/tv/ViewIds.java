/*
 * Twenty hex int constants, 0x7f090000 to 0x7f090013, one apart in declaration order. Each value's
 * low byte is therefore the entry's position counted from zero; for example wifi_name, the
 * sixteenth entry, is 0x7f09000f.
 */
package com.obvivex.control.tv;

public final class ViewIds {
    public static final int control_key_mode_listview=0x7f090000;
    public static final int key_mode_window_text=0x7f090001;
    public static final int dowload_app_name=0x7f090002;
    public static final int dowload_progressbar=0x7f090003;
    public static final int download_app_title=0x7f090004;
    public static final int download_app_progress=0x7f090005;
    public static final int install_app_name=0x7f090006;
    public static final int install_progressbar=0x7f090007;
    public static final int top_line=0x7f090008;
    public static final int center_view=0x7f090009;
    public static final int install_window_btn=0x7f09000a;
    public static final int obvivex_show_toast_textView=0x7f09000b;
    public static final int download_textview=0x7f09000c;
    public static final int download_imageview=0x7f09000d;
    public static final int wifi_linear=0x7f09000e;
    public static final int wifi_name=0x7f09000f;
    public static final int ip_linear=0x7f090010;
    public static final int ip_address=0x7f090011;
    /**
     * The wifi_, ip_ and device_ entries hold the last six values, 0x7f09000e to 0x7f090013.
     */
    public static final int device_linear=0x7f090012;
    public static final int device_name=0x7f090013;
}
