/*
 * Declares 184 int constants whose values run without a gap from 2130837504 for app_default to
 * 2130837687 for normal_white, each one more than the constant above it, even across the blank
 * lines that split the list into groups. Every field is public static final with a literal
 * initializer, so Java treats it as a compile-time constant and copies the number into each class
 * that reads it; a changed value reaches such a class only after it is recompiled. The class has
 * no methods and is only a table from names to numbers.
 */
package com.obvivex.control.phone;

public final class DrawableResources {

    /**
     * The run opens at 2130837504; app_default through app_sreach_tsvideo take the first fifteen
     * values, ending at 2130837518.
     */
    public final static int app_default                             =2130837504;
    public final static int app_game                                =2130837505;
    public final static int app_life                                =2130837506;
    public final static int app_music                               =2130837507;
    public final static int app_onlive                              =2130837508;
    public final static int app_setting                             =2130837509;
    public final static int app_sptors                              =2130837510;
    /**
     * The app_sreach_ names sit back to back from 2130837511 for app_sreach_game to 2130837518 for
     * app_sreach_tsvideo, and app_sreach_video continues the series after the blank line.
     */
    public final static int app_sreach_game                         =2130837511;
    public final static int app_sreach_life                         =2130837512;
    public final static int app_sreach_music                        =2130837513;
    public final static int app_sreach_onlive                       =2130837514;
    public final static int app_sreach_sports                       =2130837515;
    public final static int app_sreach_teach                        =2130837516;
    public final static int app_sreach_tools                        =2130837517;
    public final static int app_sreach_tsvideo                      =2130837518;

    /**
     * After the blank line the count resumes at 2130837519, so the gap in the source leaves no gap
     * in the values.
     */
    public final static int app_sreach_video                        =2130837519;
    public final static int app_store_allapp_style                  =2130837520;
    public final static int app_teacher                             =2130837521;
    public final static int app_video                               =2130837522;
    public final static int appdetial_image_default                 =2130837523;
    /**
     * appdetial_image_focus_normal and appdetial_image_focus_press are one apart, 2130837524 and
     * 2130837525; the same normal-then-press step of one recurs through the file, as with
     * appstore_normal_icon 2130837526 and appstore_press_icon 2130837527.
     */
    public final static int appdetial_image_focus_normal            =2130837524;
    public final static int appdetial_image_focus_press             =2130837525;
    public final static int appstore_normal_icon                    =2130837526;
    public final static int appstore_press_icon                     =2130837527;
    public final static int arrow_right                             =2130837528;
    public final static int article_listview_item_bg                =2130837529;

    /**
     * back_icon_style at 2130837530 opens the next group, with back_nirmal and back_press
     * following at 2130837531 and 2130837532.
     */
    public final static int back_icon_style                         =2130837530;
    public final static int back_nirmal                             =2130837531;
    public final static int back_press                              =2130837532;
    public final static int bg_toast                                =2130837533;
    public final static int btn_circual_blue_style                  =2130837534;
    public final static int btn_circual_gray_style                  =2130837535;
    public final static int btn_circual_hollow_gray_style           =2130837536;
    public final static int btn_circual_hollow_style                =2130837537;
    public final static int btn_circual_style                       =2130837538;
    public final static int btn_circual_white_style                 =2130837539;
    public final static int btn_corners_background                  =2130837540;
    public final static int btn_device_text_color_style             =2130837541;
    public final static int btn_focus_blue_write_style              =2130837542;
    public final static int btn_open_app_normal                     =2130837543;
    public final static int btn_open_app_press                      =2130837544;
    public final static int btn_text_focus_blue_write_style         =2130837545;
    /**
     * button_normal and button_press hold 2130837546 and 2130837547, and control_logo closes the
     * group at 2130837548.
     */
    public final static int button_normal                           =2130837546;
    public final static int button_press                            =2130837547;
    public final static int control_logo                            =2130837548;

    /**
     * A three-value group, 2130837549 to 2130837551, from control_welcome_bg to device_bg.
     */
    public final static int control_welcome_bg                      =2130837549;
    public final static int current_playback                        =2130837550;
    public final static int device_bg                               =2130837551;

    /**
     * The device_ and epg_ names span 2130837552 to 2130837559; epg_icon_style at 2130837557 comes
     * one and two before epg_normal and epg_press.
     */
    public final static int device_is_connect                       =2130837552;
    public final static int device_loading                          =2130837553;
    public final static int device_loading_bg                       =2130837554;
    public final static int device_normal_icon                      =2130837555;
    public final static int device_press_icon                       =2130837556;
    public final static int epg_icon_style                          =2130837557;
    public final static int epg_normal                              =2130837558;
    public final static int epg_press                               =2130837559;

