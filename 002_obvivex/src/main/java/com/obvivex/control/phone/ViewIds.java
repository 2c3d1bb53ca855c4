/*
 * Defines 303 int constants, one per view name, with values from 0x7f0a0000 up to 0x7f0a012e. The
 * shared 0x7f0a high half keeps them apart from the layout, string and style constants in the
 * other classes. Fields are declared mostly by name, but values follow groupings: ids of one
 * widget group usually form a consecutive run even when their names sort far apart. Nothing here
 * runs or holds state, and as compile-time constants the values are copied into every class that
 * uses them.
 */
package com.obvivex.control.phone;

public final class ViewIds {
    /**
     * The downloads ids form one run: home_all_downloads_top 0x30, then all_downloads_linearlayout
     * 0x31, find_downloads_textview 0x32, find_downloads_imageview 0x33, all_downloads_listview
     * 0x34 and home_all_downloads_progressbar 0x35.
     */
    public static final int all_downloads_linearlayout=0x7f0a0031;
    public static final int all_downloads_listview=0x7f0a0034;
    /**
     * The me group follows the same linearlayout, textview, imageview, listview, progressbar order
     * at 0x29 to 0x2d. It then adds home_all_me_nodata at 0x2e, which has no counterpart in the
     * downloads or updatetime runs.
     */
    public static final int all_me_linearlayout=0x7f0a0029;
    public static final int all_me_listview=0x7f0a002c;
    /**
     * Updatetime repeats the pattern at 0x38 to 0x3c, after home_all_updatetime_top (0x37), also
     * without a nodata id; top_heat (0x2f) and top_new (0x36) sit between the three runs.
     */
    public static final int all_updatetime_linearlayout=0x7f0a0038;
    public static final int all_updatetime_listview=0x7f0a003b;
    public static final int anime_textview=0x7f0a00b4;
    /**
     * Lowest value in the class, 0x7f0a0000. It starts the run app_ico 0x01, app_name 0x02,
     * app_file_size 0x03, install_app 0x04, which home_app_ico, home_app_name and home_install_app
     * repeat at 0x59 to 0x5b.
     */
    public static final int app_content_linear=0x7f0a0000;
    public static final int app_file_size=0x7f0a0003;
    /**
     * In each of the eight category pairs the imageview id is the linear id plus one, e.g.
     * app_game_linear 0x49 and app_game_imageview 0x4a; the pairs run from app_onlive (0x3d) to
     * app_sptors (0x4c).
     */
    public static final int app_game_imageview=0x7f0a004a;
    public static final int app_game_linear=0x7f0a0049;
    public static final int app_ico=0x7f0a0001;
    public static final int app_life_imageview=0x7f0a0044;
    public static final int app_life_linear=0x7f0a0043;
    public static final int app_music_imageview=0x7f0a0046;
    public static final int app_music_linear=0x7f0a0045;
    /**
     * Shares its name with StringIds.app_name (0x7f050000) but is a different number, so the class
     * prefix decides which one is meant.
     */
    public static final int app_name=0x7f0a0002;
    public static final int app_onlive_imageview=0x7f0a003e;
    public static final int app_onlive_linear=0x7f0a003d;
    public static final int app_setting_imageview=0x7f0a0048;
    public static final int app_setting_linear=0x7f0a0047;
    public static final int app_sptors_imageview=0x7f0a004c;
    public static final int app_sptors_linear=0x7f0a004b;
    public static final int app_teacher_imageview=0x7f0a0042;
    public static final int app_teacher_linear=0x7f0a0041;
    public static final int app_video_imageview=0x7f0a0040;
    public static final int app_video_linear=0x7f0a003f;
    public static final int appdetial_content=0x7f0a004e;
    public static final int appdetial_description=0x7f0a0055;
    public static final int appdetial_file_size=0x7f0a0051;
    public static final int appdetial_ico=0x7f0a004f;
    /**
     * Sits at 0x23, outside the 0x4d to 0x58 block that holds the other appdetial_ ids,
     * home_appdetial_progressbar and no_appdetialdata_textview.
     */
    public static final int appdetial_image=0x7f0a0023;
    public static final int appdetial_image_viewpager=0x7f0a0052;
    public static final int appdetial_install=0x7f0a0056;
    public static final int appdetial_title=0x7f0a0050;
    public static final int appdetial_top=0x7f0a004d;
    /**
     * Is 0x91, apart from the applist run: applist_top 0x5c, home_applist_gridview 0x5d,
     * home_applist_load_info 0x5e, applist_progressbar 0x5f, applist_nodata 0x60.
     */
    public static final int applist_load_progressbar=0x7f0a0091;
    public static final int applist_nodata=0x7f0a0060;
    public static final int applist_progressbar=0x7f0a005f;
    public static final int applist_top=0x7f0a005c;
    public static final int arts_textview=0x7f0a00b3;
    public static final int back_imageview=0x7f0a0115;
    public static final int btn=0x7f0a00bb;
    /**
     * The float key buttons occupy 0x62 to 0x6b, with parent_buttom (0x69) between right and menu;
     * up, ok, left, down and right take 0x64 to 0x68 in that order.
     */
    public static final int btn_float_key_back=0x7f0a006b;
    public static final int btn_float_key_down=0x7f0a0067;
    public static final int btn_float_key_left=0x7f0a0066;
    public static final int btn_float_key_menu=0x7f0a006a;
    public static final int btn_float_key_ok=0x7f0a0065;
    public static final int btn_float_key_right=0x7f0a0068;
    public static final int btn_float_key_up=0x7f0a0064;
    public static final int btn_float_key_volumn_up=0x7f0a0063;
    public static final int btn_float_key_volunm_down=0x7f0a0062;
    /**
     * The five btn_key_ ids repeat the float buttons' order: up 0x7c, ok 0x7d, left 0x7e, down
     * 0x7f, right 0x80. Each is therefore its btn_float_key_ namesake plus 0x18.
     */
    public static final int btn_key_down=0x7f0a007f;
    public static final int btn_key_left=0x7f0a007e;
    public static final int btn_key_ok=0x7f0a007d;
    public static final int btn_key_right=0x7f0a0080;
    public static final int btn_key_up=0x7f0a007c;
    public static final int cctv_textview=0x7f0a0075;
    /**
     * Each genre block has four consecutive ids, in the order load progressbar, GridView,
     * load_info, nodata: anime 0x117 to 0x11a, arts 0x11b to 0x11e, documentary 0x123 to 0x126,
     * drama 0x127 to 0x12a, move 0x12b to 0x12e. Values 0x11f to 0x122 go to chanelfeture_title
     * and the videobaseinfo_ imageview, title and playcount.
     */
    public static final int chanelfeture_anime_load_progressbar=0x7f0a0117;
    public static final int chanelfeture_arts_load_progressbar=0x7f0a011b;
    public static final int chanelfeture_documentary_load_progressbar=0x7f0a0123;
    public static final int chanelfeture_drama_load_progressbar=0x7f0a0127;
    public static final int chanelfeture_listview=0x7f0a00b8;
    public static final int chanelfeture_move_load_progressbar=0x7f0a012b;
    public static final int chanelfeture_title=0x7f0a011f;
    /**
     * The *_layout and home_*fragment ids interleave from 0x12 to 0x1a: remotecontrol_layout,
     * home_remotecontrolfragment, classification_layout, home_remoteappstorefragment, live_layout,
     * home_appstorefragment, setting_layout. Then come home_playtvfragment and
     * home_playonlivefragment, with no layout id between them.
     */
    public static final int classification_layout=0x7f0a0014;
    public static final int connect_device=0x7f0a00e7;
    public static final int connect_device_rel=0x7f0a001c;
    public static final int connect_device_textview=0x7f0a001e;
    public static final int content=0x7f0a001b;
    public static final int control_gesture_touchshowview=0x7f0a007b;
    public static final int control_gesture_touchview=0x7f0a007a;
    /**
     * The control_key_ buttons span 0x94 to 0x9b but do not form one run: home_key_mode 0x96 and
     * home_key_gesture 0x97 sit between menu (0x95) and number (0x98), and back is last at 0x9b.
     */
    public static final int control_key_back_btn=0x7f0a009b;
    public static final int control_key_home_btn=0x7f0a0094;
    public static final int control_key_menu_btn=0x7f0a0095;
    public static final int control_key_mode_listview=0x7f0a0082;
    public static final int control_key_number_btn=0x7f0a0098;
    public static final int control_key_volum_down_btn=0x7f0a0099;
    public static final int control_key_volum_up_btn=0x7f0a009a;
    public static final int control_welcome_main_image_bg=0x7f0a0005;
    /**
     * Device ids run from 0xe3 to 0xf3 without gaps, starting with device_logo_iv, device_info_ll,
     * deviceName and deviceIp. connect_device (0xe7) belongs to this run, unlike
     * connect_device_rel (0x1c) and connect_device_textview (0x1e).
     */
    public static final int deviceIp=0x7f0a00e6;
    public static final int deviceName=0x7f0a00e5;
    public static final int device_back_btn=0x7f0a00e9;
    public static final int device_find_wifi_tv=0x7f0a00ed;
    public static final int device_help_btn=0x7f0a00f3;
    public static final int device_image=0x7f0a001d;
    public static final int device_info_ll=0x7f0a00e4;
    public static final int device_is_connect=0x7f0a00e8;
    public static final int device_loading_btn=0x7f0a00ec;
    public static final int device_logo_iv=0x7f0a00e3;
    public static final int device_setting_btn=0x7f0a00ea;
    public static final int device_top_rel=0x7f0a00eb;
    public static final int device_wifi_ip_tv=0x7f0a00ee;
    public static final int documentary_textview=0x7f0a00b5;
    public static final int drama_textview=0x7f0a00b2;
    /**
     * The epg ids span 0xbf to 0xcf in this order: epg_play_imageview, epg_time, epg_content,
     * epg_play_button, title, onlive_epg_progressbar, no_data_textview, linear_textview_day, the
     * seven day ids, onlive_epg_mOnFocuImage and epg_gridview.
     */
    public static final int epg_content=0x7f0a00c1;
    public static final int epg_gridview=0x7f0a00cf;
    public static final int epg_play_button=0x7f0a00c2;
    public static final int epg_play_imageview=0x7f0a00bf;
    public static final int epg_time=0x7f0a00c0;
    /**
     * Numbered above its sibling, the reverse of the declaration order:
     * execute_window_uninstall_btn is 0x0a and this one is 0x0b.
     */
    public static final int execute_window_cancal_btn=0x7f0a000b;
    public static final int execute_window_uninstall_btn=0x7f0a000a;
    public static final int find_allme_imageview=0x7f0a002b;
    public static final int find_allme_textview=0x7f0a002a;
    public static final int find_downloads_imageview=0x7f0a0033;
    public static final int find_downloads_textview=0x7f0a0032;
    public static final int find_updatetime_imageview=0x7f0a003a;
    public static final int find_updatetime_textview=0x7f0a0039;
    public static final int gossipview=0x7f0a0081;
    public static final int homeSearchInputBox=0x7f0a00fd;
    public static final int home_all_downloads_progressbar=0x7f0a0035;
    public static final int home_all_downloads_top=0x7f0a0030;
    public static final int home_all_me_nodata=0x7f0a002e;
    public static final int home_all_me_progressbar=0x7f0a002d;
    public static final int home_all_updatetime_progressbar=0x7f0a003c;
    public static final int home_all_updatetime_top=0x7f0a0037;
    public static final int home_app_ico=0x7f0a0059;
    public static final int home_app_name=0x7f0a005a;
    public static final int home_appdetial_progressbar=0x7f0a0057;
    public static final int home_applist_gridview=0x7f0a005d;
    public static final int home_applist_load_info=0x7f0a005e;
    public static final int home_appstorefragment=0x7f0a0017;
    /**
     * home_float_parent_view 0x0c and this button 0x0d come right before home_parent_view 0x0e,
     * titlebar 0x0f, view 0x10 and tabLayout 0x11.
     */
    public static final int home_float_button=0x7f0a000d;
    public static final int home_float_parent_view=0x7f0a000c;
    public static final int home_install_app=0x7f0a005b;
    public static final int home_key_gesture=0x7f0a0097;
    public static final int home_key_mode=0x7f0a0096;
    public static final int home_mapp_top=0x7f0a0028;
    public static final int home_myapp_expanlistview=0x7f0a006d;
    public static final int home_parent_view=0x7f0a000e;
    public static final int home_playonlivefragment=0x7f0a001a;
    public static final int home_playtvfragment=0x7f0a0019;
    public static final int home_remoteappstorefragment=0x7f0a0015;
    public static final int home_remotecontrolfragment=0x7f0a0013;
    public static final int home_scrollview=0x7f0a0024;
    public static final int home_search_imageview=0x7f0a0021;
    public static final int home_setting=0x7f0a0022;
    public static final int info_top=0x7f0a00df;
    public static final int install_app=0x7f0a0004;
    /**
     * Placed at 0xba, between playtv_viewpager (0xb9) and btn (0xbb), though declared among the i
     * and k names.
     */
    public static final int obvivex_show_toast_textView=0x7f0a00ba;
    public static final int key_mode_window_text=0x7f0a0083;
    /**
     * Digits one to nine take 0x84 to 0x8c in numeric order, and key_num_zero comes last at 0x8d.
     * So key_num_one plus d minus 1 gives digit d only for 1 to 9; e.g. six is 0x84 + 5 = 0x89.
     */
    public static final int key_num_eight=0x7f0a008b;
    public static final int key_num_five=0x7f0a0088;
    public static final int key_num_four=0x7f0a0087;
    public static final int key_num_nine=0x7f0a008c;
    public static final int key_num_one=0x7f0a0084;
    public static final int key_num_seven=0x7f0a008a;
    public static final int key_num_six=0x7f0a0089;
    public static final int key_num_three=0x7f0a0086;
    public static final int key_num_two=0x7f0a0085;
    public static final int key_num_zero=0x7f0a008d;
    public static final int linear_textview_day=0x7f0a00c6;
    public static final int live_layout=0x7f0a0016;
    public static final int ll_bottomNavPoint=0x7f0a0053;
    public static final int ll_focus_indicator_container=0x7f0a0054;
    /**
     * Three separately numbered mOnFocuImage ids exist: this one at 0xb6, onlive_mOnFocuImage at
     * 0x78 and onlive_epg_mOnFocuImage at 0xce. A lookup needs the one from its own group.
     */
    public static final int mOnFocuImage=0x7f0a00b6;
    public static final int me_app=0x7f0a0027;
    public static final int move_textview=0x7f0a00b1;
    public static final int my_device_listview=0x7f0a00f0;
    public static final int myapp_title_rel=0x7f0a0070;
    public static final int myapplist_nodata=0x7f0a006f;
    public static final int myapplist_progressbar=0x7f0a006e;
    public static final int myapplist_top=0x7f0a006c;
    public static final int myapptitle_info_textview=0x7f0a0071;
    public static final int myapptitle_update_button=0x7f0a0072;
    public static final int mydevice_textview=0x7f0a00ef;
    public static final int new_device_listview=0x7f0a00f2;
    public static final int newdevice_textview=0x7f0a00f1;
    /**
     * Each no-data text view has its own id, so one cannot stand in for another: no_appdetialdata
     * 0x58, no_cctvdata 0xbd, no_data 0xc5, no_placedata 0xd2, no_satellitedata 0xdc.
     */
    public static final int no_appdetialdata_textview=0x7f0a0058;
    public static final int no_cctvdata_textview=0x7f0a00bd;
    public static final int no_data_textview=0x7f0a00c5;
    public static final int no_placedata_textview=0x7f0a00d2;
    public static final int no_satellitedata_textview=0x7f0a00dc;
    /**
     * Declared out of day order, but the values run by day: onliveYesterday 0xc7, onliveToday
     * 0xc8, then NextDayOne to NextDayFive at 0xc9 to 0xcd. So onliveToday plus n is the id n days
     * ahead for n from -1 to 5; e.g. plus 3 gives 0xcb, onliveNextDayThree.
     */
    public static final int onliveNextDayFive=0x7f0a00cd;
    public static final int onliveNextDayFour=0x7f0a00cc;
    public static final int onliveNextDayOne=0x7f0a00c9;
    public static final int onliveNextDayThree=0x7f0a00cb;
    public static final int onliveNextDayTwo=0x7f0a00ca;
    public static final int onliveToday=0x7f0a00c8;
    public static final int onliveYesterday=0x7f0a00c7;
    public static final int onlive_act=0x7f0a00d8;
    /**
     * The cctv fragment uses progressbar 0xbc, no_cctvdata_textview 0xbd and gridview 0xbe; the
     * satellite fragment mirrors this at 0xdb, 0xdc and 0xdd.
     */
    public static final int onlive_cctvfragment_gridview=0x7f0a00be;
    public static final int onlive_cctvfragment_progressbar=0x7f0a00bc;
    public static final int onlive_epg_imageview=0x7f0a00da;
    public static final int onlive_epg_mOnFocuImage=0x7f0a00ce;
    public static final int onlive_epg_progressbar=0x7f0a00c4;
    public static final int onlive_ico=0x7f0a00d6;
    public static final int onlive_linearlayout_ico=0x7f0a00d5;
    public static final int onlive_mOnFocuImage=0x7f0a0078;
    /**
     * The place fragment run is parent_title 0xd0, progressbar 0xd1, no_placedata_textview 0xd2,
     * place_parent_gridview 0xd3, place_child_gridview 0xd4.
     */
    public static final int onlive_placefragment_progressbar=0x7f0a00d1;
    public static final int onlive_satellitefragment_gridview=0x7f0a00dd;
    public static final int onlive_satellitefragment_progressbar=0x7f0a00db;
    public static final int onlive_title=0x7f0a00d7;
    /**
     * page_title 0x73 starts a run: satellite_textview 0x74, cctv_textview 0x75, place_textview
     * 0x76, page_focusimage 0x77, onlive_mOnFocuImage 0x78, then playonlive_viewpager 0x79.
     */
    public static final int page_focusimage=0x7f0a0077;
    public static final int page_title=0x7f0a0073;
    public static final int parent_buttom=0x7f0a0069;
    public static final int parent_title=0x7f0a00d0;
    public static final int parent_top=0x7f0a0061;
    public static final int place_child_gridview=0x7f0a00d4;
    public static final int place_parent_gridview=0x7f0a00d3;
    public static final int place_textview=0x7f0a0076;
    public static final int playonlive_viewpager=0x7f0a0079;
    /**
     * playtv_root 0xb0 opens a run through playtv_viewpager 0xb9. It holds the genre text views
     * move, drama, arts, anime and documentary at 0xb1 to 0xb5, then mOnFocuImage,
     * top_horizontallistview and chanelfeture_listview at 0xb6 to 0xb8.
     */
    public static final int playtv_root=0x7f0a00b0;
    public static final int playtv_viewpager=0x7f0a00b9;
    public static final int remote_app_ico=0x7f0a008e;
    public static final int remote_app_name=0x7f0a008f;
    public static final int remote_appinfo_gridView=0x7f0a0090;
    public static final int remote_applist_nodata=0x7f0a0092;
    public static final int remote_control_top_line=0x7f0a0093;
    public static final int remotecontrol_layout=0x7f0a0012;
    public static final int right_linear=0x7f0a00d9;
    public static final int satellite_textview=0x7f0a0074;
    /**
     * search_film, search_drama, search_arts, search_anime and search_documentdary take 0x10e to
     * 0x112. This is the same slot order as move_textview to documentary_textview, each 0x5d above
     * the text view in the same slot.
     */
    public static final int search_anime=0x7f0a0111;
    public static final int search_applist_nodata=0x7f0a00fb;
    public static final int search_applist_progressbar=0x7f0a00fa;
    public static final int search_arts=0x7f0a0110;
    public static final int search_back_imageview=0x7f0a00fc;
    public static final int search_documentdary=0x7f0a0112;
    public static final int search_drama=0x7f0a010f;
    public static final int search_film=0x7f0a010e;
    public static final int search_go=0x7f0a00fe;
    public static final int search_gridview=0x7f0a0113;
    public static final int search_load_progressbar=0x7f0a00f4;
    /**
     * search_today is 0x102 and search_nextone to search_nextfour follow at 0x103 to 0x106, so
     * these day ids form one run in day order, like the onlive day ids.
     */
    public static final int search_nextfour=0x7f0a0106;
    public static final int search_nextone=0x7f0a0103;
    public static final int search_nextthree=0x7f0a0105;
    public static final int search_nexttwo=0x7f0a0104;
    public static final int search_onlive_act=0x7f0a00e1;
    public static final int search_onlive_gridview=0x7f0a0107;
    public static final int search_onlive_ico=0x7f0a00de;
    public static final int search_onlive_load_no_data=0x7f0a0100;
    public static final int search_onlive_load_progressbar=0x7f0a00ff;
    public static final int search_onlive_time=0x7f0a00e2;
    public static final int search_onlive_title=0x7f0a00e0;
    public static final int search_rel=0x7f0a001f;
    public static final int search_today=0x7f0a0102;
    public static final int search_video_load_info=0x7f0a0114;
    public static final int search_video_nodata=0x7f0a010d;
    public static final int searh_applist_gridview=0x7f0a00f9;
    /**
     * The set_ ids from speedup to shutdown follow the StringIds order speedup, clean, finddevice,
     * feedback, grade, share, shutdown, across 0xa4 to 0xaf. Most have imageview = linear + 1, but
     * set_finddevice_linear (0xa8) and set_grade_linear (0xab) have no image view. So 0xa8 + 1 is
     * set_feedback_linear.
     */
    public static final int set_about_rel=0x7f0a00a3;
    public static final int set_clean_imageview=0x7f0a00a7;
    public static final int set_clean_linear=0x7f0a00a6;
    public static final int set_feedback_imageview=0x7f0a00aa;
    public static final int set_feedback_linear=0x7f0a00a9;
    public static final int set_finddevice_linear=0x7f0a00a8;
    public static final int set_float_remotecontrol=0x7f0a00a0;
    public static final int set_grade_linear=0x7f0a00ab;
    public static final int set_keep_light=0x7f0a009f;
    public static final int set_shake_on_off=0x7f0a009e;
    public static final int set_share_imageview=0x7f0a00ad;
    public static final int set_share_linear=0x7f0a00ac;
    public static final int set_shutdown_imageview=0x7f0a00af;
    public static final int set_shutdown_linear=0x7f0a00ae;
    public static final int set_speedup_imageview=0x7f0a00a5;
    public static final int set_speedup_linear=0x7f0a00a4;
    public static final int set_two=0x7f0a009d;
    public static final int set_update_version=0x7f0a00a2;
    public static final int setting_layout=0x7f0a0018;
    public static final int setting_rel=0x7f0a0020;
    public static final int splash_bottomNavPoint=0x7f0a0007;
    public static final int splash_focus_go_on=0x7f0a0009;
    public static final int splash_focus_indicator_container=0x7f0a0008;
    public static final int splash_image_viewpager=0x7f0a0006;
    public static final int sreach_app_classify_image=0x7f0a00f5;
    public static final int sreach_app_classify_textview=0x7f0a00f6;
    public static final int sreach_app_main_listview=0x7f0a00f8;
    public static final int sreach_app_top=0x7f0a00f7;
    public static final int tabLayout=0x7f0a0011;
    public static final int textview_title=0x7f0a0116;
    /**
     * Shares its name with LayoutIds.title (0x7f030032); here it is 0x7f0a00c3, inside the epg
     * run.
     */
    public static final int title=0x7f0a00c3;
    public static final int titlebar=0x7f0a000f;
    public static final int top_app_classify=0x7f0a0025;
    public static final int top_heat=0x7f0a002f;
    public static final int top_horizontallistview=0x7f0a00b7;
    public static final int top_new=0x7f0a0036;
    public static final int top_title_tab=0x7f0a0101;
    public static final int top_view=0x7f0a0026;
    /**
     * view_top1 0x9c and view_top2 0xa1 bracket set_two, set_shake_on_off, set_keep_light and
     * set_float_remotecontrol (0x9d to 0xa0); set_update_version 0xa2 and set_about_rel 0xa3
     * follow.
     */
    public static final int view_top1=0x7f0a009c;
    public static final int video_act=0x7f0a010b;
    public static final int video_direct=0x7f0a010a;
    public static final int video_go_watch=0x7f0a010c;
    public static final int video_imageview=0x7f0a0108;
    public static final int video_title=0x7f0a0109;
    public static final int videobaseinfo_anime_GridView=0x7f0a0118;
    public static final int videobaseinfo_anime_load_info=0x7f0a0119;
    public static final int videobaseinfo_anime_nodata=0x7f0a011a;
    public static final int videobaseinfo_arts_GridView=0x7f0a011c;
    public static final int videobaseinfo_arts_load_info=0x7f0a011d;
    public static final int videobaseinfo_arts_nodata=0x7f0a011e;
    public static final int videobaseinfo_documentary_GridView=0x7f0a0124;
    public static final int videobaseinfo_documentary_load_info=0x7f0a0125;
    public static final int videobaseinfo_documentary_nodata=0x7f0a0126;
    public static final int videobaseinfo_drama_GridView=0x7f0a0128;
    public static final int videobaseinfo_drama_load_info=0x7f0a0129;
    public static final int videobaseinfo_drama_nodata=0x7f0a012a;
    public static final int videobaseinfo_imageview=0x7f0a0120;
    public static final int videobaseinfo_move_GridView=0x7f0a012c;
    public static final int videobaseinfo_move_load_info=0x7f0a012d;
    /**
     * Highest value in the class, 0x7f0a012e, the end of the move genre block.
     */
    public static final int videobaseinfo_move_nodata=0x7f0a012e;
    public static final int videobaseinfo_playcount=0x7f0a0122;
    public static final int videobaseinfo_title=0x7f0a0121;
    public static final int view=0x7f0a0010;
    /**
     * Declared last, though its value 0xa1 lies in the middle of the set_ run that starts at
     * view_top1.
     */
    public static final int view_top2=0x7f0a00a1;
}
