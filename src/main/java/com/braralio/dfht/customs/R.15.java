package com.braralio.dfht.customs;

public final class R {

    public static final class array {
        public static final int autoanswer_second_picker=0x7f020000;
        public static final int branch_integer_array=0x7f020001;
        public static final int branch_string_array=0x7f020002;
        public static final int chinese_week_string_array=0x7f020003;
        public static final int conf_hour_picker=0x7f020004;
        public static final int conf_time_picker=0x7f020005;
        public static final int im_font_size=0x7f020006;
        public static final int im_font_size_name=0x7f020007;
        public static final int logout_exit=0x7f020008;
        public static final int lunar_first_of_month=0x7f020009;
        public static final int lunar_str=0x7f02000a;
        public static final int month_string_array=0x7f02000b;
        public static final int solar_festival=0x7f02000c;
        public static final int solar_term=0x7f02000d;
        public static final int special_festivals=0x7f02000e;
        public static final int tradition_festival=0x7f02000f;
        public static final int trunk_integer_array=0x7f020010;
        public static final int trunk_string_array=0x7f020011;
        public static final int week_string_array=0x7f020012;
        public static final int year_view_week_string_array=0x7f020013;
    }

    public static final class anim {
        public static final int animation=0x7f010000;
        public static final int conference_animation=0x7f010001;
        public static final int def_open_enter=0x7f010002;
        public static final int def_open_exit=0x7f010003;
        public static final int dialpad_in=0x7f010004;
        public static final int dialpad_out=0x7f010005;
        public static final int email_dialog_out=0x7f010006;
        public static final int email_popupwindow_in=0x7f010007;
        public static final int email_popupwindow_out=0x7f010008;
        public static final int emali_dialog_in=0x7f010009;
        public static final int fab_hide_out=0x7f01000a;
        public static final int fab_show_in=0x7f01000b;
        public static final int fade_in=0x7f01000c;
        public static final int fade_out=0x7f01000d;
        public static final int scan_dialog_spiner_processing=0x7f01000e;
        public static final int search_activity_enter=0x7f01000f;
        public static final int search_activity_exit=0x7f010010;
        public static final int shadow_show_in=0x7f010011;
        public static final int slide_in_right=0x7f010012;
        public static final int slide_out_right=0x7f010013;
        public static final int title_in=0x7f010014;
        public static final int title_out=0x7f010015;
        public static final int upgrade_download=0x7f010016;
        public static final int vertical_dot=0x7f010017;
        public static final int video_anim=0x7f010018;
        public static final int zoom_in=0x7f010019;
        public static final int zoom_out=0x7f01001a;
    }
}
