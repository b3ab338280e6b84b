package com.braralio.dfht.customs;

public final class R {

    public static final class string {
        public static final int iphone_camera_tip = 0x7f0c04ca;

        public static final int iphone_contactaccess_tip = 0x7f0c04cb;

        public static final int iphone_mic_tip = 0x7f0c04cc;

        public static final int isAgreed = 0x7f0c04cd;

        public static final int isBasy = 0x7f0c04ce;

        public static final int is_huawei_uc = 0x7f0c04cf;

        public static final int is_hwuc_terminal = 0x7f0c04d0;

        public static final int is_read = 0x7f0c04d1;

        public static final int is_support_business_group = 0x7f0c04d2;

        public static final int isaddtofriends = 0x7f0c04d3;

        public static final int isrunning = 0x7f0c04d4;

        public static final int join_audio_conf_fail = 0x7f0c04d5;

        public static final int join_conf_failed = 0x7f0c04d6;

        public static final int join_conference = 0x7f0c04d7;

        public static final int join_data_conf_fail = 0x7f0c04d8;

        public static final int join_failed = 0x7f0c04d9;

        public static final int join_group = 0x7f0c04da;

        public static final int join_push_mail_conf = 0x7f0c04db;

        public static final int join_success = 0x7f0c04dc;

        public static final int joineInstantConfFailed = 0x7f0c04dd;

        public static final int joineScheduleConfFailed = 0x7f0c04de;

        public static final int joinedin = 0x7f0c04df;

        public static final int just_now = 0x7f0c04e0;

        public static final int kick_out_by_compere_tip = 0x7f0c04e1;

        public static final int kicked_from_group = 0x7f0c04e2;

        public static final int kicked_out_by_svn = 0x7f0c04e3;

        public static final int kickoff_tip = 0x7f0c04e4;

        public static final int lang = 0x7f0c04e5;

        public static final int language_change_restart = 0x7f0c04e6;

        public static final int last_contact_str = 0x7f0c04e7;

        public static final int last_updated = 0x7f0c04e8;

        public static final int last_voicemsg = 0x7f0c04e9;

        public static final int latest = 0x7f0c04ea;

        public static final int lbs_exit_tip = 0x7f0c04eb;

        public static final int lbs_lackinfo_tip = 0x7f0c04ec;

        public static final int lbs_location = 0x7f0c04ed;

        public static final int lbs_logintip = 0x7f0c04ee;

        public static final int lbs_reset_tip = 0x7f0c04ef;

        public static final int lbs_set_other = 0x7f0c04f0;

        public static final int lbs_set_tip = 0x7f0c04f1;

        public static final int leave_audio_conf = 0x7f0c04f2;

        public static final int leave_data_conf = 0x7f0c04f3;

        public static final int leave_group = 0x7f0c04f4;

        public static final int limit_login_prompt = 0x7f0c04f5;

        public static final int link = 0x7f0c04f6;

        public static final int link_email = 0x7f0c04f7;

        public static final int load_all_calllog = 0x7f0c04f8;

        public static final int load_calllog = 0x7f0c04f9;

        public static final int load_contact = 0x7f0c04fa;

        public static final int load_department_notice = 0x7f0c04fb;

        public static final int load_espace_contact_failed = 0x7f0c04fc;

        public static final int load_espace_contacts_ok = 0x7f0c04fd;

        public static final int load_failed_or_no_data = 0x7f0c04fe;

        public static final int load_server_chat_record_success = 0x7f0c04ff;

        public static final int load_server_dept_success_msg = 0x7f0c0500;

        public static final int load_voice_mail = 0x7f0c0501;

        public static final int loading_department_notice = 0x7f0c0502;

        public static final int loading_email_pic = 0x7f0c0503;

        public static final int local_dept_record = 0x7f0c0504;

        public static final int local_load_confirm = 0x7f0c0505;

        public static final int local_load_tip = 0x7f0c0506;

        public static final int local_phone_call_limit = 0x7f0c0507;

        public static final int local_unload_confirm = 0x7f0c0508;

