/*
 * Defines 35 int constants, one per string name, which fill 0x7f050000 through 0x7f050022 with
 * each value used once. Unlike LayoutIds, declaration order does not follow value order: app_name
 * is 0x7f050000 and the next one declared, appstore, is 0x7f050003, while 0x01 and 0x02 belong to
 * remotecontrol and remoteapstore near the end.
 */
package com.obvivex.control.phone;

public final class StringIds {
    public static final int app_name=0x7f050000;
    public static final int appstore=0x7f050003;
    public static final int cur_version=0x7f05001c;
    public static final int current_latest_version=0x7f05001d;
    public static final int current_version_no=0x7f05001b;
    public static final int device_connection=0x7f05001a;
    public static final int dialog_cancel=0x7f050021;
    public static final int dialog_update=0x7f050022;
    public static final int dialog_version_update=0x7f050020;
    public static final int dialog_version_update_with_param=0x7f05001f;
    public static final int error_check_version=0x7f05001e;
    /**
     * The eight home_app_classify_ strings occupy 0x7f05000b to 0x7f050012 in the order onlive,
     * video, teacher, life, music, tools, game, sports. This matches the order of the app_*_linear
     * ids in ViewIds; game (0x11) is declared first here but is the seventh value.
     */
    public static final int home_app_classify_game=0x7f050011;
    public static final int home_app_classify_life=0x7f05000e;
    public static final int home_app_classify_music=0x7f05000f;
    public static final int home_app_classify_onlive=0x7f05000b;
    public static final int home_app_classify_sports=0x7f050012;
    public static final int home_app_classify_teacher=0x7f05000d;
    public static final int home_app_classify_tools=0x7f050010;
    public static final int home_app_classify_video=0x7f05000c;
    public static final int home_set_clean=0x7f050014;
    public static final int home_set_feedback=0x7f050016;
    public static final int home_set_finddevice=0x7f050015;
    public static final int home_set_grade=0x7f050017;
    public static final int home_set_share=0x7f050018;
    public static final int home_set_shutdown=0x7f050019;
    public static final int home_set_speedup=0x7f050013;
    public static final int load_data=0x7f050008;
    public static final int no_data=0x7f050007;
    public static final int playonlive=0x7f050005;
    public static final int playonlive_colon=0x7f050006;
    public static final int playtv=0x7f050004;
    public static final int remoteapstore=0x7f050002;
    public static final int remotecontrol=0x7f050001;
    public static final int sreachonlive_data_prompt=0x7f05000a;
    public static final int sreachvideo_data_prompt=0x7f050009;
}
