/*
 * Defines 58 int constants, one per layout name. Their values run from 0x7f030000 to 0x7f030039
 * with no gap or repeat, each one the previous plus one in the order declared. Nothing here holds
 * state or runs logic. No value here equals any value in StringIds, StyleIds or ViewIds, because
 * those start with 0x7f05, 0x7f06 and 0x7f0a instead of 0x7f03.
 */
package com.obvivex.control.phone;

/**
 * Every field is a static final int set from a literal, so Java treats it as a constant
 * expression. Callers compile the number into their own code and may use it as a switch case
 * label. Editing a value here therefore does not reach classes that were not recompiled against
 * it.
 */
public final class LayoutIds {
    /**
     * Not the same as home_appstorelist_activity_item, which is 0x7f03000a: the two names differ
     * only by the home_ prefix but hold different values.
     */
    public static final int appstorelist_activity_item=0x7f030000;
    public static final int control_welcome_activity_main=0x7f030001;
    public static final int execute_app_window=0x7f030002;
    public static final int home_activity_float_view=0x7f030003;
    public static final int home_activity_main=0x7f030004;
    public static final int home_activity_main_titlebar=0x7f030005;
    public static final int home_appdetial_imagefragment_main=0x7f030006;
    public static final int home_appstore_fragment_main=0x7f030007;
    public static final int home_appstore_fragment_main_classify=0x7f030008;
    public static final int home_appstoredetial_activity_main=0x7f030009;
    public static final int home_appstorelist_activity_item=0x7f03000a;
    public static final int home_appstorelist_activity_main=0x7f03000b;
    public static final int home_control_float_window=0x7f03000c;
    public static final int home_myappstore_activity_main=0x7f03000d;
    public static final int home_myappstore_adapter_title_item=0x7f03000e;
    public static final int home_onlive_fagment_main=0x7f03000f;
    /**
     * The seven home_r_control_ constants from here down take 0x7f030010 through 0x7f030016 in
     * declaration order, so key_mode1 (0x13) sits directly after key_mode (0x12).
     */
    public static final int home_r_control_gesture_mode=0x7f030010;
    public static final int home_r_control_gesture_touchshowview=0x7f030011;
    public static final int home_r_control_key_mode=0x7f030012;
    public static final int home_r_control_key_mode1=0x7f030013;
    public static final int home_r_control_key_mode_window=0x7f030014;
    public static final int home_r_control_key_mode_window_item=0x7f030015;
    public static final int home_r_control_key_number_window=0x7f030016;
    public static final int home_remote_appstore_item=0x7f030017;
    public static final int home_remote_appstore_main=0x7f030018;
    public static final int home_remotecontrol_fragment=0x7f030019;
    public static final int home_set_activity_main=0x7f03001a;
    public static final int home_set_activity_main_clude=0x7f03001b;
    public static final int home_video_fragment_main=0x7f03001c;
    /**
     * Breaks the name order of its neighbours: it is 0x7f03001d, between home_video_fragment_main
     * (0x1c) and main (0x1e), so values here follow declaration position rather than alphabetical
     * position.
     */
    public static final int obvivex_show_toast=0x7f03001d;
    public static final int main=0x7f03001e;
    public static final int next_load_info=0x7f03001f;
    public static final int onlive_cctvfragment_main=0x7f030020;
    public static final int onlive_epg_item=0x7f030021;
    public static final int onlive_epgactivity_main=0x7f030022;
    public static final int onlive_placefragment_item=0x7f030023;
    public static final int onlive_placefragment_main=0x7f030024;
    public static final int onlive_satelliefragment_item=0x7f030025;
    public static final int onlive_satellitefragment_main=0x7f030026;
    public static final int onlive_search_item=0x7f030027;
    public static final int remote_device_activity_item=0x7f030028;
    public static final int remote_device_activity_main=0x7f030029;
    public static final int search_activity_main=0x7f03002a;
    public static final int search_app_activity_classify_item=0x7f03002b;
    public static final int search_app_activity_main=0x7f03002c;
    public static final int search_appstorelist_activity_main=0x7f03002d;
    public static final int search_detials_titlebar=0x7f03002e;
    public static final int search_onlive_detialsactivity_main=0x7f03002f;
    public static final int search_video_detials_item=0x7f030030;
    public static final int search_video_detialsactivity_main=0x7f030031;
    /**
     * Same name as ViewIds.title (0x7f0a00c3) but a different value, so a reference must name the
     * class to get the intended one.
     */
    public static final int title=0x7f030032;
    public static final int video_anime_fragment_main=0x7f030033;
    public static final int video_arts_fragment_main=0x7f030034;
    public static final int video_chanelfeture_title_item=0x7f030035;
    public static final int video_chanelfeture_videobaseinfo_item=0x7f030036;
    public static final int video_documentary_fragment_main=0x7f030037;
    public static final int video_drama_fragment_main=0x7f030038;
    /**
     * Last and highest constant, 0x7f030039; since the run has no gaps, the 58 fields cover
     * exactly 0x7f030000 through this value.
     */
    public static final int video_move_fragment_main=0x7f030039;
}