        public static final int localcall_detail = 0x7f0c0509;

        public static final int localcontact = 0x7f0c050a;

        public static final int location_service = 0x7f0c050b;

        public static final int loding = 0x7f0c050c;

        public static final int log_mail_to_address_hw = 0x7f0c050d;

        public static final int log_upload_error = 0x7f0c050e;

        public static final int log_upload_no_wifi = 0x7f0c050f;

        public static final int log_upload_request_permission = 0x7f0c0510;

        public static final int log_upload_request_permission_without_wifi = 0x7f0c0511;

        public static final int log_upload_success = 0x7f0c0512;

        public static final int login = 0x7f0c0513;

        public static final int loginFailed = 0x7f0c0514;

        public static final int login_3g_disabled = 0x7f0c0515;

        public static final int login_abort = 0x7f0c0516;

        public static final int login_default_address = 0x7f0c0517;

        public static final int login_default_port = 0x7f0c0518;

        public static final int login_default_svn_address = 0x7f0c0519;

        public static final int login_default_svn_port = 0x7f0c051a;

        public static final int login_on_ipphone_desc = 0x7f0c051b;

        public static final int login_on_mobile_desc = 0x7f0c051c;

        public static final int login_on_pad_desc = 0x7f0c051d;

        public static final int login_on_pc_desc = 0x7f0c051e;

        public static final int login_on_web_desc = 0x7f0c051f;

        public static final int logout = 0x7f0c0520;

        public static final int logout_end_call = 0x7f0c0521;

        public static final int logout_in_process = 0x7f0c0522;

        public static final int logout_leave_meeting = 0x7f0c0523;

        public static final int long_click_delete = 0x7f0c0524;

        public static final int look_at_mode = 0x7f0c0525;

        public static final int low_device_prompt = 0x7f0c0526;

        public static final int mainview = 0x7f0c0527;

        public static final int male = 0x7f0c0528;

        public static final int map = 0x7f0c0529;

        public static final int map_format = 0x7f0c052a;

        public static final int map_info = 0x7f0c052b;

        public static final int mark_read = 0x7f0c052c;

        public static final int mark_unread = 0x7f0c052d;

        public static final int market_w3m = 0x7f0c052e;

        public static final int match_failed = 0x7f0c052f;

        public static final int match_mobile_number_fail = 0x7f0c0530;

        public static final int match_success = 0x7f0c0531;

        public static final int matchloacl_fail = 0x7f0c0532;

        public static final int matchlocal_tip = 0x7f0c0533;

        public static final int matchphonecontactsing = 0x7f0c0534;

        public static final int matchphoneisopened = 0x7f0c0535;

        public static final int max_contact_alert = 0x7f0c0536;

        public static final int maxselectcontact = 0x7f0c0537;

        public static final int mcu_operating_guide = 0x7f0c0538;

        public static final int me = 0x7f0c0539;

        public static final int media = 0x7f0c053a;

        public static final int media_audio = 0x7f0c053b;

        public static final int media_callForward = 0x7f0c053c;

        public static final int media_call_keep = 0x7f0c053d;

        public static final int media_exit_video = 0x7f0c053e;

        public static final int media_file = 0x7f0c053f;

        public static final int media_home = 0x7f0c0540;

        public static final int media_instantmsg = 0x7f0c0541;

        public static final int media_picture = 0x7f0c0542;

        public static final int media_setting = 0x7f0c0543;

        public static final int media_transout = 0x7f0c0544;

        public static final int media_update_multconf = 0x7f0c0545;

        public static final int media_video = 0x7f0c0546;

        public static final int mediax_cancel = 0x7f0c0547;

        public static final int meeting_cancel_hint = 0x7f0c0548;

        public static final int meeting_contact = 0x7f0c0549;

        public static final int meeting_hint = 0x7f0c054a;

        public static final int meeting_modify_hint = 0x7f0c054b;

        public static final int meetingdetail = 0x7f0c054c;

        public static final int member = 0x7f0c054d;

