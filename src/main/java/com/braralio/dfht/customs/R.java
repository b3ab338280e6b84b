package com.braralio.dfht.customs;

// Holds the xml and styleable resource identifiers and their attribute index arrays.
public final class R {

    public static final class xml {
        public static final int file_paths = 2131689472;
    }

    public static final class styleable {
        public static final int[] BallPulseFooter = {0x7f03007e, 0x7f03007f, 0x7f0300b0};
        public static final int BallPulseFooter_srlAnimatingColor = 0;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 1;
        public static final int BallPulseFooter_srlNormalColor = 2;

        public static final int[] BezierRadarHeader = {0x7f03007d, 0x7f030090, 0x7f0300b1};
        public static final int BezierRadarHeader_srlAccentColor = 0;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 1;
        public static final int BezierRadarHeader_srlPrimaryColor = 2;

        public static final int[] BottomLineLayout = {0x7f03001c, 0x7f03001d, 0x7f03001e, 0x7f03001f, 0x7f030075};
        public static final int BottomLineLayout_lineColor = 0;
        public static final int BottomLineLayout_linePaddingLeft = 1;
        public static final int BottomLineLayout_linePaddingRight = 2;
        public static final int BottomLineLayout_lineSize = 3;
        public static final int BottomLineLayout_showLine = 4;

        public static final int[] CalendarLayout = {0x7f030002, 0x7f030006, 0x7f03000e, 0x7f030015};
        public static final int CalendarLayout_calendar_content_view_id = 0;
        public static final int CalendarLayout_calendar_show_mode = 1;
        public static final int CalendarLayout_default_status = 2;
        public static final int CalendarLayout_gesture_mode = 3;

        public static final int[] CalendarView = {0x7f030003, 0x7f030004, 0x7f030005, 0x7f030009, 0x7f03000a,
                0x7f03000b, 0x7f03000c, 0x7f03000d, 0x7f030020, 0x7f030022, 0x7f030023, 0x7f030024, 0x7f030025,
                0x7f030026, 0x7f030027, 0x7f030028, 0x7f030029, 0x7f03002a, 0x7f03002b, 0x7f03002c, 0x7f03002d,
                0x7f03002e, 0x7f03002f, 0x7f03006b, 0x7f03006c, 0x7f03006d, 0x7f03006e, 0x7f03006f, 0x7f030070,
                0x7f030071, 0x7f030072, 0x7f030073, 0x7f0300ce, 0x7f0300cf, 0x7f0300d0, 0x7f0300d1, 0x7f0300d2,
                0x7f0300d3, 0x7f0300d4, 0x7f0300d5, 0x7f0300d6, 0x7f0300d7, 0x7f0300d8, 0x7f0300d9, 0x7f0300da,
                0x7f0300db, 0x7f0300dc, 0x7f0300dd, 0x7f0300de, 0x7f0300df, 0x7f0300e0, 0x7f0300e1, 0x7f0300e2,
                0x7f0300e3, 0x7f0300e4, 0x7f0300e5, 0x7f0300e6, 0x7f0300e7, 0x7f0300e8};
        public static final int CalendarView_calendar_height = 0;
        public static final int CalendarView_calendar_match_parent = 1;
        public static final int CalendarView_calendar_padding = 2;
        public static final int CalendarView_current_day_lunar_text_color = 3;
        public static final int CalendarView_current_day_text_color = 4;
        public static final int CalendarView_current_month_lunar_text_color = 5;
        public static final int CalendarView_current_month_text_color = 6;
        public static final int CalendarView_day_text_size = 7;
        public static final int CalendarView_lunar_text_size = 8;
        public static final int CalendarView_max_multi_select_size = 9;
        public static final int CalendarView_max_select_range = 10;
        public static final int CalendarView_max_year = 11;
        public static final int CalendarView_max_year_day = 12;
        public static final int CalendarView_max_year_month = 13;
        public static final int CalendarView_min_select_range = 14;
        public static final int CalendarView_min_year = 15;
        public static final int CalendarView_min_year_day = 16;
        public static final int CalendarView_min_year_month = 17;
        public static final int CalendarView_month_view = 18;
        public static final int CalendarView_month_view_scrollable = 19;
        public static final int CalendarView_month_view_show_mode = 20;
        public static final int CalendarView_other_month_lunar_text_color = 21;
        public static final int CalendarView_other_month_text_color = 22;
        public static final int CalendarView_scheme_lunar_text_color = 23;
        public static final int CalendarView_scheme_month_text_color = 24;
        public static final int CalendarView_scheme_text = 25;
        public static final int CalendarView_scheme_text_color = 26;
        public static final int CalendarView_scheme_theme_color = 27;
        public static final int CalendarView_select_mode = 28;
        public static final int CalendarView_selected_lunar_text_color = 29;
        public static final int CalendarView_selected_text_color = 30;
        public static final int CalendarView_selected_theme_color = 31;
        public static final int CalendarView_week_background = 32;
        public static final int CalendarView_week_bar_height = 33;
        public static final int CalendarView_week_bar_view = 34;
        public static final int CalendarView_week_line_background = 35;
        public static final int CalendarView_week_line_margin = 36;
        public static final int CalendarView_week_start_with = 37;
        public static final int CalendarView_week_text_color = 38;
        public static final int CalendarView_week_text_size = 39;
        public static final int CalendarView_week_view = 40;
        public static final int CalendarView_week_view_scrollable = 41;
        public static final int CalendarView_year_view = 42;
        public static final int CalendarView_year_view_background = 43;
        public static final int CalendarView_year_view_current_day_text_color = 44;
        public static final int CalendarView_year_view_day_text_color = 45;
        public static final int CalendarView_year_view_day_text_size = 46;
        public static final int CalendarView_year_view_month_height = 47;
        public static final int CalendarView_year_view_month_margin_bottom = 48;
        public static final int CalendarView_year_view_month_margin_top = 49;
        public static final int CalendarView_year_view_month_text_color = 50;
        public static final int CalendarView_year_view_month_text_size = 51;
        public static final int CalendarView_year_view_padding = 52;
        public static final int CalendarView_year_view_scheme_color = 53;
        public static final int CalendarView_year_view_scrollable = 54;
        public static final int CalendarView_year_view_select_text_color = 55;
        public static final int CalendarView_year_view_week_height = 56;
        public static final int CalendarView_year_view_week_text_color = 57;
        public static final int CalendarView_year_view_week_text_size = 58;

