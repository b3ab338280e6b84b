package com.huawei;

/**
 *class to define id
 *
 */
public final class R {
	/**
	 * class for styleable
	 */
	public static final class styleable {
		/**
		 * @see FloatingActionBtn attrs
		 */
		public static final int[] FloatingActionBtn = {
			0x7f03000f, 0x7f030010, 0x7f030011, 0x7f030012,
			0x7f030013,0x7f030014};
			public static final int FloatingActionBtn_fabBg = 0;
			public static final int FloatingActionBtn_fabLabel = 1;
			public static final int FloatingActionBtn_fabPadding = 2;
			public static final int FloatingActionBtn_fabShowStroke = 3;
			public static final int FloatingActionBtn_fabSize = 4;
			public static final int FloatingActionBtn_fabSrc = 5;
			/**
			 * @see SwipeListView attrs
			 */
			public static final int[] SwipeListView = {
		        0x7f0300c1, 0x7f0300c2, 0x7f0300c3, 0x7f0300c4, 
		        0x7f0300c5, 0x7f0300c6, 0x7f0300c7, 0x7f0300c8, 
		        0x7f0300c9, 0x7f0300ca, 0x7f0300cb, 0x7f0300cc
		    };
		    public static final int SwipeListView_swipeActionLeft = 0;
		    public static final int SwipeListView_swipeActionRight = 1;
		    public static final int SwipeListView_swipeAnimationTime = 2;
		    public static final int SwipeListView_swipeBackView = 3;
		    public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
		    public static final int SwipeListView_swipeDrawableChecked = 5;
		    public static final int SwipeListView_swipeDrawableUnchecked = 6;
		    public static final int SwipeListView_swipeFrontView = 7;
		    public static final int SwipeListView_swipeMode = 8;
		    public static final int SwipeListView_swipeOffsetLeft = 9;
		    public static final int SwipeListView_swipeOffsetRight = 10;
		    public static final int SwipeListView_swipeOpenOnLongPress = 11;
		    /**
		     * @see slide switch attrs
		     */
			public static final int[] slideswitch={
		        0x7f030019, 0x7f030074, 0x7f0300cd
		    };
			public static final int slideswitch_isOpen = 0;
		    public static final int slideswitch_shape = 1;
		    public static final int slideswitch_themeColor = 2;
	}
	
	/**
	 * class for style
	 */
	public static final class style {
		/**
		 * style for dialog
		 */
		public static final int Theme_dialog = 0x7f0d001c;
	    /**
		 * style for dialog without background
		 */
	    public static final int noback_dialog = 0x7f0d003d;
	    
		public static final int Animation = 0x7f0d0000;
		public static final int Animation_Activity = 0x7f0d0001;
		public static final int ETheme = 0x7f0d0003;
		public static final int ETheme_Slide = 0x7f0d0004;
		public static final int ETheme_Slide_TStatus = 0x7f0d0005;
		public static final int ETheme_TStatus = 0x7f0d0006;
		public static final int ETheme_TStatus_FullScreen = 0x7f0d0007;
		public static final int reply_dialog_style=0x7f0d0050;
	    /**
	     * @see activity has not titlebar style
	     */
	    public static final int hwpush_NoActionBar = 0x7f0d003a;
	}
	