        public static final int members_number = 0x7f0c054e;

        public static final int message_hint = 0x7f0c054f;

        public static final int message_trans_creating_discussing_group = 0x7f0c0550;

        public static final int message_trans_sending = 0x7f0c0551;

        public static final int mheadimg = 0x7f0c0552;

        public static final int mins_before = 0x7f0c0553;

        public static final int minutes_picker = 0x7f0c0554;

        public static final int missed_call = 0x7f0c0555;

        public static final int mobileNotExist = 0x7f0c0556;

        public static final int mobile_setting = 0x7f0c0557;

        public static final int modify_password = 0x7f0c0558;

        public static final int module_error_1 = 0x7f0c0559;

        public static final int module_error_10 = 0x7f0c055a;

        public static final int module_error_11 = 0x7f0c055b;

        public static final int module_error_1login = 0x7f0c055c;

        public static final int module_error_2 = 0x7f0c055d;

        public static final int module_error_20 = 0x7f0c055e;

        public static final int module_error_21 = 0x7f0c055f;

        public static final int module_error_3 = 0x7f0c0560;

        public static final int module_error_30 = 0x7f0c0561;

        public static final int module_error_31 = 0x7f0c0562;

        public static final int module_error_35 = 0x7f0c0563;

        public static final int module_error_3_lock = 0x7f0c0564;

        public static final int module_error_4 = 0x7f0c0565;

        public static final int module_error_43 = 0x7f0c0566;

        public static final int module_error_5 = 0x7f0c0567;

        public static final int module_error_50 = 0x7f0c0568;

        public static final int module_error_6 = 0x7f0c0569;

        public static final int module_error_7 = 0x7f0c056a;

        public static final int module_error_8 = 0x7f0c056b;

        public static final int module_error_9 = 0x7f0c056c;

        public static final int mon = 0x7f0c056d;

        public static final int month_1 = 0x7f0c056e;

        public static final int month_10 = 0x7f0c056f;

        public static final int month_11 = 0x7f0c0570;

        public static final int month_12 = 0x7f0c0571;

        public static final int month_2 = 0x7f0c0572;

        public static final int month_3 = 0x7f0c0573;

        public static final int month_4 = 0x7f0c0574;

        public static final int month_5 = 0x7f0c0575;

        public static final int month_6 = 0x7f0c0576;

        public static final int month_7 = 0x7f0c0577;

        public static final int month_8 = 0x7f0c0578;

        public static final int month_9 = 0x7f0c0579;

        public static final int month_age = 0x7f0c057a;

        public static final int months_before = 0x7f0c057b;

        public static final int more = 0x7f0c057c;

        public static final int more_tip = 0x7f0c057d;

        public static final int move_to_top = 0x7f0c057e;

        public static final int msg_camera_framework_bug = 0x7f0c057f;

        public static final int msg_history = 0x7f0c0580;

        public static final int msg_local_tip = 0x7f0c0581;

        public static final int msg_operating = 0x7f0c0582;

        public static final int msg_oversize = 0x7f0c0583;

        public static final int msg_ring = 0x7f0c0584;

        public static final int msg_sended = 0x7f0c0585;

        public static final int msg_title_failed = 0x7f0c0586;

        public static final int msg_transf = 0x7f0c0587;

        public static final int msg_undeliver = 0x7f0c0588;

        public static final int msg_unread_prompt = 0x7f0c0589;

        public static final int multi_terminal_change_status = 0x7f0c058a;

        public static final int multi_terminal_ctd = 0x7f0c058b;

        public static final int multi_terminal_detail = 0x7f0c058c;

        public static final int multi_terminal_login = 0x7f0c058d;

        public static final int multi_terminal_logout = 0x7f0c058e;

        public static final int multi_terminal_mute = 0x7f0c058f;

        public static final int multi_terminal_mute_des = 0x7f0c0590;

        public static final int multi_terminal_pc_kickout_notify = 0x7f0c0591;

        public static final int multi_terminal_pc_login = 0x7f0c0592;