        public static final int[] ClassicsFooter = {0x7f03007d, 0x7f03007f, 0x7f030083, 0x7f030084, 0x7f030085,
                0x7f030086, 0x7f030087, 0x7f030088, 0x7f03009e, 0x7f0300b1, 0x7f0300b5, 0x7f0300b6, 0x7f0300b7,
                0x7f0300b8, 0x7f0300b9, 0x7f0300ba, 0x7f0300bb, 0x7f0300be};
        public static final int ClassicsFooter_srlAccentColor = 0;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 1;
        public static final int ClassicsFooter_srlDrawableArrow = 2;
        public static final int ClassicsFooter_srlDrawableArrowSize = 3;
        public static final int ClassicsFooter_srlDrawableMarginRight = 4;
        public static final int ClassicsFooter_srlDrawableProgress = 5;
        public static final int ClassicsFooter_srlDrawableProgressSize = 6;
        public static final int ClassicsFooter_srlDrawableSize = 7;
        public static final int ClassicsFooter_srlFinishDuration = 8;
        public static final int ClassicsFooter_srlPrimaryColor = 9;
        public static final int ClassicsFooter_srlTextFailed = 10;
        public static final int ClassicsFooter_srlTextFinish = 11;
        public static final int ClassicsFooter_srlTextLoading = 12;
        public static final int ClassicsFooter_srlTextNothing = 13;
        public static final int ClassicsFooter_srlTextPulling = 14;
        public static final int ClassicsFooter_srlTextRefreshing = 15;
        public static final int ClassicsFooter_srlTextRelease = 16;
        public static final int ClassicsFooter_srlTextSizeTitle = 17;

