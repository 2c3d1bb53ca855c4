/*
 * Eight hex int constants, 0x7f030000 to 0x7f030007 in declaration order; main, the last, equals
 * MainLayoutIds.main (2130903047).
 */
package com.obvivex.control.tv;

public final class LayoutIds {
    public static final int device_list=0x7f030000;
    public static final int devicelist_window_item=0x7f030001;
    public static final int dowload_float_view=0x7f030002;
    public static final int download_app=0x7f030003;
    public static final int execute_apk_float_view=0x7f030004;
    public static final int install_apk_window=0x7f030005;
    public static final int obvivex_show_toast=0x7f030006;
    public static final int main=0x7f030007;
}