        public static final int multi_terminal_quit_content = 0x7f0c0593;

        public static final int multi_terminal_quit_pc = 0x7f0c0594;

        public static final int multi_terminal_voip = 0x7f0c0595;

        public static final int multiterminate_video_call_unable = 0x7f0c0596;

        public static final int mute_full_conf = 0x7f0c0597;

        public static final int my_app_id = 0x7f0c0598;

        public static final int my_circle = 0x7f0c0599;

        public static final int my_const_group = 0x7f0c059a;

        public static final int my_download_tilte = 0x7f0c059b;

        public static final int my_state = 0x7f0c059c;

        public static final int myfriend = 0x7f0c059d;

        public static final int name_lable = 0x7f0c059e;

        public static final int need_connect_vpn = 0x7f0c059f;

        public static final int need_forbid_jailbreak = 0x7f0c05a0;

        public static final int need_load_mdm_so = 0x7f0c05a1;

        public static final int need_upgrade = 0x7f0c05a2;

        public static final int net_address_format_error = 0x7f0c05a3;

        public static final int net_port_error = 0x7f0c05a4;

        public static final int net_setting = 0x7f0c05a5;

        public static final int network_connect = 0x7f0c05a6;

        public static final int network_error = 0x7f0c05a7;

        public static final int network_info = 0x7f0c05a8;

        public static final int network_info_ip = 0x7f0c05a9;

        public static final int network_off = 0x7f0c05aa;

        public static final int network_on = 0x7f0c05ab;

        public static final int network_pool_tip = 0x7f0c05ac;

        public static final int network_setting = 0x7f0c05ad;

        public static final int new_comment_tip = 0x7f0c05ae;

        public static final int new_label = 0x7f0c05af;

        public static final int new_label_fail = 0x7f0c05b0;

        public static final int new_version = 0x7f0c05b1;

        public static final int news_title = 0x7f0c05b2;

        public static final int next = 0x7f0c05b3;

        public static final int nickname = 0x7f0c05b4;

        public static final int noEnterSignAddress = 0x7f0c05b5;

        public static final int noSignAddress = 0x7f0c05b6;

        public static final int noSignClass = 0x7f0c05b7;

        public static final int no_app_for_action = 0x7f0c05b8;

        public static final int no_auth_create_book_conf = 0x7f0c05b9;

        public static final int no_auth_create_imme_conf = 0x7f0c05ba;

        public static final int no_available_phonenum = 0x7f0c05bb;

        public static final int no_bulletins = 0x7f0c05bc;

        public static final int no_call_msg_tip = 0x7f0c05bd;

        public static final int no_calllogs = 0x7f0c05be;

        public static final int no_chat_msg_tip = 0x7f0c05bf;

        public static final int no_circle_ability = 0x7f0c05c0;

        public static final int no_conf_tip = 0x7f0c05c1;

        public static final int no_constant_group = 0x7f0c05c2;

        public static final int no_contact_tip = 0x7f0c05c3;

        public static final int no_conversation = 0x7f0c05c4;

        public static final int no_cropping_app = 0x7f0c05c5;

        public static final int no_deparmental_notice = 0x7f0c05c6;

        public static final int no_department_notice = 0x7f0c05c7;

        public static final int no_discuss_permission = 0x7f0c05c8;

        public static final int no_disturbing_set = 0x7f0c05c9;

        public static final int no_emergency_voice_mail = 0x7f0c05ca;

        public static final int no_file = 0x7f0c05cb;

        public static final int no_google_map = 0x7f0c05cc;

        public static final int no_googlemap = 0x7f0c05cd;

        public static final int no_group = 0x7f0c05ce;

        public static final int no_group_announce = 0x7f0c05cf;

        public static final int no_group_info = 0x7f0c05d0;

        public static final int no_group_member = 0x7f0c05d1;

        public static final int no_group_tip = 0x7f0c05d2;

        public static final int no_history_record = 0x7f0c05d3;

        public static final int no_im_ability = 0x7f0c05d4;