        public static final int[] ClassicsHeader = {0x7f03007d, 0x7f03007f, 0x7f030083, 0x7f030084, 0x7f030085,
                0x7f030086, 0x7f030087, 0x7f030088, 0x7f030091, 0x7f03009e, 0x7f0300b1, 0x7f0300b5, 0x7f0300b6,
                0x7f0300b7, 0x7f0300b9, 0x7f0300ba, 0x7f0300bb, 0x7f0300bc, 0x7f0300bd, 0x7f0300be, 0x7f0300bf,
                0x7f0300c0};
        public static final int ClassicsHeader_srlAccentColor = 0;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 1;
        public static final int ClassicsHeader_srlDrawableArrow = 2;
        public static final int ClassicsHeader_srlDrawableArrowSize = 3;
        public static final int ClassicsHeader_srlDrawableMarginRight = 4;
        public static final int ClassicsHeader_srlDrawableProgress = 5;
        public static final int ClassicsHeader_srlDrawableProgressSize = 6;
        public static final int ClassicsHeader_srlDrawableSize = 7;
        public static final int ClassicsHeader_srlEnableLastTime = 8;
        public static final int ClassicsHeader_srlFinishDuration = 9;
        public static final int ClassicsHeader_srlPrimaryColor = 10;
        public static final int ClassicsHeader_srlTextFailed = 11;
        public static final int ClassicsHeader_srlTextFinish = 12;
        public static final int ClassicsHeader_srlTextLoading = 13;
        public static final int ClassicsHeader_srlTextPulling = 14;
        public static final int ClassicsHeader_srlTextRefreshing = 15;
        public static final int ClassicsHeader_srlTextRelease = 16;
        public static final int ClassicsHeader_srlTextSecondary = 17;
        public static final int ClassicsHeader_srlTextSizeTime = 18;
        public static final int ClassicsHeader_srlTextSizeTitle = 19;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 20;
        public static final int ClassicsHeader_srlTextUpdate = 21;

        public static final int[] ClickableTextView = {0x7f030007};
        public static final int ClickableTextView_clickableText = 0;

        public static final int[] CrumbView = {0x7f030008, 0x7f030018, 0x7f030031};
        public static final int CrumbView_clickableTextColor = 0;
        public static final int CrumbView_innerTextSize = 1;
        public static final int CrumbView_plainTextColor = 2;

        public static final int[] CustomTheme = {0x7f030017};
        public static final int CustomTheme_gifMoviewViewStyle = 0;

        public static final int[] FloatingActionBtn = {0x7f03000f, 0x7f030010, 0x7f030011, 0x7f030012, 0x7f030013,
                0x7f030014};
        public static final int FloatingActionBtn_fabBg = 0;
        public static final int FloatingActionBtn_fabLabel = 1;
        public static final int FloatingActionBtn_fabPadding = 2;
        public static final int FloatingActionBtn_fabShowStroke = 3;
        public static final int FloatingActionBtn_fabSize = 4;
        public static final int FloatingActionBtn_fabSrc = 5;

        public static final int[] GifMoviewView = {0x7f030016, 0x7f030030};
        public static final int GifMoviewView_gif = 0;
        public static final int GifMoviewView_paused = 1;