	/**
	 * class for string
	 */
	public static final class string {
		public static final int AM = 0x7f0c0000;
		public static final int AbnormalNetwork = 0x7f0c0001;
		public static final int AddContactReminder = 0x7f0c0002;
		public static final int AddFriendExist = 0x7f0c0003;
		public static final int AddToTab = 0x7f0c0004;
		public static final int AddToTabTimeOut = 0x7f0c0005;
		public static final int AddcontactbeofreAudio = 0x7f0c0006;
		public static final int Attendee = 0x7f0c0007;
		public static final int AutoLoginBackgroundFailed = 0x7f0c0008;
		public static final int BindNo = 0x7f0c0009;
		public static final int CTDCallFailueSameNum = 0x7f0c000a;
		public static final int CallHadBeenHangup = 0x7f0c000b;
		public static final int CallLog_ClearRecordsFailed = 0x7f0c000c;
		public static final int CallLog_ClearRecordsPrompt = 0x7f0c000d;
		public static final int CallLog_ClearRecordsSuccess = 0x7f0c000e;
		public static final int CallLog_LoadMoreRecords = 0x7f0c000f;
		public static final int CancelImageFileLoadConfirm = 0x7f0c0010;
		public static final int CancelPhotoMakeConfirm = 0x7f0c0011;
		public static final int CancelVideoFileLoadConfirm = 0x7f0c0012;
		public static final int CancelVideoMakeConfirm = 0x7f0c0013;
		public static final int CannotDeleteContact = 0x7f0c0014;
		public static final int CannotOpenCard = 0x7f0c0015;
		public static final int CannotReach = 0x7f0c0016;
		public static final int Chat = 0x7f0c0017;
		public static final int ConfCalling = 0x7f0c0018;
		public static final int ConfirmCancelScheduleConf = 0x7f0c0019;
		public static final int ConfirmDeleteEndConf = 0x7f0c001a;
		public static final int CreateVoipCallingFailed = 0x7f0c001b;
		public static final int DeleteAllRecord = 0x7f0c001c;
		public static final int DeleteContactConfirm = 0x7f0c001d;
		public static final int DeleteDepartmentNotice = 0x7f0c001e;
		public static final int DeleteFailed = 0x7f0c001f;
		public static final int DeleteNoeSpace = 0x7f0c0020;
		public static final int DocFormatUnsupported = 0x7f0c0021;
		public static final int DocPreView = 0x7f0c0022;
		public static final int DownloadVideoNoWifi = 0x7f0c0023;
		public static final int DuringMultimediaConf = 0x7f0c0024;
		public static final int EmptyServerPort = 0x7f0c0025;
		public static final int EncryptedConf = 0x7f0c0026;
		public static final int EndVideoCall = 0x7f0c0027;
		public static final int EndVoiceConf = 0x7f0c0028;
		public static final int ErrorReportEmailUnvailable = 0x7f0c0029;
		public static final int FailToSendMsg = 0x7f0c002a;
		public static final int FixGroupMsgRefusePrompt = 0x7f0c002b;
		public static final int FixgroupMsgSenfFailed = 0x7f0c002c;
		public static final int Fri = 0x7f0c002d;
		public static final int Holding = 0x7f0c002e;
		public static final int ImageFileSavedToAlbum = 0x7f0c002f;
		public static final int InviteFail = 0x7f0c0030;
		public static final int Join = 0x7f0c0031;
		public static final int JoinVoiceConfFailed = 0x7f0c0032;
		public static final int Joinning = 0x7f0c0033;
		public static final int LanguageType = 0x7f0c0034;
		public static final int LoginAgain = 0x7f0c0035;
		public static final int Master = 0x7f0c0036;
		public static final int MaxGroupMembers = 0x7f0c0037;
		public static final int Meeting = 0x7f0c0038;
		public static final int MeetingServer = 0x7f0c0039;
		public static final int Moderator = 0x7f0c003a;
		public static final int Mon = 0x7f0c003b;
		public static final int MsgSendOverSize = 0x7f0c003c;
		public static final int NoAttendeeNumer = 0x7f0c003d;
		public static final int NoVOIPRight = 0x7f0c003e;
		public static final int NoWifiUnsupportedTitle = 0x7f0c003f;
		public static final int NoeSpaceForContact = 0x7f0c0040;
		public static final int NumOfFixMembers = 0x7f0c0041;
		public static final int PM = 0x7f0c0042;
		public static final int Password = 0x7f0c0043;
		public static final int Peerholding = 0x7f0c0044;
		public static final int ReloadImageFile = 0x7f0c0045;
		public static final int ReloadVideoFile = 0x7f0c0046;
		public static final int RemoveVideoFailed = 0x7f0c0047;
		public static final int ResendUMAudio = 0x7f0c0048;
		public static final int ResendUMImage = 0x7f0c0049;
		public static final int ResendUMVideo = 0x7f0c004a;
		public static final int Sat = 0x7f0c004b;
		public static final int SaveImageFileFailure = 0x7f0c004c;
		public static final int SaveVideoFileFailure = 0x7f0c004d;
		public static final int SearchFail = 0x7f0c004e;
		public static final int SendMessageRemind = 0x7f0c004f;
		public static final int SendSMS = 0x7f0c0050;
		public static final int Server = 0x7f0c0051;
		public static final int Sun = 0x7f0c0052;
		public static final int SwithToReceiverRouteFialed = 0x7f0c0053;
		public static final int TempGroupDeleted = 0x7f0c0054;
		public static final int Thu = 0x7f0c0055;
		public static final int TransferFailed = 0x7f0c0056;
		public static final int Tue = 0x7f0c0057;
		public static final int UnknowAddress = 0x7f0c0058;
		public static final int UpPullToRefresh = 0x7f0c0059;
		public static final int UpdateDataNow = 0x7f0c005a;
		public static final int VideoFileSavedToAlbum = 0x7f0c005b;
		public static final int VideoFormatUncompatible = 0x7f0c005c;
		public static final int VoiceConfFail = 0x7f0c005d;
		public static final int Wed = 0x7f0c005e;
		public static final int WrongMeetingServerAddress = 0x7f0c005f;
		public static final int a_file = 0x7f0c0060;
		public static final int a_location = 0x7f0c0061;
		public static final int about = 0x7f0c0062;
		public static final int about_logo_bottom = 0x7f0c0063;
		public static final int about_share_content = 0x7f0c0064;
		public static final int aboutdetail = 0x7f0c0065;
		public static final int acceptByOtherParty = 0x7f0c0066;
		public static final int accept_call_mode = 0x7f0c0067;
		public static final int accept_msg_allTime = 0x7f0c0068;
		public static final int accept_msg_alltime = 0x7f0c0069;
		public static final int account = 0x7f0c006a;
		public static final int account_colon = 0x7f0c006b;
		public static final int account_empty_hint = 0x7f0c006c;
		public static final int account_equipment = 0x7f0c006d;
		public static final int account_equipment_online = 0x7f0c006e;
		public static final int account_login_otherplace = 0x7f0c006f;
		public static final int account_protection = 0x7f0c0070;
		public static final int account_secure = 0x7f0c0071;
		public static final int account_security = 0x7f0c0072;
		public static final int accountsetinfo = 0x7f0c0073;
		public static final int add_audio_email = 0x7f0c0074;
		public static final int add_contact = 0x7f0c0075;
		public static final int add_custom_number = 0x7f0c0076;
		public static final int add_friend = 0x7f0c0077;
		public static final int add_friend_invite = 0x7f0c0078;
		public static final int add_friend_reply = 0x7f0c0079;
		public static final int add_friend_success = 0x7f0c007a;
		public static final int add_group_hint = 0x7f0c007b;
		public static final int add_member_onlyone = 0x7f0c007c;
		public static final int add_new_auto_response = 0x7f0c007d;
		public static final int add_new_group_member = 0x7f0c007e;
		public static final int add_new_number = 0x7f0c007f;
		public static final int add_numbers = 0x7f0c0080;
		public static final int add_response = 0x7f0c0081;
		public static final int add_shortcut_response = 0x7f0c0082;
		public static final int add_to_colleague_circle = 0x7f0c0083;
		public static final int add_to_main_screen = 0x7f0c0084;
		public static final int added_const_group_notify = 0x7f0c0085;
		public static final int added_contact = 0x7f0c0086;
		public static final int added_contact_list = 0x7f0c0087;
		public static final int added_to_group = 0x7f0c0088;
		public static final int addfriendinvite = 0x7f0c0089;
		public static final int addnew = 0x7f0c008a;
		public static final int address = 0x7f0c008b;
		public static final int addtocontact = 0x7f0c008c;
		public static final int addtofriend = 0x7f0c008d;
		public static final int age_to_wifi_restart = 0x7f0c009c;
		public static final int agree = 0x7f0c009d;
		public static final int agreeJoinFixGroupFailed = 0x7f0c009e;
		public static final int agree_invite_ok = 0x7f0c009f;
		public static final int album = 0x7f0c00a0;
		public static final int all = 0x7f0c00a1;
		public static final int all_bulletins = 0x7f0c00a2;
		public static final int all_contacts_mode = 0x7f0c00a3;
		public static final int all_del = 0x7f0c00a4;
		public static final int all_deselect = 0x7f0c00a5;
		public static final int all_record = 0x7f0c00a6;
		public static final int all_scape_mode = 0x7f0c00a7;
		public static final int all_sd_card_picture;
		public static final int all_sd_card_video;
		public static final int all_select = 0x7f0c00aa;
		public static final int all_voice_mails = 0x7f0c00ab;
		public static final int allcontact = 0x7f0c00ac;
		public static final int already_cancel = 0x7f0c00ad;
		public static final int already_download = 0x7f0c00ae;
		public static final int already_modify = 0x7f0c00af;
		public static final int already_new_version = 0x7f0c00b0;
		public static final int alway_finish_activity_display = 0x7f0c00b1;
		public static final int another_account_hint = 0x7f0c00b2;
		public static final int answer_time = 0x7f0c00b3;
		public static final int answer_time_sec = 0x7f0c00b4;
		public static final int anyway_forward_hint = 0x7f0c00b5;
		public static final int anyway_forward_hint2 = 0x7f0c00b6;
		public static final int anyway_forward_no_number = 0x7f0c00b7;
		public static final int anyway_forward_num_empty = 0x7f0c00b8;
		public static final int anyway_incomming_forward_txt = 0x7f0c00b9;
		public static final int app_name = 0x7f0c00ba;
		public static final int appinfo_from;
		public static final int apply_for_call_phone_permission = 0x7f0c00bc;
		public static final int apply_for_camera_permission = 0x7f0c00bd;
		public static final int apply_for_chairperson = 0x7f0c00be;
		public static final int apply_for_contact_permission = 0x7f0c00bf;
		public static final int apply_for_device_id_permission = 0x7f0c00c0;
		public static final int apply_for_float_window_permission = 0x7f0c00c2;
		public static final int apply_for_location_permission = 0x7f0c00c3;
		public static final int apply_for_permission = 0x7f0c00c4;
		public static final int apply_for_record_permission = 0x7f0c00c5;
		public static final int apply_for_storage_permission = 0x7f0c00c6;
		public static final int ask_call = 0x7f0c00c7;
		public static final int assistant = 0x7f0c00c8;
		public static final int assitant_fail = 0x7f0c00c9;
		public static final int assitant_success = 0x7f0c00ca;
		public static final int at_all;
		public static final int at_msg_notify;
		public static final int at_msg_notify_all = 0x7f0c00cd;
		public static final int at_msg_push_notify = 0x7f0c00ce;
		public static final int audio = 0x7f0c00cf;
		public static final int audio_fail = 0x7f0c00d0;
		public static final int audio_msg_from_other = 0x7f0c00d1;
		public static final int audio_msg_from_self = 0x7f0c00d2;
		public static final int audio_play_failed = 0x7f0c00d3;
		public static final int audio_record_begin = 0x7f0c00d4;
		public static final int audio_record_end = 0x7f0c00d5;
		public static final int audio_record_time_leave = 0x7f0c00d6;
		public static final int audio_talking = 0x7f0c00d7;
		public static final int aut_server_type;
		public static final int auto_accept_mode = 0x7f0c00db;
		public static final int auto_accept_time = 0x7f0c00dc;
		public static final int auto_accept_tips = 0x7f0c00dd;
		public static final int auto_answer = 0x7f0c00de;
		public static final int auto_answer_input_hint = 0x7f0c00df;
		public static final int auto_answer_setting = 0x7f0c00e0;
		public static final int auto_answer_tip = 0x7f0c00e1;
		public static final int auto_change_state = 0x7f0c00e2;
		public static final int auto_joinin_group_notify = 0x7f0c00e3;
		public static final int auto_response = 0x7f0c00e4;
		public static final int autologin = 0x7f0c00e5;
		public static final int awaiting = 0x7f0c00e6;
		public static final int away;
		public static final int awayNumber = 0x7f0c00e8;
		public static final int away_auto_response = 0x7f0c00e9;
		public static final int b_location = 0x7f0c00ea;
		public static final int back = 0x7f0c00eb;
		public static final int back_talk = 0x7f0c00ec;
		public static final int back_to_conference = 0x7f0c00ed;
		public static final int basic_setting = 0x7f0c00ee;
		public static final int bb_call_no_choose = 0x7f0c00ef;
		public static final int be_group_manager = 0x7f0c00f0;
		public static final int be_speaking = 0x7f0c00f1;
		public static final int begin = 0x7f0c00f2;
		public static final int begin_date = 0x7f0c00f3;
		public static final int begin_time = 0x7f0c00f4;
		public static final int behangedup = 0x7f0c00f5;
		public static final int bfcp_error = 0x7f0c00f6;
		public static final int bfcp_on_accept = 0x7f0c00f7;
		public static final int bfcp_start = 0x7f0c00f8;
		public static final int bfcp_tip = 0x7f0c00f9;
		public static final int btn_add = 0x7f0c00fa;
		public static final int btn_cancel = 0x7f0c00fb;
		public static final int btn_create = 0x7f0c00fc;
		public static final int btn_display = 0x7f0c00fd;
		public static final int btn_done = 0x7f0c00fe;
		public static final int btn_examine = 0x7f0c00ff;
		public static final int btn_ignore = 0x7f0c0100;
		public static final int btn_publish = 0x7f0c0101;
		public static final int btn_receive = 0x7f0c0102;
		public static final int btn_relogin = 0x7f0c0103;
		public static final int btn_send = 0x7f0c0104;
		public static final int btn_start_using = 0x7f0c0105;
		public static final int btn_sure = 0x7f0c0106;
		public static final int btnsay = 0x7f0c0107;
		public static final int bug_feedback = 0x7f0c0108;
		public static final int bulletin = 0x7f0c010b;
		public static final int bulletin_loading_context = 0x7f0c010c;
		public static final int bulletin_refresh_list = 0x7f0c010d;
		public static final int busy;
		public static final int busyNumber = 0x7f0c010f;
		public static final int busy_forward_num_empty = 0x7f0c0110;
		public static final int busy_incomming_forward_txt = 0x7f0c0111;
		public static final int c_location = 0x7f0c0113;
		public static final int call = 0x7f0c0117;
		public static final int call_addmember = 0x7f0c0118;
		public static final int call_come = 0x7f0c0119;
		public static final int call_detail_title = 0x7f0c011a;
		public static final int call_down = 0x7f0c011b;
		public static final int call_durction_time = 0x7f0c011c;
		public static final int call_forward_failure = 0x7f0c011d;
		public static final int call_forward_mynumber = 0x7f0c011e;
		public static final int call_forward_s_vibrate = 0x7f0c011f;
		public static final int call_forward_success = 0x7f0c0120;
		public static final int call_forward_t_vibrate = 0x7f0c0121;
		public static final int call_forward_transphone = 0x7f0c0122;
		public static final int call_forward_transphone_number1 = 0x7f0c0123;
		public static final int call_forward_transphone_number2 = 0x7f0c0124;
		public static final int call_forward_transphone_number3 = 0x7f0c0125;
		public static final int call_forward_transphone_type = 0x7f0c0126;
		public static final int call_forwared = 0x7f0c0127;
		public static final int call_history = 0x7f0c0128;
		public static final int call_hold = 0x7f0c0129;
		public static final int call_in_progress = 0x7f0c012a;
		public static final int call_message = 0x7f0c012b;
		public static final int call_on = 0x7f0c012c;
		public static final int call_or_confer_going = 0x7f0c012d;
		public static final int call_out = 0x7f0c012e;
		public static final int call_refuse = 0x7f0c012f;
		public static final int call_request_timeout = 0x7f0c0130;
		public static final int call_resume = 0x7f0c0131;
		public static final int call_setting = 0x7f0c0132;
		public static final int call_setting_auto_model = 0x7f0c0133;
		public static final int call_setting_call_type = 0x7f0c0134;
		public static final int call_setting_callback_number = 0x7f0c0135;
		public static final int call_setting_ctd = 0x7f0c0136;
		public static final int call_setting_ctd_replace = 0x7f0c0137;
		public static final int call_setting_forward = 0x7f0c0138;
		public static final int call_setting_local = 0x7f0c0139;
		public static final int call_setting_voip = 0x7f0c013a;
		public static final int call_speaker = 0x7f0c013b;
		public static final int call_srtp_talking = 0x7f0c013c;
		public static final int call_stop = 0x7f0c013d;
		public static final int call_sure = 0x7f0c013e;
		public static final int call_talking = 0x7f0c013f;
		public static final int call_tap_back = 0x7f0c0140;
		public static final int call_tip_video_call_invite = 0x7f0c0141;
		public static final int call_voip_fail = 0x7f0c0142;
		public static final int call_waitaccept = 0x7f0c0143;
		public static final int call_with = 0x7f0c0144;
		public static final int call_with_str = 0x7f0c0145;
		public static final int callback_number = 0x7f0c0146;
		public static final int callback_number_empty = 0x7f0c0147;
		public static final int callbacknumber_failure = 0x7f0c0148;
		public static final int caller_ctc_quit = 0x7f0c0149;
		public static final int callfailed = 0x7f0c014a;
		public static final int calling_retry_later = 0x7f0c014b;
		public static final int calllog_load_fail = 0x7f0c014c;
		public static final int calllog_load_success = 0x7f0c014d;
		public static final int calllogtime = 0x7f0c014e;
		public static final int calllogyear = 0x7f0c014f;
		public static final int callmyself = 0x7f0c0150;
		public static final int callnumber_failure = 0x7f0c0151;
		public static final int calltime;
		public static final int calltime_hour;
		public static final int camera_back = 0x7f0c0154;
		public static final int camera_front = 0x7f0c0155;
		public static final int cancelScheduleConfFailed = 0x7f0c0156;
		public static final int cancel_add_contact = 0x7f0c0157;
		public static final int cancel_hangup = 0x7f0c0158;
		public static final int cancel_hangup_info = 0x7f0c0159;
		public static final int cancel_im_mute = 0x7f0c015a;
		public static final int cancel_im_top = 0x7f0c015b;
		public static final int cancel_mute_full_conf = 0x7f0c015c;
		public static final int cancel_presenter = 0x7f0c015d;
		public static final int cancel_prompt = 0x7f0c015e;
		public static final int cancelhint = 0x7f0c015f;
		public static final int cancelled = 0x7f0c0160;
		public static final int cannot_delete = 0x7f0c0161;
		public static final int cannotaddyourself = 0x7f0c0162;
		public static final int cantnot_delete_custom_contact = 0x7f0c0163;
		public static final int capture_share_to_circle = 0x7f0c0164;
		public static final int card_conf_body = 0x7f0c0165;
		public static final int card_conf_config_body = 0x7f0c0166;
		public static final int card_contacts_title = 0x7f0c0167;
		public static final int card_contacts_title_body = 0x7f0c0168;
		public static final int card_espace_body = 0x7f0c0169;
		public static final int card_im_body = 0x7f0c016a;
		public static final int card_msg_local_tip = 0x7f0c016b;
		public static final int cdt_call = 0x7f0c016c;
		public static final int cert_invalid = 0x7f0c016d;
		public static final int cert_overtime = 0x7f0c016e;
		public static final int cert_verify = 0x7f0c016f;
		public static final int cert_will_overtime = 0x7f0c0170;
		public static final int change = 0x7f0c0171;
		public static final int change_discussion_name = 0x7f0c0172;
		public static final int change_group_name = 0x7f0c0173;
		public static final int change_password = 0x7f0c0174;
		public static final int change_state = 0x7f0c0175;
		public static final int change_to_away_status = 0x7f0c0176;
		public static final int channel_close = 0x7f0c0178;
		public static final int chat_account_empty_hint = 0x7f0c0179;
		public static final int chat_history = 0x7f0c017a;
		public static final int chat_history_for_email = 0x7f0c017b;
		public static final int chat_history_for_email_group = 0x7f0c017c;
		public static final int chat_history_for_email_group_title = 0x7f0c017d;
		public static final int chat_history_for_email_title = 0x7f0c017e;
		public static final int chat_history_format = 0x7f0c017f;
		public static final int chat_history_group;
		public static final int chat_history_single;
		public static final int chat_history_with = 0x7f0c0182;
		public static final int chat_message = 0x7f0c0183;
		public static final int chat_msg = 0x7f0c0184;
		public static final int chat_msg_send_failed;
		public static final int chat_msg_send_success;
		public static final int chat_note = 0x7f0c0187;
		public static final int chat_with = 0x7f0c0188;
		public static final int chat_with_str = 0x7f0c0189;
		public static final int check_follow_steps = 0x7f0c018a;
		public static final int check_missed = 0x7f0c018b;
		public static final int checkifdup = 0x7f0c018c;
		public static final int checkup_setting = 0x7f0c018d;
		public static final int choose_browser = 0x7f0c018e;
	}
}