        public static final int no_info = 0x7f0c05d5;

        public static final int no_lbs_info = 0x7f0c05d6;

        public static final int no_local_dept_record = 0x7f0c05d7;

        public static final int no_map = 0x7f0c05d8;

        public static final int no_message_received_permission = 0x7f0c05d9;

        public static final int no_missed_calls = 0x7f0c05da;

        public static final int no_more_data = 0x7f0c05db;

        public static final int no_name = 0x7f0c05dc;

        public static final int no_network_available = 0x7f0c05dd;

        public static final int no_network_handle = 0x7f0c05de;

        public static final int no_network_tip = 0x7f0c05df;

        public static final int no_pa_chat_history_tip = 0x7f0c05e0;

        public static final int no_pa_tip = 0x7f0c05e1;

        public static final int no_person_contact = 0x7f0c05e2;

        public static final int no_phone_contact = 0x7f0c05e3;

        public static final int no_phone_contact_tip = 0x7f0c05e4;

        public static final int no_reg_forward_num_empty = 0x7f0c05e5;

        public static final int no_reg_incomming_forward_txt = 0x7f0c05e6;

        public static final int no_reply_forward_num_empty = 0x7f0c05e7;

        public static final int no_reply_incomming_forward_txt = 0x7f0c05e8;

        public static final int no_result = 0x7f0c05e9;

        public static final int no_search_result_tip = 0x7f0c05ea;

        public static final int no_signature = 0x7f0c05eb;

        public static final int no_snrTransferNumber_tips = 0x7f0c05ec;

        public static final int no_status = 0x7f0c05ed;

        public static final int no_sync_calllog = 0x7f0c05ee;

        public static final int no_team = 0x7f0c05ef;

        public static final int no_title = 0x7f0c05f0;

        public static final int no_um_permission = 0x7f0c05f1;

        public static final int no_unread_instantmsg = 0x7f0c05f2;

        public static final int nomatchpersons = 0x7f0c05f3;

        public static final int none_prompt = 0x7f0c05f4;

        public static final int nonsupport_message_for_merge = 0x7f0c05f5;

        public static final int nonumber = 0x7f0c05f6;

        public static final int noonlinepersons = 0x7f0c05f7;

        public static final int nophonenumber = 0x7f0c05f8;

        public static final int norights = 0x7f0c05f9;

        public static final int not_add_public = 0x7f0c05fa;

        public static final int not_disturb = 0x7f0c05fb;

        public static final int not_follow_public = 0x7f0c05fc;

        public static final int not_have_conference = 0x7f0c05fd;

        public static final int not_have_contact = 0x7f0c05fe;

        public static final int not_have_conversation = 0x7f0c05ff;

        public static final int not_have_online_contact = 0x7f0c0600;

        public static final int not_have_public_account = 0x7f0c0601;

        public static final int not_have_software = 0x7f0c0602;

        public static final int not_save_history_record = 0x7f0c0603;

        public static final int not_support_ctd_tip = 0x7f0c0604;

        public static final int not_support_menu_tip = 0x7f0c0605;

        public static final int not_support_type_for_merge_transfer = 0x7f0c0606;

        public static final int not_support_voip_tip = 0x7f0c0607;

        public static final int not_verified = 0x7f0c0608;

        public static final int note_exit_conf = 0x7f0c0609;

        public static final int note_over_conf = 0x7f0c060a;

        public static final int notify_m = 0x7f0c060b;

        public static final int notify_msg = 0x7f0c060c;

        public static final int notify_msg_receive = 0x7f0c060d;

        public static final int now_end = 0x7f0c060e;

        public static final int nowifitip = 0x7f0c060f;

        public static final int nullConfSubject = 0x7f0c0610;

        public static final int null_chat_history = 0x7f0c0611;

        public static final int null_serverchat_history = 0x7f0c0612;

        public static final int number_empty_prompt = 0x7f0c0613;

        public static final int officePhoneNotExist = 0x7f0c0614;

        public static final int office_use_prompt = 0x7f0c0615;