        public static final int[] QRCodeView = {0x7f030033, 0x7f030034, 0x7f030035, 0x7f030036, 0x7f030037,
                0x7f030038, 0x7f030039, 0x7f03003a, 0x7f03003b, 0x7f03003c, 0x7f03003d, 0x7f03003e, 0x7f03003f,
                0x7f030040, 0x7f030041, 0x7f030042, 0x7f030043, 0x7f030044, 0x7f030045, 0x7f030046, 0x7f030047,
                0x7f030048, 0x7f030049, 0x7f03004a, 0x7f03004b, 0x7f03004c, 0x7f03004d, 0x7f03004e, 0x7f03004f,
                0x7f030050, 0x7f030051, 0x7f030052, 0x7f030053, 0x7f030054};
        public static final int QRCodeView_qrcv_animTime = 0;
        public static final int QRCodeView_qrcv_barCodeTipText = 1;
        public static final int QRCodeView_qrcv_barcodeRectHeight = 2;
        public static final int QRCodeView_qrcv_borderColor = 3;
        public static final int QRCodeView_qrcv_borderSize = 4;
        public static final int QRCodeView_qrcv_cornerColor = 5;
        public static final int QRCodeView_qrcv_cornerDisplayType = 6;
        public static final int QRCodeView_qrcv_cornerLength = 7;
        public static final int QRCodeView_qrcv_cornerSize = 8;
        public static final int QRCodeView_qrcv_customGridScanLineDrawable = 9;
        public static final int QRCodeView_qrcv_customScanLineDrawable = 10;
        public static final int QRCodeView_qrcv_isAutoZoom = 11;
        public static final int QRCodeView_qrcv_isBarcode = 12;
        public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 13;
        public static final int QRCodeView_qrcv_isScanLineReverse = 14;
        public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 15;
        public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 16;
        public static final int QRCodeView_qrcv_isShowLocationPoint = 17;
        public static final int QRCodeView_qrcv_isShowTipBackground = 18;
        public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 19;
        public static final int QRCodeView_qrcv_isTipTextBelowRect = 20;
        public static final int QRCodeView_qrcv_maskColor = 21;
        public static final int QRCodeView_qrcv_qrCodeTipText = 22;
        public static final int QRCodeView_qrcv_rectWidth = 23;
        public static final int QRCodeView_qrcv_scanLineColor = 24;
        public static final int QRCodeView_qrcv_scanLineMargin = 25;
        public static final int QRCodeView_qrcv_scanLineSize = 26;
        public static final int QRCodeView_qrcv_tipBackgroundColor = 27;
        public static final int QRCodeView_qrcv_tipTextColor = 28;
        public static final int QRCodeView_qrcv_tipTextMargin = 29;
        public static final int QRCodeView_qrcv_tipTextSize = 30;
        public static final int QRCodeView_qrcv_toolbarHeight = 31;
        public static final int QRCodeView_qrcv_topOffset = 32;
        public static final int QRCodeView_qrcv_verticalBias = 33;

        public static final int[] RoundProgressBar = {0x7f030000, 0x7f030001, 0x7f030021, 0x7f030055, 0x7f030056,
                0x7f030057, 0x7f030058};
        public static final int RoundProgressBar_bitmap = 0;
        public static final int RoundProgressBar_bmpWidth = 1;
        public static final int RoundProgressBar_max = 2;
        public static final int RoundProgressBar_roundColor = 3;
        public static final int RoundProgressBar_roundProgressColor = 4;
        public static final int RoundProgressBar_roundRadiu = 5;
        public static final int RoundProgressBar_roundWidth = 6;

        public static final int[] SelectableRoundedImageView = {0x101011d, 0x7f030076, 0x7f030077, 0x7f030078,
                0x7f030079, 0x7f03007a, 0x7f03007b, 0x7f03007c};
        public static final int SelectableRoundedImageView_android_scaleType = 0;
        public static final int SelectableRoundedImageView_sriv_border_color = 1;
        public static final int SelectableRoundedImageView_sriv_border_width = 2;
        public static final int SelectableRoundedImageView_sriv_left_bottom_corner_radius = 3;
        public static final int SelectableRoundedImageView_sriv_left_top_corner_radius = 4;
        public static final int SelectableRoundedImageView_sriv_oval = 5;
        public static final int SelectableRoundedImageView_sriv_right_bottom_corner_radius = 6;
        public static final int SelectableRoundedImageView_sriv_right_top_corner_radius = 7;

        public static final int[] SmartRefreshLayout = {0x10100ea, 0x10100eb, 0x7f03007d, 0x7f030080, 0x7f030081,
                0x7f030082, 0x7f030089, 0x7f03008a, 0x7f03008b, 0x7f03008c, 0x7f03008d, 0x7f03008e, 0x7f03008f,
                0x7f030092, 0x7f030093, 0x7f030094, 0x7f030095, 0x7f030096, 0x7f030097, 0x7f030099, 0x7f03009a,
                0x7f03009b, 0x7f03009c, 0x7f03009f, 0x7f0300a0, 0x7f0300a4, 0x7f0300a5, 0x7f0300a6, 0x7f0300a7,
                0x7f0300a8, 0x7f0300a9, 0x7f0300aa, 0x7f0300ab, 0x7f0300ac, 0x7f0300ad, 0x7f0300b1, 0x7f0300b2};
        public static final int SmartRefreshLayout_android_clipChildren = 0;
        public static final int SmartRefreshLayout_android_clipToPadding = 1;
        public static final int SmartRefreshLayout_srlAccentColor = 2;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 3;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 4;
        public static final int SmartRefreshLayout_srlDragRate = 5;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 6;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 7;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 8;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 9;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 10;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 11;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 12;
        public static final int SmartRefreshLayout_srlEnableLoadMore = 13;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 14;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 15;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 16;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 17;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 18;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 19;
        public static final int SmartRefreshLayout_srlEnableRefresh = 20;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 21;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 22;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 23;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 24;
        public static final int SmartRefreshLayout_srlFooterHeight = 25;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 26;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 27;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 28;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 29;
        public static final int SmartRefreshLayout_srlHeaderHeight = 30;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 31;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 32;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 33;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 34;
        public static final int SmartRefreshLayout_srlPrimaryColor = 35;
        public static final int SmartRefreshLayout_srlReboundDuration = 36;

