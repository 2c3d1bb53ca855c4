/*
 * Defines seven int style constants that fill 0x7f060000 through 0x7f060006, each used once,
 * declared in name order rather than value order.
 */
package com.obvivex.control.phone;

public final class StyleIds {
    public static final int AppBaseTheme=0x7f060000;
    public static final int AppTheme=0x7f060001;
    public static final int ExecutePopupwindowAnimBottom=0x7f060005;
    public static final int MyTheme_NoTitleBar_CustomBackground=0x7f060006;
    public static final int PopupwindowAnimBottom=0x7f060003;
    public static final int custom_progress_style=0x7f060002;
    public static final int gridview_animation=0x7f060004;
}