    /**
     * The execute_, findall_ and float_volumn_ names take 2130837560 to 2130837568, and the four
     * float_volumn_ entries alternate normal and press.
     */
    public final static int execute_app_window_style                =2130837560;
    public final static int execute_window_btn_style                =2130837561;
    public final static int execute_window_textview_style           =2130837562;
    public final static int findall_imag_normal                     =2130837563;
    public final static int findall_imag_press                      =2130837564;
    public final static int float_volumn_down_normal                =2130837565;
    public final static int float_volumn_down_press                 =2130837566;
    public final static int float_volumn_up_normal                  =2130837567;
    public final static int float_volumn_up_press                   =2130837568;

    /**
     * A two-value group: font_green_gray 2130837569 and gridview_focus_style 2130837570.
     */
    public final static int font_green_gray                         =2130837569;
    public final static int gridview_focus_style                    =2130837570;

    /**
     * This group fills 2130837571 to 2130837579 and is not kept in strict name order:
     * obvivex_showtoast_bg_circual_style at 2130837576 sits between imageview_circual_style and
     * key_back_normal.
     */
    public final static int home_device_icon_style                  =2130837571;
    public final static int home_float_button                       =2130837572;
    public final static int home_search_icon_style                  =2130837573;
    public final static int ic_launcher                             =2130837574;
    public final static int imageview_circual_style                 =2130837575;
    public final static int obvivex_showtoast_bg_circual_style        =2130837576;
    public final static int key_back_normal                         =2130837577;
    public final static int key_back_press                          =2130837578;
    public final static int key_bg_circual_style                    =2130837579;

    /**
     * The key_float_ names start here; each direction has a normal value followed one later by its
     * press value, for example key_float_down_normal 2130837586 and key_float_down_press
     * 2130837587.
     */
    public final static int key_circle_bg                           =2130837580;
    public final static int key_control_float_window_bg_circual_style=2130837581;
    public final static int key_down_normal                         =2130837582;
    public final static int key_down_up_normal                      =2130837583;
    public final static int key_float_back_normal                   =2130837584;
    public final static int key_float_back_press                    =2130837585;
    public final static int key_float_down_normal                   =2130837586;
    public final static int key_float_down_press                    =2130837587;
    public final static int key_float_horizontal_line                =2130837588;

    /**
     * The left, menu, ok and right float keys take 2130837589 to 2130837596 in normal-then-press
     * order, and key_float_up_normal ends the group at 2130837597.
     */
    public final static int key_float_left_normal                   =2130837589;
    public final static int key_float_left_press                    =2130837590;
    public final static int key_float_menu_normal                   =2130837591;
    public final static int key_float_menu_press                    =2130837592;
    public final static int key_float_ok_normal                     =2130837593;
    public final static int key_float_ok_press                      =2130837594;
    public final static int key_float_right_normal                  =2130837595;
    public final static int key_float_right_press                   =2130837596;
    public final static int key_float_up_normal                     =2130837597;

    /**
     * key_float_up_press at 2130837598 pairs with key_float_up_normal at 2130837597 across the
     * blank line; the group then runs to key_menu_press at 2130837606.
     */
    public final static int key_float_up_press                      =2130837598;
    public final static int key_float_vertical_line                 =2130837599;
    public final static int key_float_widnwo_circual_style          =2130837600;
    public final static int key_home_line                           =2130837601;
    public final static int key_home_normal                         =2130837602;
    public final static int key_home_press                          =2130837603;
    /**
     * key_left_normal at 2130837604 has no press value beside it; the next number goes to
     * key_menu_normal.
     */
    public final static int key_left_normal                         =2130837604;
    public final static int key_menu_normal                         =2130837605;
    public final static int key_menu_press                          =2130837606;

    /**
     * The key_mode_ and key_number_ names and key_ok_bg_selector and key_ok_normal fill 2130837607
     * to 2130837616.
     */
    public final static int key_mode_bg                             =2130837607;
    public final static int key_mode_normal                         =2130837608;
    public final static int key_mode_press                          =2130837609;
    public final static int key_mode_widnwo_circual_style           =2130837610;
    public final static int key_mouse                               =2130837611;
    public final static int key_number_btn_bg_normal                =2130837612;
    public final static int key_number_btn_bg_press                 =2130837613;
    public final static int key_number_widnwo_circual_style         =2130837614;
    public final static int key_ok_bg_selector                      =2130837615;
    public final static int key_ok_normal                           =2130837616;

    /**
     * key_ok_press at 2130837617 is one past key_ok_normal at 2130837616 across the blank line;
     * the five key_touch_ names that follow take 2130837621 to 2130837625.
     */
    public final static int key_ok_press                            =2130837617;
    public final static int key_ott_normal                          =2130837618;
    public final static int key_ott_press                           =2130837619;
    public final static int key_right_normal                        =2130837620;
    public final static int key_touch_click                         =2130837621;
    public final static int key_touch_down                          =2130837622;
    public final static int key_touch_left                          =2130837623;
    public final static int key_touch_right                         =2130837624;
    public final static int key_touch_up                            =2130837625;