        public static final int officeno = 0x7f0c0616;

        public static final int offinetip_nonetwork = 0x7f0c0617;

        public static final int offline = 0x7f0c0618;

        public static final int offline_file_from_you_tip = 0x7f0c0619;

        public static final int offline_file_msg_tip = 0x7f0c061a;

        public static final int offline_file_to_other_tip = 0x7f0c061b;

        public static final int offline_file_to_you_tip = 0x7f0c061c;

        public static final int offline_tip_check_net_work = 0x7f0c061d;

        public static final int offlinetip = 0x7f0c061e;

        public static final int offlinetip_click2relogin = 0x7f0c061f;

        public static final int ok_i_know = 0x7f0c0620;

        public static final int ok_to_delete_the_assitan_history_q = 0x7f0c0621;

        public static final int ok_to_delete_the_chat_history_q = 0x7f0c0622;

        public static final int ok_to_delete_the_serverchat_history_q = 0x7f0c0623;

        public static final int old_ecskey_db = 0x7f0c0624;

        public static final int old_key_db = 0x7f0c0625;

        public static final int online = 0x7f0c0626;

        public static final int onlineNumber = 0x7f0c0627;

        public static final int online_contacts_mode = 0x7f0c0628;

        public static final int online_status = 0x7f0c0629;

        public static final int only_for_maa = 0x7f0c062a;

        public static final int only_one_video = 0x7f0c062b;

        public static final int open_email_exchange = 0x7f0c062c;

        public static final int open_feedback_failed = 0x7f0c062d;

        public static final int open_feedback_in = 0x7f0c062e;

        public static final int open_huawei_push = 0x7f0c062f;

        public static final int open_local_video = 0x7f0c0630;

        public static final int open_log = 0x7f0c0631;

        public static final int open_micro_app = 0x7f0c0632;

        public static final int open_office_fail = 0x7f0c0633;

        public static final int open_opr_command = 0x7f0c0634;

        public static final int open_public_no = 0x7f0c0635;

        public static final int open_push = 0x7f0c0636;

        public static final int open_source_use_notice = 0x7f0c0637;

        public static final int open_system_log = 0x7f0c0638;

        public static final int open_video_channels = 0x7f0c0639;

        public static final int open_work_circle = 0x7f0c063a;

        public static final int openmatch = 0x7f0c063b;

        public static final int openvedio = 0x7f0c063c;

        public static final int operation_failed_retry = 0x7f0c063d;

        public static final int operation_timeout = 0x7f0c063e;

        public static final int opr_msg_withdraw = 0x7f0c063f;

        public static final int opr_msg_withdraw_hint = 0x7f0c0640;

        public static final int opr_msg_withdraw_ing = 0x7f0c0641;

        public static final int opr_msg_withdraw_timeout = 0x7f0c0642;

        public static final int opr_msg_withdrawn = 0x7f0c0643;

        public static final int other = 0x7f0c0644;

        public static final int other_browser_open = 0x7f0c0645;

        public static final int other_conf_mem = 0x7f0c0646;

        public static final int other_igoneCurrentVersion = 0x7f0c0647;

        public static final int otherinfo = 0x7f0c0648;

        public static final int over = 0x7f0c0649;

        public static final int password = 0x7f0c064a;

        public static final int paste = 0x7f0c064b;

        public static final int pause = 0x7f0c064c;

        public static final int pause_video_fail = 0x7f0c064d;

        public static final int pea_missed_call_notification = 0x7f0c064e;

        public static final int pea_missed_call_notification_noname = 0x7f0c064f;

        public static final int permission_applyStorage = 0x7f0c0650;

        public static final int permission_apply_audio = 0x7f0c0651;

        public static final int permission_apply_camera = 0x7f0c0652;

        public static final int permission_apply_external = 0x7f0c0653;

        public static final int permit = 0x7f0c0654;

        public static final int persion_chat_set = 0x7f0c0655;

        public static final int persion_set = 0x7f0c0656;

        public static final int personDetail = 0x7f0c0657;

