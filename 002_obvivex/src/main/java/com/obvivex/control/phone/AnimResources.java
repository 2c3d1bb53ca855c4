/*
 * Fourteen int constants with consecutive values from 2130968576 for
 * app_detial_circlelayout_scale_in to 2130968589 for slide_right_time_short, each one more than
 * the name above it. Being public static final with literal values, they are compile-time
 * constants that Java copies into every class reading them, so a changed value takes effect there
 * only after that class is recompiled.
 */
package com.obvivex.control.phone;

/**
 * 描述: 动画资源文件
 */
public final class AnimResources {

    public final static int app_detial_circlelayout_scale_in = 2130968576;
    public final static int app_detial_circlelayout_scale_out = 2130968577;
    public final static int execute_window_in = 2130968578;
    public final static int execute_window_out = 2130968579;
    public final static int number_control_alpha_in = 2130968580;
    public final static int number_control_alpha_out = 2130968581;
    public final static int popupwindow_in_bottom = 2130968582;
    public final static int popupwindow_out_bottom = 2130968583;
    public final static int rotate = 2130968584;
    public final static int slide_left = 2130968585;
    public final static int slide_left1 = 2130968586;
    public final static int slide_right = 2130968587;
    public final static int slide_right_time_long = 2130968588;
    public final static int slide_right_time_short = 2130968589;
}