        public static final int[] SmartRefreshLayout_Layout = {0x7f03001a, 0x7f03001b};
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 0;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 1;

        public static final int[] SwipeListView = {0x7f0300c1, 0x7f0300c2, 0x7f0300c3, 0x7f0300c4, 0x7f0300c5,
                0x7f0300c6, 0x7f0300c7, 0x7f0300c8, 0x7f0300c9, 0x7f0300ca, 0x7f0300cb, 0x7f0300cc};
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

        public static final int[] TwoLevelHeader = {0x7f030098, 0x7f03009a, 0x7f03009d, 0x7f0300a1, 0x7f0300a2,
                0x7f0300a3, 0x7f0300ae, 0x7f0300af, 0x7f0300b3, 0x7f0300b4};
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 0;
        public static final int TwoLevelHeader_srlEnableRefresh = 1;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 2;
        public static final int TwoLevelHeader_srlFloorDuration = 3;
        public static final int TwoLevelHeader_srlFloorRage = 4;
        public static final int TwoLevelHeader_srlFloorRate = 5;
        public static final int TwoLevelHeader_srlMaxRage = 6;
        public static final int TwoLevelHeader_srlMaxRate = 7;
        public static final int TwoLevelHeader_srlRefreshRage = 8;
        public static final int TwoLevelHeader_srlRefreshRate = 9;

        public static final int[] ViewfinderView = {0x7f030059, 0x7f03005a, 0x7f03005b, 0x7f03005c, 0x7f03005d,
                0x7f03005e, 0x7f03005f, 0x7f030060, 0x7f030061, 0x7f030062, 0x7f030063, 0x7f030064, 0x7f030065,
                0x7f030066, 0x7f030067, 0x7f030068, 0x7f030069, 0x7f03006a};
        public static final int ViewfinderView_scankit_cornerColor = 0;
        public static final int ViewfinderView_scankit_frameColor = 1;
        public static final int ViewfinderView_scankit_frameHeight = 2;
        public static final int ViewfinderView_scankit_frameWidth = 3;
        public static final int ViewfinderView_scankit_gridColumn = 4;
        public static final int ViewfinderView_scankit_gridHeight = 5;
        public static final int ViewfinderView_scankit_labelText = 6;
        public static final int ViewfinderView_scankit_labelTextColor = 7;
        public static final int ViewfinderView_scankit_labelTextLocation = 8;
        public static final int ViewfinderView_scankit_labelTextPadding = 9;
        public static final int ViewfinderView_scankit_labelTextSize = 10;
        public static final int ViewfinderView_scankit_laserColor = 11;
        public static final int ViewfinderView_scankit_laserStyle = 12;
        public static final int ViewfinderView_scankit_maskColor = 13;
        public static final int ViewfinderView_scankit_resultPointColor = 14;
        public static final int ViewfinderView_scankit_showResultPoint = 15;
        public static final int ViewfinderView_scankit_titleColor = 16;
        public static final int ViewfinderView_scankit_titleSize = 17;

        public static final int[] pullToRefresh = {0x7f030032};
        public static final int pullToRefresh_ptrAnimationStyle = 0;

        public static final int[] slideswitch = {0x7f030019, 0x7f030074, 0x7f0300cd};
        public static final int slideswitch_isOpen = 0;
        public static final int slideswitch_shape = 1;
        public static final int slideswitch_themeColor = 2;
    }
}