        public static final int person_count = 0x7f0c0658;

        public static final int personal_info = 0x7f0c0659;

        public static final int personal_setting = 0x7f0c065a;

        public static final int personal_setting_addressbook_match = 0x7f0c065b;

        public static final int personal_setting_call_ringtone = 0x7f0c065c;

        public static final int personal_setting_choose_nf_ring = 0x7f0c065d;

        public static final int personal_setting_default_ring = 0x7f0c065e;

        public static final int personal_setting_default_ringtone = 0x7f0c065f;

        public static final int personal_setting_local_load = 0x7f0c0660;

        public static final int personal_setting_no_ring = 0x7f0c0661;

        public static final int personal_setting_show_all = 0x7f0c0662;

        public static final int personal_setting_show_online_only = 0x7f0c0663;

        public static final int personal_setting_sound = 0x7f0c0664;

        public static final int personal_setting_vibrate = 0x7f0c0665;

        public static final int personal_signature = 0x7f0c0666;

        public static final int personal_zone = 0x7f0c0667;

        public static final int phone_bind = 0x7f0c0668;

        public static final int phone_contact = 0x7f0c0669;

        public static final int phone_contact_match_tip = 0x7f0c066a;

        public static final int phone_contacts = 0x7f0c066b;

        public static final int phone_fax = 0x7f0c066c;

        public static final int phone_home = 0x7f0c066d;

        public static final int phone_ip = 0x7f0c066e;

        public static final int phone_ip1 = 0x7f0c066f;

        public static final int phone_ip2 = 0x7f0c0670;

        public static final int phone_mobile = 0x7f0c0671;

        public static final int phone_mute = 0x7f0c0672;

        public static final int phone_mute_cancel = 0x7f0c0673;

        public static final int phone_not_around_prompt = 0x7f0c0674;

        public static final int phone_office = 0x7f0c0675;

        public static final int phone_other = 0x7f0c0676;

        public static final int phone_short = 0x7f0c0677;

        public static final int phonecontactsloading = 0x7f0c0678;

        public static final int photo_icloud_tip = 0x7f0c0679;

        public static final int photo_right_tip = 0x7f0c067a;

        public static final int photo_right_tip2 = 0x7f0c067b;

        public static final int phrase1 = 0x7f0c067c;

        public static final int phrase2 = 0x7f0c067d;

        public static final int phrase3 = 0x7f0c067e;

        public static final int phrase4 = 0x7f0c067f;

        public static final int phrase5 = 0x7f0c0680;

        public static final int phrase6 = 0x7f0c0681;

        public static final int phrase7 = 0x7f0c0682;

        public static final int phrase_len = 0x7f0c0683;

        public static final int pic_msg_local_tip = 0x7f0c0684;

        public static final int pick_local_photo = 0x7f0c0685;

        public static final int picture = 0x7f0c0686;

        public static final int picture_size_limit = 0x7f0c0687;

        public static final int play = 0x7f0c0688;

        public static final int play_video_fail = 0x7f0c0689;

        public static final int pleaseContactxxxx = 0x7f0c068a;

        public static final int please_add_attender = 0x7f0c068b;

        public static final int please_wait_opening_file = 0x7f0c068c;

        public static final int pls_check_network = 0x7f0c068d;

        public static final int pls_input_pwd = 0x7f0c068e;

        public static final int pls_input_uname = 0x7f0c068f;

        public static final int port = 0x7f0c0690;

        public static final int portblank = 0x7f0c0691;

        public static final int position_forbidden_tip = 0x7f0c0692;

        public static final int position_request_tip = 0x7f0c0693;

        public static final int post = 0x7f0c0694;

        public static final int power_extramode = 0x7f0c0695;

        public static final int power_extramode_desc = 0x7f0c0696;

        public static final int power_normalmode = 0x7f0c0697;

        public static final int power_normalmode_desc = 0x7f0c0698;

        public static final int power_savemode = 0x7f0c0699;

        public static final int power_saving_video_hint = 0x7f0c069a;

    }
}