    /**
     * The volume keys alternate normal and press from 2130837628 to 2130837631, and the group ends
     * with movie_default_bg at 2130837635.
     */
    public final static int key_up_normal                           =2130837626;
    public final static int key_volum_bg                            =2130837627;
    public final static int key_volum_down_normal                   =2130837628;
    public final static int key_volum_down_press                    =2130837629;
    public final static int key_volum_up_normal                     =2130837630;
    public final static int key_volum_up_press                      =2130837631;
    public final static int key_write_line                          =2130837632;
    public final static int move_normal_icon                        =2130837633;
    public final static int move_press_icon                         =2130837634;
    public final static int movie_default_bg                        =2130837635;

    /**
     * The onlive_ names, progressbar, the two r_btn_ selectors and remote_normal_icon occupy
     * 2130837636 to 2130837645.
     */
    public final static int onlive_chanel_ico_circual_style         =2130837636;
    public final static int onlive_defualt_icon                     =2130837637;
    public final static int onlive_epg_btn_style                    =2130837638;
    public final static int onlive_epg_style                        =2130837639;
    public final static int onliveplay_normal_icon                  =2130837640;
    public final static int onliveplay_press_icon                   =2130837641;
    public final static int progressbar                             =2130837642;
    public final static int r_btn_key_mode_selector                 =2130837643;
    public final static int r_btn_key_number_volue_selector         =2130837644;
    public final static int remote_normal_icon                      =2130837645;

    /**
     * remote_press_icon at 2130837646 is one after remote_normal_icon at 2130837645 on the far
     * side of the blank line; the search names follow up to 2130837652.
     */
    public final static int remote_press_icon                       =2130837646;
    public final static int remotecontrol_normal_icon               =2130837647;
    public final static int remotecontrol_press_icon                =2130837648;
    public final static int search_edittext_circual_style           =2130837649;
    public final static int search_normal_icon                      =2130837650;
    public final static int search_press_icon                       =2130837651;
    public final static int search_video_detial_goplayer_selector   =2130837652;

    /**
     * The set_ and setting_ names run from 2130837653 to 2130837662, with set_normal and set_press
     * as the adjacent pair 2130837655 and 2130837656.
     */
    public final static int set_feedback                            =2130837653;
    public final static int set_grade                               =2130837654;
    public final static int set_normal                              =2130837655;
    public final static int set_press                               =2130837656;
    public final static int set_share                               =2130837657;
    public final static int set_shutdown                            =2130837658;
    public final static int set_yjjs                                =2130837659;
    public final static int set_yjql                                =2130837660;
    public final static int setting_close_switch                    =2130837661;
    public final static int setting_finddevice                      =2130837662;

    /**
     * A four-value group ending with splash1 at 2130837666; splash2 continues at 2130837667 after
     * the blank line.
     */
    public final static int setting_icon_style                      =2130837663;
    public final static int setting_open_switch                     =2130837664;
    public final static int setting_rel_focus_style                 =2130837665;
    public final static int splash1                                 =2130837666;

    /**
     * The splash and sreach_ names run from 2130837667 to 2130837674.
     */
    public final static int splash2                                 =2130837667;
    public final static int splash3                                 =2130837668;
    public final static int splash_image_focus_normal               =2130837669;
    public final static int splash_image_focus_press                =2130837670;
    public final static int sreach_onlive_title_bg_normal           =2130837671;
    public final static int sreach_onlive_title_bg_press            =2130837672;
    public final static int sreach_onlive_title_text_style          =2130837673;
    public final static int sreach_text_focus_white_gray_black_style=2130837674;

    /**
     * The last group starts with tab_select at 2130837675 and runs through the text_focus_ styles
     * to 2130837683.
     */
    public final static int tab_select                              =2130837675;
    public final static int text_focus_blue_black_style             =2130837676;
    public final static int text_focus_blue_gray_black_style        =2130837677;
    public final static int text_focus_blue_light_gray_style        =2130837678;
    public final static int text_focus_blue_white_style             =2130837679;
    public final static int text_focus_blue_write_gray_style        =2130837680;
    public final static int text_focus_gray_black_style             =2130837681;
    public final static int text_focus_white_gray_black_style       =2130837682;
    public final static int text_focus_write_blue_style             =2130837683;
    /**
     * These come as select, press, normal rather than normal before press as in the pairs above,
     * with values 2130837684, 2130837685 and 2130837686; normal_white takes the final value,
     * 2130837687.
     */
    public final static int select                                  =2130837684;
    public final static int press                                   =2130837685;
    public final static int normal                                  =2130837686;
    public final static int normal_white                            =2130837687;
}
