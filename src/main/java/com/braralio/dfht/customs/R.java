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

    public static final class style {
        public static final int Animation = 0x7f0d0000;
        public static final int Animation_Activity = 0x7f0d0001;
        public static final int DialogStyleActivity = 0x7f0d0002;
        public static final int ETheme = 0x7f0d0003;
        public static final int ETheme_Slide = 0x7f0d0004;
        public static final int ETheme_Slide_TStatus = 0x7f0d0005;
        public static final int ETheme_TStatus = 0x7f0d0006;
        public static final int ETheme_TStatus_FullScreen = 0x7f0d0007;
        public static final int ETheme_Translucent = 0x7f0d0008;
        public static final int NotificationText = 0x7f0d0009;
        public static final int NotificationTitle = 0x7f0d000a;
        public static final int Plate = 0x7f0d000b;
        public static final int Plate_NumberLabel = 0x7f0d000c;
        public static final int PopupWindowStyle = 0x7f0d000d;
        public static final int ProgressBarCustom = 0x7f0d000e;
        public static final int Scankit_OnClick = 0x7f0d000f;
        public static final int Setting = 0x7f0d0010;
        public static final int Setting_Check = 0x7f0d0011;
        public static final int Setting_ItemDouble = 0x7f0d0012;
        public static final int Setting_ItemDoubleKey = 0x7f0d0013;
        public static final int Setting_ItemDoubleValue = 0x7f0d0014;
        public static final int Setting_ItemLabelOther = 0x7f0d0015;
        public static final int Setting_ItemLabelOther_Exit = 0x7f0d0016;
        public static final int Setting_ItemSingle = 0x7f0d0017;
        public static final int Setting_ItemSingleLabel = 0x7f0d0018;
        public static final int Setting_ItemTitle = 0x7f0d0019;
        public static final int Setting_LabelDivide = 0x7f0d001a;
        public static final int Setting_LabelDivideFont = 0x7f0d001b;
        public static final int Theme_dialog = 0x7f0d001c;
        public static final int about_bottom_text_style = 0x7f0d001d;
        public static final int about_text_style = 0x7f0d001e;
        public static final int add_numbers_style = 0x7f0d001f;
        public static final int btn_dialog_style = 0x7f0d0020;
        public static final int callback_numbers_type = 0x7f0d0021;
        public static final int callback_numbers_value = 0x7f0d0022;
        public static final int chatBtnStyle = 0x7f0d0023;
        public static final int chat_content_container = 0x7f0d0024;
        public static final int chat_fail_image = 0x7f0d0025;
        public static final int chat_item_mail_root = 0x7f0d0026;
        public static final int chat_item_root = 0x7f0d0027;
        public static final int content_dialog_style = 0x7f0d0028;
        public static final int custom_numbers = 0x7f0d0029;
        public static final int custom_numbers_edittext = 0x7f0d002a;
        public static final int custom_numbers_text = 0x7f0d002b;
        public static final int dialog_text_new = 0x7f0d002c;
        public static final int drawer_mask = 0x7f0d002d;
        public static final int eDialogStyle = 0x7f0d002e;
        public static final int edit_custom_numbers_style = 0x7f0d002f;
        public static final int email_button_style = 0x7f0d0030;
        public static final int email_reply_dialog_textview = 0x7f0d0031;
        public static final int enumbers = 0x7f0d0032;
        public static final int fab_mask = 0x7f0d0033;
        public static final int fab_mini = 0x7f0d0034;
        public static final int fab_tv_style = 0x7f0d0035;
        public static final int gif_movie_view_style = 0x7f0d0036;
        public static final int group_setting_text = 0x7f0d0037;
        public static final int guide_text_style = 0x7f0d0038;
        public static final int head_style = 0x7f0d0039;
        public static final int hwpush_NoActionBar = 0x7f0d003a;
        public static final int loadingProgressBar = 0x7f0d003b;
        public static final int menu = 0x7f0d003c;
        public static final int noback_dialog = 0x7f0d003d;
        public static final int progressBarStyleGroupZone = 0x7f0d003e;
        public static final int progressBarStyleHorizontal = 0x7f0d003f;
        public static final int recent_count = 0x7f0d0040;
        public static final int recent_date = 0x7f0d0041;
        public static final int recent_date_base = 0x7f0d0042;
        public static final int recent_dnd = 0x7f0d0043;
        public static final int recent_head = 0x7f0d0044;
        public static final int recent_head_base = 0x7f0d0045;
        public static final int recent_info = 0x7f0d0046;
        public static final int recent_info_common = 0x7f0d0047;
        public static final int recent_info_common_extend = 0x7f0d0048;
        public static final int recent_item = 0x7f0d0049;
        public static final int recent_name = 0x7f0d004a;
        public static final int recent_name_normal = 0x7f0d004b;
        public static final int recent_name_normal_extend = 0x7f0d004c;
        public static final int recent_name_talking = 0x7f0d004d;
        public static final int recent_state = 0x7f0d004e;
        public static final int reply_dialog_animation = 0x7f0d004f;
        public static final int reply_dialog_style = 0x7f0d0050;
        public static final int search_activity_animation = 0x7f0d0051;
        public static final int search_tab = 0x7f0d0052;
        public static final int selfBlogBar = 0x7f0d0053;
        public static final int setting_content_text = 0x7f0d0054;
        public static final int setting_image_icon = 0x7f0d0055;
        public static final int setting_text = 0x7f0d0056;
        public static final int setting_text2 = 0x7f0d0057;
        public static final int setting_text_hint = 0x7f0d0058;
        public static final int setting_text_info = 0x7f0d0059;
        public static final int setting_title = 0x7f0d005a;
        public static final int sketch_color_style = 0x7f0d005b;
        public static final int sketch_font_style = 0x7f0d005c;
        public static final int sketch_text_style = 0x7f0d005d;
        public static final int state_style = 0x7f0d005e;
        public static final int status_theme_bg = 0x7f0d005f;
        public static final int themeStatusBar = 0x7f0d0060;
        public static final int title_back_style = 0x7f0d0061;
        public static final int title_dialog_style = 0x7f0d0062;
        public static final int title_icon_base = 0x7f0d0063;
        public static final int title_icon_style = 0x7f0d0064;
        public static final int title_style = 0x7f0d0065;
        public static final int um_load_text_style = 0x7f0d0066;
        public static final int unread_count = 0x7f0d0067;
        public static final int unread_count_common = 0x7f0d0068;
    }

    public static final class string {
        public static final int tone_default = 0x7f0c0a30;
        public static final int main_scan = 0x7f0c0a10;
        public static final int main_workbench = 0x7f0c0a11;
        public static final int new_topic = 0x7f0c0a12;
        public static final int search = 0x7f0c0a13;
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
        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f0c008e;
        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f0c008f;
        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f0c0090;
        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f0c0091;
        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f0c0092;
        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f0c0093;
        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f0c0094;
        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f0c0095;
        public static final int agc_6C6B3B93A39A541F47CB95B8F08281F4958C96852C1DF3FBF88375A342464B0F = 0x7f0c0096;
        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f0c0097;
        public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f0c0098;
        public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f0c0099;
        public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f0c009a;
        public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f0c009b;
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
        public static final int all_sd_card_picture = 0x7f0c00a8;
        public static final int all_sd_card_video = 0x7f0c00a9;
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
        public static final int appinfo_from = 0x7f0c00bb;
        public static final int apply_for_call_phone_permission = 0x7f0c00bc;
        public static final int apply_for_camera_permission = 0x7f0c00bd;
        public static final int apply_for_chairperson = 0x7f0c00be;
        public static final int apply_for_contact_permission = 0x7f0c00bf;
        public static final int apply_for_device_id_permission = 0x7f0c00c0;
        public static final int apply_for_floatWindow = 0x7f0c00c1;
        public static final int apply_for_float_window_permission = 0x7f0c00c2;
        public static final int apply_for_location_permission = 0x7f0c00c3;
        public static final int apply_for_permission = 0x7f0c00c4;
        public static final int apply_for_record_permission = 0x7f0c00c5;
        public static final int apply_for_storage_permission = 0x7f0c00c6;
        public static final int ask_call = 0x7f0c00c7;
        public static final int assistant = 0x7f0c00c8;
        public static final int assitant_fail = 0x7f0c00c9;
        public static final int assitant_success = 0x7f0c00ca;
        public static final int at_all = 0x7f0c00cb;
        public static final int at_msg_notify = 0x7f0c00cc;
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
        public static final int aut_server_type = 0x7f0c00d8;
        public static final int auth_changeFingerCheck = 0x7f0c00d9;
        public static final int auth_changePwdCheck = 0x7f0c00da;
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
        public static final int away = 0x7f0c00e7;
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
        public static final int build = 0x7f0c0109;
        public static final int buildTimestamp = 0x7f0c010a;
        public static final int bulletin = 0x7f0c010b;
        public static final int bulletin_loading_context = 0x7f0c010c;
        public static final int bulletin_refresh_list = 0x7f0c010d;
        public static final int busy = 0x7f0c010e;
        public static final int busyNumber = 0x7f0c010f;
        public static final int busy_forward_num_empty = 0x7f0c0110;
        public static final int busy_incomming_forward_txt = 0x7f0c0111;
        public static final int button_ok = 0x7f0c0112;
        public static final int c_location = 0x7f0c0113;
        public static final int calender_exception = 0x7f0c0114;
        public static final int calender_normal = 0x7f0c0115;
        public static final int calender_other = 0x7f0c0116;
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
		// Packaged resource
		public static final int call_tip_video_call_invite=0x7f0c0141;
		public static final int call_voip_fail=0x7f0c0142;
		public static final int call_waitaccept=0x7f0c0143;
		public static final int call_with=0x7f0c0144;
		public static final int call_with_str=0x7f0c0145;
		public static final int callback_number=0x7f0c0146;
		public static final int callback_number_empty=0x7f0c0147;
		public static final int callbacknumber_failure=0x7f0c0148;
		public static final int caller_ctc_quit=0x7f0c0149;
		public static final int callfailed=0x7f0c014a;
		public static final int calling_retry_later=0x7f0c014b;
		public static final int calllog_load_fail=0x7f0c014c;
		public static final int calllog_load_success=0x7f0c014d;
		public static final int calllogtime=0x7f0c014e;
		public static final int calllogyear=0x7f0c014f;
		public static final int callmyself=0x7f0c0150;
		public static final int callnumber_failure=0x7f0c0151;
		public static final int calltime=0x7f0c0152;
		public static final int calltime_hour=0x7f0c0153;
		public static final int camera_back=0x7f0c0154;
		public static final int camera_front=0x7f0c0155;
		public static final int cancelScheduleConfFailed=0x7f0c0156;
		public static final int cancel_add_contact=0x7f0c0157;
		public static final int cancel_hangup=0x7f0c0158;
		public static final int cancel_hangup_info=0x7f0c0159;
		public static final int cancel_im_mute=0x7f0c015a;
		public static final int cancel_im_top=0x7f0c015b;
		public static final int cancel_mute_full_conf=0x7f0c015c;
		public static final int cancel_presenter=0x7f0c015d;
		public static final int cancel_prompt=0x7f0c015e;
		public static final int cancelhint=0x7f0c015f;
		public static final int cancelled=0x7f0c0160;
		public static final int cannot_delete=0x7f0c0161;
		public static final int cannotaddyourself=0x7f0c0162;
		public static final int cantnot_delete_custom_contact=0x7f0c0163;
		public static final int capture_share_to_circle=0x7f0c0164;
		public static final int card_conf_body=0x7f0c0165;
		public static final int card_conf_config_body=0x7f0c0166;
		public static final int card_contacts_title=0x7f0c0167;
		public static final int card_contacts_title_body=0x7f0c0168;
		public static final int card_espace_body=0x7f0c0169;
		public static final int card_im_body=0x7f0c016a;
		public static final int card_msg_local_tip=0x7f0c016b;
		public static final int cdt_call=0x7f0c016c;
		public static final int cert_invalid=0x7f0c016d;
		public static final int cert_overtime=0x7f0c016e;
		public static final int cert_verify=0x7f0c016f;
		public static final int cert_will_overtime=0x7f0c0170;
		public static final int change=0x7f0c0171;
		public static final int change_discussion_name=0x7f0c0172;
		public static final int change_group_name=0x7f0c0173;
		public static final int change_password=0x7f0c0174;
		public static final int change_state=0x7f0c0175;
		public static final int change_to_away_status=0x7f0c0176;
		public static final int change_to_screen=0x7f0c0177;
		public static final int channel_close=0x7f0c0178;
		public static final int chat_account_empty_hint=0x7f0c0179;
		public static final int chat_history=0x7f0c017a;
		public static final int chat_history_for_email=0x7f0c017b;
		public static final int chat_history_for_email_group=0x7f0c017c;
		public static final int chat_history_for_email_group_title=0x7f0c017d;
		public static final int chat_history_for_email_title=0x7f0c017e;
		public static final int chat_history_format=0x7f0c017f;
		public static final int chat_history_group=0x7f0c0180;
		public static final int chat_history_single=0x7f0c0181;
		public static final int chat_history_with=0x7f0c0182;
		public static final int chat_message=0x7f0c0183;
		public static final int chat_msg=0x7f0c0184;
		public static final int chat_msg_send_failed=0x7f0c0185;
		public static final int chat_msg_send_success=0x7f0c0186;
		public static final int chat_note=0x7f0c0187;
		public static final int chat_with=0x7f0c0188;
		public static final int chat_with_str=0x7f0c0189;
		public static final int check_follow_steps=0x7f0c018a;
		public static final int check_missed=0x7f0c018b;
		public static final int checkifdup=0x7f0c018c;
		public static final int checkup_setting=0x7f0c018d;
		public static final int choose_browser=0x7f0c018e;
		public static final int choose_photo=0x7f0c018f;
		public static final int circle_add_friend=0x7f0c0190;
		public static final int circle_friend=0x7f0c0191;
		public static final int circle_friends_amount=0x7f0c0192;
		public static final int circle_friends_rank=0x7f0c0193;
		public static final int circle_invite=0x7f0c0194;
		public static final int circle_invite_accetp=0x7f0c0195;
		public static final int circle_invite_friend=0x7f0c0196;
		public static final int circle_look_up_earlier_messages=0x7f0c0197;
		public static final int circle_more_detail=0x7f0c0198;
		public static final int circle_new_comment_background_text=0x7f0c0199;
		public static final int circle_new_comment_count=0x7f0c019a;
		public static final int circle_no_data=0x7f0c019b;
		public static final int circle_people_like=0x7f0c019c;
		public static final int circle_pull_to_refresh=0x7f0c019d;
		public static final int circle_select_following_workmates=0x7f0c019e;
		public static final int circle_send_failed_tip=0x7f0c019f;
		public static final int circle_share=0x7f0c01a0;
		public static final int circle_state_inviting=0x7f0c01a1;
		public static final int circle_topic_cancel=0x7f0c01a2;
		public static final int circle_topic_rank_text=0x7f0c01a3;
		public static final int clear=0x7f0c01a4;
		public static final int clear_all_depart_tip=0x7f0c01a5;
		public static final int clear_all_history=0x7f0c01a6;
		public static final int clear_all_record_tip=0x7f0c01a7;
		public static final int clear_all_unread_tip=0x7f0c01a8;
		public static final int clear_cache=0x7f0c01a9;
		public static final int clear_cache_confirm=0x7f0c01aa;
		public static final int clear_cache_detail=0x7f0c01ab;
		public static final int clear_cache_details=0x7f0c01ac;
		public static final int clear_cache_finish=0x7f0c01ad;
		public static final int clear_cache_processing=0x7f0c01ae;
		public static final int clear_cache_size=0x7f0c01af;
		public static final int clear_cache_sizes=0x7f0c01b0;
		public static final int clear_caches=0x7f0c01b1;
		public static final int clear_call_history=0x7f0c01b2;
		public static final int clear_history=0x7f0c01b3;
		public static final int clear_msgs=0x7f0c01b4;
		public static final int clear_recent=0x7f0c01b5;
		public static final int clear_search_history=0x7f0c01b6;
		public static final int clear_session_record_fail=0x7f0c01b7;
		public static final int clear_session_record_success=0x7f0c01b8;
		public static final int clear_voicemail_failed=0x7f0c01b9;
		public static final int clearing=0x7f0c01ba;
		public static final int click_here_return_to_call=0x7f0c01bb;
		public static final int click_here_return_to_meeting=0x7f0c01bc;
		public static final int click_net_setting=0x7f0c01bd;
		public static final int click_to_chat=0x7f0c01be;
		public static final int click_to_create_conf=0x7f0c01bf;
		public static final int click_to_create_conf_android=0x7f0c01c0;
		public static final int close_eSpace=0x7f0c01c1;
		public static final int close_local_video=0x7f0c01c2;
		public static final int close_temp_group_tip=0x7f0c01c3;
		public static final int close_video_channels=0x7f0c01c4;
		public static final int cloudpush_app_name=0x7f0c01c5;
		public static final int cloudpush_version_value=0x7f0c01c6;
		public static final int code_apkHeaderCrc32=0x7f0c01c7;
		public static final int collapse=0x7f0c01c8;
		public static final int colleague_circle=0x7f0c01c9;
		public static final int colleague_circle_authority_setting=0x7f0c01ca;
		public static final int colleague_circle_invite=0x7f0c01cb;
		public static final int colleague_circle_new_invite=0x7f0c01cc;
		public static final int colleague_circle_query=0x7f0c01cd;
		public static final int comfile_view_error=0x7f0c01ce;
		public static final int comment=0x7f0c01cf;
		public static final int confInfoIncrrect=0x7f0c01d0;
		public static final int conf_access_code=0x7f0c01d1;
		public static final int conf_access_pwd=0x7f0c01d2;
		public static final int conf_add=0x7f0c01d3;
		public static final int conf_add_member=0x7f0c01d4;
		public static final int conf_attendee_redial=0x7f0c01d5;
		public static final int conf_back_video_camera=0x7f0c01d6;
		public static final int conf_begin=0x7f0c01d7;
		public static final int conf_bfcp_tip=0x7f0c01d8;
		public static final int conf_boardcast_attendee_video_config=0x7f0c01d9;
		public static final int conf_call_ended_error=0x7f0c01da;
		public static final int conf_cancel_hand_up=0x7f0c01db;
		public static final int conf_cancel_hand_up_error=0x7f0c01dc;
		public static final int conf_chair_psw=0x7f0c01dd;
		public static final int conf_create=0x7f0c01de;
		public static final int conf_create_booking_prompt=0x7f0c01df;
		public static final int conf_create_date_day=0x7f0c01e0;
		public static final int conf_create_date_done_prompt=0x7f0c01e1;
		public static final int conf_create_date_month=0x7f0c01e2;
		public static final int conf_create_date_prompt=0x7f0c01e3;
		public static final int conf_create_date_year=0x7f0c01e4;
		public static final int conf_create_init_subject_suffix=0x7f0c01e5;
		public static final int conf_create_init_time=0x7f0c01e6;
		public static final int conf_create_prompt=0x7f0c01e7;
		public static final int conf_detail=0x7f0c01e8;
		public static final int conf_detail_attend_failed=0x7f0c01e9;
		public static final int conf_detail_attend_prompt=0x7f0c01ea;
		public static final int conf_detail_btn_attend_onlypc=0x7f0c01eb;
		public static final int conf_detail_btn_cancel_book=0x7f0c01ec;
		public static final int conf_detail_btn_cancel_prompt=0x7f0c01ed;
		public static final int conf_detail_btn_end=0x7f0c01ee;
		public static final int conf_detail_btn_re_begin=0x7f0c01ef;
		public static final int conf_detail_cancel_book_prompt=0x7f0c01f0;
		public static final int conf_detail_delete_prompt=0x7f0c01f1;
		public static final int conf_detail_pass_code=0x7f0c01f2;
		public static final int conf_detail_type_multi=0x7f0c01f3;
		public static final int conf_encode_message=0x7f0c01f4;
		public static final int conf_end=0x7f0c01f5;
		public static final int conf_enterlimit_tip=0x7f0c01f6;
		public static final int conf_front_video_camera=0x7f0c01f7;
		public static final int conf_hand_up=0x7f0c01f8;
		public static final int conf_hand_up_error=0x7f0c01f9;
		public static final int conf_holding=0x7f0c01fa;
		public static final int conf_hour_only=0x7f0c01fb;
		public static final int conf_hour_time=0x7f0c01fc;
		public static final int conf_id=0x7f0c01fd;
		public static final int conf_join_error=0x7f0c01fe;
		public static final int conf_join_error_1=0x7f0c01ff;
		public static final int conf_join_error_11=0x7f0c0200;
		public static final int conf_join_error_2=0x7f0c0201;
		public static final int conf_join_error_26=0x7f0c0202;
		public static final int conf_join_error_27=0x7f0c0203;
		public static final int conf_join_error_29=0x7f0c0204;
		public static final int conf_join_error_3=0x7f0c0205;
		public static final int conf_join_error_30=0x7f0c0206;
		public static final int conf_join_error_31=0x7f0c0207;
		public static final int conf_join_error_32=0x7f0c0208;
		public static final int conf_join_error_34=0x7f0c0209;
		public static final int conf_join_error_35=0x7f0c020a;
		public static final int conf_join_error_36=0x7f0c020b;
		public static final int conf_join_error_37=0x7f0c020c;
		public static final int conf_join_error_38=0x7f0c020d;
		public static final int conf_join_error_4=0x7f0c020e;
		public static final int conf_join_error_6=0x7f0c020f;
		public static final int conf_join_error_7=0x7f0c0210;
		public static final int conf_join_error_9=0x7f0c0211;
		public static final int conf_join_error_other=0x7f0c0212;
		public static final int conf_join_number=0x7f0c0213;
		public static final int conf_last_time=0x7f0c0214;
		public static final int conf_lose_connect=0x7f0c0215;
		public static final int conf_main_item_emcee_prefix=0x7f0c0216;
		public static final int conf_main_load_prompt=0x7f0c0217;
		public static final int conf_main_no_begin=0x7f0c0218;
		public static final int conf_main_no_ended_prompt=0x7f0c0219;
		public static final int conf_main_no_prompt=0x7f0c021a;
		public static final int conf_main_title_all=0x7f0c021b;
		public static final int conf_main_title_end=0x7f0c021c;
		public static final int conf_mamager=0x7f0c021d;
		public static final int conf_member_add=0x7f0c021e;
		public static final int conf_member_detail=0x7f0c021f;
		public static final int conf_member_psw=0x7f0c0220;
		public static final int conf_members_colon=0x7f0c0221;
		public static final int conf_min_time=0x7f0c0222;
		public static final int conf_name_empty=0x7f0c0223;
		public static final int conf_nodetail=0x7f0c0224;
		public static final int conf_person_list=0x7f0c0225;
		public static final int conf_release_chairman=0x7f0c0226;
		public static final int conf_release_chairman_failed=0x7f0c0227;
		public static final int conf_release_chairman_tip=0x7f0c0228;
		public static final int conf_request_chairman=0x7f0c0229;
		public static final int conf_request_chairman_failed=0x7f0c022a;
		public static final int conf_request_video_member=0x7f0c022b;
		public static final int conf_right_limit_hint=0x7f0c022c;
		public static final int conf_search_hint=0x7f0c022d;
		public static final int conf_select_camera=0x7f0c022e;
		public static final int conf_select_self_video=0x7f0c022f;
		public static final int conf_select_video_camera=0x7f0c0230;
		public static final int conf_server_format_error=0x7f0c0231;
		public static final int conf_share_not_begin_prompt=0x7f0c0232;
		public static final int conf_smc_background_inviting_tip=0x7f0c0233;
		public static final int conf_smc_inviting_tip=0x7f0c0234;
		public static final int conf_speak_apply=0x7f0c0235;
		public static final int conf_speaking=0x7f0c0236;
		public static final int conf_start_time=0x7f0c0237;
		public static final int conf_switch_video=0x7f0c0238;
		public static final int conf_tap_back=0x7f0c0239;
		public static final int conf_terminate=0x7f0c023a;
		public static final int conf_time_blank=0x7f0c023b;
		public static final int conf_total=0x7f0c023c;
		public static final int conf_type_colon=0x7f0c023d;
		public static final int conf_unstart=0x7f0c023e;
		public static final int conf_upate_video=0x7f0c023f;
		public static final int conf_update_video_succ=0x7f0c0240;
		public static final int conf_video_broadcast_succ=0x7f0c0241;
		public static final int confer_info=0x7f0c0242;
		public static final int conference_call=0x7f0c0243;
		public static final int conference_calling=0x7f0c0244;
		public static final int conference_data_call=0x7f0c0245;
		public static final int conference_data_calling=0x7f0c0246;
		public static final int conference_data_type=0x7f0c0247;
		public static final int conference_data_video_type=0x7f0c0248;
		public static final int conference_members=0x7f0c0249;
		public static final int conference_serviceip=0x7f0c024a;
		public static final int conference_srtp=0x7f0c024b;
		public static final int conference_time=0x7f0c024c;
		public static final int conference_time_length=0x7f0c024d;
		public static final int conference_type=0x7f0c024e;
		public static final int conference_video_calling=0x7f0c024f;
		public static final int conference_video_data_calling=0x7f0c0250;
		public static final int conference_video_type=0x7f0c0251;
		public static final int config_noConfigPhoneNum=0x7f0c0252;
		public static final int config_noConfigPhoneNumToSendSms=0x7f0c0253;
		public static final int config_noConfigWorkId=0x7f0c0254;
		public static final int config_noConfigWorkIdToAdd=0x7f0c0255;
		public static final int config_noConfigWorkIdToSendMsg=0x7f0c0256;
		public static final int confirm_delete_device=0x7f0c0257;
		public static final int confirm_send_by_email=0x7f0c0258;
		public static final int confirmsave=0x7f0c0259;
		public static final int connect_error=0x7f0c025a;
		public static final int connecting=0x7f0c025b;
		public static final int connectnettimefail=0x7f0c025c;
		public static final int connectnettimeout=0x7f0c025d;
		public static final int constant_group=0x7f0c025e;
		public static final int contactLater=0x7f0c025f;
		public static final int contact_already_exist=0x7f0c0260;
		public static final int contact_detail=0x7f0c0261;
		public static final int contact_detail_show_all_call_nubmers=0x7f0c0262;
		public static final int contact_load_fail=0x7f0c0263;
		public static final int contact_load_failed_notice=0x7f0c0264;
		public static final int contact_load_success=0x7f0c0265;
		public static final int contact_no_espacenum=0x7f0c0266;
		public static final int contact_null_num=0x7f0c0267;
		public static final int contact_number=0x7f0c0268;
		public static final int contact_number_limit=0x7f0c0269;
		public static final int contact_select=0x7f0c026a;
		public static final int contacts=0x7f0c026b;
		public static final int contacts_mode=0x7f0c026c;
		public static final int contaddcontact=0x7f0c026d;
		public static final int content_type_link=0x7f0c026e;
		public static final int content_type_photo=0x7f0c026f;
		public static final int content_type_text=0x7f0c0270;
		public static final int content_type_video=0x7f0c0271;
		public static final int copied=0x7f0c0272;
		public static final int copy=0x7f0c0273;
		public static final int copy_contact=0x7f0c0274;
		public static final int copy_iphone=0x7f0c0275;
		public static final int copy_url=0x7f0c0276;
		public static final int copyright=0x7f0c0277;
		public static final int core_upgrade=0x7f0c0278;
		public static final int country=0x7f0c0279;
		public static final int countrycode=0x7f0c027a;
		public static final int countrycode_declare=0x7f0c027b;
		public static final int countrycode_select_tip=0x7f0c027c;
		public static final int crash_prompt=0x7f0c027d;
		public static final int creatconf_fail=0x7f0c027e;
		public static final int create_audio_conf_fail=0x7f0c027f;
		public static final int create_bookconf_fail=0x7f0c0280;
		public static final int create_bookconf_success=0x7f0c0281;
		public static final int create_conf_fail=0x7f0c0282;
		public static final int create_conf_subject_param_error_tip=0x7f0c0283;
		public static final int create_conference=0x7f0c0284;
		public static final int create_conference_success=0x7f0c0285;
		public static final int create_fail=0x7f0c0286;
		public static final int create_tempgroup_msg=0x7f0c0287;
		public static final int createcontact=0x7f0c0288;
		public static final int creater=0x7f0c0289;
		public static final int ctc_awoke=0x7f0c028a;
		public static final int ctc_num_over_tip=0x7f0c028b;
		public static final int ctc_quit=0x7f0c028c;
		public static final int ctc_same_num_tip=0x7f0c028d;
		public static final int ctd_call_fail=0x7f0c028e;
		public static final int ctd_call_success=0x7f0c028f;
		public static final int ctd_call_success_tip=0x7f0c0290;
		public static final int ctd_call_success_toast=0x7f0c0291;
		public static final int ctd_tip_1=0x7f0c0292;
		public static final int ctd_tip_2=0x7f0c0293;
		public static final int ctd_tip_title=0x7f0c0294;
		public static final int ctdcall_detail=0x7f0c0295;
		public static final int curStatusIsAway=0x7f0c0296;
		public static final int current_device=0x7f0c0297;
		public static final int current_version=0x7f0c0298;
		public static final int custom_number=0x7f0c0299;
		public static final int custom_number_notification=0x7f0c029a;
		public static final int customize_phone_china_tip=0x7f0c029b;
		public static final int customize_phone_foreign_tip=0x7f0c029c;
		public static final int customsContacts=0x7f0c029d;
		public static final int cv_app_name=0x7f0c029e;
		public static final int d_location=0x7f0c029f;
		public static final int data_conf_call=0x7f0c02a0;
		public static final int dateFormatter=0x7f0c02a1;
		public static final int days_before=0x7f0c02a2;
		public static final int db_upgrading=0x7f0c02a3;
		public static final int deal_send_conf=0x7f0c02a4;
		public static final int defaultgroup=0x7f0c02a5;
		public static final int del_data=0x7f0c02a6;
		public static final int del_department_notice_tip=0x7f0c02a7;
		public static final int del_group_history_prompt=0x7f0c02a8;
		public static final int delect_voicemsg=0x7f0c02a9;
		public static final int delect_voicemsg_all=0x7f0c02aa;
		public static final int delete=0x7f0c02ab;
		public static final int delete_all_chat=0x7f0c02ac;
		public static final int delete_all_voice_mails_hint=0x7f0c02ad;
		public static final int delete_calllog_fail_msg=0x7f0c02ae;
		public static final int delete_calllog_failed=0x7f0c02af;
		public static final int delete_calllog_success=0x7f0c02b0;
		public static final int delete_callrecord=0x7f0c02b1;
		public static final int delete_department_notice=0x7f0c02b2;
		public static final int delete_discuss_group_member=0x7f0c02b3;
		public static final int delete_discussion_alert_msg=0x7f0c02b4;
		public static final int delete_group=0x7f0c02b5;
		public static final int delete_group_alert_msg=0x7f0c02b6;
		public static final int delete_group_member=0x7f0c02b7;
		public static final int delete_local_dept_notice_confirm=0x7f0c02b8;
		public static final int delete_member=0x7f0c02b9;
		public static final int delete_record=0x7f0c02ba;
		public static final int delete_server_dept_fail_msg=0x7f0c02bb;
		public static final int delete_this_chat=0x7f0c02bc;
		public static final int delete_unread_voice_mails_hint=0x7f0c02bd;
		public static final int delete_userconfig=0x7f0c02be;
		public static final int delete_voice_mails_failed=0x7f0c02bf;
		public static final int delete_voicemail_failed=0x7f0c02c0;
		public static final int deleteallcall=0x7f0c02c1;
		public static final int deleteallmisscall=0x7f0c02c2;
		public static final int deletecontact=0x7f0c02c3;
		public static final int deleted_comment=0x7f0c02c4;
		public static final int deletethismisscall=0x7f0c02c5;
		public static final int delfriendsuccess=0x7f0c02c6;
		public static final int department=0x7f0c02c7;
		public static final int department_hint=0x7f0c02c8;
		public static final int department_list=0x7f0c02c9;
		public static final int department_member=0x7f0c02ca;
		public static final int department_notice=0x7f0c02cb;
		public static final int department_notice_load_fail=0x7f0c02cc;
		public static final int dept_from_hint=0x7f0c02cd;
		public static final int dept_notice_detail=0x7f0c02ce;
		public static final int destroy_tempgroup_msg=0x7f0c02cf;
		public static final int details=0x7f0c02d0;
		public static final int dial=0x7f0c02d1;
		public static final int dial_automatic_CTD=0x7f0c02d2;
		public static final int dial_call_isempty=0x7f0c02d3;
		public static final int dial_call_self=0x7f0c02d4;
		public static final int dial_ctd=0x7f0c02d5;
		public static final int dial_ctd_replace=0x7f0c02d6;
		public static final int dial_mobile=0x7f0c02d7;
		public static final int dial_pad=0x7f0c02d8;
		public static final int dial_select_contact=0x7f0c02d9;
		public static final int dial_select_local_contact=0x7f0c02da;
		public static final int dial_send_call=0x7f0c02db;
		public static final int dial_type_choose=0x7f0c02dc;
		public static final int dial_voip=0x7f0c02dd;
		public static final int dial_voip_detail=0x7f0c02de;
		public static final int dialog_contacter_number_espace=0x7f0c02df;
		public static final int dialog_contacter_number_local=0x7f0c02e0;
		public static final int dialog_number_select=0x7f0c02e1;
		public static final int dialog_self_define=0x7f0c02e2;
		public static final int disconnecting=0x7f0c02e3;
		public static final int discover=0x7f0c02e4;
		public static final int discover_new_version=0x7f0c02e5;
		public static final int discussion_added_tip=0x7f0c02e6;
		public static final int discussion_create=0x7f0c02e7;
		public static final int discussion_dismissed=0x7f0c02e8;
		public static final int discussion_exist_tip=0x7f0c02e9;
		public static final int discussion_exit=0x7f0c02ea;
		public static final int discussion_full_tip=0x7f0c02eb;
		public static final int discussion_groups=0x7f0c02ec;
		public static final int discussion_kick_by_admin=0x7f0c02ed;
		public static final int discussion_name=0x7f0c02ee;
		public static final int discussion_name_changed_by=0x7f0c02ef;
		public static final int discussion_name_changed_tip=0x7f0c02f0;
		public static final int discussion_save_to_contacts=0x7f0c02f1;
		public static final int discussion_self_joined_tip=0x7f0c02f2;
		public static final int dizgroup_delete=0x7f0c02f3;
		public static final int dizgroup_invite=0x7f0c02f4;
		public static final int dizgroup_join=0x7f0c02f5;
		public static final int dizgroup_leave=0x7f0c02f6;
		public static final int document=0x7f0c02f7;
		public static final int domain=0x7f0c02f8;
		public static final int donot_delete_card=0x7f0c02f9;
		public static final int down_load=0x7f0c02fa;
		public static final int down_refresh=0x7f0c02fb;
		public static final int download=0x7f0c02fc;
		public static final int download_and_install=0x7f0c02fd;
        public static final int download_before_transfer=0x7f0c02fe;
        public static final int download_complete=0x7f0c02ff;
        public static final int download_fail=0x7f0c0300;
        public static final int download_failed=0x7f0c0301;
        public static final int download_not_exist=0x7f0c0302;
        public static final int download_under_wifi=0x7f0c0303;
        public static final int download_url=0x7f0c0304;
        public static final int downloding=0x7f0c0305;
        public static final int draft_label=0x7f0c0306;
        public static final int driving=0x7f0c0307;
        public static final int e_assistant=0x7f0c0308;
        public static final int e_location=0x7f0c0309;
        public static final int e_mail=0x7f0c030a;
        public static final int ear_mode=0x7f0c030b;
        public static final int early=0x7f0c030c;
        public static final int edit=0x7f0c030d;
        public static final int edit_audio_email=0x7f0c030e;
        public static final int edit_custom_numbers=0x7f0c030f;
        public static final int edit_num_before_dial=0x7f0c0310;
        public static final int edit_used_device=0x7f0c0311;
        public static final int editcontact=0x7f0c0312;
        public static final int emailNotExist=0x7f0c0313;
        public static final int email_add_vip_user=0x7f0c0314;
        public static final int email_attchment=0x7f0c0315;
        public static final int email_back=0x7f0c0316;
        public static final int email_bbtocc=0x7f0c0317;
        public static final int email_body_hint=0x7f0c0318;
        public static final int email_body_tip=0x7f0c0319;
        public static final int email_cancel=0x7f0c031a;
        public static final int email_care=0x7f0c031b;
        public static final int email_copytocc=0x7f0c031c;
        public static final int email_detail=0x7f0c031d;
        public static final int email_disable=0x7f0c031e;
        public static final int email_discuss_group=0x7f0c031f;
        public static final int email_downloading=0x7f0c0320;
        public static final int email_downloading_failed=0x7f0c0321;
        public static final int email_extends_function=0x7f0c0322;
        public static final int email_filetype_camera=0x7f0c0323;
        public static final int email_filetype_document=0x7f0c0324;
        public static final int email_filetype_photo=0x7f0c0325;
        public static final int email_filetype_video=0x7f0c0326;
        public static final int email_forward=0x7f0c0327;
        public static final int email_forward_to=0x7f0c0328;
        public static final int email_function_off_failed=0x7f0c0329;
        public static final int email_function_on_failed=0x7f0c032a;
        public static final int email_getfilepath_false=0x7f0c032b;
        public static final int email_golf_anymail=0x7f0c032c;
        public static final int email_golf_function=0x7f0c032d;
        public static final int email_golf_function_off=0x7f0c032e;
        public static final int email_golf_function_off_tip=0x7f0c032f;
        public static final int email_golf_function_on=0x7f0c0330;
        public static final int email_golf_function_on_tip=0x7f0c0331;
        public static final int email_golf_guide_content1=0x7f0c0332;
        public static final int email_golf_guide_content2=0x7f0c0333;
        public static final int email_golf_guide_content3=0x7f0c0334;
        public static final int email_golf_guide_listtile=0x7f0c0335;
        public static final int email_golf_guide_title1=0x7f0c0336;
        public static final int email_golf_guide_title2=0x7f0c0337;
        public static final int email_golf_guide_title3=0x7f0c0338;
        public static final int email_hide=0x7f0c0339;
        public static final int email_import_user=0x7f0c033a;
        public static final int email_inbox=0x7f0c033b;
        public static final int email_input_w3=0x7f0c033c;
        public static final int email_loading=0x7f0c033d;
        public static final int email_next=0x7f0c033e;
        public static final int email_outbox=0x7f0c033f;
        public static final int email_reciver=0x7f0c0340;
        public static final int email_reply=0x7f0c0341;
        public static final int email_reply_to=0x7f0c0342;
        public static final int email_reply_to_all=0x7f0c0343;
        public static final int email_send_mark=0x7f0c0344;
        public static final int email_sender=0x7f0c0345;
        public static final int email_sending=0x7f0c0346;
        public static final int email_sending_false=0x7f0c0347;
        public static final int email_sending_ok=0x7f0c0348;
        public static final int email_sending_tip=0x7f0c0349;
        public static final int email_sending_tip_error=0x7f0c034a;
        public static final int email_sendout=0x7f0c034b;
        public static final int email_show=0x7f0c034c;
        public static final int email_size_exceed_limit=0x7f0c034d;
        public static final int email_subject=0x7f0c034e;
        public static final int email_sure=0x7f0c034f;
        public static final int email_unshown_user=0x7f0c0350;
        public static final int email_welcomanim_down=0x7f0c0351;
        public static final int email_welcomanim_title_login=0x7f0c0352;
        public static final int email_welcomanim_title_phone=0x7f0c0353;
        public static final int email_welcomanim_title_psw=0x7f0c0354;
        public static final int email_welcomanim_title_psw_hint=0x7f0c0355;
        public static final int email_write=0x7f0c0356;
        public static final int emergency_voice_mail=0x7f0c0357;
        public static final int eminute=0x7f0c0358;
        public static final int emotion_1=0x7f0c0359;
        public static final int emotion_10=0x7f0c035a;
        public static final int emotion_11=0x7f0c035b;
        public static final int emotion_12=0x7f0c035c;
        public static final int emotion_13=0x7f0c035d;
        public static final int emotion_14=0x7f0c035e;
        public static final int emotion_15=0x7f0c035f;
        public static final int emotion_16=0x7f0c0360;
        public static final int emotion_17=0x7f0c0361;
        public static final int emotion_18=0x7f0c0362;
        public static final int emotion_19=0x7f0c0363;
        public static final int emotion_2=0x7f0c0364;
        public static final int emotion_20=0x7f0c0365;
        public static final int emotion_21=0x7f0c0366;
        public static final int emotion_22=0x7f0c0367;
        public static final int emotion_23=0x7f0c0368;
        public static final int emotion_24=0x7f0c0369;
        public static final int emotion_25=0x7f0c036a;
        public static final int emotion_26=0x7f0c036b;
        public static final int emotion_27=0x7f0c036c;
        public static final int emotion_28=0x7f0c036d;
        public static final int emotion_29=0x7f0c036e;
        public static final int emotion_3=0x7f0c036f;
        public static final int emotion_30=0x7f0c0370;
        public static final int emotion_31=0x7f0c0371;
        public static final int emotion_32=0x7f0c0372;
        public static final int emotion_33=0x7f0c0373;
        public static final int emotion_34=0x7f0c0374;
        public static final int emotion_35=0x7f0c0375;
        public static final int emotion_36=0x7f0c0376;
        public static final int emotion_37=0x7f0c0377;
        public static final int emotion_38=0x7f0c0378;
        public static final int emotion_39=0x7f0c0379;
        public static final int emotion_4=0x7f0c037a;
        public static final int emotion_40=0x7f0c037b;
        public static final int emotion_41=0x7f0c037c;
        public static final int emotion_42=0x7f0c037d;
        public static final int emotion_43=0x7f0c037e;
        public static final int emotion_44=0x7f0c037f;
        public static final int emotion_45=0x7f0c0380;
        public static final int emotion_46=0x7f0c0381;
        public static final int emotion_47=0x7f0c0382;
        public static final int emotion_48=0x7f0c0383;
        public static final int emotion_49=0x7f0c0384;
        public static final int emotion_5=0x7f0c0385;
        public static final int emotion_50=0x7f0c0386;
        public static final int emotion_51=0x7f0c0387;
        public static final int emotion_52=0x7f0c0388;
        public static final int emotion_53=0x7f0c0389;
        public static final int emotion_54=0x7f0c038a;
        public static final int emotion_55=0x7f0c038b;
        public static final int emotion_56=0x7f0c038c;
        public static final int emotion_57=0x7f0c038d;
        public static final int emotion_58=0x7f0c038e;
        public static final int emotion_59=0x7f0c038f;
        public static final int emotion_6=0x7f0c0390;
        public static final int emotion_60=0x7f0c0391;
        public static final int emotion_61=0x7f0c0392;
        public static final int emotion_62=0x7f0c0393;
        public static final int emotion_63=0x7f0c0394;
        public static final int emotion_64=0x7f0c0395;
        public static final int emotion_65=0x7f0c0396;
        public static final int emotion_66=0x7f0c0397;
        public static final int emotion_67=0x7f0c0398;
        public static final int emotion_68=0x7f0c0399;
        public static final int emotion_69=0x7f0c039a;
        public static final int emotion_7=0x7f0c039b;
        public static final int emotion_70=0x7f0c039c;
        public static final int emotion_71=0x7f0c039d;
        public static final int emotion_72=0x7f0c039e;
        public static final int emotion_73=0x7f0c039f;
        public static final int emotion_74=0x7f0c03a0;
        public static final int emotion_75=0x7f0c03a1;
        public static final int emotion_76=0x7f0c03a2;
        public static final int emotion_77=0x7f0c03a3;
        public static final int emotion_78=0x7f0c03a4;
        public static final int emotion_79=0x7f0c03a5;
        public static final int emotion_8=0x7f0c03a6;
        public static final int emotion_80=0x7f0c03a7;
        public static final int emotion_81=0x7f0c03a8;
        public static final int emotion_82=0x7f0c03a9;
        public static final int emotion_83=0x7f0c03aa;
        public static final int emotion_84=0x7f0c03ab;
        public static final int emotion_85=0x7f0c03ac;
        public static final int emotion_86=0x7f0c03ad;
        public static final int emotion_87=0x7f0c03ae;
        public static final int emotion_88=0x7f0c03af;
        public static final int emotion_89=0x7f0c03b0;
        public static final int emotion_9=0x7f0c03b1;
        public static final int emotion_90=0x7f0c03b2;
        public static final int empty_email_hint=0x7f0c03b3;
        public static final int empty_proxy_port=0x7f0c03b4;
        public static final int enable_anyoffice_browser=0x7f0c03b5;
        public static final int ename_colon=0x7f0c03b6;
        public static final int encrypt_failed=0x7f0c03b7;
        public static final int end_audio_conf=0x7f0c03b8;
        public static final int end_date=0x7f0c03b9;
        public static final int end_time=0x7f0c03ba;
        public static final int ended=0x7f0c03bb;
        public static final int enter=0x7f0c03bc;
        public static final int enterPrisecontact=0x7f0c03bd;
        public static final int enterSignAddress=0x7f0c03be;
        public static final int enter_colleague_circle=0x7f0c03bf;
        public static final int enter_meeting_noright_tip=0x7f0c03c0;
        public static final int enter_meeting_nowifi_tip=0x7f0c03c1;
        public static final int entering_conference=0x7f0c03c2;
        public static final int enterprise_address_list=0x7f0c03c3;
        public static final int enumber=0x7f0c03c4;
        public static final int err_report_no_log=0x7f0c03c5;
        public static final int err_report_zip_false=0x7f0c03c6;
        public static final int esecond=0x7f0c03c7;
        public static final int espace=0x7f0c03c8;
        public static final int espace_contact=0x7f0c03c9;
        public static final int espace_en=0x7f0c03ca;
        public static final int espace_update_tip=0x7f0c03cb;
        public static final int etimeout=0x7f0c03cc;
        public static final int evecastatus=0x7f0c03cd;
        public static final int exit=0x7f0c03ce;
        public static final int exit_allchat=0x7f0c03cf;
        public static final int exit_audio_conf=0x7f0c03d0;
        public static final int exit_chating=0x7f0c03d1;
        public static final int exit_client_end_call=0x7f0c03d2;
        public static final int exit_client_leave_meeting=0x7f0c03d3;
        public static final int exit_current_account=0x7f0c03d4;
        public static final int exit_in_process=0x7f0c03d5;
        public static final int exit_temp_group_tip=0x7f0c03d6;
        public static final int external_call_fail=0x7f0c03d7;
        public static final int f_location=0x7f0c03d8;
        public static final int fail_load_voice_mail=0x7f0c03d9;
        public static final int fail_transforward_voice_mail=0x7f0c03da;
        public static final int failed_to_get_voicemsg=0x7f0c03db;
        public static final int failtoset=0x7f0c03dc;
        public static final int fatal_error=0x7f0c03dd;
        public static final int feedback=0x7f0c03de;
        public static final int feedback_account_prompt=0x7f0c03df;
        public static final int feedback_hint=0x7f0c03e0;
        public static final int feedback_logfile_prompt=0x7f0c03e1;
        public static final int feedback_sdcard_prompt=0x7f0c03e2;
        public static final int feedback_send_succeed=0x7f0c03e3;
        public static final int feedback_zip_prompt=0x7f0c03e4;
        public static final int female=0x7f0c03e5;
        public static final int fight_for_points=0x7f0c03e6;
        public static final int file_assistant=0x7f0c03e7;
        public static final int file_beyond_max_size_open_in_eSpace_tip=0x7f0c03e8;
        public static final int file_disable_hint=0x7f0c03e9;
        public static final int file_download_error=0x7f0c03ea;
        public static final int file_download_failed=0x7f0c03eb;
        public static final int file_limit=0x7f0c03ec;
        public static final int file_max_tip=0x7f0c03ed;
        public static final int file_msg_from_other=0x7f0c03ee;
        public static final int file_msg_from_self=0x7f0c03ef;
        public static final int file_msg_local_tip=0x7f0c03f0;
        public static final int file_offline_download=0x7f0c03f1;
        public static final int file_open_failed=0x7f0c03f2;
        public static final int file_prepare_upload_max=0x7f0c03f3;
        public static final int file_prepare_upload_no_right=0x7f0c03f4;
        public static final int file_preview_bad_network_retry_later=0x7f0c03f5;
        public static final int file_preview_only_available_on_pc=0x7f0c03f6;
        public static final int file_preview_relogin_to_opening_file=0x7f0c03f7;
        public static final int file_too_large_tip=0x7f0c03f8;
        public static final int file_type_error=0x7f0c03f9;
        public static final int filesave=0x7f0c03fa;
        public static final int find_more=0x7f0c03fb;
        public static final int first_login_change_pwd=0x7f0c03fc;
        public static final int first_voicemsg=0x7f0c03fd;
        public static final int firstlogin_message_body1=0x7f0c03fe;
        public static final int firstlogin_message_feedback=0x7f0c03ff;
        public static final int firstlogin_message_head=0x7f0c0400;
        public static final int firstlogin_message_title=0x7f0c0401;
        public static final int fixed_number=0x7f0c0402;
        public static final int font_abnormal_prompt=0x7f0c0403;
        public static final int font_large=0x7f0c0404;
        public static final int font_medium=0x7f0c0405;
        public static final int font_size=0x7f0c0406;
        public static final int font_small=0x7f0c0407;
        public static final int font_xlarge=0x7f0c0408;
        public static final int forbid=0x7f0c0409;
        public static final int forbid_to_do_non_work_related=0x7f0c040a;
        public static final int forbidden=0x7f0c040b;
        public static final int force_open_log=0x7f0c040c;
        public static final int forget_password=0x7f0c040d;
        public static final int format_bracket=0x7f0c040e;
        public static final int forward_call_number=0x7f0c040f;
        public static final int forward_settings=0x7f0c0410;
        public static final int forward_settings_updating=0x7f0c0411;
        public static final int forward_to_eSpace_contact_only=0x7f0c0412;
        public static final int forward_to_voicemail=0x7f0c0413;
        public static final int forwardsetfailure=0x7f0c0414;
        public static final int fri=0x7f0c0415;
        public static final int from=0x7f0c0416;
        public static final int from_email=0x7f0c0417;
        public static final int from_who=0x7f0c0418;
        public static final int froms_hint=0x7f0c0419;
        public static final int froms_hint_inter=0x7f0c041a;
        public static final int full_image=0x7f0c041b;
        public static final int full_text=0x7f0c041c;
        public static final int game_workplace=0x7f0c041d;
        public static final int general_setting=0x7f0c041e;
        public static final int get_mdm_sso_info_faield=0x7f0c041f;
        public static final int golf_mail=0x7f0c0420;
        public static final int goto_settings=0x7f0c0421;
        public static final int gp_appstore_address=0x7f0c0422;
        public static final int greatest_file_count=0x7f0c0423;
        public static final int greatest_picture_count=0x7f0c0424;
        public static final int group_add_success=0x7f0c0425;
        public static final int group_already_exist=0x7f0c0426;
        public static final int group_announce=0x7f0c0427;
        public static final int group_card_msg_local_tip=0x7f0c0428;
        public static final int group_chat_history=0x7f0c0429;
        public static final int group_chat_not_support=0x7f0c042a;
        public static final int group_chat_select_at_person=0x7f0c042b;
        public static final int group_conf_member_max=0x7f0c042c;
        public static final int group_creator=0x7f0c042d;
        public static final int group_delete=0x7f0c042e;
        public static final int group_detail=0x7f0c042f;
        public static final int group_dismiss=0x7f0c0430;
        public static final int group_dismiss_unknown=0x7f0c0431;
        public static final int group_exit=0x7f0c0432;
        public static final int group_file=0x7f0c0433;
        public static final int group_file_msg_local_tip=0x7f0c0434;
        public static final int group_file_shield_hint=0x7f0c0435;
        public static final int group_hasinstancetip=0x7f0c0436;
        public static final int group_info=0x7f0c0437;
        public static final int group_info_loading_failed=0x7f0c0438;
        public static final int group_instancetip=0x7f0c0439;
        public static final int group_invite=0x7f0c043a;
        public static final int group_locked_hint=0x7f0c043b;
        public static final int group_member=0x7f0c043c;
        public static final int group_member_count=0x7f0c043d;
        public static final int group_member_empty=0x7f0c043e;
        public static final int group_message_hint=0x7f0c043f;
        public static final int group_msg_local_tip=0x7f0c0440;
        public static final int group_name=0x7f0c0441;
        public static final int group_name_changed_tip=0x7f0c0442;
        public static final int group_noinstancetip=0x7f0c0443;
        public static final int group_owner=0x7f0c0444;
        public static final int group_pic_msg_local_tip=0x7f0c0445;
        public static final int group_select=0x7f0c0446;
        public static final int group_session=0x7f0c0447;
        public static final int group_setting_all_member_nubmer=0x7f0c0448;
        public static final int group_sys_admin=0x7f0c0449;
        public static final int group_total_member_num=0x7f0c044a;
        public static final int group_transform=0x7f0c044b;
        public static final int group_transform_hint=0x7f0c044c;
        public static final int group_video_msg_local_tip=0x7f0c044d;
        public static final int group_voice_msg_local_tip=0x7f0c044e;
        public static final int group_zone_offline_tip=0x7f0c044f;
        public static final int group_zone_search_file=0x7f0c0450;
        public static final int groupfile_delete_fail_tip=0x7f0c0451;
        public static final int groupfile_send_not_exist=0x7f0c0452;
        public static final int groupname=0x7f0c0453;
        public static final int grouptransform_to_discussion=0x7f0c0454;
        public static final int grouptransform_to_discussion_alert_msg=0x7f0c0455;
        public static final int grouptransform_to_fix=0x7f0c0456;
        public static final int grouptransform_to_fix_alert_msg=0x7f0c0457;
        public static final int guidance=0x7f0c0458;
        public static final int hangup=0x7f0c0459;
        public static final int hangup_info=0x7f0c045a;
        public static final int have_input_pwd_tip=0x7f0c045b;
        public static final int have_new_message=0x7f0c045c;
        public static final int have_new_news=0x7f0c045d;
        public static final int have_no_contacts=0x7f0c045e;
        public static final int head_hint=0x7f0c045f;
        public static final int help=0x7f0c0460;
        public static final int hide_board=0x7f0c0461;
        public static final int hide_video_prompt=0x7f0c0462;
        public static final int history_message=0x7f0c0463;
        public static final int history_more=0x7f0c0464;
        public static final int history_record=0x7f0c0465;
        public static final int history_record_save_one_month=0x7f0c0466;
        public static final int history_record_save_one_week=0x7f0c0467;
        public static final int history_record_save_six_month=0x7f0c0468;
        public static final int history_record_save_three_month=0x7f0c0469;
        public static final int history_record_save_time=0x7f0c046a;
        public static final int hold_failure=0x7f0c046b;
        public static final int home_default_mode=0x7f0c046c;
        public static final int homepage_mode=0x7f0c046d;
        public static final int hour=0x7f0c046e;
        public static final int hours_before=0x7f0c046f;
        public static final int hw_appstore_address=0x7f0c0470;
        public static final int hw_copy_right=0x7f0c0471;
        public static final int hw_privacy_statement_ch_url=0x7f0c0472;
        public static final int hw_privacy_statement_eng_url=0x7f0c0473;
        public static final int hw_push_help=0x7f0c0474;
        public static final int hw_push_help_detail=0x7f0c0475;
        public static final int hwpush_ability_value=0x7f0c0476;
        public static final int hwpush_cancel=0x7f0c0477;
        public static final int hwpush_collect=0x7f0c0478;
        public static final int hwpush_collect_tip=0x7f0c0479;
        public static final int hwpush_collect_tip_known=0x7f0c047a;
        public static final int hwpush_delete=0x7f0c047b;
        public static final int hwpush_deltitle=0x7f0c047c;
        public static final int hwpush_dialog_limit_message=0x7f0c047d;
        public static final int hwpush_dialog_limit_ok=0x7f0c047e;
        public static final int hwpush_dialog_limit_title=0x7f0c047f;
        public static final int hwpush_download_failed=0x7f0c0480;
        public static final int hwpush_forward=0x7f0c0481;
        public static final int hwpush_goback=0x7f0c0482;
        public static final int hwpush_invalid_content=0x7f0c0483;
        public static final int hwpush_loading_title=0x7f0c0484;
        public static final int hwpush_msg_collect=0x7f0c0485;
        public static final int hwpush_msg_favorites=0x7f0c0486;
        public static final int hwpush_no_collection=0x7f0c0487;
        public static final int hwpush_refresh=0x7f0c0488;
        public static final int hwpush_request_provider_permission=0x7f0c0489;
        public static final int hwpush_richmedia=0x7f0c048a;
        public static final int hwpush_selectall=0x7f0c048b;
        public static final int hwpush_unselectall=0x7f0c048c;
        public static final int hwrd_workplace=0x7f0c048d;
        public static final int hwuc_login_right_limit=0x7f0c048e;
        public static final int i_media_engine=0x7f0c048f;
        public static final int idesk_connect_error=0x7f0c0490;
        public static final int im_disabled=0x7f0c0491;
        public static final int im_history=0x7f0c0492;
        public static final int im_ms_sendnums_waring=0x7f0c0493;
        public static final int im_msgtype_audo=0x7f0c0494;
        public static final int im_msgtype_card=0x7f0c0495;
        public static final int im_msgtype_file=0x7f0c0496;
        public static final int im_msgtype_mail=0x7f0c0497;
        public static final int im_msgtype_mul=0x7f0c0498;
        public static final int im_msgtype_picture=0x7f0c0499;
        public static final int im_msgtype_unkonwn=0x7f0c049a;
        public static final int im_msgtype_video=0x7f0c049b;
        public static final int im_not_support=0x7f0c049c;
        public static final int im_not_support_current_business=0x7f0c049d;
        public static final int im_out_of_max_prompt=0x7f0c049e;
        public static final int im_right_limit=0x7f0c049f;
        public static final int im_send_merge=0x7f0c04a0;
        public static final int im_send_onebyone=0x7f0c04a1;
        public static final int im_send_waring=0x7f0c04a2;
        public static final int im_serload_msglog=0x7f0c04a3;
        public static final int im_serload_msglog_success=0x7f0c04a4;
        public static final int im_serloading_msglog=0x7f0c04a5;
        public static final int im_sermsglog_load_fail=0x7f0c04a6;
        public static final int im_setting=0x7f0c04a7;
        public static final int im_setting_add=0x7f0c04a8;
        public static final int image_max_tip=0x7f0c04a9;
        public static final int img_msg_from_other=0x7f0c04aa;
        public static final int img_msg_from_self=0x7f0c04ab;
        public static final int imlocal_history=0x7f0c04ac;
        public static final int imserver_history=0x7f0c04ad;
        public static final int imtip=0x7f0c04ae;
        public static final int in_conference_logout_info=0x7f0c04af;
        public static final int in_conference_relogin_info=0x7f0c04b0;
        public static final int in_meeting_prompt=0x7f0c04b1;
        public static final int in_week=0x7f0c04b2;
        public static final int inaccessible=0x7f0c04b3;
        public static final int incoming_call=0x7f0c04b4;
        public static final int incomming_call_forward_transphone=0x7f0c04b5;
        public static final int incomming_forward_setting=0x7f0c04b6;
        public static final int incommingcall_forward=0x7f0c04b7;
        public static final int info=0x7f0c04b8;
        public static final int infotip=0x7f0c04b9;
        public static final int inputNamePhoneNumToSearch=0x7f0c04ba;
        public static final int input_custom_number=0x7f0c04bb;
        public static final int input_name=0x7f0c04bc;
        public static final int input_no_hint=0x7f0c04bd;
        public static final int input_pwd=0x7f0c04be;
        public static final int input_pwd_description=0x7f0c04bf;
        public static final int input_pwd_tip=0x7f0c04c0;
        public static final int input_pwd_title=0x7f0c04c1;
        public static final int inputnumber=0x7f0c04c2;
        public static final int internet=0x7f0c04c3;
        public static final int into_public=0x7f0c04c4;
        public static final int intranet=0x7f0c04c5;
        public static final int invalid_param_hint=0x7f0c04c6;
        public static final int invite_again=0x7f0c04c7;
        public static final int invite_meeting=0x7f0c04c8;
        public static final int iphint=0x7f0c04c9;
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

        public static final int total_invite_amount = 2131495011;
        public static final int total_type = 2131495012;
        public static final int trans_failed = 2131495013;
        public static final int trans_successed = 2131495014;
        public static final int transf_be_sure = 2131495015;
        public static final int transf_fail_voicemsg = 2131495016;
        public static final int transf_success_voicemsg = 2131495017;
        public static final int transfer_failed = 2131495018;
        public static final int transfer_successed = 2131495019;
        public static final int transingConf = 2131495020;
        public static final int transout_done = 2131495021;
        public static final int transout_fail = 2131495022;
        public static final int transout_success = 2131495023;
        public static final int transouting = 2131495024;
        public static final int try_again = 2131495025;
        public static final int tue = 2131495026;
        public static final int tup_capturerotatectrlmode = 2131495027;
        public static final int tup_encrypt_salt = 2131495028;
        public static final int tup_localvideodisplaymode = 2131495029;
        public static final int tup_remotevideodisplaymode = 2131495030;
        public static final int txt_agreed = 2131495031;
        public static final int uc_login_right_limit = 2131495032;
        public static final int uc_login_right_limit_android = 2131495033;
        public static final int um_call = 2131495034;
        public static final int um_camera = 2131495035;
        public static final int um_doodle = 2131495036;
        public static final int um_emotican = 2131495037;
        public static final int um_file_receiver_tip = 2131495038;
        public static final int um_file_sender_tip = 2131495039;
        public static final int um_gallery = 2131495040;
        public static final int um_load_again = 2131495041;
        public static final int um_load_fail = 2131495042;
        public static final int um_load_video_fail = 2131495043;
        public static final int um_not_video = 2131495044;
        public static final int um_pric_look = 2131495045;
        public static final int um_shortcut = 2131495046;
        public static final int um_video = 2131495047;
        public static final int um_video_call = 2131495048;
        public static final int um_video_look = 2131495049;
        public static final int un_clear_record_tip = 2131495050;
        public static final int un_interuptable = 2131495051;
        public static final int unabel_cdtCall = 2131495052;
        public static final int unabel_mobileCall = 2131495053;
        public static final int unable_cdtCall_pcOnline = 2131495054;
        public static final int unable_video = 2131495055;
        public static final int unablity_save = 2131495056;
        public static final int underlineNumber = 2131495057;
        public static final int unenable_receive = 2131495058;
        public static final int unenable_receive_textContent = 2131495059;
        public static final int unenable_send = 2131495060;
        public static final int unenable_send_textContent = 2131495061;
        public static final int unknown = 2131495062;
        public static final int unknown_call = 2131495063;
        public static final int unknown_msg_type = 2131495064;
        public static final int unknownphone = 2131495065;
        public static final int unkown_contactor = 2131495066;
        public static final int unread_count_hint = 2131495067;
        public static final int unread_msg = 2131495068;
        public static final int unread_voice_mails = 2131495069;
        public static final int unreadmessage = 2131495070;
        public static final int unregister_voip = 2131495071;
        public static final int unsupported_device = 2131495072;
        public static final int unsupported_message_type = 2131495073;
        public static final int update_contact_list_fail = 2131495074;
        public static final int update_contact_list_success = 2131495075;
        public static final int update_contactlist = 2131495076;
        public static final int update_dataCof = 2131495077;
        public static final int update_dataCof_fail = 2131495078;
        public static final int update_dataCof_success = 2131495079;
        public static final int update_espace_msg = 2131495080;
        public static final int update_info = 2131495081;
        public static final int update_now = 2131495082;
        public static final int update_prompt = 2131495083;
        public static final int updateconf_fail = 2131495084;
        public static final int updating = 2131495085;
        public static final int upgrade_left_text = 2131495086;
        public static final int upgrade_right_text = 2131495087;
        public static final int upgrade_voipability = 2131495088;
        public static final int upload = 2131495089;
        public static final int upload_507_tip = 2131495090;
        public static final int upload_failed = 2131495091;
        public static final int upload_file = 2131495092;
        public static final int upload_success = 2131495093;
        public static final int uploading = 2131495094;
        public static final int uploading_head_photo = 2131495095;
        public static final int uportal_web_language_type = 2131495096;
        public static final int url_3ms = 2131495097;
        public static final int url_cannot_open_tip = 2131495098;
        public static final int url_game_workplace = 2131495099;
        public static final int url_hwrd_workplace = 2131495100;
        public static final int url_invalid_certificate_auth = 2131495101;
        public static final int url_w3 = 2131495102;
        public static final int url_w3_sso = 2131495103;
        public static final int url_w3_workplace = 2131495104;
        public static final int use_anyoffic_browser = 2131495105;
        public static final int use_anyoffice_sso = 2131495106;
        public static final int use_anyoffice_svn = 2131495107;
        public static final int use_build = 2131495108;
        public static final int use_camera = 2131495109;
        public static final int use_https_cert_check = 2131495110;
        public static final int use_other_browser = 2131495111;
        public static final int used_devices_hint = 2131495112;
        public static final int user_experience_plan = 2131495113;
        public static final int user_experience_plan_description = 2131495114;
        public static final int user_number = 2131495115;
        public static final int userdefinednumber = 2131495116;
        public static final int username_too_long = 2131495117;
        public static final int userorpasswrong = 2131495118;
        public static final int vector_value = 2131495119;
        public static final int version_history = 2131495120;
        public static final int version_name = 2131495121;
        public static final int version_upgrade = 2131495122;
        public static final int viawifi = 2131495123;
        public static final int video_be_refused = 2131495124;
        public static final int video_be_removed = 2131495125;
        public static final int video_call_coming = 2131495126;
        public static final int video_calling = 2131495127;
        public static final int video_chatting = 2131495128;
        public static final int video_comingcall = 2131495129;
        public static final int video_conf_call = 2131495130;
        public static final int video_data_conf_call = 2131495131;
        public static final int video_home = 2131495132;
        public static final int video_icloud_tip = 2131495133;
        public static final int video_in_progress = 2131495134;
        public static final int video_ing = 2131495135;
        public static final int video_invite = 2131495136;
        public static final int video_inviting = 2131495137;
        public static final int video_loud_hailer = 2131495138;
        public static final int video_max_tip = 2131495139;
        public static final int video_msg_from_other = 2131495140;
        public static final int video_msg_from_self = 2131495141;
        public static final int video_msg_local_tip = 2131495142;
        public static final int video_remove = 2131495143;
        public static final int video_restricted = 2131495144;
        public static final int video_send_tip = 2131495145;
        public static final int video_srtp_chatting = 2131495146;
        public static final int video_take = 2131495147;
        public static final int video_update = 2131495148;
        public static final int video_update_cancle = 2131495149;
        public static final int video_update_success = 2131495150;
        public static final int video_upgrade_fail = 2131495151;
        public static final int video_upgrading = 2131495152;
        public static final int videomax_open_fail = 2131495153;
        public static final int view_all_calllog = 2131495154;
        public static final int view_detail = 2131495155;
        public static final int view_detail_info = 2131495156;
        public static final int view_in_attachment = 2131495157;
        public static final int view_in_attachment_by_name = 2131495158;
        public static final int view_team = 2131495159;
        public static final int viewfinderview_status_text1 = 2131495160;
        public static final int viewfinderview_status_text2 = 2131495161;
        public static final int voice_comingcall = 2131495162;
        public static final int voice_conf_call = 2131495163;
        public static final int voice_contact = 2131495164;
        public static final int voice_delecting = 2131495165;
        public static final int voice_mails = 2131495166;
        public static final int voice_meeting_failed_querying_members = 2131495167;
        public static final int voice_msg_local_tip = 2131495168;
        public static final int voice_not_play = 2131495169;
        public static final int voice_pause = 2131495170;
        public static final int voice_playing = 2131495171;
        public static final int voice_recording_about2_timeout = 2131495172;
        public static final int voice_transf = 2131495173;
        public static final int voicemail_detail_end = 2131495174;
        public static final int voicemail_detail_frist = 2131495175;
        public static final int voicemail_num_err = 2131495176;
        public static final int voicemail_play_failed_bussiness = 2131495177;
        public static final int voicemail_transfer_failed = 2131495178;
        public static final int voicemail_transfer_success = 2131495179;
        public static final int voicemessage_before_delete_prompt = 2131495180;
        public static final int voicemessage_deleting = 2131495181;
        public static final int voicemessage_load_failed_prompt = 2131495182;
        public static final int voip_3g_call_hint = 2131495183;
        public static final int voip_callkeeped = 2131495184;
        public static final int voip_callkeeping = 2131495185;
        public static final int voip_conf_fail = 2131495186;
        public static final int voip_conf_success = 2131495187;
        public static final int voip_failure = 2131495188;
        public static final int voip_get_back = 2131495189;
        public static final int voip_limit_interal = 2131495190;
        public static final int voip_limit_interal_international = 2131495191;
        public static final int voip_limit_international = 2131495192;
        public static final int voip_net_info_txt = 2131495193;
        public static final int voip_number = 2131495194;
        public static final int voip_one_transfer = 2131495195;
        public static final int voip_push_msg = 2131495196;
        public static final int voip_push_switch = 2131495197;
        public static final int voip_push_tip = 2131495198;
        public static final int voip_push_tip_android = 2131495199;
        public static final int voip_switch_desc = 2131495200;
        public static final int voip_to_ctd_converttip = 2131495201;
        public static final int voip_to_video = 2131495202;
        public static final int voip_transfer_from = 2131495203;
        public static final int voip_transfered = 2131495204;
        public static final int voip_under_control_txt = 2131495205;
        public static final int voip_unreachable = 2131495206;
        public static final int voip_wait_info = 2131495207;
        public static final int voipregistering = 2131495208;
        public static final int w3_workplace = 2131495209;
        public static final int waitingforaffirmance = 2131495210;
        public static final int waitsendrequest = 2131495211;
        public static final int web_close = 2131495212;
        public static final int web_open_fialed = 2131495213;
        public static final int wed = 2131495214;
        public static final int week_age = 2131495215;
        public static final int welcome = 2131495216;
        public static final int welcome_to_mcu = 2131495217;
        public static final int withoutespacesendmsg = 2131495218;
        public static final int wrongConfTime = 2131495219;
        public static final int year_age = 2131495220;
        public static final int years_before = 2131495221;
        public static final int yesterday = 2131495222;
        public static final int you = 2131495223;
        public static final int you_may_want_to_send = 2131495224;
        public static final int you_normal = 2131495225;
        public static final int you_were_refused = 2131495226;
        public static final int zero_begin_time = 2131495227;
        public static final int zip_code = 2131495228;
        public static final int share_to_otherapp = 0x7f0c093d;
        public static final int tips_auth_notFindFingerHard = 0x7f0c093e;
        public static final int tips_auth_notFindSystemFinger = 0x7f0c093f;
        public static final int tips_auth_notFindSystemLock = 0x7f0c0940;
        public static final int tips_firstLoadX5Data = 0x7f0c0941;
        public static final int tips_getCustomsUrlListFail = 0x7f0c0942;
        public static final int tips_getDataFail = 0x7f0c0943;
        public static final int tips_getFileResourceFail = 0x7f0c0944;
        public static final int tips_getSignAddressDataFail = 0x7f0c0945;
        public static final int tips_getSignClassDataFail = 0x7f0c0946;
        public static final int tips_getSignDataFail = 0x7f0c0947;
        public static final int tips_getSignDataSuccess = 0x7f0c0948;
        public static final int tips_getSignDayDataFail = 0x7f0c0949;
        public static final int tips_getSignMonthDataFail = 0x7f0c094a;
        public static final int tips_igoneCurVersionUpdate = 0x7f0c094b;
        public static final int tips_inputSearchContent = 0x7f0c094c;
        public static final int tips_loadDataFail = 0x7f0c094d;
        public static final int tips_loadingData = 0x7f0c094e;
        public static final int tips_locationFail = 0x7f0c094f;
        public static final int tips_newAppVersionUpdate = 0x7f0c0950;
        public static final int tips_noAppVersionUpdate = 0x7f0c0951;
        public static final int tips_noDepart = 0x7f0c0952;
        public static final int tips_noEmail = 0x7f0c0953;
        public static final int tips_noMoreData = 0x7f0c0954;
        public static final int tips_noOfficePhone = 0x7f0c0955;
        public static final int tips_noPhoneNum = 0x7f0c0956;
        public static final int tips_noPost = 0x7f0c0957;
        public static final int tips_noSearchTypeFile = 0x7f0c0958;
        public static final int tips_noShowData = 0x7f0c0959;
        public static final int tips_noWorkId = 0x7f0c095a;
        public static final int tips_notApplyModule = 0x7f0c095b;
        public static final int tips_phoneLoginFail = 0x7f0c095c;
        public static final int tips_postDataFail = 0x7f0c095d;
        public static final int tips_sendVerCodeException = 0x7f0c095e;
        public static final int tips_sendVerCodeSuccess = 0x7f0c095f;
        public static final int tips_theAccountNoData = 0x7f0c0960;
        public static final int tips_updatePsdFail = 0x7f0c0961;
        public static final int tips_verCodeCheckFail = 0x7f0c0962;
        public static final int title_governmentOffice = 0x7f0c0963;
        public static final int title_moduleEdit = 0x7f0c0964;
        public static final int title_officeDetail = 0x7f0c0965;
        public static final int title_signAttend = 0x7f0c0966;
        public static final int title_signStatistic = 0x7f0c0967;
    }

    public static final class mipmap {
        public static final int aboutlogo = 2131296256;
        public static final int back_default = 2131296257;
        public static final int bg_no_circle_msg = 2131296258;
        public static final int blog_bg_circle = 2131296259;
        public static final int blog_bg_other = 2131296260;
        public static final int blog_bg_self = 2131296261;
        public static final int circle_add = 2131296262;
        public static final int conference_calling_head = 2131296263;
        public static final int conference_data_calling_head = 2131296264;
        public static final int ctd_head = 2131296265;
        public static final int default_head = 2131296266;
        public static final int default_head_large = 2131296267;
        public static final int default_head_local = 2131296268;
        public static final int default_public = 2131296269;
        public static final int dial_0 = 2131296270;
        public static final int dial_1 = 2131296271;
        public static final int dial_2 = 2131296272;
        public static final int dial_3 = 2131296273;
        public static final int dial_4 = 2131296274;
        public static final int dial_5 = 2131296275;
        public static final int dial_6 = 2131296276;
        public static final int dial_7 = 2131296277;
        public static final int dial_8 = 2131296278;
        public static final int dial_9 = 2131296279;
        public static final int dial_sign = 2131296280;
        public static final int dial_star = 2131296281;
        public static final int down_focus = 2131296282;
        public static final int down_normal = 2131296283;
        public static final int drawer_btn_focus = 2131296284;
        public static final int drawer_btn_normal = 2131296285;
        public static final int edit = 2131296286;
        public static final int emotion_click = 2131296287;
        public static final int emotion_normal = 2131296288;
        public static final int extend_fab_plus_bg_click = 2131296289;
        public static final int extend_fab_plus_bg_normal = 2131296290;
        public static final int fab_add_chat_bf_normal = 2131296291;
        public static final int fab_add_chat_bg_click = 2131296292;
        public static final int fab_add_chat_bg_normal = 2131296293;
        public static final int fab_add_chat_normal = 2131296294;
        public static final int fab_add_contact_bg_click = 2131296295;
        public static final int fab_add_contact_bg_normal = 2131296296;
        public static final int fab_add_contact_normal = 2131296297;
        public static final int fab_add_meeting_bg_click = 2131296298;
        public static final int fab_add_meeting_bg_normal = 2131296299;
        public static final int fab_add_meeting_normal = 2131296300;
        public static final int fab_add_topic_bg_click = 2131296301;
        public static final int fab_add_topic_bg_normal = 2131296302;
        public static final int fab_add_topic_normal = 2131296303;
        public static final int fab_dial_focus = 2131296304;
        public static final int fab_dial_normal = 2131296305;
        public static final int fab_favorite_bg_click = 2131296306;
        public static final int fab_favorite_bg_normal = 2131296307;
        public static final int fab_favorite_normal = 2131296308;
        public static final int fab_open_scan_normal = 2131296309;
        public static final int fab_plus_bg_click = 2131296310;
        public static final int fab_plus_bg_normal = 2131296311;
        public static final int fab_plus_focus = 2131296312;
        public static final int fab_plus_normal = 2131296313;
        public static final int fab_shadow_mini = 2131296314;
        public static final int fab_shadow_normal = 2131296315;
        public static final int gf_wait_bg = 2131296316;
        public static final int group_head = 2131296317;
        public static final int group_head_large = 2131296318;
        public static final int icon = 2131296319;
        public static final int icon_back = 2131296320;
        public static final int icon_bate = 2131296321;
        public static final int icon_beta = 2131296322;
        public static final int icon_cancel = 2131296323;
        public static final int icon_circlerelation = 2131296324;
        public static final int icon_create = 2131296325;
        public static final int icon_delete_click = 2131296326;
        public static final int icon_hw = 2131296327;
        public static final int icon_lock = 2131296328;
        public static final int icon_menu = 2131296329;
        public static final int icon_more_call_normal = 2131296330;
        public static final int icon_more_call_pressed = 2131296331;
        public static final int icon_more_ctc_normal = 2131296332;
        public static final int icon_more_ctc_pressed = 2131296333;
        public static final int icon_more_location_normal = 2131296334;
        public static final int icon_more_location_pressed = 2131296335;
        public static final int icon_more_photo_normal = 2131296336;
        public static final int icon_more_photo_pressed = 2131296337;
        public static final int icon_more_picture_normal = 2131296338;
        public static final int icon_more_picture_pressed = 2131296339;
        public static final int icon_more_quickreply_normal = 2131296340;
        public static final int icon_more_quickreply_pressed = 2131296341;
        public static final int icon_more_tuya_normal = 2131296342;
        public static final int icon_more_tuya_pressed = 2131296343;
        public static final int icon_more_video_normal = 2131296344;
        public static final int icon_more_video_pressed = 2131296345;
        public static final int icon_msg_list_normal = 2131296346;
        public static final int icon_not_circlerelation = 2131296347;
        public static final int icon_right = 2131296348;
        public static final int icon_search_delete_click = 2131296349;
        public static final int icon_search_delete_normal = 2131296350;
        public static final int im_keypad_click = 2131296351;
        public static final int im_keypad_normal = 2131296352;
        public static final int im_more_click = 2131296353;
        public static final int im_more_normal = 2131296354;
        public static final int im_right_dial_focus = 2131296355;
        public static final int im_right_dial_normal = 2131296356;
        public static final int im_right_group_focus = 2131296357;
        public static final int im_right_group_normal = 2131296358;
        public static final int im_right_single_focus = 2131296359;
        public static final int im_right_single_normal = 2131296360;
        public static final int im_voice_click = 2131296361;
        public static final int im_voice_normal = 2131296362;
        public static final int image_picker_folder_arrow = 2131296363;
        public static final int invite = 2131296364;
        public static final int locate_normal = 2131296365;
        public static final int logo_1 = 2131296366;
        public static final int logo_10 = 2131296367;
        public static final int logo_11 = 2131296368;
        public static final int logo_12 = 2131296369;
        public static final int logo_13 = 2131296370;
        public static final int logo_14 = 2131296371;
        public static final int logo_15 = 2131296372;
        public static final int logo_16 = 2131296373;
        public static final int logo_17 = 2131296374;
        public static final int logo_18 = 2131296375;
        public static final int logo_19 = 2131296376;
        public static final int logo_2 = 2131296377;
        public static final int logo_3 = 2131296378;
        public static final int logo_4 = 2131296379;
        public static final int logo_5 = 2131296380;
        public static final int logo_6 = 2131296381;
        public static final int logo_7 = 2131296382;
        public static final int logo_8 = 2131296383;
        public static final int logo_9 = 2131296384;
        public static final int me_saomiao_bar = 2131296385;
        public static final int menu_refresh = 2131296386;
        public static final int more_icon_about = 2131296387;
        public static final int more_icon_bug_report = 2131296388;
        public static final int more_icon_calllog = 2131296389;
        public static final int more_icon_download = 2131296390;
        public static final int more_icon_exit = 2131296391;
        public static final int more_icon_feedback = 2131296392;
        public static final int more_icon_help = 2131296393;
        public static final int more_icon_info = 2131296394;
        public static final int more_icon_roaming_notice = 2131296395;
        public static final int more_icon_system_notice = 2131296396;
        public static final int more_icon_system_setting = 2131296397;
        public static final int more_icon_thirdapp = 2131296398;
        public static final int msg_dnd = 2131296399;
        public static final int multi_terminal_notify = 2131296400;
        public static final int multi_terminal_pc = 2131296401;
        public static final int multi_terminal_pc_mute = 2131296402;
        public static final int nav_call_focus = 2131296403;
        public static final int nav_call_miss = 2131296404;
        public static final int nav_contact_focus = 2131296405;
        public static final int nav_contact_miss = 2131296406;
        public static final int nav_customs_focus = 2131296407;
        public static final int nav_customs_miss = 2131296408;
        public static final int nav_discover_focus = 2131296409;
        public static final int nav_discover_miss = 2131296410;
        public static final int nav_recent_focus = 2131296411;
        public static final int nav_recent_miss = 2131296412;
        public static final int nav_search_focus = 2131296413;
        public static final int nav_search_normal = 2131296414;
        public static final int notify_mini = 2131296415;
        public static final int notify_normal = 2131296416;
        public static final int qr_error_backgroud_icon = 2131296417;
        public static final int qr_scan_group_head = 2131296418;
        public static final int recent_dept_notice = 2131296419;
        public static final int recent_welcome = 2131296420;
        public static final int red_shape = 2131296421;
        public static final int red_shape_max = 2131296422;
        public static final int send_click = 2131296423;
        public static final int send_hot = 2131296424;
        public static final int send_normal = 2131296425;
        public static final int state_away = 2131296426;
        public static final int state_away_ipphone = 2131296427;
        public static final int state_away_mobile = 2131296428;
        public static final int state_away_web = 2131296429;
        public static final int state_busy = 2131296430;
        public static final int state_busy_ipphone = 2131296431;
        public static final int state_busy_mobile = 2131296432;
        public static final int state_busy_web = 2131296433;
        public static final int state_offline = 2131296434;
        public static final int state_online = 2131296435;
        public static final int state_online_ipphone = 2131296436;
        public static final int state_online_mobile = 2131296437;
        public static final int state_online_web = 2131296438;
        public static final int state_uninterrupt = 2131296439;
        public static final int state_uninterrupt_ipphone = 2131296440;
        public static final int state_uninterrupt_mobile = 2131296441;
        public static final int state_uninterrupt_web = 2131296442;
        public static final int state_unknow = 2131296443;
        public static final int title_doc_select = 2131296444;
        public static final int top_bar_more = 2131296445;
        public static final int up = 2131296446;
        public static final int video_mcu_select_person = 2131296447;
        public static final int video_select_person = 2131296448;
    }

    public static final class plurals {
        public static final int hwpush_delete_tip = 2131361792;
        public static final int hwpush_message_hint = 2131361793;
    }

    public static final class raw {
        public static final int beep = 2131427328;
        public static final int cacert = 2131427329;
        public static final int charm_bell = 2131427330;
        public static final int ctd_music_en = 2131427331;
        public static final int ctd_music_zh = 2131427332;
        public static final int data = 2131427333;
        public static final int default_head = 2131427334;
        public static final int dingdong = 2131427335;
        public static final int dudu = 2131427336;
        public static final int echo = 2131427337;
        public static final int guitar = 2131427338;
        public static final int harmonics = 2131427339;
        public static final int head1 = 2131427340;
        public static final int head2 = 2131427341;
        public static final int head3 = 2131427342;
        public static final int head4 = 2131427343;
        public static final int head5 = 2131427344;
        public static final int head6 = 2131427345;
        public static final int head7 = 2131427346;
        public static final int head8 = 2131427347;
        public static final int head9 = 2131427348;
        public static final int in = 2131427349;
        public static final int jingling = 2131427350;
        public static final int lapp_default_head = 2131427351;
        public static final int light_bell = 2131427352;
        public static final int m0 = 2131427353;
        public static final int m1 = 2131427354;
        public static final int m10 = 2131427355;
        public static final int m11 = 2131427356;
        public static final int m2 = 2131427357;
        public static final int m3 = 2131427358;
        public static final int m4 = 2131427359;
        public static final int m5 = 2131427360;
        public static final int m6 = 2131427361;
        public static final int m7 = 2131427362;
        public static final int m8 = 2131427363;
        public static final int m9 = 2131427364;
        public static final int msgtip = 2131427365;
        public static final int new_mail = 2131427366;
        public static final int news = 2131427367;
        public static final int rainbow = 2131427368;
        public static final int ringaring = 2131427369;
        public static final int ringing = 2131427370;
        public static final int root_cert = 2131427371;
        public static final int root_cert_1 = 2131427372;
        public static final int root_cert_vc = 2131427373;
        public static final int thrumming = 2131427374;
    }

    public static final class layout {
	       public static final int about=0x7f080000;
	       public static final int about_body=0x7f080001;
	       public static final int about_body_1=0x7f080002;
	       public static final int about_body_2=0x7f080003;
	       public static final int about_body_3=0x7f080004;
	       public static final int account_protection_layout=0x7f080005;
	       public static final int activity_enterprise_contacts=0x7f080006;
	       public static final int activity_map=0x7f080007;
	       public static final int activity_map_info=0x7f080008;
	       public static final int activity_show_web_image=0x7f080009;
	       public static final int add_custom_numbers=0x7f08000a;
	       public static final int add_friend_notify=0x7f08000b;
	       public static final int all_comment=0x7f08000c;
	       public static final int all_comment_item=0x7f08000d;
	       public static final int all_historynews_time=0x7f08000e;
	       public static final int at_all_view=0x7f08000f;
	       public static final int aty_apk_check=0x7f080010;
	       public static final int aty_bj_scanlogin=0x7f080011;
	       public static final int aty_feedback=0x7f080012;
	       public static final int aty_h5_emailpreview=0x7f080013;
	       public static final int blackview=0x7f080014;
	       public static final int blog_body=0x7f080015;
	       public static final int blog_old=0x7f080016;
	       public static final int blog_other=0x7f080017;
	       public static final int blog_self=0x7f080018;
	       public static final int browser=0x7f080019;
	       public static final int browser_title=0x7f08001a;
	       public static final int bug_report=0x7f08001b;
	       public static final int bulletin_detail=0x7f08001c;
	       public static final int bulletin_empty_view=0x7f08001d;
	       public static final int bulletin_frame=0x7f08001e;
	       public static final int bulletin_item=0x7f08001f;
	       public static final int call_basic_action=0x7f080020;
	       public static final int call_bg_lyt=0x7f080021;
	       public static final int call_head_photo_lyt=0x7f080022;
	       public static final int call_notify=0x7f080023;
	       public static final int call_phone_twince=0x7f080024;
	       public static final int call_phone_twince_landscape=0x7f080025;
	       public static final int call_title_lyt=0x7f080026;
	       public static final int callback_numbers_layout=0x7f080027;
	       public static final int callback_numbers_setting=0x7f080028;
	       public static final int callback_title_item=0x7f080029;
	       public static final int calllogdetail=0x7f08002a;
	       public static final int calllogitem=0x7f08002b;
	       public static final int capture=0x7f08002c;
	       public static final int chat_bottom=0x7f08002d;
	       public static final int chat_bottom_input=0x7f08002e;
	       public static final int chat_bottom_menu=0x7f08002f;
	       public static final int chat_history=0x7f080030;
	       public static final int chat_history_bar=0x7f080031;
	       public static final int chat_im_conference=0x7f080032;
	       public static final int chat_im_pubno=0x7f080033;
	       public static final int chat_im_root=0x7f080034;
	       public static final int chat_im_single=0x7f080035;
	       public static final int chat_item_checkbox=0x7f080036;
	       public static final int chat_item_media_file=0x7f080037;
	       public static final int chat_item_media_image=0x7f080038;
	       public static final int chat_item_media_video=0x7f080039;
	       public static final int chat_item_recv_audio=0x7f08003a;
	       public static final int chat_item_recv_failtip=0x7f08003b;
	       public static final int chat_item_recv_file=0x7f08003c;
	       public static final int chat_item_recv_head=0x7f08003d;
	       public static final int chat_item_recv_image=0x7f08003e;
	       public static final int chat_item_recv_mail=0x7f08003f;
	       public static final int chat_item_recv_map=0x7f080040;
	       public static final int chat_item_recv_merge=0x7f080041;
	       public static final int chat_item_recv_nameandtime=0x7f080042;
	       public static final int chat_item_recv_text=0x7f080043;
	       public static final int chat_item_recv_trans=0x7f080044;
	       public static final int chat_item_recv_video=0x7f080045;
	       public static final int chat_item_send_audio=0x7f080046;
	       public static final int chat_item_send_failtip=0x7f080047;
	       public static final int chat_item_send_file=0x7f080048;
	       public static final int chat_item_send_head=0x7f080049;
	       public static final int chat_item_send_image=0x7f08004a;
	       public static final int chat_item_send_mail=0x7f08004b;
	       public static final int chat_item_send_map=0x7f08004c;
	       public static final int chat_item_send_merge=0x7f08004d;
	       public static final int chat_item_send_nameandtime=0x7f08004e;
	       public static final int chat_item_send_text=0x7f08004f;
	       public static final int chat_item_send_trans=0x7f080050;
	       public static final int chat_item_send_video=0x7f080051;
	       public static final int chat_list_item_date=0x7f080052;
	       public static final int chat_list_item_new_msg_prompt=0x7f080053;
	       public static final int chat_list_item_prompt=0x7f080054;
	       public static final int chat_member_add=0x7f080055;
	       public static final int chat_setting=0x7f080056;
	       public static final int chat_setting_bar=0x7f080057;
	       public static final int chat_setting_content=0x7f080058;
	       public static final int chat_setting_content_p2p=0x7f080059;
	       public static final int chat_setting_footer=0x7f08005a;
	       public static final int chat_setting_group=0x7f08005b;
	       public static final int chat_setting_header=0x7f08005c;
	       public static final int chat_setting_members=0x7f08005d;
	       public static final int chat_setting_single=0x7f08005e;
	       public static final int chat_sketch=0x7f08005f;
	       public static final int chat_top=0x7f080060;
	       public static final int circle_invite_settting=0x7f080061;
	       public static final int circle_item_invite_setting=0x7f080062;
	       public static final int circle_purview_setting=0x7f080063;
	       public static final int circle_relation_item=0x7f080064;
	       public static final int circle_topic_new=0x7f080065;
	       public static final int circle_topic_new_select=0x7f080066;
	       public static final int circle_topic_picitem=0x7f080067;
	       public static final int circle_topic_tabs=0x7f080068;
	       public static final int conf_pop_window_item=0x7f080069;
	       public static final int conf_popup_window=0x7f08006a;
	       public static final int conf_pup_window_footer=0x7f08006b;
	       public static final int conf_pup_window_header=0x7f08006c;
	       public static final int conference_add_member=0x7f08006d;
	       public static final int conference_common_dataregion=0x7f08006e;
	       public static final int conference_common_toolregion=0x7f08006f;
	       public static final int conference_create=0x7f080070;
	       public static final int conference_create_date=0x7f080071;
	       public static final int conference_detail=0x7f080072;
	       public static final int conference_detail_summary=0x7f080073;
	       public static final int conference_list=0x7f080074;
	       public static final int conference_manager=0x7f080075;
	       public static final int conference_manager_item=0x7f080076;
	       public static final int conference_share=0x7f080077;
	       public static final int conference_type_setting=0x7f080078;
	       public static final int config_push_setting=0x7f080079;
	       public static final int contact_detail=0x7f08007a;
	       public static final int contact_detail_baseinfo_collegecircle=0x7f08007b;
	       public static final int contact_item=0x7f08007c;
	       public static final int contact_item_fluent=0x7f08007d;
	       public static final int contact_simple_item=0x7f08007e;
	       public static final int contact_team_item=0x7f08007f;
	       public static final int contact_team_select=0x7f080080;
	       public static final int control_item_lyt=0x7f080081;
	       public static final int conversation_grid_item=0x7f080082;
	       public static final int conversation_item=0x7f080083;
	       public static final int conversation_message_item=0x7f080084;
	       public static final int count_point=0x7f080085;
	       public static final int countrycode_select=0x7f080086;
	       public static final int crumb_navigation_view=0x7f080087;
	       public static final int ctd_introduce=0x7f080088;
	       public static final int custom_number_row=0x7f080089;
	       public static final int custom_week_bar=0x7f08008a;
	       public static final int cv_layout_calendar_view=0x7f08008b;
	       public static final int cv_week_bar=0x7f08008c;
	       public static final int daily_topic_item=0x7f08008d;
	       public static final int daily_topic_item_new=0x7f08008e;
	       public static final int date_view_layout=0x7f08008f;
	       public static final int datetime_dialog_layout=0x7f080090;
	       public static final int department_notice=0x7f080091;
	       public static final int department_notice_item=0x7f080092;
	       public static final int departmental_notice=0x7f080093;
	       public static final int deptment_notify=0x7f080094;
	       public static final int detail_cotnent_item=0x7f080095;
	       public static final int detail_title=0x7f080096;
	       public static final int dial=0x7f080097;
	       public static final int dial_contact_item=0x7f080098;
	       public static final int dial_panel=0x7f080099;
	       public static final int dial_plate_twice=0x7f08009a;
	       public static final int dial_select_contact=0x7f08009b;
	       public static final int dial_title=0x7f08009c;
	       public static final int dial_type_choose=0x7f08009d;
	       public static final int dial_type_item=0x7f08009e;
	       public static final int dial_types=0x7f08009f;
	       public static final int dialog_card_info=0x7f0800a0;
	       public static final int dialog_confirm=0x7f0800a1;
	       public static final int dialog_confirm_title=0x7f0800a2;
	       public static final int dialog_contactor_number_lv=0x7f0800a3;
	       public static final int dialog_contactor_number_lv_item1=0x7f0800a4;
	       public static final int dialog_content_divider_hor=0x7f0800a5;
	       public static final int dialog_content_divider_ver=0x7f0800a6;
	       public static final int dialog_countrycode=0x7f0800a7;
	       public static final int dialog_ctd_prompt=0x7f0800a8;
	       public static final int dialog_download_prompt=0x7f0800a9;
	       public static final int dialog_editable=0x7f0800aa;
	       public static final int dialog_friend_invite=0x7f0800ab;
	       public static final int dialog_lbs_prompt=0x7f0800ac;
	       public static final int dialog_lbs_setting=0x7f0800ad;
	       public static final int dialog_media=0x7f0800ae;
	       public static final int dialog_media_item=0x7f0800af;
	       public static final int dialog_meeting_cancle=0x7f0800b0;
	       public static final int dialog_number_select_lv_item=0x7f0800b1;
	       public static final int dialog_option_menu=0x7f0800b2;
	       public static final int dialog_process=0x7f0800b3;
	       public static final int dialog_select_tag=0x7f0800b4;
	       public static final int dialog_simple=0x7f0800b5;
	       public static final int dialog_simple_webview=0x7f0800b6;
	       public static final int dialog_speech=0x7f0800b7;
	       public static final int dialog_title_content_divider=0x7f0800b8;
	       public static final int dialog_title_lv_item=0x7f0800b9;
	       public static final int dialog_toast=0x7f0800ba;
	       public static final int dialog_triple=0x7f0800bb;
	       public static final int dialog_whitestyle_lv=0x7f0800bc;
	       public static final int dialog_whitestyle_lv_item2=0x7f0800bd;
	       public static final int dialog_whitestyle_lv_item3=0x7f0800be;
	       public static final int discover_body=0x7f0800bf;
	       public static final int discover_item=0x7f0800c0;
	       public static final int divide_double=0x7f0800c1;
	       public static final int divide_item=0x7f0800c2;
	       public static final int drawer_item=0x7f0800c3;
	       public static final int edit_custom_numbers=0x7f0800c4;
	       public static final int email_activity_welcome=0x7f0800c5;
	       public static final int email_add_layout=0x7f0800c6;
	       public static final int email_bottom_layout=0x7f0800c7;
	       public static final int email_chat_top=0x7f0800c8;
	       public static final int email_contact_item=0x7f0800c9;
	       public static final int email_contact_select_all=0x7f0800ca;
	       public static final int email_dropdownlist=0x7f0800cb;
	       public static final int email_file_item=0x7f0800cc;
	       public static final int email_file_popup_layout=0x7f0800cd;
	       public static final int email_fragment_new_login=0x7f0800ce;
	       public static final int email_fragment_welcomanim=0x7f0800cf;
	       public static final int email_fragment_welcomanim_image_frist=0x7f0800d0;
	       public static final int email_fragment_welcomanim_image_second=0x7f0800d1;
	       public static final int email_fragment_welcomanim_image_thrid=0x7f0800d2;
	       public static final int email_fragment_welcomanim_login=0x7f0800d3;
	       public static final int email_fragment_welcomanim_text=0x7f0800d4;
	       public static final int email_function_onoff=0x7f0800d5;
	       public static final int email_gridview_item=0x7f0800d6;
	       public static final int email_group_member_add=0x7f0800d7;
	       public static final int email_item_delete_menu=0x7f0800d8;
	       public static final int email_item_vip_menu=0x7f0800d9;
	       public static final int email_list=0x7f0800da;
	       public static final int email_list_front_row=0x7f0800db;
	       public static final int email_list_top=0x7f0800dc;
	       public static final int email_msg_body=0x7f0800dd;
	       public static final int email_receive_bottom=0x7f0800de;
	       public static final int email_receive_center=0x7f0800df;
	       public static final int email_receive_copy=0x7f0800e0;
	       public static final int email_receive_from=0x7f0800e1;
	       public static final int email_receive_layout=0x7f0800e2;
	       public static final int email_receive_to=0x7f0800e3;
	       public static final int email_reply_dialog=0x7f0800e4;
	       public static final int email_send_copy_item=0x7f0800e5;
	       public static final int email_send_layout=0x7f0800e6;
	       public static final int email_send_parcel_item=0x7f0800e7;
	       public static final int email_send_secret_item=0x7f0800e8;
	       public static final int email_send_subject_item=0x7f0800e9;
	       public static final int email_send_to_item=0x7f0800ea;
	       public static final int email_sendmail_title_layout=0x7f0800eb;
	       public static final int email_separator_item=0x7f0800ec;
	       public static final int email_title_layout=0x7f0800ed;
	       public static final int email_viplist_fragment=0x7f0800ee;
	       public static final int email_viplist_item=0x7f0800ef;
	       public static final int empty_conference_layout=0x7f0800f0;
	       public static final int empty_view=0x7f0800f1;
	       public static final int empty_view_fluent=0x7f0800f2;
	       public static final int empty_view_item_background=0x7f0800f3;
	       public static final int empty_view_mid=0x7f0800f4;
	       public static final int entity_null_data=0x7f0800f5;
	       public static final int extend_aty_audio_play=0x7f0800f6;
	       public static final int extend_aty_auth=0x7f0800f7;
	       public static final int extend_aty_bjcustoms_edit=0x7f0800f8;
	       public static final int extend_aty_camera=0x7f0800f9;
	       public static final int extend_aty_camera_recorder=0x7f0800fa;
	       public static final int extend_aty_customs_contacts=0x7f0800fb;
	       public static final int extend_aty_customs_detail=0x7f0800fc;
	       public static final int extend_aty_customs_search=0x7f0800fd;
	       public static final int extend_aty_file_audio=0x7f0800fe;
	       public static final int extend_aty_file_choose=0x7f0800ff;
	       public static final int extend_aty_file_search=0x7f080100;
	       public static final int extend_aty_file_tree=0x7f080101;
	       public static final int extend_aty_file_type=0x7f080102;
	       public static final int extend_aty_finger_check=0x7f080103;
	       public static final int extend_aty_forgetpsd=0x7f080104;
	       public static final int extend_aty_group_scanjoin=0x7f080105;
	       public static final int extend_aty_hb_detail=0x7f080106;
	       public static final int extend_aty_hb_list=0x7f080107;
	       public static final int extend_aty_hb_search=0x7f080108;
	       public static final int extend_aty_hwscan=0x7f080109;
	       public static final int extend_aty_login=0x7f08010a;
	       public static final int extend_aty_login_new=0x7f08010b;
	       public static final int extend_aty_login_phone=0x7f08010c;
	       public static final int extend_aty_login_phone_apple=0x7f08010d;
	       public static final int extend_aty_map_amap=0x7f08010e;
	       public static final int extend_aty_map_baidu=0x7f08010f;
	       public static final int extend_aty_mapinfo_amap=0x7f080110;
	       public static final int extend_aty_mapinfo_baidu=0x7f080111;
	       public static final int extend_aty_mapsearch_amap=0x7f080112;
	       public static final int extend_aty_mapsearch_baidu=0x7f080113;
	       public static final int extend_aty_mapsearchnew_baidu=0x7f080114;
	       public static final int extend_aty_newqrcode=0x7f080115;
	       public static final int extend_aty_newsign=0x7f080116;
	       public static final int extend_aty_newsign_addresslist=0x7f080117;
	       public static final int extend_aty_newsign_statistic=0x7f080118;
	       public static final int extend_aty_photo_preview=0x7f080119;
	       public static final int extend_aty_qrcoderesult=0x7f08011a;
	       public static final int extend_aty_sign=0x7f08011b;
	       public static final int extend_aty_sign_new=0x7f08011c;
	       public static final int extend_aty_signdetail=0x7f08011d;
	       public static final int extend_aty_tbs_file=0x7f08011e;
	       public static final int extend_aty_tbs_filepreview=0x7f08011f;
	       public static final int extend_aty_tempmanager=0x7f080120;
	       public static final int extend_aty_testenvironment=0x7f080121;
	       public static final int extend_aty_teststr=0x7f080122;
	       public static final int extend_aty_testwebview2=0x7f080123;
	       public static final int extend_aty_updateapp=0x7f080124;
	       public static final int extend_aty_updatepsd=0x7f080125;
	       public static final int extend_aty_updatesuccess=0x7f080126;
	       public static final int extend_aty_video_play=0x7f080127;
	       public static final int extend_aty_zxing_one=0x7f080128;
	       public static final int extend_browser_title=0x7f080129;
	       public static final int extend_dialog_app_update=0x7f08012a;
	       public static final int extend_dialog_mediaplay=0x7f08012b;
	       public static final int extend_dialog_msgshow=0x7f08012c;
	       public static final int extend_dialog_progress=0x7f08012d;
	       public static final int extend_fragment_bj=0x7f08012e;
	       public static final int extend_fragment_hb_change=0x7f08012f;
	       public static final int extend_fragment_sign_attend=0x7f080130;
	       public static final int extend_fragment_sign_statistic=0x7f080131;
	       public static final int extend_item_bjcustoms_area=0x7f080132;
	       public static final int extend_item_bjcustoms_module=0x7f080133;
	       public static final int extend_item_customs_contacts=0x7f080134;
	       public static final int extend_item_exfile_file=0x7f080135;
	       public static final int extend_item_exfile_tab=0x7f080136;
	       public static final int extend_item_file_tree=0x7f080137;
	       public static final int extend_item_hb_list=0x7f080138;
	       public static final int extend_item_hbdetail_div=0x7f080139;
	       public static final int extend_item_hbdetail_file=0x7f08013a;
	       public static final int extend_item_hbdetail_kv=0x7f08013b;
	       public static final int extend_item_map_text=0x7f08013c;
	       public static final int extend_item_newsign_address=0x7f08013d;
	       public static final int extend_item_newsign_attend=0x7f08013e;
	       public static final int extend_item_newsign_bottom=0x7f08013f;
	       public static final int extend_item_newsign_statistic=0x7f080140;
	       public static final int extend_item_sign=0x7f080141;
	       public static final int extend_item_text=0x7f080142;
	       public static final int extend_layout_error=0x7f080143;
	       public static final int extend_test_webview=0x7f080144;
	       public static final int extend_time_error=0x7f080145;
	       public static final int extend_title_no_back=0x7f080146;
	       public static final int extend_title_search=0x7f080147;
	       public static final int extend_title_search_send=0x7f080148;
	       public static final int extend_view_class_newsign=0x7f080149;
	       public static final int extend_view_dayshow_newsign=0x7f08014a;
	       public static final int extend_view_fail=0x7f08014b;
	       public static final int extend_view_search=0x7f08014c;
	       public static final int extend_view_user_newsign=0x7f08014d;
	       public static final int fab_contain=0x7f08014e;
	       public static final int feedback=0x7f08014f;
	       public static final int file_preview=0x7f080150;
	       public static final int file_preview_fail=0x7f080151;
	       public static final int firstlogin_message=0x7f080152;
	       public static final int float_window=0x7f080153;
	       public static final int font_size_select=0x7f080154;
	       public static final int google_refresh_view_footer=0x7f080155;
	       public static final int grid_item=0x7f080156;
	       public static final int group_add_contact=0x7f080157;
	       public static final int group_detail_footer=0x7f080158;
	       public static final int group_detail_footer_p2p=0x7f080159;
	       public static final int group_detail_member_photo_5=0x7f08015a;
	       public static final int group_info_edit=0x7f08015b;
	       public static final int group_item=0x7f08015c;
	       public static final int group_left=0x7f08015d;
	       public static final int group_mem_list_item=0x7f08015e;
	       public static final int group_member_add=0x7f08015f;
	       public static final int group_member_item=0x7f080160;
	       public static final int group_member_list_setting=0x7f080161;
	       public static final int group_notice_item=0x7f080162;
	       public static final int group_qr_code_layout=0x7f080163;
	       public static final int group_request_joinin_layout=0x7f080164;
	       public static final int group_select_format=0x7f080165;
	       public static final int group_select_fromat_item=0x7f080166;
	       public static final int group_space=0x7f080167;
	       public static final int group_space_item=0x7f080168;
	       public static final int group_space_title=0x7f080169;
	       public static final int group_zone_search=0x7f08016a;
	       public static final int groups=0x7f08016b;
	       public static final int guide=0x7f08016c;
	       public static final int head_popup_list_item=0x7f08016d;
	       public static final int hwpush_buttons_layout=0x7f08016e;
	       public static final int hwpush_collect_tip_image=0x7f08016f;
	       public static final int hwpush_collection_item=0x7f080170;
	       public static final int hwpush_collection_listview=0x7f080171;
	       public static final int hwpush_custom_titlebar=0x7f080172;
	       public static final int hwpush_icons_layout=0x7f080173;
	       public static final int hwpush_layout2=0x7f080174;
	       public static final int hwpush_layout4=0x7f080175;
	       public static final int hwpush_layout7=0x7f080176;
	       public static final int hwpush_layout8=0x7f080177;
	       public static final int hwpush_msg_show=0x7f080178;
	       public static final int im_more_option_bottom=0x7f080179;
	       public static final int image_directory_list_item=0x7f08017a;
	       public static final int incoming_call=0x7f08017b;
	       public static final int incomming_call_forward_setting=0x7f08017c;
	       public static final int ios_menu_btn_list_item=0x7f08017d;
	       public static final int item_conference_members=0x7f08017e;
	       public static final int item_conference_type_setting=0x7f08017f;
	       public static final int item_countrycode=0x7f080180;
	       public static final int item_department=0x7f080181;
	       public static final int item_dialog_callback_number=0x7f080182;
	       public static final int item_dialog_countrycode=0x7f080183;
	       public static final int item_dialog_lbs=0x7f080184;
	       public static final int item_dialog_select_tag=0x7f080185;
	       public static final int item_head=0x7f080186;
	       public static final int item_member=0x7f080187;
	       public static final int item_more_opts_chat=0x7f080188;
	       public static final int lbs_setting=0x7f080189;
	       public static final int line_item=0x7f08018a;
	       public static final int line_vertical=0x7f08018b;
	       public static final int load_more_foot_view=0x7f08018c;
	       public static final int location_item=0x7f08018d;
	       public static final int login=0x7f08018e;
	       public static final int login_setting=0x7f08018f;
	       public static final int lv_header=0x7f080190;
	       public static final int main=0x7f080191;
	       public static final int main_call=0x7f080192;
	       public static final int main_conference_item=0x7f080193;
	       public static final int main_contact=0x7f080194;
	       public static final int main_contact_bottom=0x7f080195;
	       public static final int main_customs=0x7f080196;
	       public static final int main_discover=0x7f080197;
	       public static final int main_item_info=0x7f080198;
	       public static final int main_item_info_conf=0x7f080199;
	       public static final int main_recent=0x7f08019a;
	       public static final int main_search=0x7f08019b;
	       public static final int main_self=0x7f08019c;
	       public static final int main_tabs=0x7f08019d;
	       public static final int main_two_btn=0x7f08019e;
	       public static final int map_msg_body=0x7f08019f;
	       public static final int media_folder_popup_window=0x7f0801a0;
	       public static final int media_folder_popup_window_item=0x7f0801a1;
	       public static final int media_main_btn=0x7f0801a2;
	       public static final int media_more_item=0x7f0801a3;
	       public static final int mediadetail_item=0x7f0801a4;
	       public static final int meeting_notify=0x7f0801a5;
	       public static final int member_item=0x7f0801a6;
	       public static final int menu_info=0x7f0801a7;
	       public static final int menu_item=0x7f0801a8;
	       public static final int merge_message_item_file=0x7f0801a9;
	       public static final int merge_message_item_nonsupport=0x7f0801aa;
	       public static final int merge_message_item_normal=0x7f0801ab;
	       public static final int merge_message_item_picture=0x7f0801ac;
	       public static final int merge_message_item_video=0x7f0801ad;
	       public static final int merge_message_layout=0x7f0801ae;
	       public static final int merge_msg_body=0x7f0801af;
	       public static final int message_notify=0x7f0801b0;
	       public static final int more=0x7f0801b1;
	       public static final int more_add_member=0x7f0801b2;

        public static final int more_add_member_item=0x7f0801b3;
        public static final int more_bar=0x7f0801b4;
        public static final int more_layout=0x7f0801b5;
        public static final int multi_terminal=0x7f0801b6;
        public static final int multi_terminal_call=0x7f0801b7;
        public static final int navigation=0x7f0801b8;
        public static final int net_seting_view=0x7f0801b9;
        public static final int net_setting=0x7f0801ba;
        public static final int net_setting_ip=0x7f0801bb;
        public static final int net_setting_proxy=0x7f0801bc;
        public static final int net_setting_svn=0x7f0801bd;
        public static final int network_info_report=0x7f0801be;
        public static final int network_info_report_item=0x7f0801bf;
        public static final int network_info_report_item_simple=0x7f0801c0;
        public static final int phone_contacts=0x7f0801c1;
        public static final int phone_item=0x7f0801c2;
        public static final int picture_scan=0x7f0801c3;
        public static final int picture_scan_list=0x7f0801c4;
        public static final int poi_item=0x7f0801c5;
        public static final int popup_chat_list=0x7f0801c6;
        public static final int popup_chat_list_item=0x7f0801c7;
        public static final int popup_conference_list=0x7f0801c8;
        public static final int popup_list=0x7f0801c9;
        public static final int popup_menu_list=0x7f0801ca;
        public static final int popup_photo_list_item=0x7f0801cb;
        public static final int popup_video_list_item=0x7f0801cc;
        public static final int power_mode_choose=0x7f0801cd;
        public static final int privacy_statement=0x7f0801ce;
        public static final int progress_circle=0x7f0801cf;
        public static final int progress_horizontal=0x7f0801d0;
        public static final int public_account_item=0x7f0801d1;
        public static final int public_search=0x7f0801d2;
        public static final int publicno_chat=0x7f0801d3;
        public static final int publicno_detail=0x7f0801d4;
        public static final int publicno_history_audio=0x7f0801d5;
        public static final int publicno_history_image=0x7f0801d6;
        public static final int publicno_history_text=0x7f0801d7;
        public static final int publicno_history_video=0x7f0801d8;
        public static final int publicno_item=0x7f0801d9;
        public static final int publicno_mail_msg=0x7f0801da;
        public static final int publicno_menu=0x7f0801db;
        public static final int publicno_menu_child=0x7f0801dc;
        public static final int publicno_msg=0x7f0801dd;
        public static final int publicno_msg_history=0x7f0801de;
        public static final int publicno_msg_item_begin=0x7f0801df;
        public static final int publicno_msg_item_other=0x7f0801e0;
        public static final int publicno_msg_item_single=0x7f0801e1;
        public static final int pull_to_refresh_header=0x7f0801e2;
        public static final int qr_apply_join_group_lyt=0x7f0801e3;
        public static final int quick_list_item=0x7f0801e4;
        public static final int recent_call=0x7f0801e5;
        public static final int recent_content=0x7f0801e6;
        public static final int recent_item=0x7f0801e7;
        public static final int recent_msg_content=0x7f0801e8;
        public static final int recent_part_divider=0x7f0801e9;
        public static final int recent_public=0x7f0801ea;
        public static final int recent_public_msg=0x7f0801eb;
        public static final int recent_talking=0x7f0801ec;
        public static final int recent_without_state=0x7f0801ed;
        public static final int scan_qr_layout=0x7f0801ee;
        public static final int scan_result_activity=0x7f0801ef;
        public static final int scankit_dialog_layout=0x7f0801f0;
        public static final int scankit_layout=0x7f0801f1;
        public static final int scankit_layout_offsceen=0x7f0801f2;
        public static final int scankit_post_layout=0x7f0801f3;
        public static final int scankit_zxl_capture=0x7f0801f4;
        public static final int scankit_zxl_capture_customed=0x7f0801f5;
        public static final int search=0x7f0801f6;
        public static final int search_entitly_tv=0x7f0801f7;
        public static final int search_friend=0x7f0801f8;
        public static final int search_input=0x7f0801f9;
        public static final int search_item=0x7f0801fa;
        public static final int search_null_data=0x7f0801fb;
        public static final int search_phone=0x7f0801fc;
        public static final int search_poi_item=0x7f0801fd;
        public static final int search_tabs=0x7f0801fe;
        public static final int search_title=0x7f0801ff;
        public static final int search_voice_member=0x7f080200;
        public static final int select_contact=0x7f080201;
        public static final int select_image_directory=0x7f080202;
        public static final int select_sd_card_image=0x7f080203;
        public static final int self_drawer=0x7f080204;
        public static final int separator=0x7f080205;
        public static final int separator_item_fluent=0x7f080206;
        public static final int server_calllog=0x7f080207;
        public static final int set_all_circle_relation=0x7f080208;
        public static final int setting_more=0x7f080209;
        public static final int share_message_recent_item=0x7f08020a;
        public static final int share_message_start=0x7f08020b;
        public static final int share_new_session_item=0x7f08020c;
        public static final int share_popwindow=0x7f08020d;
        public static final int side_bar_box=0x7f08020e;
        public static final int simple_title=0x7f08020f;
        public static final int single_left=0x7f080210;
        public static final int soft_footer=0x7f080211;
        public static final int softdownlistview_header=0x7f080212;
        public static final int spearator_item=0x7f080213;
        public static final int srl_classics_footer=0x7f080214;
        public static final int srl_classics_header=0x7f080215;
        public static final int start_lyt=0x7f080216;
        public static final int startapp=0x7f080217;
        public static final int state_item=0x7f080218;
        public static final int status_bg=0x7f080219;
        public static final int system_setting=0x7f08021a;
        public static final int text_scan=0x7f08021b;
        public static final int time_view_layout=0x7f08021c;
        public static final int timepicker_layout=0x7f08021d;
        public static final int timeselect_dialog_layout=0x7f08021e;
        public static final int title=0x7f08021f;
        public static final int title_back_more=0x7f080220;
        public static final int title_back_more_simple=0x7f080221;
        public static final int title_fluent=0x7f080222;
        public static final int title_transparent=0x7f080223;
        public static final int title_ts=0x7f080224;
        public static final int tone_select=0x7f080225;
        public static final int tone_select_item=0x7f080226;
        public static final int topic=0x7f080227;
        public static final int topic_about_me=0x7f080228;
        public static final int topic_content=0x7f080229;
        public static final int topic_content_share=0x7f08022a;
        public static final int topic_detail=0x7f08022b;
        public static final int topic_end=0x7f08022c;
        public static final int topic_head=0x7f08022d;
        public static final int topic_item=0x7f08022e;
        public static final int topic_item_link=0x7f08022f;
        public static final int topic_menu=0x7f080230;
        public static final int topic_reply_input=0x7f080231;
        public static final int topic_reply_item=0x7f080232;
        public static final int trans_colleague_ring_card=0x7f080233;
        public static final int trans_msg_body=0x7f080234;
        public static final int um_load_source=0x7f080235;
        public static final int upgrade_notify=0x7f080236;
        public static final int used_device_item=0x7f080237;
        public static final int version_history=0x7f080238;
        public static final int video_call=0x7f080239;
        public static final int video_call_bfcp_view=0x7f08023a;
        public static final int video_call_info=0x7f08023b;
        public static final int video_call_main_view=0x7f08023c;
        public static final int video_player=0x7f08023d;
        public static final int video_recorder=0x7f08023e;
        public static final int voice_email_detail=0x7f08023f;
        public static final int voicemessage=0x7f080240;
        public static final int welcome=0x7f080241;
        public static final int welcome_done=0x7f080242;
        public static final int welcome_logo=0x7f080243;
        public static final int whitestyle_lv_item=0x7f080244;
        public static final int xlistview_footer=0x7f080245;
    }

    public static final class id {
        public static final int iv_image_gridItem = 0x7f070c06;
        public static final int iv_camera_gridItem = 0x7f070c07;
        public static final int iv_video_gridItem = 0x7f070c08;
        public static final int fl_select_gridItem = 0x7f070c09;
        public static final int iv_check_gridItem = 0x7f070c0a;
        public static final int iv_cover_dirItem = 0x7f070c0b;
        public static final int iv_camera_dirItem = 0x7f070c0c;
        public static final int tv_name_dirItem = 0x7f070c0d;
        public static final int tv_count_dirItem = 0x7f070c0e;
        public static final int iv_mark_dirItem = 0x7f070c0f;
        public static final int tv_select_pictureScan = 0x7f070c10;
        public static final int tv_retake_pictureScan = 0x7f070c11;
        public static final int tv_retake_videoPlayer = 0x7f070c12;
        public static final int dialog_leftbutton = 0x7f070c01;
        public static final int dialog_rightbutton = 0x7f070c02;
        public static final int dialog_webview = 0x7f070c03;
        public static final int edit_number = 0x7f070c04;
        public static final int chkItem = 0x7f070c05;
        public static final int FixedBehind=0x7f070000;
        public static final int FixedFront=0x7f070001;
        public static final int LLCalendar=0x7f070002;
        public static final int LLDateView=0x7f070003;
        public static final int LLTime=0x7f070004;
        public static final int LLTittle=0x7f070005;
        public static final int LinearLayout03=0x7f070006;
        public static final int LinearLayout05=0x7f070007;
        public static final int LinearLayout1=0x7f070008;
        public static final int LinearLayout12=0x7f070009;
        public static final int LinearLayout15=0x7f07000a;
        public static final int ListView01=0x7f07000b;
        public static final int MatchLayout=0x7f07000c;
        public static final int NetWorkInfo_IP_layout=0x7f07000d;
        public static final int NetWorkInfo_connect_state_content=0x7f07000e;
        public static final int NetWorkInfo_connect_state_layout=0x7f07000f;
        public static final int NetWorkInfo_connect_state_tag=0x7f070010;
        public static final int NetWorkInfo_domain_content=0x7f070011;
        public static final int NetWorkInfo_domain_layout=0x7f070012;
        public static final int NetWorkInfo_domain_tag=0x7f070013;
        public static final int NetWorkInfo_ip_content=0x7f070014;
        public static final int NetWorkInfo_ip_tag=0x7f070015;
        public static final int NetWorkInfo_other_info=0x7f070016;
        public static final int NetWorkInfo_other_info_layout=0x7f070017;
        public static final int NetWorkInfo_other_info_tag=0x7f070018;
        public static final int RelativeLayout01=0x7f070019;
        public static final int RelativeLayout02=0x7f07001a;
        public static final int Scale=0x7f07001b;
        public static final int TittleBar=0x7f07001c;
        public static final int Translate=0x7f07001d;
        public static final int a_back_img_out=0x7f07001e;
        public static final int a_location_layout=0x7f07001f;
        public static final int a_location_txt=0x7f070020;
        public static final int a_value_txt=0x7f070021;
        public static final int about_copyright=0x7f070022;
        public static final int about_copyright_link=0x7f070023;
        public static final int about_main=0x7f070024;
        public static final int about_open_source_link=0x7f070025;
        public static final int about_qrcode=0x7f070026;
        public static final int about_qrcode_link=0x7f070027;
        public static final int about_share_link=0x7f070028;
        public static final int about_version_code=0x7f070029;
        public static final int about_version_history=0x7f07002a;
        public static final int about_version_main=0x7f07002b;
        public static final int about_version_qrcode=0x7f07002c;
        public static final int aboutcopyrightlinkLayout=0x7f07002d;
        public static final int aboutopensourcelinkLayout=0x7f07002e;
        public static final int aboutsharelinkLayout=0x7f07002f;
        public static final int aboutversionhistoryLayout=0x7f070030;
        public static final int accept_area=0x7f070031;
        public static final int accept_btn=0x7f070032;
        public static final int accept_push=0x7f070033;
        public static final int accept_push_layout=0x7f070034;
        public static final int account_edit=0x7f070035;
        public static final int account_protection=0x7f070036;
        public static final int account_security=0x7f070037;
        public static final int adapter_mute_image=0x7f070038;
        public static final int adapter_mute_text=0x7f070039;
        public static final int add_bottomline_layout=0x7f07003a;
        public static final int add_chat_fab=0x7f07003b;
        public static final int add_chat_fabtv=0x7f07003c;
        public static final int add_conf_btn=0x7f07003d;
        public static final int add_conf_btn_ll=0x7f07003e;
        public static final int add_conf_member=0x7f07003f;
        public static final int add_contact_fab=0x7f070040;
        public static final int add_contact_fabtv=0x7f070041;
        public static final int add_custom_number=0x7f070042;
        public static final int add_custom_number_edittext=0x7f070043;
        public static final int add_custom_numbers_layout=0x7f070044;
        public static final int add_custom_numbers_row_root=0x7f070045;
        public static final int add_fab=0x7f070046;
        public static final int add_friend_rl=0x7f070047;
        public static final int add_friend_text=0x7f070048;
        public static final int add_iv=0x7f070049;
        public static final int add_layout=0x7f07004a;
        public static final int add_meeting_fab=0x7f07004b;
        public static final int add_meeting_fabtv=0x7f07004c;
        public static final int add_member_btn=0x7f07004d;
        public static final int add_member_rl=0x7f07004e;
        public static final int add_topic_fab=0x7f07004f;
        public static final int add_topic_fabtv=0x7f070050;
        public static final int added_listview=0x7f070051;
        public static final int address=0x7f070052;
        public static final int address_info=0x7f070053;
        public static final int advert_area=0x7f070054;
        public static final int advert_hide_iv=0x7f070055;
        public static final int advert_hint_tv=0x7f070056;
        public static final int albumIv=0x7f070057;
        public static final int albumLayout=0x7f070058;
        public static final int albumLayout_scan=0x7f070059;
        public static final int all_contact_select_layout=0x7f07005a;
        public static final int animation_img=0x7f07005b;
        public static final int animation_iv=0x7f07005c;
        public static final int anyway_forward_delete_iv=0x7f07005d;
        public static final int anyway_forward_error=0x7f07005e;
        public static final int anyway_forward_et=0x7f07005f;
        public static final int anyway_forward_et_area=0x7f070060;
        public static final int anyway_forward_hint_tv=0x7f070061;
        public static final int anyway_forward_hint_tv2=0x7f070062;
        public static final int anyway_forward_iv=0x7f070063;
        public static final int anyway_forward_num_tv=0x7f070064;
        public static final int anyway_forward_tv=0x7f070065;
        public static final int anyway_forward_view=0x7f070066;
        public static final int apply_join_group_btn=0x7f070067;
        public static final int area_right=0x7f070068;
        public static final int arrow=0x7f070069;
        public static final int at_all_logo=0x7f07006a;
        public static final int at_all_view=0x7f07006b;
        public static final int at_index=0x7f07006c;
        public static final int at_msg_notify=0x7f07006d;
        public static final int audio_btn=0x7f07006e;
        public static final int audio_btn_area=0x7f07006f;
        public static final int audio_hint=0x7f070070;
        public static final int audio_hint_layout=0x7f070071;
        public static final int audio_progress=0x7f070072;
        public static final int auto_accept_mode=0x7f070073;
        public static final int auto_answer_declare_text=0x7f070074;
        public static final int auto_answer_img=0x7f070075;
        public static final int auto_answer_time_tag=0x7f070076;
        public static final int auto_answer_time_text=0x7f070077;
        public static final int auto_answer_time_view=0x7f070078;
        public static final int auto_answer_view2=0x7f070079;
        public static final int auto_focus=0x7f07007a;
        public static final int auto_location_detail=0x7f07007b;
        public static final int b_location_layout=0x7f07007c;
        public static final int b_location_txt=0x7f07007d;
        public static final int b_value_txt=0x7f07007e;
        public static final int back=0x7f07007f;
        public static final int backIv=0x7f070080;
        public static final int back_btn=0x7f070081;
        public static final int back_img_in=0x7f070082;
        public static final int back_iv=0x7f070083;
        public static final int back_layout=0x7f070084;
        public static final int background=0x7f070085;
        public static final int background_bubble=0x7f070086;
        public static final int background_bubble_white=0x7f070087;
        public static final int background_normal=0x7f070088;
        public static final int base_area=0x7f070089;
        public static final int base_layout=0x7f07008a;
        public static final int begin_time=0x7f07008b;
        public static final int bfcp_video=0x7f07008c;
        public static final int bgaqrcode_camera_preview=0x7f07008d;
        public static final int big_head=0x7f07008e;
        public static final int big_pic=0x7f07008f;
        public static final int blog_area=0x7f070090;
        public static final int blog_head_iv=0x7f070091;
        public static final int blog_loading_pb=0x7f070092;
        public static final int blog_name_tv=0x7f070093;
        public static final int blog_sex_iv=0x7f070094;
        public static final int blog_signature_tv=0x7f070095;
        public static final int blog_state_iv=0x7f070096;
        public static final int blur_bg=0x7f070097;
        public static final int blur_bg_vs=0x7f070098;
        public static final int boardcast_conference_title=0x7f070099;
        public static final int body_vs=0x7f07009a;
        public static final int both=0x7f07009b;
        public static final int both_month_week_view=0x7f07009c;
        public static final int bottom=0x7f07009d;
        public static final int bottomLayout=0x7f07009e;
        public static final int bottom_area=0x7f07009f;
        public static final int bottom_buttons_layout=0x7f0700a0;
        public static final int bottom_layout=0x7f0700a1;
        public static final int browserLoading=0x7f0700a2;
        public static final int browserView=0x7f0700a3;
        public static final int btnText=0x7f0700a4;
        public static final int btn_audio_start=0x7f0700a5;
        public static final int btn_cancelAll=0x7f0700a6;
        public static final int btn_chat_send=0x7f0700a7;
        public static final int btn_clear=0x7f0700a8;
        public static final int btn_click_test=0x7f0700a9;
        public static final int btn_confirm=0x7f0700aa;
        public static final int btn_enter_exMsgShow=0x7f0700ab;
        public static final int btn_join_scanJoin=0x7f0700ac;
        public static final int btn_location_map=0x7f0700ad;
        public static final int btn_login=0x7f0700ae;
        public static final int btn_login_bjScanLogin=0x7f0700af;
        public static final int btn_more=0x7f0700b0;
        public static final int btn_next_forgetPsd=0x7f0700b1;
        public static final int btn_ok_send=0x7f0700b2;
        public static final int btn_open_mail=0x7f0700b3;
        public static final int btn_play=0x7f0700b4;
        public static final int btn_reLoading_tbsFilePreview=0x7f0700b5;
        public static final int btn_reLogin_updateSuccess=0x7f0700b6;
        public static final int btn_reply=0x7f0700b7;
        public static final int btn_reply_all=0x7f0700b8;
        public static final int btn_reply_cancel=0x7f0700b9;
        public static final int btn_reply_make=0x7f0700ba;
        public static final int btn_say_pressed=0x7f0700bb;
        public static final int btn_selectAll=0x7f0700bc;
        public static final int btn_submit_feedback=0x7f0700bd;
        public static final int btn_switch=0x7f0700be;
        public static final int btn_test=0x7f0700bf;
        public static final int btn_testGBK_testStr=0x7f0700c0;
        public static final int btn_testUnGBK_testStr=0x7f0700c1;
        public static final int btn_testUnUtf_testStr=0x7f0700c2;
        public static final int btn_testUtf_testStr=0x7f0700c3;
        public static final int btn_test_about=0x7f0700c4;
        public static final int btn_toggle=0x7f0700c5;
        public static final int btn_undo=0x7f0700c6;
        public static final int btn_update_updatePsd=0x7f0700c7;
        public static final int bug_feedback=0x7f0700c8;
        public static final int bulletinFrame=0x7f0700c9;
        public static final int bulletin_and_brief_introduction_layout=0x7f0700ca;
        public static final int bulletin_content=0x7f0700cb;
        public static final int bulletin_empty_icon=0x7f0700cc;
        public static final int bulletin_empty_layout=0x7f0700cd;
        public static final int bulletin_empty_text=0x7f0700ce;
        public static final int bulletin_list_layout=0x7f0700cf;
        public static final int bulletin_time=0x7f0700d0;
        public static final int bulletin_title=0x7f0700d1;
        public static final int busy_forward_delete_iv=0x7f0700d2;
        public static final int busy_forward_error=0x7f0700d3;
        public static final int busy_forward_et=0x7f0700d4;
        public static final int busy_forward_et_area=0x7f0700d5;
        public static final int busy_forward_iv=0x7f0700d6;
        public static final int busy_forward_tv=0x7f0700d7;
        public static final int busy_incomming_forward_view=0x7f0700d8;
        public static final int buttom_layout=0x7f0700d9;
        public static final int button1=0x7f0700da;
        public static final int button2=0x7f0700db;
        public static final int c_location_layout=0x7f0700dc;
        public static final int c_location_txt=0x7f0700dd;
        public static final int c_value_txt=0x7f0700de;
        public static final int calender_date_statistic_newSign=0x7f0700df;
        public static final int callCall=0x7f0700e0;
        public static final int callEight=0x7f0700e1;
        public static final int callFive=0x7f0700e2;
        public static final int callFour=0x7f0700e3;
        public static final int callJ=0x7f0700e4;
        public static final int callNine=0x7f0700e5;
        public static final int callNumber=0x7f0700e6;
        public static final int callOne=0x7f0700e7;
        public static final int callSeven=0x7f0700e8;
        public static final int callSix=0x7f0700e9;
        public static final int callThree=0x7f0700ea;
        public static final int callTwo=0x7f0700eb;
        public static final int callX=0x7f0700ec;
        public static final int callZero=0x7f0700ed;
        public static final int call_blur_bg=0x7f0700ee;
        public static final int call_btn=0x7f0700ef;
        public static final int call_btns_area=0x7f0700f0;
        public static final int call_ctd_descript=0x7f0700f1;
        public static final int call_department=0x7f0700f2;
        public static final int call_icon=0x7f0700f3;
        public static final int call_info=0x7f0700f4;
        public static final int call_iv=0x7f0700f5;
        public static final int call_layout=0x7f0700f6;
        public static final int call_limit_pwd=0x7f0700f7;
        public static final int call_limit_tip_txt=0x7f0700f8;
        public static final int call_lv=0x7f0700f9;
        public static final int call_mobile=0x7f0700fa;
        public static final int call_name=0x7f0700fb;
        public static final int call_netinfo=0x7f0700fc;
        public static final int call_number=0x7f0700fd;
        public static final int call_remark_info=0x7f0700fe;
        public static final int call_remark_info_2=0x7f0700ff;
        public static final int call_setting_textview=0x7f070100;
        public static final int call_status=0x7f070101;
        public static final int call_tab_area=0x7f070102;
        public static final int call_tab_logo=0x7f070103;
        public static final int call_time=0x7f070104;
        public static final int call_title_area=0x7f070105;
        public static final int call_top=0x7f070106;
        public static final int call_transfer_info=0x7f070107;
        public static final int call_voip=0x7f070108;
        public static final int callbackNumbersType=0x7f070109;
        public static final int callbackNumbersValue=0x7f07010a;
        public static final int callback_ctd=0x7f07010b;
        public static final int callback_ctd_view=0x7f07010c;
        public static final int callback_number=0x7f07010d;
        public static final int callback_number_setting_root=0x7f07010e;
        public static final int callback_number_tag=0x7f07010f;
        public static final int callback_number_view=0x7f070110;
        public static final int callback_numbers_listview=0x7f070111;
        public static final int called_department=0x7f070112;
        public static final int called_image=0x7f070113;
        public static final int called_mode_info=0x7f070114;
        public static final int called_name=0x7f070115;
        public static final int callflag=0x7f070116;
        public static final int calllog_state=0x7f070117;
        public static final int callloglayout=0x7f070118;
        public static final int callloglv=0x7f070119;
        public static final int camera_close=0x7f07011a;
        public static final int camera_delay_time=0x7f07011b;
        public static final int camera_delay_time_text=0x7f07011c;
        public static final int camera_frontback=0x7f07011d;
        public static final int camera_square=0x7f07011e;
        public static final int cancel=0x7f07011f;
        public static final int cancelChar=0x7f070120;
        public static final int cancel_img=0x7f070121;
        public static final int cancel_meeting_time=0x7f070122;
        public static final int cancel_meeting_title=0x7f070123;
        public static final int card_area_vs=0x7f070124;
        public static final int cb=0x7f070125;
        public static final int cb_screen_tempManager=0x7f070126;
        public static final int cb_select_all=0x7f070127;
        public static final int center=0x7f070128;
        public static final int change_password=0x7f070129;
        public static final int chatLayout=0x7f07012a;
        public static final int chat_area=0x7f07012b;
        public static final int chat_audio_image=0x7f07012c;
        public static final int chat_audio_tx2=0x7f07012d;
        public static final int chat_bottom_area=0x7f07012e;
        public static final int chat_bottom_input=0x7f07012f;
        public static final int chat_bottom_layout=0x7f070130;
        public static final int chat_bottom_menu=0x7f070131;
        public static final int chat_contact_head=0x7f070132;
        public static final int chat_edit_bar=0x7f070133;
        public static final int chat_im_lyt=0x7f070134;
        public static final int chat_image=0x7f070135;
        public static final int chat_list_item=0x7f070136;
        public static final int chat_menu_bar=0x7f070137;
        public static final int chat_more_bar=0x7f070138;
        public static final int chat_root_lyt=0x7f070139;
        public static final int checkNumber=0x7f07013a;
        public static final int checkbox=0x7f07013b;
        public static final int checkup_account_pwd_layout=0x7f07013c;
        public static final int checkup_set_box=0x7f07013d;
        public static final int ll_data_hbDetail=0x7f0704d2;
        public static final int ll_dayShow_sign=0x7f0704d3;
        public static final int ll_downSignData_signItem=0x7f0704d4;
        public static final int ll_edit_biCustomsEdit=0x7f0704d5;
        public static final int ll_fail_extendFailView=0x7f0704d6;
        public static final int ll_file_exFile_item=0x7f0704d7;
        public static final int ll_file_fileTree_item=0x7f0704d8;
        public static final int ll_getClassError_sign=0x7f0704d9;
        public static final int ll_getMapError_sign=0x7f0704da;
        public static final int ll_loading_bjScanLogin=0x7f0704db;
        public static final int ll_loading_exFileChoose=0x7f0704dc;
        public static final int ll_middle_newStyle=0x7f0704dd;
        public static final int ll_navTitle=0x7f0704de;
        public static final int ll_newLayout_login=0x7f0704df;
        public static final int ll_noData_exFileSearch=0x7f0704e0;
        public static final int ll_phoneLayout_login=0x7f0704e1;
        public static final int ll_point_group=0x7f0704e2;
        public static final int ll_receiver=0x7f0704e3;
        public static final int ll_reload_tbsFile=0x7f0704e4;
        public static final int ll_search_customsContacts=0x7f0704e5;
        public static final int ll_sendMsg_customs_detail=0x7f0704e6;
        public static final int ll_sendSms_customs_detail=0x7f0704e7;
        public static final int ll_showBottom_bjCustoms=0x7f0704e8;
        public static final int ll_showFinger_exAuthCheck=0x7f0704e9;
        public static final int ll_showPwd_exAuthCheck=0x7f0704ea;
        public static final int ll_show_bjCustoms=0x7f0704eb;
        public static final int ll_show_bjScanLogin=0x7f0704ec;
        public static final int ll_signBtn_signItem=0x7f0704ed;
        public static final int ll_signDo_signItem=0x7f0704ee;
        public static final int ll_signShow_sign=0x7f0704ef;
        public static final int ll_timeError_error=0x7f0704f0;
        public static final int ll_title=0x7f0704f1;
        public static final int ll_top=0x7f0704f2;
        public static final int ll_top_loginPhoneApple=0x7f0704f3;
        public static final int ll_upSignData_signItem=0x7f0704f4;
        public static final int ll_week=0x7f0704f5;
        public static final int load_contact_btn=0x7f0704f6;
        public static final int load_contact_btn1=0x7f0704f7;
        public static final int load_member_btn=0x7f0704f8;
        public static final int load_pic_logo=0x7f0704f9;
        public static final int load_pic_process_txt=0x7f0704fa;
        public static final int load_progress=0x7f0704fb;
        public static final int loading_bar=0x7f0704fc;
        public static final int loading_pb=0x7f0704fd;
        public static final int loading_rl=0x7f0704fe;
        public static final int loading_tip_tv=0x7f0704ff;
        public static final int local_load_layout=0x7f070500;
        public static final int local_load_tv=0x7f070501;
        public static final int local_match_layout=0x7f070502;
        public static final int local_match_tv=0x7f070503;
        public static final int local_video=0x7f070504;
        public static final int local_video_hide=0x7f070505;
        public static final int local_video_hide_btn=0x7f070506;
        public static final int local_video_hide_btnCancle=0x7f070507;
        public static final int local_video_hide_cancle=0x7f070508;
        public static final int local_video_landscape=0x7f070509;
        public static final int local_video_landscape_hide_btn=0x7f07050a;
        public static final int local_video_view=0x7f07050b;
        public static final int location_content_txt=0x7f07050c;
        public static final int location_item=0x7f07050d;
        public static final int location_selected=0x7f07050e;
        public static final int location_title=0x7f07050f;
        public static final int lock_img=0x7f070510;
        public static final int log_divider=0x7f070511;
        public static final int login=0x7f070512;
        public static final int login_about=0x7f070513;
        public static final int login_cancel_btn=0x7f070514;
        public static final int login_menu_image=0x7f070515;
        public static final int login_menu_layout=0x7f070516;
        public static final int login_root=0x7f070517;
        public static final int login_status=0x7f070518;
        public static final int login_status_set=0x7f070519;
        public static final int loglist=0x7f07051a;
        public static final int logo_area=0x7f07051b;
        public static final int logoabout=0x7f07051c;
        public static final int ls_root=0x7f07051d;
        public static final int lvChatHistory=0x7f07051e;
        public static final int lv_class_newSign=0x7f07051f;
        public static final int lv_conference_type=0x7f070520;
        public static final int lv_department_member=0x7f070521;
        public static final int lv_folder=0x7f070522;
        public static final int lv_show_address_newSign=0x7f070523;
        public static final int lv_show_customsContacts=0x7f070524;
        public static final int lv_show_customsSearch=0x7f070525;
        public static final int lv_show_exFileChoose=0x7f070526;
        public static final int lv_show_exFileSearch=0x7f070527;
        public static final int lv_show_fileTree=0x7f070528;
        public static final int lv_show_hbDetail=0x7f070529;
        public static final int lv_show_hb_fragment=0x7f07052a;
        public static final int lv_show_map=0x7f07052b;
        public static final int lv_show_mapSearch=0x7f07052c;
        public static final int lv_show_sign=0x7f07052d;
        public static final int lv_show_signDetail=0x7f07052e;
        public static final int lv_show_statistic_newSign=0x7f07052f;
        public static final int ly_topfunc=0x7f070530;
        public static final int mGridView=0x7f070531;
        public static final int mWebView=0x7f070532;
        public static final int main_discover_notify=0x7f070533;
        public static final int main_info=0x7f070534;
        public static final int main_info_layout=0x7f070535;
        public static final int main_info_tag=0x7f070536;
        public static final int main_item_layout=0x7f070537;
        public static final int main_item_view=0x7f070538;
        public static final int main_layout_five=0x7f070539;
        public static final int main_layout_four=0x7f07053a;
        public static final int main_layout_one=0x7f07053b;
        public static final int main_layout_three=0x7f07053c;
        public static final int main_layout_two=0x7f07053d;
        public static final int main_name=0x7f07053e;
        public static final int main_self_area=0x7f07053f;
        public static final int main_status_bar=0x7f070540;
        public static final int main_two_btn=0x7f070541;
        public static final int map=0x7f070542;
        public static final int mapView_show_map=0x7f070543;
        public static final int mapView_show_mapInfo=0x7f070544;
        public static final int mapView_show_newSign=0x7f070545;
        public static final int mapView_show_sign=0x7f070546;
        public static final int map_address=0x7f070547;
        public static final int map_body_area=0x7f070548;
        public static final int map_title=0x7f070549;
        public static final int map_view=0x7f07054a;
        public static final int mcu3_time=0x7f07054b;
        public static final int mcu_welcome_layout=0x7f07054c;
        public static final int me_scan=0x7f07054d;
        public static final int me_scantv=0x7f07054e;
        public static final int me_sign=0x7f07054f;
        public static final int me_signtv=0x7f070550;
        public static final int media=0x7f070551;
        public static final int media_btn_five=0x7f070552;
        public static final int media_btn_four=0x7f070553;
        public static final int media_btn_group=0x7f070554;
        public static final int media_btn_one=0x7f070555;
        public static final int media_btn_three=0x7f070556;
        public static final int media_btn_two=0x7f070557;
        public static final int media_send_fail_img=0x7f070558;
        public static final int media_tv=0x7f070559;
        public static final int media_unread_msg_count=0x7f07055a;
        public static final int meeting_back=0x7f07055b;
        public static final int meeting_clear_subject=0x7f07055c;
        public static final int meeting_create_arrow1=0x7f07055d;
        public static final int meeting_hint=0x7f07055e;
        public static final int meeting_info=0x7f07055f;
        public static final int meeting_subject_tag=0x7f070560;
        public static final int meeting_title=0x7f070561;
        public static final int member_bottom_layout=0x7f070562;
        public static final int member_count=0x7f070563;
        public static final int member_delete=0x7f070564;
        public static final int member_host_image=0x7f070565;
        public static final int member_info=0x7f070566;
        public static final int member_item_layout=0x7f070567;
        public static final int member_item_layout_2=0x7f070568;
        public static final int member_item_layout_3=0x7f070569;
        public static final int member_item_layout_4=0x7f07056a;
        public static final int member_item_layout_5=0x7f07056b;
        public static final int member_list=0x7f07056c;
        public static final int member_number=0x7f07056d;
        public static final int member_opterate=0x7f07056e;
        public static final int member_status_image=0x7f07056f;
        public static final int member_txt=0x7f070570;
        public static final int members_layout=0x7f070571;
        public static final int members_speak_rl=0x7f070572;
        public static final int members_title_ll=0x7f070573;
        public static final int members_title_rl=0x7f070574;
        public static final int menuList=0x7f070575;
        public static final int menu_1st=0x7f070576;
        public static final int menu_2nd=0x7f070577;
        public static final int menu_3rd=0x7f070578;
        public static final int menu_action_progress=0x7f070579;
        public static final int menu_area=0x7f07057a;
        public static final int menu_gridView1=0x7f07057b;
        public static final int menu_gridView2=0x7f07057c;
        public static final int menu_image=0x7f07057d;
        public static final int menu_item_ll=0x7f07057e;
        public static final int menu_line=0x7f07057f;
        public static final int menu_list_view=0x7f070580;
        public static final int menu_txt=0x7f070581;
        public static final int merge_body_area=0x7f070582;
        public static final int merge_msg=0x7f070583;
        public static final int merge_msg_content=0x7f070584;
        public static final int merge_msg_from=0x7f070585;
        public static final int merge_msg_list=0x7f070586;
        public static final int merge_msg_title=0x7f070587;
        public static final int message_btn=0x7f070588;
        public static final int message_hint=0x7f070589;
        public static final int message_iv=0x7f07058a;
        public static final int message_text=0x7f07058b;
        public static final int middle_layout=0x7f07058c;
        public static final int mini=0x7f07058d;
        public static final int mins=0x7f07058e;
        public static final int mlayout=0x7f07058f;
        public static final int mlkit_camera_auto_focus=0x7f070590;
        public static final int mlkit_camera_ha_quit=0x7f070591;
        public static final int mlkit_camera_picture_ha_begin=0x7f070592;
        public static final int mlkit_camera_picture_ha_end=0x7f070593;
        public static final int mlkit_camera_preview_ha_begin=0x7f070594;
        public static final int mlkit_camera_preview_ha_end=0x7f070595;
        public static final int mobile_relativelayout1=0x7f070596;
        public static final int mobile_tag=0x7f070597;
        public static final int mobile_view=0x7f070598;
        public static final int mode_all=0x7f070599;
        public static final int mode_fix=0x7f07059a;
        public static final int mode_only_current=0x7f07059b;
        public static final int moderator=0x7f07059c;
        public static final int moderator_layout=0x7f07059d;
        public static final int moderator_tv=0x7f07059e;
        public static final int mon=0x7f07059f;
        public static final int months=0x7f0705a0;
        public static final int more_ProgressBar=0x7f0705a1;
        public static final int more_add_ll=0x7f0705a2;
        public static final int more_area=0x7f0705a3;
        public static final int more_bulletins_btn=0x7f0705a4;
        public static final int more_img=0x7f0705a5;
        public static final int more_item_image=0x7f0705a6;
        public static final int more_item_txt=0x7f0705a7;
        public static final int more_iv=0x7f0705a8;
        public static final int more_layout=0x7f0705a9;
        public static final int more_listview=0x7f0705aa;
        public static final int more_logo=0x7f0705ab;
        public static final int more_op_delete=0x7f0705ac;
        public static final int more_op_delete_ex=0x7f0705ad;
        public static final int more_op_email=0x7f0705ae;
        public static final int more_op_hide=0x7f0705af;
        public static final int more_op_transform_btn=0x7f0705b0;
        public static final int more_options_icon_iamgeview=0x7f0705b1;
        public static final int more_options_textview=0x7f0705b2;
        public static final int more_options_time_textview=0x7f0705b3;
        public static final int more_relativelayout=0x7f0705b4;
        public static final int more_txt_ll=0x7f0705b5;
        public static final int move_area=0x7f0705b6;
        public static final int msg=0x7f0705b7;
        public static final int msg_history_area=0x7f0705b8;
        public static final int msg_item_area=0x7f0705b9;
        public static final int msg_item_content=0x7f0705ba;
        public static final int msg_item_date=0x7f0705bb;
        public static final int msg_item_logo=0x7f0705bc;
        public static final int msg_item_mail_attch=0x7f0705bd;
        public static final int msg_item_mail_import=0x7f0705be;
        public static final int msg_item_other=0x7f0705bf;
        public static final int msg_item_person_name=0x7f0705c0;
        public static final int msg_item_read=0x7f0705c1;
        public static final int msg_item_title=0x7f0705c2;
        public static final int msg_list_view=0x7f0705c3;
        public static final int msg_time=0x7f0705c4;
        public static final int multi_conf_layout=0x7f0705c5;
        public static final int multi_mode=0x7f0705c6;
        public static final int mute_des=0x7f0705c7;
        public static final int mute_img=0x7f0705c8;
        public static final int mute_layout=0x7f0705c9;
        public static final int mute_tv=0x7f0705ca;
        public static final int myName=0x7f0705cb;
        public static final int my_profile_tracker=0x7f0705cc;
        public static final int mystate=0x7f0705cd;
        public static final int mystate_txt=0x7f0705ce;
        public static final int nScroll_fileType=0x7f0705cf;
        public static final int name_info_ll=0x7f0705d0;
        public static final int name_sex_area=0x7f0705d1;
        public static final int name_text_view=0x7f0705d2;
        public static final int name_tv=0x7f0705d3;
        public static final int nav_drawer_area=0x7f0705d4;
        public static final int navigation_area=0x7f0705d5;
        public static final int net_info=0x7f0705d6;
        public static final int net_info_txt=0x7f0705d7;
        public static final int net_ll=0x7f0705d8;
        public static final int net_setting_svn=0x7f0705d9;
        public static final int networkStatusBLL=0x7f0705da;
        public static final int networkStatusTv=0x7f0705db;
        public static final int network_info_list=0x7f0705dc;
        public static final int network_info_title=0x7f0705dd;
        public static final int new_invite_notify=0x7f0705de;
        public static final int new_patch_alert=0x7f0705df;
        public static final int new_topic_btn=0x7f0705e0;
        public static final int next_process_btn=0x7f0705e1;
        public static final int next_vocie_btn=0x7f0705e2;
        public static final int nlv_filePath_fileType=0x7f0705e3;
        public static final int nlv_fileType_fileType=0x7f0705e4;
        public static final int noResult=0x7f0705e5;
        public static final int no_data_gif=0x7f0705e6;
        public static final int no_data_id=0x7f0705e7;
        public static final int no_data_text=0x7f0705e8;
        public static final int no_disturb_view=0x7f0705e9;
        public static final int no_more_data=0x7f0705ea;
        public static final int no_reg_forward_delete_iv=0x7f0705eb;
        public static final int no_reg_forward_error=0x7f0705ec;
        public static final int no_reg_forward_et=0x7f0705ed;
        public static final int no_reg_forward_et_area=0x7f0705ee;
        public static final int no_reg_forward_iv=0x7f0705ef;
        public static final int no_reg_forward_tv=0x7f0705f0;
        public static final int no_reg_forward_view=0x7f0705f1;
        public static final int no_reply_forward_delete_iv=0x7f0705f2;
        public static final int no_reply_forward_error=0x7f0705f3;
        public static final int no_reply_forward_et=0x7f0705f4;
        public static final int no_reply_forward_et_area=0x7f0705f5;
        public static final int no_reply_forward_iv=0x7f0705f6;
        public static final int no_reply_forward_tv=0x7f0705f7;
        public static final int no_reply_forward_view=0x7f0705f8;
        public static final int none=0x7f0705f9;
        public static final int nonsupport_hint=0x7f0705fa;
        public static final int normal=0x7f0705fb;
        public static final int normal_img=0x7f0705fc;
        public static final int normal_relativelayout1=0x7f0705fd;
        public static final int normal_view=0x7f0705fe;
        public static final int not_answered_for_long_time_txt=0x7f0705ff;
        public static final int not_data_img=0x7f070600;
        public static final int not_data_layout=0x7f070601;
        public static final int not_data_progressbar=0x7f070602;
        public static final int not_data_txt=0x7f070603;
        public static final int not_data_view=0x7f070604;
        public static final int not_single_button=0x7f070605;
        public static final int notice_label_iv=0x7f070606;
        public static final int notify_all=0x7f070607;
        public static final int notify_icon=0x7f070608;
        public static final int notify_icon_iv=0x7f070609;
        public static final int notify_item_ll=0x7f07060a;
        public static final int notify_time=0x7f07060b;
        public static final int notify_updata_progress=0x7f07060c;
        public static final int nouse=0x7f07060d;
        public static final int nsv_show_bjCustoms=0x7f07060e;
        public static final int null_chat_ll=0x7f07060f;
        public static final int num_txt=0x7f070610;
        public static final int number=0x7f070611;
        public static final int number_layout=0x7f070612;
        public static final int number_ll=0x7f070613;
        public static final int numbers_area=0x7f070614;
        public static final int numbers_area_outer=0x7f070615;
        public static final int obj2Key=0x7f070616;
        public static final int objKey=0x7f070617;
        public static final int on_back_area=0x7f070618;
        public static final int on_close_area=0x7f070619;
        public static final int online_tag=0x7f07061a;
        public static final int only_month_view=0x7f07061b;
        public static final int only_show_funciton_view=0x7f07061c;
        public static final int only_show_online_view=0x7f07061d;
        public static final int only_week_view=0x7f07061e;
        public static final int open_btn=0x7f07061f;
        public static final int open_layout=0x7f070620;
        public static final int operate_voice_ll=0x7f070621;
        public static final int opt_button=0x7f070622;
        public static final int opter_image=0x7f070623;
        public static final int opter_image_rl=0x7f070624;
        public static final int other_layout=0x7f070625;
        public static final int other_location_cb=0x7f070626;
        public static final int other_location_txt=0x7f070627;
        public static final int other_tv=0x7f070628;
        public static final int painWidthSwitch=0x7f070629;
        public static final int paintWidthSeekBar=0x7f07062a;
        public static final int pass_edit=0x7f07062b;
        public static final int password=0x7f07062c;
        public static final int pb_picturescan=0x7f07062d;
        public static final int pc_online_img=0x7f07062e;
        public static final int percent_show_tv=0x7f07062f;
        public static final int peronal_settings_lbslogintip_layout=0x7f070630;
        public static final int personal_head_layout=0x7f070631;
        public static final int personal_info=0x7f070632;
        public static final int phone_index=0x7f070633;
        public static final int phone_item_id=0x7f070634;
        public static final int phone_left_view=0x7f070635;
        public static final int phone_list=0x7f070636;
        public static final int picture_layout=0x7f070637;
        public static final int picture_scan_root=0x7f070638;
        public static final int picture_scan_root_list=0x7f070639;
        public static final int picture_tv=0x7f07063a;
        public static final int picture_viewpager=0x7f07063b;
        public static final int plate_area_vs=0x7f07063c;
        public static final int plate_title_area=0x7f07063d;
        public static final int play_btn=0x7f07063e;
        public static final int play_btn_big=0x7f07063f;
        public static final int playorpause_vocie_btn=0x7f070640;
        public static final int please_add_hint=0x7f070641;
        public static final int poi_list=0x7f070642;
        public static final int point=0x7f070643;
        public static final int popup_chat_name=0x7f070644;
        public static final int popup_chat_number=0x7f070645;
        public static final int popup_chat_status_image=0x7f070646;
        public static final int popup_imageview1=0x7f070647;
        public static final int popup_imageview2=0x7f070648;
        public static final int popup_listview=0x7f070649;
        public static final int popup_name=0x7f07064a;
        public static final int popup_new=0x7f07064b;
        public static final int popup_new_count=0x7f07064c;
        public static final int popup_rl=0x7f07064d;
        public static final int popup_window_list=0x7f07064e;
        public static final int port_edit=0x7f07064f;
        public static final int port_edit_layout=0x7f070650;
        public static final int port_setting=0x7f070651;
        public static final int power_standard_view=0x7f070652;
        public static final int preview_view=0x7f070653;
        public static final int privacy_statement=0x7f070654;
        public static final int privacy_statement_Layout=0x7f070655;
        public static final int privacy_statement_view_vs=0x7f070656;
        public static final int privacy_statement_webview=0x7f070657;
        public static final int proLoading_tbsFilePreview=0x7f070658;
        public static final int pro_classLoading_newSign=0x7f070659;
        public static final int pro_loadingPwd_exAuthCheck=0x7f07065a;
        public static final int pro_loading_exFileChoose=0x7f07065b;
        public static final int pro_loading_exFileSearch=0x7f07065c;
        public static final int pro_loading_extendFailView=0x7f07065d;
        public static final int pro_loading_feedback=0x7f07065e;
        public static final int pro_loading_scanJoin=0x7f07065f;
        public static final int pro_userLoading_newSign=0x7f070660;
        public static final int progress=0x7f070661;
        public static final int progress_appUpdate_dialog=0x7f070662;
        public static final int progress_bar=0x7f070663;
        public static final int progress_checkVerCode_forgetPsd=0x7f070664;
        public static final int progress_classLoading_sign=0x7f070665;
        public static final int progress_layout=0x7f070666;
        public static final int progress_loadUInfo_forgetPsd=0x7f070667;
        public static final int progress_loadUpdate_updatePsd=0x7f070668;
        public static final int progress_loading_tbsFile=0x7f070669;
        public static final int progress_mapLoading_sign=0x7f07066a;
        public static final int progressbar1=0x7f07066b;
        public static final int prompt_cancel_send=0x7f07066c;
        public static final int prompt_date_tv=0x7f07066d;
        public static final int prompt_select_layout=0x7f07066e;
        public static final int prompt_time=0x7f07066f;
        public static final int prompt_tv=0x7f070670;
        public static final int proxy_account_edit=0x7f070671;
        public static final int proxy_account_layout=0x7f070672;
        public static final int proxy_gate=0x7f070673;
        public static final int proxy_gate_edit=0x7f070674;
        public static final int proxy_gate_layout=0x7f070675;
        public static final int proxy_pass_edit=0x7f070676;
        public static final int proxy_pass_layout=0x7f070677;
        public static final int proxy_port=0x7f070678;
        public static final int proxy_port_edit=0x7f070679;
        public static final int proxy_port_layout=0x7f07067a;
        public static final int proxy_set_box=0x7f07067b;
        public static final int proxy_set_layout=0x7f07067c;
        public static final int proxyaccount=0x7f07067d;
        public static final int proxylayout=0x7f07067e;
        public static final int proxypassword=0x7f07067f;
        public static final int proxysetlayout=0x7f070680;
        public static final int proxysettext=0x7f070681;
        public static final int publicList=0x7f070682;
        public static final int public_account_item_layout=0x7f070683;
        public static final int public_account_logo=0x7f070684;
        public static final int public_enter=0x7f070685;
        public static final int public_follow=0x7f070686;
        public static final int public_history_msg=0x7f070687;
        public static final int public_ignore=0x7f070688;
        public static final int public_no_detail_title=0x7f070689;
        public static final int public_no_icon=0x7f07068a;
        public static final int public_no_introduce=0x7f07068b;
        public static final int public_no_number=0x7f07068c;
        public static final int public_recent_lv=0x7f07068d;
        public static final int publicno_chat_area=0x7f07068e;
        public static final int publicno_head=0x7f07068f;
        public static final int publicno_item_area=0x7f070690;
        public static final int publicno_name=0x7f070691;
        public static final int pubno_menu_arrow=0x7f070692;
        public static final int pubno_menu_child=0x7f070693;
        public static final int pubno_menu_item=0x7f070694;
        public static final int pubno_menu_label=0x7f070695;
        public static final int pull_refresh_list=0x7f070696;
        public static final int pull_to_refresh_image=0x7f070697;
        public static final int pull_to_refresh_progress=0x7f070698;
        public static final int pull_to_refresh_sub_text=0x7f070699;
        public static final int pull_to_refresh_text=0x7f07069a;

        public static final int tv_curDate_signDetail = 0x7f070874;
        public static final int tv_curMonth_signDetail = 0x7f070875;
        public static final int tv_curPath_fileTree = 0x7f070876;
        public static final int tv_curTime_signItem = 0x7f070877;
        public static final int tv_curWeek_sign = 0x7f070878;
        public static final int tv_date_attend_newSign = 0x7f070879;
        public static final int tv_date_newSign = 0x7f07087a;
        public static final int tv_dayShow_newSign = 0x7f07087b;
        public static final int tv_dayShow_sign = 0x7f07087c;
        public static final int tv_departName_attend_newSign = 0x7f07087d;
        public static final int tv_departName_customs_detail = 0x7f07087e;
        public static final int tv_depart_sign = 0x7f07087f;
        public static final int tv_department_name = 0x7f070880;
        public static final int tv_detail_customsContacts_item = 0x7f070881;

        public static final int tv_down = 0x7f070882;
        public static final int tv_downAttend_attend_newSign_item = 0x7f070883;
        public static final int tv_downRealTime_attend_newSign_item = 0x7f070884;
        public static final int tv_downRealTime_statistic_newSign_item = 0x7f070885;
        public static final int tv_downSignAddress_signItem = 0x7f070886;
        public static final int tv_downSignException_signItem = 0x7f070887;
        public static final int tv_downSignTime_attend_newSign_item = 0x7f070888;
        public static final int tv_downSignTime_signItem = 0x7f070889;
        public static final int tv_downStatus_statistic_newSign_item = 0x7f07088a;
        public static final int tv_downWorkTime_signItem = 0x7f07088b;
        public static final int tv_ecNum_customs_detail = 0x7f07088c;
        public static final int tv_email_contact_confirm = 0x7f07088d;
        public static final int tv_email_customs_detail = 0x7f07088e;
        public static final int tv_email_date = 0x7f07088f;
        public static final int tv_email_list = 0x7f070890;
        public static final int tv_email_title = 0x7f070891;
        public static final int tv_empty = 0x7f070892;
        public static final int tv_error_apkCheck = 0x7f070893;
        public static final int tv_exit_apkCheck = 0x7f070894;
        public static final int tv_feedback_chatSetting = 0x7f070895;
        public static final int tv_fileName_hbDetail_fileData_item = 0x7f070896;
        public static final int tv_file_name = 0x7f070897;
        public static final int tv_file_size = 0x7f070898;
        public static final int tv_floatWindowRemind_recent = 0x7f070899;
        public static final int tv_fogPsd_login = 0x7f07089a;
        public static final int tv_folder_name = 0x7f07089b;
        public static final int tv_gone_appUpdate_dialog = 0x7f07089c;
        public static final int tv_gridview_item = 0x7f07089d;
        public static final int tv_gridview_item2 = 0x7f07089e;
        public static final int tv_groupId_scanJoin = 0x7f07089f;
        public static final int tv_head = 0x7f0708a0;


        public static final int tv_hint = 0x7f0708a1;
        public static final int tv_isShow = 0x7f0708a2;
        public static final int tv_key_hbDetail_kvData_item = 0x7f0708a3;
        public static final int tv_label = 0x7f0708a4;
        public static final int tv_left_appUpdate_dialog = 0x7f0708a5;
        public static final int tv_loadModule_tbsFile = 0x7f0708a6;
        public static final int tv_locationAtt_signItem = 0x7f0708a7;
        public static final int tv_location_newSign = 0x7f0708a8;
        public static final int tv_mapError_sign = 0x7f0708a9;
        public static final int tv_member_name = 0x7f0708aa;
        public static final int tv_member_number = 0x7f0708ab;
        public static final int tv_mobile_customs_detail = 0x7f0708ac;
        public static final int tv_msg1_newStyle = 0x7f0708ad;
        public static final int tv_msg2_newStyle = 0x7f0708ae;
        public static final int tv_msg_appUpdate_dialog = 0x7f0708af;
        public static final int tv_msg_exFileChoose = 0x7f0708b0;
        public static final int tv_msg_exFileSearch = 0x7f0708b1;
        public static final int tv_msg_exMsgShow = 0x7f0708b2;
        public static final int tv_msg_exPhotoPreview = 0x7f0708b3;
        public static final int tv_msg_exVideoPlay = 0x7f0708b4;
        public static final int tv_msg_extendFailView = 0x7f0708b5;
        public static final int tv_msg_feedback = 0x7f0708b6;
        public static final int tv_msg_tbsFile = 0x7f0708b7;
        public static final int tv_msg_tbsFilePreview = 0x7f0708b8;
        public static final int tv_msg_updateSuccess = 0x7f0708b9;
        public static final int tv_name = 0x7f0708ba;
        public static final int tv_name_attend_newSign = 0x7f0708bb;
        public static final int tv_name_bgCustoms_item = 0x7f0708bc;
        public static final int tv_name_customs_detail = 0x7f0708bd;
        public static final int tv_name_exAuthCheck = 0x7f0708be;
        public static final int tv_name_map_item = 0x7f0708bf;
        public static final int tv_name_sign = 0x7f0708c0;
        public static final int tv_navTitle = 0x7f0708c1;
        public static final int tv_noDataMsg_audioPlay = 0x7f0708c2;
        public static final int tv_noLogin_bjScanLogin = 0x7f0708c3;
        public static final int tv_noUse = 0x7f0708c4;
        public static final int tv_officePhone_customs_detail = 0x7f0708c5;
        public static final int tv_personMsg_newSign = 0x7f0708c6;
        public static final int tv_phoneNav_login = 0x7f0708c7;
        public static final int tv_phoneTime_error = 0x7f0708c8;
        public static final int tv_phonetitle = 0x7f0708c9;
        public static final int tv_proShow_audioPlay = 0x7f0708ca;
        public static final int tv_progressText_appUpdate_dialog = 0x7f0708cb;
        public static final int tv_pswtitle = 0x7f0708cc;
        public static final int tv_qrcode_resut = 0x7f0708cd;
        public static final int tv_reClass_newSign = 0x7f0708ce;
        public static final int tv_reGetClassData_sign = 0x7f0708cf;
        public static final int tv_reGetMapData_sign = 0x7f0708d0;
        public static final int tv_reLocation_signItem = 0x7f0708d1;
        public static final int tv_reUser_newSign = 0x7f0708d2;
        public static final int tv_result_extendZxingResult = 0x7f0708d3;
        public static final int tv_right_appUpdate_dialog = 0x7f0708d4;
        public static final int tv_rules_updatePsd = 0x7f0708d5;
        public static final int tv_search_customsContacts = 0x7f0708d6;
        public static final int tv_search_mapSearch = 0x7f0708d7;
        public static final int tv_search_search = 0x7f0708d8;
        public static final int tv_sendName_hbList_item = 0x7f0708d9;
        public static final int tv_sendVerCode_forgetPsd = 0x7f0708da;
        public static final int tv_sendVerCode_login = 0x7f0708db;
        public static final int tv_setting_bjCustoms_item = 0x7f0708dc;
        public static final int tv_showDate_statistic_newSign = 0x7f0708dd;
        public static final int tv_showOther_signDetail = 0x7f0708de;
        public static final int tv_showPwd_exAuthCheck = 0x7f0708df;
        public static final int tv_showToolbar_tbsFile = 0x7f0708e0;
        public static final int tv_show_exAuthCheck = 0x7f0708e1;
        public static final int tv_show_test = 0x7f0708e2;
        public static final int tv_show_testStr = 0x7f0708e3;
        public static final int tv_show_text = 0x7f0708e4;
        public static final int tv_signList_sign = 0x7f0708e5;
        public static final int tv_signStatus_attend_newSign_item = 0x7f0708e6;
        public static final int tv_signText_signItem = 0x7f0708e7;
        public static final int tv_size_audioPlay = 0x7f0708e8;
        public static final int tv_size_exFile_item = 0x7f0708e9;
        public static final int tv_size_fileTree_item = 0x7f0708ea;
        public static final int tv_size_mediaPlay = 0x7f0708eb;

        public static final int tv_skip = 0x7f0708ec;
        public static final int tv_subject = 0x7f0708ed;
        public static final int tv_systemTime_error = 0x7f0708ee;
        public static final int tv_tab_exFile_item = 0x7f0708ef;

        public static final int tv_tag_appUpdate_dialog = 0x7f0708f0;
        public static final int tv_talk = 0x7f0708f1;
        public static final int tv_test = 0x7f0708f2;
        public static final int tv_time_audioPlay = 0x7f0708f3;
        public static final int tv_time_exVideoPlay = 0x7f0708f4;
        public static final int tv_time_hbList_item = 0x7f0708f5;
        public static final int tv_tips = 0x7f0708f6;
        public static final int tv_title = 0x7f0708f7;
        public static final int tv_title_appUpdate_dialog = 0x7f0708f8;
        public static final int tv_title_audioPlay = 0x7f0708f9;
        public static final int tv_title_copy = 0x7f0708fa;
        public static final int tv_title_customsContacts_item = 0x7f0708fb;
        public static final int tv_title_exFile_item = 0x7f0708fc;
        public static final int tv_title_fileTree_item = 0x7f0708fd;
        public static final int tv_title_from = 0x7f0708fe;
        public static final int tv_title_hbDetail = 0x7f0708ff;
        public static final int tv_title_hbDetail_fileData_item = 0x7f070900;
        public static final int tv_title_hbList_item = 0x7f070901;
        public static final int tv_title_mediaPlay = 0x7f070902;
        public static final int tv_title_secret = 0x7f070903;
        public static final int tv_title_to = 0x7f070904;
        public static final int tv_toggle = 0x7f070905;
        public static final int tv_upAttend_attend_newSign_item = 0x7f070906;
        public static final int tv_upRealTime_attend_newSign_item = 0x7f070907;
        public static final int tv_upRealTime_statistic_newSign_item = 0x7f070908;
        public static final int tv_upSignAddress_signItem = 0x7f070909;
        public static final int tv_upSignException_signItem = 0x7f07090a;
        public static final int tv_upSignTime_attend_newSign_item = 0x7f07090b;
        public static final int tv_upSignTime_signItem = 0x7f07090c;
        public static final int tv_upStatus_statistic_newSign_item = 0x7f07090d;
        public static final int tv_upWorkTime_signItem = 0x7f07090e;
        public static final int tv_useOtherApp_tbsFile = 0x7f07090f;
        public static final int tv_userError_newSign = 0x7f070910;
        public static final int tv_value_hbDetail_kvData_item = 0x7f070911;
        public static final int tv_workId_customs_detail = 0x7f070912;
        public static final int txt_content = 0x7f070913;
        public static final int txt_input_area = 0x7f070914;
        public static final int txt_leave_count = 0x7f070915;
        public static final int txt_personal_info = 0x7f070916;
        public static final int txt_personal_setting = 0x7f070917;
        public static final int txt_send_fail_img = 0x7f070918;
        public static final int type_layout = 0x7f070919;
        public static final int ue_plan_description_tv = 0x7f07091a;
        public static final int ue_plan_label = 0x7f07091b;
        public static final int ue_plan_layout = 0x7f07091c;
        public static final int ue_plan_rl = 0x7f07091d;
        public static final int ue_plan_tv = 0x7f07091e;
        public static final int uid2Key = 0x7f07091f;
        public static final int uidKey = 0x7f070920;
        public static final int unnotify_img = 0x7f070921;
        public static final int unreadCountView = 0x7f070922;
        public static final int unread_count = 0x7f070923;
        public static final int unread_count_tv = 0x7f070924;
        public static final int unread_hint = 0x7f070925;
        public static final int unread_msg_count_five = 0x7f070926;
        public static final int up = 0x7f070927;
        public static final int up_divider = 0x7f070928;
        public static final int update_contact = 0x7f070929;
        public static final int updatingtext = 0x7f07092a;
        public static final int updatingtext1 = 0x7f07092b;
        public static final int upgrade_address = 0x7f07092c;
        public static final int upgrade_apkName_tv = 0x7f07092d;
        public static final int upgrade_notify = 0x7f07092e;
        public static final int upgrade_progress_tv = 0x7f07092f;
        public static final int upgrade_version = 0x7f070930;
        public static final int upgrade_version_layout = 0x7f070931;
        public static final int upload_layout = 0x7f070932;
        public static final int upload_number = 0x7f070933;
        public static final int upload_progressbar = 0x7f070934;
        public static final int upload_size = 0x7f070935;
        public static final int upload_time = 0x7f070936;
        public static final int upload_txt = 0x7f070937;
        public static final int url_content = 0x7f070938;
        public static final int url_layout = 0x7f070939;
        public static final int url_send_fail_img = 0x7f07093a;
        public static final int url_topic_extra = 0x7f07093b;
        public static final int user_img = 0x7f07093c;
        public static final int user_name = 0x7f07093d;
        public static final int username = 0x7f07093e;
        public static final int vibrate_tag = 0x7f07093f;
        public static final int vibrate_view = 0x7f070940;
        public static final int videoCall = 0x7f070941;
        public static final int videoSize = 0x7f070942;
        public static final int video_btn = 0x7f070943;
        public static final int video_call_area = 0x7f070944;
        public static final int video_choose_tab = 0x7f070945;
        public static final int video_inner_area = 0x7f070946;
        public static final int video_layout = 0x7f070947;
        public static final int video_layout_inner = 0x7f070948;
        public static final int video_numbers_area = 0x7f070949;
        public static final int video_numbers_area_layout = 0x7f07094a;
        public static final int video_pager = 0x7f07094b;
        public static final int video_show_exVideoPlay = 0x7f07094c;
        public static final int video_tip = 0x7f07094d;
        public static final int video_view = 0x7f07094e;
        public static final int videobutton = 0x7f07094f;
        public static final int view_account_indicator_login = 0x7f070950;
        public static final int view_distanceB_bjCustoms_item = 0x7f070951;
        public static final int view_distanceT_bjCustoms_item = 0x7f070952;
        public static final int view_indicator = 0x7f070953;
        public static final int view_line_bjCustoms_item = 0x7f070954;
        public static final int view_line_forgetPsd = 0x7f070955;
        public static final int view_line_login = 0x7f070956;
        public static final int view_pager_fragment = 0x7f070957;
        public static final int view_phone_indicator_login = 0x7f070958;
        public static final int viewfinderView = 0x7f070959;
        public static final int viewfinder_view = 0x7f07095a;
        public static final int voice_email_logo = 0x7f07095b;
        public static final int voice_logo_ll = 0x7f07095c;
        public static final int voice_mail = 0x7f07095d;
        public static final int voice_play_rl = 0x7f07095e;
        public static final int voip_net_poor = 0x7f07095f;
        public static final int voip_push_context = 0x7f070960;
        public static final int voip_push_switch = 0x7f070961;
        public static final int voip_push_title = 0x7f070962;
        public static final int voip_relativelayout1 = 0x7f070963;
        public static final int voip_switch_desc = 0x7f070964;
        public static final int voip_switch_textView = 0x7f070965;
        public static final int voip_switch_view = 0x7f070966;
        public static final int voip_tag = 0x7f070967;
        public static final int voip_view = 0x7f070968;
        public static final int vp_complate_emotion_layout = 0x7f070969;
        public static final int vp_imageanim = 0x7f07096a;
        public static final int vp_layout_hb_list = 0x7f07096b;
        public static final int vp_month = 0x7f07096c;
        public static final int vp_parent = 0x7f07096d;
        public static final int vp_textanim = 0x7f07096e;
        public static final int vp_week = 0x7f07096f;
        public static final int w3_workplace = 0x7f070970;
        public static final int webViewFrame = 0x7f070971;
        public static final int webViewLayout = 0x7f070972;
        public static final int web_img = 0x7f070973;
        public static final int web_layout = 0x7f070974;
        public static final int web_title = 0x7f070975;
        public static final int webview = 0x7f070976;
        public static final int webview_h5EmailPreview = 0x7f070977;


        public static final int webview_noVisible_bjCustoms = 0x7f070978;
        public static final int webview_test = 0x7f070979;
        public static final int webview_test2 = 0x7f07097a;
        public static final int welText3 = 0x7f07097b;
        public static final int welcome_custom = 0x7f07097c;
        public static final int welcome_logo_vs = 0x7f07097d;
        public static final int work_circle_query = 0x7f07097e;
        public static final int work_circle_query_layout = 0x7f07097f;
        public static final int work_relation_content = 0x7f070980;
        public static final int work_relation_prompt = 0x7f070981;
        public static final int xlistview_footer_content = 0x7f070982;
        public static final int xlistview_footer_hint_textview = 0x7f070983;
        public static final int xlistview_footer_progressbar = 0x7f070984;
        public static final int xlistview_header_content = 0x7f070985;
        public static final int xlistview_header_hint_textview = 0x7f070986;
        public static final int xlistview_header_progressbar = 0x7f070987;
        public static final int xlistview_header_text = 0x7f070988;
        public static final int years = 0x7f070989;
        public static final int zhuce_title = 0x7f07098a;
        public static final int zoomArea = 0x7f07098b;
        public static final int zoomIv = 0x7f07098c;
        public static final int zoom_lv = 0x7f07098d;
        public static final int zxing_scan_zxingOne = 0x7f07098e;
        public static final int choose_area = 0x7f07098f;
        public static final int contact_head = 0x7f070990;
        public static final int contact_name = 0x7f070991;
        public static final int contact_status = 0x7f070992;
        public static final int content_area = 0x7f070993;
        public static final int content_text = 0x7f070994;
        public static final int conversation_list = 0x7f070995;
        public static final int cv_calendar_signDetail = 0x7f070996;
        public static final int dialog_header = 0x7f070997;
        public static final int dialog_listview = 0x7f070998;
        public static final int dialog_single_button = 0x7f070999;
        public static final int dialog_title = 0x7f07099a;
        public static final int drawer_mask = 0x7f07099b;
        public static final int drawer_vs = 0x7f07099c;
        public static final int end_time = 0x7f07099d;
        public static final int et_account_forgetPsd = 0x7f07099e;
        public static final int et_account_login = 0x7f07099f;
        public static final int et_confirmPsd_updatePsd = 0x7f0709a0;
        public static final int et_content_feedback = 0x7f0709a1;
        public static final int et_inputPwd_exAuthCheck = 0x7f0709a2;
        public static final int et_input_mapSearch = 0x7f0709a3;
        public static final int et_input_search = 0x7f0709a4;
        public static final int et_newPsd_updatePsd = 0x7f0709a5;
        public static final int et_phone_login = 0x7f0709a6;
        public static final int et_psd_login = 0x7f0709a7;
        public static final int et_verCode_forgetPsd = 0x7f0709a8;
        public static final int et_verCode_login = 0x7f0709a9;
        public static final int flashLightIv = 0x7f0709aa;
        public static final int flashLightIv_scan = 0x7f0709ab;
        public static final int flashLightLayout = 0x7f0709ac;
        public static final int flashLightLayout_scan = 0x7f0709ad;
        public static final int flashLightTv = 0x7f0709ae;
        public static final int flashLightTv_scan = 0x7f0709af;
        public static final int floatWindowRemindBLL = 0x7f0709b0;
        public static final int floating_area = 0x7f0709b1;
        public static final int floating_mask = 0x7f0709b2;
        public static final int fmLayout_scan = 0x7f0709b3;
        public static final int framelayout_tbsFile = 0x7f0709b4;
        public static final int framelayout_tbsFilePreview = 0x7f0709b5;
        public static final int grcodeLayout = 0x7f0709b6;
        public static final int gridView = 0x7f0709b7;
        public static final int grid_tab_hb_list = 0x7f0709b8;
        public static final int group_head = 0x7f0709b9;
        public static final int group_item = 0x7f0709ba;
        public static final int group_name = 0x7f0709bb;
        public static final int group_type_img = 0x7f0709bc;
        public static final int gv_module_bjCustoms_item = 0x7f0709bd;
        public static final int headImg = 0x7f0709be;
        public static final int history_version_content = 0x7f0709bf;
        public static final int home_im_unread_count = 0x7f0709c0;
        public static final int horLv_tab_exFileChoose = 0x7f0709c1;
        public static final int horLv_tab_exFileSearch = 0x7f0709c2;
        public static final int im_call_ll = 0x7f0709c3;
        public static final int image_directory_list = 0x7f0709c4;
        public static final int import_note = 0x7f0709c5;
        public static final int iv_anim_login = 0x7f0709c6;
        public static final int iv_bottom_newSign_item = 0x7f0709c7;
        public static final int iv_clearAccount_forgetPsd = 0x7f0709c8;
        public static final int iv_clearAccount_login = 0x7f0709c9;
        public static final int iv_clearConfirmPsd_updatePsd = 0x7f0709ca;
        public static final int iv_clearNewPsd_updatePsd = 0x7f0709cb;
        public static final int iv_clearPhone_login = 0x7f0709cc;
        public static final int iv_clearPsd_login = 0x7f0709cd;
        public static final int iv_clear_mapSearch = 0x7f0709ce;
        public static final int iv_downWorkCircle_signItem = 0x7f0709cf;
        public static final int iv_edit_bjCustoms_item = 0x7f0709d0;
        public static final int iv_email_customs_detail = 0x7f0709d1;
        public static final int iv_enter_customsContacts_item = 0x7f0709d2;
        public static final int iv_expand_bjCustoms_item = 0x7f0709d3;
        public static final int iv_fail_extendFailView = 0x7f0709d4;
        public static final int iv_fileLogo_audioPlay = 0x7f0709d5;
        public static final int iv_fileLogo_exFile_item = 0x7f0709d6;
        public static final int iv_fileLogo_fileTree_item = 0x7f0709d7;
        public static final int iv_free_customsContacts_item = 0x7f0709d8;
        public static final int iv_head_customsContacts_item = 0x7f0709d9;
        public static final int iv_head_customs_detail = 0x7f0709da;
        public static final int iv_head_exAuthCheck = 0x7f0709db;
        public static final int iv_head_scanJoin = 0x7f0709dc;
        public static final int iv_icon_attend_newSign = 0x7f0709dd;
        public static final int iv_icon_exMsgShow = 0x7f0709de;
        public static final int iv_icon_map_item = 0x7f0709df;
        public static final int iv_img_bjCustomsSmall_item = 0x7f0709e0;
        public static final int iv_img_bjCustoms_item = 0x7f0709e1;
        public static final int iv_mobile_customs_detail = 0x7f0709e2;
        public static final int iv_navDown = 0x7f0709e3;
        public static final int iv_nextDate_statistic_newSign = 0x7f0709e4;
        public static final int iv_officeIcon_hbDetail_fileData_item = 0x7f0709e5;
        public static final int iv_officePhone_customs_detail = 0x7f0709e6;
        public static final int iv_play_audioPlay = 0x7f0709e7;
        public static final int iv_play_exVideoPlay = 0x7f0709e8;
        public static final int iv_preDate_statistic_newSign = 0x7f0709e9;
        public static final int iv_reLocation_newSign = 0x7f0709ea;
        public static final int iv_scanView_scan = 0x7f0709eb;
        public static final int iv_search = 0x7f0709ec;
        public static final int iv_selected_exFile_item = 0x7f0709ed;
        public static final int iv_selected_fileTree_item = 0x7f0709ee;
        public static final int iv_setting_login = 0x7f0709ef;
        public static final int iv_upWorkCircle_signItem = 0x7f0709f0;
        public static final int last_process_btn = 0x7f0709f1;
        public static final int last_vocie_btn = 0x7f0709f2;
        public static final int layout_detail = 0x7f0709f3;
        public static final int left_icon = 0x7f0709f4;
        public static final int left_layout = 0x7f0709f5;
        public static final int list_item_tv = 0x7f0709f6;
        public static final int llMain = 0x7f0709f7;
        public static final int ll_accountLayout_login = 0x7f0709f8;
        public static final int ll_addContact_customs_detail = 0x7f0709f9;
        public static final int ll_addView_signDetail = 0x7f0709fa;
        public static final int ll_areaHeader_bjCustoms_item = 0x7f0709fb;
        public static final int ll_areaName_bjCustoms_item = 0x7f0709fc;
        public static final int ll_area_bjCustoms_item = 0x7f0709fd;
        public static final int ll_browser_title = 0x7f0709fe;
        public static final int ll_click_extendFailView = 0x7f0709ff;
        public static final int ll_data_audioPlay = 0x7f070a00;
        public static final int ll_data_customs_detail = 0x7f070a01;
        public static final int qrcode = 0x7f070a02;
        public static final int recent_chat_select_layout = 0x7f070a03;
        public static final int recent_im_item_image = 0x7f070a04;
        public static final int recent_im_item_status = 0x7f070a05;
        public static final int recent_im_name = 0x7f070a06;
        public static final int reject_btn = 0x7f070a07;
        public static final int right_img = 0x7f070a08;
        public static final int rl_accountNav_login = 0x7f070a09;
        public static final int rl_btn_appUpdate_dialog = 0x7f070a0a;
        public static final int rl_class_newSign = 0x7f070a0b;
        public static final int rl_data_statistic_newSign = 0x7f070a0c;
        public static final int rl_load_map = 0x7f070a0d;
        public static final int rl_loading_tbsFilePreview = 0x7f070a0e;
        public static final int rl_mapData_newSign = 0x7f070a0f;
        public static final int rl_noData_audioPlay = 0x7f070a10;
        public static final int rl_phoneNav_login = 0x7f070a11;
        public static final int rl_progress_appUpdate_dialog = 0x7f070a12;
        public static final int rl_show_updateApp = 0x7f070a13;
        public static final int rl_status_address_newSign = 0x7f070a14;
        public static final int rl_status_hbDetail = 0x7f070a15;
        public static final int rl_status_hb_fragment = 0x7f070a16;
        public static final int rl_status_statistic_newSign = 0x7f070a17;
        public static final int rl_user_newSign = 0x7f070a18;
        public static final int rl_waterMark_browser = 0x7f070a19;
        public static final int rl_waterMark_tbsFile = 0x7f070a1a;
        public static final int rl_waterMark_tbsFilePreview = 0x7f070a1b;
        public static final int root_view = 0x7f070a1c;
        public static final int save_img = 0x7f070a1d;
        public static final int search_contact_tab = 0x7f070a1e;
        public static final int search_contact_text = 0x7f070a1f;
        public static final int search_local_tab = 0x7f070a20;
        public static final int search_local_text = 0x7f070a21;
        public static final int seekBar_progress_audioPlay = 0x7f070a22;
        public static final int seekBar_progress_exVideoPlay = 0x7f070a23;
        public static final int seek_bar = 0x7f070a24;
        public static final int self_fragment = 0x7f070a25;
        public static final int separator_tv = 0x7f070a26;
        public static final int settingall = 0x7f070a27;
        public static final int share_view = 0x7f070a28;
        public static final int signature_layout = 0x7f070a29;
        public static final int signature_txt = 0x7f070a2a;
        public static final int single_button = 0x7f070a2b;
        public static final int slidingGroupView = 0x7f070a2c;
        public static final int small_new = 0x7f070a2d;
        public static final int smart_layout_customsSearch = 0x7f070a2e;
        public static final int smart_layout_hb_fragment = 0x7f070a2f;
        public static final int smart_map = 0x7f070a30;
        public static final int smart_mapSearch = 0x7f070a31;
        public static final int start_new_session_text = 0x7f070a32;
        public static final int state_tv = 0x7f070a33;
        public static final int status_setting_layout = 0x7f070a34;
        public static final int stop_vocie_btn = 0x7f070a35;
        public static final int tabIndicator = 0x7f070a36;
        public static final int tabIndicator_hb_list = 0x7f070a37;
        public static final int time_txt = 0x7f070a38;
        public static final int title_text = 0x7f070a39;
        public static final int toneSetLayout = 0x7f070a3a;
        public static final int toneSetLayout1 = 0x7f070a3b;
        public static final int toneSetLayout2 = 0x7f070a3c;
        public static final int toneSetLayout3 = 0x7f070a3d;
        public static final int tone_listview = 0x7f070a3e;
        public static final int tone_select_root = 0x7f070a3f;
        public static final int tv_accountNav_login = 0x7f070a40;
        public static final int tv_address_map_item = 0x7f070a41;
        public static final int tv_areaName_bjCustoms_item = 0x7f070a42;
        public static final int tv_authPwd_exAuthCheck = 0x7f070a43;
        public static final int tv_back_browserTitle = 0x7f070a44;
        public static final int tv_bottom_newSign_item = 0x7f070a45;
        public static final int tv_btn = 0x7f070a46;
        public static final int tv_calenderDate_statistic_newSign = 0x7f070a47;
        public static final int tv_classError_newSign = 0x7f070a48;
        public static final int tv_classType_statistic_newSign_item = 0x7f070a49;
        public static final int tv_copy_extendZxingResult = 0x7f070a4a;
        public static final int tv_crc_apkCheck = 0x7f070a4b;
    }

    public static final class drawable {
        public static final int aboutlogo = 0x7f060000;
        public static final int action_chat = 0x7f060001;
        public static final int add_btn_selector = 0x7f060002;
        public static final int add_click = 0x7f060003;
        public static final int add_click_select = 0x7f060004;
        public static final int add_normal = 0x7f060005;
        public static final int address_selector = 0x7f060006;
        public static final int addressimage = 0x7f060007;
        public static final int addressimage_white = 0x7f060008;
        public static final int androidphone_recent_im_cue = 0x7f060009;
        public static final int androidphone_recent_im_cue_click = 0x7f06000a;
        public static final int arrow_blue_down = 0x7f06000b;
        public static final int arrow_blue_right = 0x7f06000c;
        public static final int arrow_grey_right = 0x7f06000d;
        public static final int arrow_selector = 0x7f06000e;
        public static final int at_all_logo = 0x7f06000f;
        public static final int audio_accept = 0x7f060010;
        public static final int audio_bg_add = 0x7f060011;
        public static final int audio_bg_bluetooth = 0x7f060012;
        public static final int audio_bg_bluetooth_transparent = 0x7f060013;
        public static final int audio_bg_conf_cancel_hand_up = 0x7f060014;
        public static final int audio_bg_conf_hand_up = 0x7f060015;
        public static final int audio_bg_conf_manage = 0x7f060016;
        public static final int audio_bg_conf_manage_transparrent = 0x7f060017;
        public static final int audio_bg_conf_release_chairman = 0x7f060018;
        public static final int audio_bg_conf_request_chairman = 0x7f060019;
        public static final int audio_bg_conf_summary = 0x7f06001a;
        public static final int audio_bg_dial_plate = 0x7f06001b;
        public static final int audio_bg_end_video = 0x7f06001c;
        public static final int audio_bg_exit = 0x7f06001d;
        public static final int audio_bg_exit_transparrent = 0x7f06001e;
        public static final int audio_bg_holding = 0x7f06001f;
        public static final int audio_bg_home = 0x7f060020;
        public static final int audio_bg_home_transparent = 0x7f060021;
        public static final int audio_bg_loudhailer = 0x7f060022;
        public static final int audio_bg_loudhailer_transparrent = 0x7f060023;
        public static final int audio_bg_more = 0x7f060024;
        public static final int audio_bg_more_normal = 0x7f060025;
        public static final int audio_bg_more_normal_transparent = 0x7f060026;
        public static final int audio_bg_more_selected = 0x7f060027;
        public static final int audio_bg_more_selected_transparent = 0x7f060028;
        public static final int audio_bg_more_transparent = 0x7f060029;
        public static final int audio_bg_multi = 0x7f06002a;
        public static final int audio_bg_multi_transparent = 0x7f06002b;
        public static final int audio_bg_mute = 0x7f06002c;
        public static final int audio_bg_mute_conf = 0x7f06002d;
        public static final int audio_bg_mute_off = 0x7f06002e;
        public static final int audio_bg_mute_off_conf = 0x7f06002f;
        public static final int audio_bg_mute_transparent = 0x7f060030;
        public static final int audio_bg_resume = 0x7f060031;
        public static final int audio_bg_share = 0x7f060032;
        public static final int audio_bg_share_transparent = 0x7f060033;
        public static final int audio_bg_snr = 0x7f060034;
        public static final int audio_bg_snr_take = 0x7f060035;
        public static final int audio_bg_switch_camera = 0x7f060036;
        public static final int audio_bg_switch_camera_transparent = 0x7f060037;
        public static final int audio_bg_transfer = 0x7f060038;
        public static final int audio_bg_video = 0x7f060039;
        public static final int audio_bg_video_close = 0x7f06003a;
        public static final int audio_bg_video_transparent = 0x7f06003b;
        public static final int audio_bg_voice = 0x7f06003c;
        public static final int audio_bg_voice_transparent = 0x7f06003d;
        public static final int audio_plate_close = 0x7f06003e;
        public static final int audio_reject = 0x7f06003f;
        public static final int back_bg = 0x7f060040;
        public static final int back_click = 0x7f060041;
        public static final int back_normal = 0x7f060042;
        public static final int back_selector = 0x7f060043;
        public static final int bar_anim = 0x7f060044;
        public static final int bar_anim_browser = 0x7f060045;
        public static final int bar_style = 0x7f060046;
        public static final int bar_style_browser = 0x7f060047;
        public static final int bg_button_click = 0x7f060048;
        public static final int bg_button_normal = 0x7f060049;
        public static final int bg_call_head = 0x7f06004a;
        public static final int bg_conference_share = 0x7f06004b;
        public static final int bg_corner_circle_internal_shadow = 0x7f06004c;
        public static final int bg_corner_circle_internal_shadow_black = 0x7f06004d;
        public static final int bg_corner_circle_no_shadow_blue = 0x7f06004e;
        public static final int bg_corner_circle_no_shadow_press = 0x7f06004f;
        public static final int bg_corner_square_no_shadow_black = 0x7f060050;
        public static final int bg_dialog = 0x7f060051;
        public static final int bg_dialog_selector = 0x7f060052;
        public static final int bg_dialog_toast = 0x7f060053;
        public static final int bg_drawer_item = 0x7f060054;
        public static final int bg_icon_primary_selector = 0x7f060055;
        public static final int bg_icon_selector_transparent = 0x7f060056;
        public static final int bg_item_more_opts = 0x7f060057;
        public static final int bg_item_pressed = 0x7f060058;
        public static final int bg_item_selector = 0x7f060059;
        public static final int bg_item_top_selector = 0x7f06005a;
        public static final int bg_item_transparent_selector = 0x7f06005b;
        public static final int bg_list_item = 0x7f06005c;
        public static final int bg_no_call_history = 0x7f06005d;
        public static final int bg_no_chat_history = 0x7f06005e;
        public static final int bg_no_group_history = 0x7f06005f;
        public static final int bg_photo_edit_personal_setting = 0x7f060060;
        public static final int bg_popup_dialog = 0x7f060061;
        public static final int bg_popup_window = 0x7f060062;
        public static final int bg_popup_window_round = 0x7f060063;
        public static final int bg_round = 0x7f060064;
        public static final int bg_row_bottom_click = 0x7f060065;
        public static final int bg_row_bottom_normal = 0x7f060066;
        public static final int bg_row_bottom_selector = 0x7f060067;
        public static final int bg_row_middle_click = 0x7f060068;
        public static final int bg_row_middle_normal = 0x7f060069;
        public static final int bg_row_middle_selector = 0x7f06006a;
        public static final int bg_row_single_click = 0x7f06006b;
        public static final int bg_row_single_normal = 0x7f06006c;
        public static final int bg_row_single_selector = 0x7f06006d;
        public static final int bg_row_top_click = 0x7f06006e;
        public static final int bg_row_top_normal = 0x7f06006f;
        public static final int bg_row_top_selector = 0x7f060070;
        public static final int bg_search = 0x7f060071;
        public static final int bg_search_input = 0x7f060072;
        public static final int bg_sketch_bottom = 0x7f060073;
        public static final int bg_sketch_circle_width1 = 0x7f060074;
        public static final int bg_sketch_circle_width2 = 0x7f060075;
        public static final int bg_sketch_circle_width3 = 0x7f060076;
        public static final int bg_sketch_thumb = 0x7f060077;
        public static final int bg_sketch_width_progress = 0x7f060078;
        public static final int bg_tab_normal = 0x7f060079;
        public static final int bg_tab_select = 0x7f06007a;
        public static final int bg_tab_selector = 0x7f06007b;
        public static final int bg_title = 0x7f06007c;
        public static final int bg_title_icon = 0x7f06007d;
        public static final int bg_voice_record = 0x7f06007e;
        public static final int bg_white_with_bottom = 0x7f06007f;
        public static final int black = 0x7f060080;
        public static final int blog_btn_normal = 0x7f060081;
        public static final int blog_chat_bg = 0x7f060082;
        public static final int blog_icon_im_click = 0x7f060083;
        public static final int blog_icon_im_normal = 0x7f060084;
        public static final int blog_icon_like = 0x7f060085;
        public static final int blog_icon_like_cancel = 0x7f060086;
        public static final int blog_icon_like_click = 0x7f060087;
        public static final int blog_icon_more_click = 0x7f060088;
        public static final int blog_icon_more_normal = 0x7f060089;
        public static final int blog_icon_more_selector = 0x7f06008a;
        public static final int blog_icon_reply = 0x7f06008b;
        public static final int blog_icon_send_click = 0x7f06008c;
        public static final int blog_icon_send_normal = 0x7f06008d;
        public static final int blog_icon_video_click = 0x7f06008e;
        public static final int blog_icon_video_normal = 0x7f06008f;
        public static final int blog_icon_video_selector = 0x7f060090;
        public static final int blog_msg_bg_click = 0x7f060091;
        public static final int blog_msg_bg_normal = 0x7f060092;
        public static final int blog_msg_delete_selector = 0x7f060093;
        public static final int blog_msg_selector = 0x7f060094;
        public static final int blog_myself_add_click = 0x7f060095;
        public static final int blog_myself_add_normal = 0x7f060096;
        public static final int blog_name_bg = 0x7f060097;
        public static final int botton_red = 0x7f060098;
        public static final int botton_red_press = 0x7f060099;
        public static final int box = 0x7f06009a;
        public static final int browser_browser = 0x7f06009b;
        public static final int browser_copy_url = 0x7f06009c;
        public static final int browser_share_circle = 0x7f06009d;
        public static final int browser_share_message = 0x7f06009e;
        public static final int browser_share_screenshot = 0x7f06009f;
        public static final int btn_bg_click_left = 0x7f0600a0;
        public static final int btn_bg_click_right = 0x7f0600a1;
        public static final int btn_bg_line = 0x7f0600a2;
        public static final int btn_bg_normal_left = 0x7f0600a3;
        public static final int btn_bg_normal_right = 0x7f0600a4;
        public static final int btn_camera_close = 0x7f0600a5;
        public static final int btn_camera_flash_auto = 0x7f0600a6;
        public static final int btn_camera_flash_off = 0x7f0600a7;
        public static final int btn_camera_flash_on = 0x7f0600a8;
        public static final int btn_camera_size1_n = 0x7f0600a9;
        public static final int btn_camera_size2_n = 0x7f0600aa;
        public static final int btn_camera_timing_0 = 0x7f0600ab;
        public static final int btn_camera_timing_10 = 0x7f0600ac;
        public static final int btn_camera_timing_3 = 0x7f0600ad;
        public static final int btn_camera_timing_5 = 0x7f0600ae;
        public static final int btn_camera_turn_n = 0x7f0600af;
        public static final int btn_circle_selected = 0x7f0600b0;
        public static final int btn_circle_unselected = 0x7f0600b1;
        public static final int btn_close = 0x7f0600b2;
        public static final int btn_close_click = 0x7f0600b3;
        public static final int btn_close_disable = 0x7f0600b4;
        public static final int btn_close_disable_click = 0x7f0600b5;
        public static final int btn_dialog_select = 0x7f0600b6;
        public static final int btn_gou_white = 0x7f0600b7;
        public static final int btn_gray = 0x7f0600b8;
        public static final int btn_gray_press = 0x7f0600b9;
        public static final int btn_green = 0x7f0600ba;
        public static final int btn_green_press = 0x7f0600bb;
        public static final int btn_name_disable = 0x7f0600bc;
        public static final int btn_name_host = 0x7f0600bd;
        public static final int btn_red = 0x7f0600be;
        public static final int btn_red_disable = 0x7f0600bf;
        public static final int btn_red_press = 0x7f0600c0;
        public static final int btn_say = 0x7f0600c1;
        public static final int btn_say_pressed = 0x7f0600c2;
        public static final int btn_send_click = 0x7f0600c3;
        public static final int btn_send_normal = 0x7f0600c4;
        public static final int btn_square_disable = 0x7f0600c5;
        public static final int btn_square_selected = 0x7f0600c6;
        public static final int btn_square_selector = 0x7f0600c7;
        public static final int btn_square_unselected = 0x7f0600c8;
        public static final int btn_title_name = 0x7f0600c9;
        public static final int bulletin = 0x7f0600ca;
        public static final int bulletin_dot_blue = 0x7f0600cb;
        public static final int bulletin_dot_grey = 0x7f0600cc;
        public static final int bulletin_dot_white = 0x7f0600cd;
        public static final int bulletin_selector = 0x7f0600ce;
        public static final int bulletin_white = 0x7f0600cf;
        public static final int button_blue_btn_with_round_cornor = 0x7f0600d0;
        public static final int button_exit = 0x7f0600d1;
        public static final int button_exit_pressed = 0x7f0600d2;
        public static final int button_selector = 0x7f0600d3;
        public static final int call_accept_normal = 0x7f0600d4;
        public static final int call_accept_pressed = 0x7f0600d5;
        public static final int call_black = 0x7f0600d6;
        public static final int call_botten = 0x7f0600d7;
        public static final int call_botten_press = 0x7f0600d8;
        public static final int call_btn_selector = 0x7f0600d9;
        public static final int call_default_bg = 0x7f0600da;
        public static final int call_detail_focus = 0x7f0600db;
        public static final int call_detail_icon = 0x7f0600dc;
        public static final int call_detail_normal = 0x7f0600dd;
        public static final int call_im_callin = 0x7f0600de;
        public static final int call_im_callout = 0x7f0600df;
        public static final int call_im_mis = 0x7f0600e0;
        public static final int call_logo1 = 0x7f0600e1;
        public static final int call_logo2 = 0x7f0600e2;
        public static final int call_logo3 = 0x7f0600e3;
        public static final int call_logo4 = 0x7f0600e4;
        public static final int call_logo_callkeep = 0x7f0600e5;
        public static final int call_logo_net_info = 0x7f0600e6;
        public static final int call_logo_transout = 0x7f0600e7;
        public static final int call_notify_icon = 0x7f0600e8;
        public static final int call_phone_twince_bg = 0x7f0600e9;
        public static final int call_phone_twince_txt = 0x7f0600ea;
        public static final int call_reject_normal = 0x7f0600eb;
        public static final int call_reject_pressed = 0x7f0600ec;
        public static final int call_signal_five = 0x7f0600ed;
        public static final int call_signal_four = 0x7f0600ee;
        public static final int call_signal_one = 0x7f0600ef;
        public static final int call_signal_three = 0x7f0600f0;
        public static final int call_signal_two = 0x7f0600f1;
        public static final int call_signalfive = 0x7f0600f2;
        public static final int call_tab_logo = 0x7f0600f3;
        public static final int camera_change_click = 0x7f0600f4;
        public static final int camera_change_normal = 0x7f0600f5;
        public static final int camera_change_selector = 0x7f0600f6;
        public static final int camera_icon = 0x7f0600f7;
        public static final int camera_normal = 0x7f0600f8;
        public static final int camera_play_click = 0x7f0600f9;
        public static final int camera_play_normal = 0x7f0600fa;
        public static final int camera_player_selector = 0x7f0600fb;
        public static final int camera_rad = 0x7f0600fc;
        public static final int camera_stop_click = 0x7f0600fd;
        public static final int camera_stop_normal = 0x7f0600fe;
        public static final int camera_stop_selector = 0x7f0600ff;
        public static final int capsule_operate_blue_select = 0x7f060100;
        public static final int capsule_operate_grey_select = 0x7f060101;
        public static final int chat_audio_bg = 0x7f060102;
        public static final int chat_bottom_back = 0x7f060103;
        public static final int chat_bottom_type = 0x7f060104;
        public static final int chat_bottom_type3 = 0x7f060105;
        public static final int chat_clear_click = 0x7f060106;
        public static final int chat_clear_disable = 0x7f060107;
        public static final int chat_clear_normal = 0x7f060108;
        public static final int chat_clear_selector = 0x7f060109;
        public static final int chat_footer_bg = 0x7f06010a;
        public static final int chat_history_first_selector = 0x7f06010b;
        public static final int chat_history_last_selector = 0x7f06010c;
        public static final int chat_history_trun_left_2_click = 0x7f06010d;
        public static final int chat_history_trun_left_2_disable = 0x7f06010e;
        public static final int chat_history_trun_left_2_white = 0x7f06010f;
        public static final int chat_history_trun_left_click = 0x7f060110;
        public static final int chat_history_trun_left_disable = 0x7f060111;
        public static final int chat_history_trun_left_white = 0x7f060112;
        public static final int chat_history_trun_right_2_click = 0x7f060113;
        public static final int chat_history_trun_right_2_disable = 0x7f060114;
        public static final int chat_history_trun_right_2_white = 0x7f060115;
        public static final int chat_history_trun_right_click = 0x7f060116;
        public static final int chat_history_trun_right_disable = 0x7f060117;
        public static final int chat_history_trun_right_white = 0x7f060118;
        public static final int chat_history_turn_left_selector = 0x7f060119;
        public static final int chat_history_turn_right_selector = 0x7f06011a;
        public static final int chat_im_bottom_bg = 0x7f06011b;
        public static final int chat_input_back = 0x7f06011c;
        public static final int chat_input_background = 0x7f06011d;
        public static final int chat_input_background_select = 0x7f06011e;
        public static final int chat_input_background_selector = 0x7f06011f;
        public static final int chat_item_date_bg = 0x7f060120;
        public static final int chat_menu_back = 0x7f060121;
        public static final int chat_over_size = 0x7f060122;
        public static final int check = 0x7f060123;
        public static final int check_selector = 0x7f060124;
        public static final int chk_dialog_selector = 0x7f060125;
        public static final int choose_selector = 0x7f060126;
        public static final int circle_invite_selector = 0x7f060127;
        public static final int circle_pic_default_big = 0x7f060128;
        public static final int circle_pic_default_small = 0x7f060129;
        public static final int circle_self_add_selector = 0x7f06012a;
        public static final int circle_video_default = 0x7f06012b;
        public static final int clear_edittext = 0x7f06012c;
        public static final int clock = 0x7f06012d;
        public static final int close_plate_focus = 0x7f06012e;
        public static final int close_plate_normal = 0x7f06012f;
        public static final int color_cursor = 0x7f060130;
        public static final int color_line = 0x7f060131;
        public static final int compose_emotion_delete = 0x7f060132;
        public static final int con_delete_member_disable = 0x7f060133;
        public static final int conf_add_member_white = 0x7f060134;
        public static final int conf_begin_click = 0x7f060135;
        public static final int conf_begin_image = 0x7f060136;
        public static final int conf_begining_select = 0x7f060137;
        public static final int conf_book_select = 0x7f060138;
        public static final int conf_calling_1 = 0x7f060139;
        public static final int conf_calling_2 = 0x7f06013a;
        public static final int conf_calling_3 = 0x7f06013b;
        public static final int conf_calling_animation = 0x7f06013c;
        public static final int conf_calling_leave = 0x7f06013d;
        public static final int conf_calling_mute = 0x7f06013e;
        public static final int conf_calling_success = 0x7f06013f;
        public static final int conf_chat_logo = 0x7f060140;
        public static final int conf_close_status = 0x7f060141;
        public static final int conf_close_video = 0x7f060142;
        public static final int conf_create_down = 0x7f060143;
        public static final int conf_create_up = 0x7f060144;
        public static final int conf_delet_member_blue = 0x7f060145;
        public static final int conf_delet_member_white = 0x7f060146;
        public static final int conf_detail_delete_select = 0x7f060147;
        public static final int conf_end_click = 0x7f060148;
        public static final int conf_end_image = 0x7f060149;
        public static final int conf_grid_line = 0x7f06014a;
        public static final int conf_inprocess_tag = 0x7f06014b;
        public static final int conf_inprocess_tag_gray = 0x7f06014c;
        public static final int conf_list_line = 0x7f06014d;
        public static final int conf_manager_logo = 0x7f06014e;
        public static final int conf_no_open_video = 0x7f06014f;
        public static final int conf_normal = 0x7f060150;
        public static final int conf_normal_click = 0x7f060151;
        public static final int conf_open_cancel_hand_up = 0x7f060152;
        public static final int conf_open_hand_up = 0x7f060153;
        public static final int conf_open_release_chairman = 0x7f060154;
        public static final int conf_open_request_chairman = 0x7f060155;
        public static final int conf_open_status = 0x7f060156;
        public static final int conf_open_video = 0x7f060157;
        public static final int conf_playing_video = 0x7f060158;
        public static final int conf_resfure = 0x7f060159;
        public static final int conf_single_five = 0x7f06015a;
        public static final int conf_single_four = 0x7f06015b;
        public static final int conf_single_one = 0x7f06015c;
        public static final int conf_single_three = 0x7f06015d;
        public static final int conf_single_two = 0x7f06015e;
        public static final int conf_speak = 0x7f06015f;
        public static final int conf_speak_apply = 0x7f060160;
        public static final int conf_speak_white_press = 0x7f060161;
        public static final int conf_summary_back = 0x7f060162;
        public static final int conf_summary_disable = 0x7f060163;
        public static final int conf_summary_focus = 0x7f060164;
        public static final int conf_summary_normal = 0x7f060165;
        public static final int conf_summary_pressed = 0x7f060166;
        public static final int conf_switch_video = 0x7f060167;
        public static final int conf_to_attend_inprocess_tag = 0x7f060168;
        public static final int conf_to_attend_tag = 0x7f060169;
        public static final int conf_to_attend_tag_black = 0x7f06016a;
        public static final int conf_to_attend_tag_gray = 0x7f06016b;
        public static final int conf_total_click = 0x7f06016c;
        public static final int conf_total_image = 0x7f06016d;
        public static final int conf_voice_head_big = 0x7f06016e;
        public static final int conf_voice_head_small = 0x7f06016f;
        public static final int conference_data_logo = 0x7f060170;
        public static final int conference_data_smail = 0x7f060171;
        public static final int conference_data_smail_press = 0x7f060172;
        public static final int conference_logo_1 = 0x7f060173;
        public static final int conference_logo_2 = 0x7f060174;
        public static final int conference_logo_3 = 0x7f060175;
        public static final int conference_logo_4 = 0x7f060176;
        public static final int conference_mamage_list_line = 0x7f060177;
        public static final int conference_srtp_1 = 0x7f060178;
        public static final int conference_srtp_2 = 0x7f060179;
        public static final int contact_add_select = 0x7f06017a;
        public static final int contact_add_selected = 0x7f06017b;
        public static final int contact_add_selector = 0x7f06017c;
        public static final int contact_checkmark_blue = 0x7f06017d;
        public static final int contact_checkmark_non = 0x7f06017e;
        public static final int contact_detail_basic_info = 0x7f06017f;
        public static final int contact_detail_bg = 0x7f060180;
        public static final int contact_detail_colleague_circle = 0x7f060181;
        public static final int contact_detail_colleague_circle_default = 0x7f060182;
        public static final int contact_detail_dial = 0x7f060183;
        public static final int contact_detail_dial_color = 0x7f060184;
        public static final int contact_detail_enter_chat = 0x7f060185;
        public static final int contact_detail_group_info = 0x7f060186;
        public static final int contact_detail_location = 0x7f060187;
        public static final int contact_detail_location_gray = 0x7f060188;
        public static final int contact_detail_mailbox = 0x7f060189;
        public static final int contact_detail_mailbox_gray = 0x7f06018a;
        public static final int contact_detail_video = 0x7f06018b;
        public static final int contact_state_bg = 0x7f06018c;
        public static final int contact_tab_logo = 0x7f06018d;
        public static final int contactdetail_down = 0x7f06018e;
        public static final int contactdetail_down_click = 0x7f06018f;
        public static final int contactdetail_mid = 0x7f060190;
        public static final int contactdetail_midmid = 0x7f060191;
        public static final int contactdetail_normal = 0x7f060192;
        public static final int contactdetail_up = 0x7f060193;
        public static final int contactdetail_up_click = 0x7f060194;
        public static final int contactdetail_video = 0x7f060195;
        public static final int conversation_tel = 0x7f060196;
        public static final int copy_paste_box = 0x7f060197;
        public static final int cornor_time_background = 0x7f060198;
        public static final int ctd_setting_add_normal = 0x7f060199;
        public static final int ctd_setting_delete_normal = 0x7f06019a;
        public static final int cursor_bg_black = 0x7f06019b;
        public static final int cursor_bg_gray = 0x7f06019c;
        public static final int custom_loc = 0x7f06019d;
        public static final int customs_tab_logo = 0x7f06019e;
        public static final int cutline3 = 0x7f06019f;
        public static final int cv_bg_material = 0x7f0601a0;
        public static final int date_frame_bg = 0x7f0601a1;
        public static final int date_item_choosed = 0x7f0601a2;
        public static final int date_items_bg = 0x7f0601a3;
        public static final int date_vertical_line = 0x7f0601a4;
        public static final int default_locate = 0x7f0601a5;
        public static final int del_btn_selector = 0x7f0601a6;
        public static final int delete_01_click = 0x7f0601a7;
        public static final int delete_01_normal = 0x7f0601a8;
        public static final int delete_button_shape = 0x7f0601a9;
        public static final int delete_title_click = 0x7f0601aa;
        public static final int delete_title_normal = 0x7f0601ab;
        public static final int department_icon_selector = 0x7f0601ac;
        public static final int dept_icon = 0x7f0601ad;
        public static final int dept_notice = 0x7f0601ae;
        public static final int detail_blog_click = 0x7f0601af;
        public static final int detail_blog_normal = 0x7f0601b0;
        public static final int detail_call_click = 0x7f0601b1;
        public static final int detail_call_normal = 0x7f0601b2;
        public static final int detail_im = 0x7f0601b3;
        public static final int detail_im_click = 0x7f0601b4;
        public static final int detail_im_normal = 0x7f0601b5;
        public static final int detail_tab_call_bg_press = 0x7f0601b6;
        public static final int detail_tab_call_press_only = 0x7f0601b7;
        public static final int detail_tab_call_selector = 0x7f0601b8;
        public static final int detail_tab_circle_selector = 0x7f0601b9;
        public static final int detail_tab_message_bg_press = 0x7f0601ba;
        public static final int detail_tab_message_selector = 0x7f0601bb;
        public static final int detail_video_click = 0x7f0601bc;
        public static final int detail_video_normal = 0x7f0601bd;
        public static final int detial_add = 0x7f0601be;
        public static final int detial_btn_delete_click = 0x7f0601bf;
        public static final int detial_btn_delete_normal = 0x7f0601c0;
        public static final int detial_doc = 0x7f0601c1;
        public static final int detial_doc_raddoc = 0x7f0601c2;
        public static final int dial_back = 0x7f0601c3;
        public static final int dial_bg = 0x7f0601c4;
        public static final int dial_bg_call_clicked = 0x7f0601c5;
        public static final int dial_bg_call_normal = 0x7f0601c6;
        public static final int dial_bg_call_selector = 0x7f0601c7;
        public static final int dial_bg_left_clicked = 0x7f0601c8;
        public static final int dial_bg_left_normal = 0x7f0601c9;
        public static final int dial_bg_left_selector = 0x7f0601ca;
        public static final int dial_bg_right_clicked = 0x7f0601cb;
        public static final int dial_bg_right_normal = 0x7f0601cc;
        public static final int dial_bg_right_selector = 0x7f0601cd;
        public static final int dial_btn_click = 0x7f0601ce;
        public static final int dial_btn_normal = 0x7f0601cf;
        public static final int dial_btn_selector = 0x7f0601d0;
        public static final int dial_call_click = 0x7f0601d1;
        public static final int dial_call_disable = 0x7f0601d2;
        public static final int dial_call_normal = 0x7f0601d3;
        public static final int dial_call_selector = 0x7f0601d4;
        public static final int dial_contacts_clicked = 0x7f0601d5;
        public static final int dial_contacts_normal = 0x7f0601d6;
        public static final int dial_contacts_selector = 0x7f0601d7;
        public static final int dial_delete_clicked = 0x7f0601d8;
        public static final int dial_delete_disable = 0x7f0601d9;
        public static final int dial_delete_normal = 0x7f0601da;
        public static final int dial_delete_selector = 0x7f0601db;
        public static final int dial_delete_title_selector = 0x7f0601dc;
        public static final int dial_hide_normal = 0x7f0601dd;
        public static final int dial_selector_video = 0x7f0601de;
        public static final int dial_video_clicked = 0x7f0601df;
        public static final int dial_video_disable = 0x7f0601e0;
        public static final int dial_video_normal = 0x7f0601e1;
        public static final int dial_video_selector = 0x7f0601e2;
        public static final int dialog_select = 0x7f0601e3;
        public static final int dialog_select_bottom = 0x7f0601e4;
        public static final int dialog_select_other = 0x7f0601e5;
        public static final int dialog_select_top = 0x7f0601e6;
        public static final int discover_conference = 0x7f0601e7;
        public static final int discover_dept_notice = 0x7f0601e8;
        public static final int discover_dialpan = 0x7f0601e9;
        public static final int discover_notify_new = 0x7f0601ea;
        public static final int discover_system_notice = 0x7f0601eb;
        public static final int discover_tab_logo = 0x7f0601ec;
        public static final int discover_voicemail = 0x7f0601ed;
        public static final int discover_workspace = 0x7f0601ee;
        public static final int doc_download = 0x7f0601ef;
        public static final int doc_download_pause = 0x7f0601f0;
        public static final int doc_download_upload_click_bg = 0x7f0601f1;
        public static final int doc_upload = 0x7f0601f2;
        public static final int doc_upload_pause = 0x7f0601f3;
        public static final int down = 0x7f0601f4;
        public static final int download_01 = 0x7f0601f5;
        public static final int download_02 = 0x7f0601f6;
        public static final int download_03 = 0x7f0601f7;
        public static final int download_disable = 0x7f0601f8;
        public static final int e_scrollbar = 0x7f0601f9;
        public static final int edit_signature_selector = 0x7f0601fa;
        public static final int email = 0x7f0601fb;
        public static final int email_add_vip_click = 0x7f0601fc;
        public static final int email_add_vip_normal = 0x7f0601fd;
        public static final int email_attachment_logo_word = 0x7f0601fe;
        public static final int email_btn_add_vip = 0x7f0601ff;
        public static final int email_btn_onoff_bk = 0x7f060200;
        public static final int email_button_1_focused = 0x7f060201;
        public static final int email_button_1_normal = 0x7f060202;
        public static final int email_button_1_selected = 0x7f060203;
        public static final int email_button_bk_blue = 0x7f060204;
        public static final int email_button_normal_error_selector = 0x7f060205;
        public static final int email_button_normal_selector = 0x7f060206;
        public static final int email_card_arrow = 0x7f060207;
        public static final int email_card_bottom_bg = 0x7f060208;
        public static final int email_click_more = 0x7f060209;
        public static final int email_contact_select = 0x7f06020a;
        public static final int email_contact_selector = 0x7f06020b;
        public static final int email_contact_unselect = 0x7f06020c;
        public static final int email_delete = 0x7f06020d;
        public static final int email_file = 0x7f06020e;
        public static final int email_file_item_delete = 0x7f06020f;
        public static final int email_firstfragment_bg = 0x7f060210;
        public static final int email_format_chm = 0x7f060211;
        public static final int email_format_doc = 0x7f060212;
        public static final int email_format_excel = 0x7f060213;
        public static final int email_format_log = 0x7f060214;
        public static final int email_format_media = 0x7f060215;
        public static final int email_format_music = 0x7f060216;
        public static final int email_format_pdf = 0x7f060217;
        public static final int email_format_picture = 0x7f060218;
        public static final int email_format_ppt = 0x7f060219;
        public static final int email_format_txt = 0x7f06021a;
        public static final int email_format_unknow = 0x7f06021b;
        public static final int email_format_xls = 0x7f06021c;
        public static final int email_golf = 0x7f06021d;
        public static final int email_hutong = 0x7f06021e;
        public static final int email_ic_triangle = 0x7f06021f;
        public static final int email_icon = 0x7f060220;
        public static final int email_icon_back = 0x7f060221;
        public static final int email_icon_chat = 0x7f060222;
        public static final int email_icon_edit = 0x7f060223;
        public static final int email_icon_meeting = 0x7f060224;
        public static final int email_icon_more_camera = 0x7f060225;
        public static final int email_icon_more_doc = 0x7f060226;
        public static final int email_icon_more_pic = 0x7f060227;
        public static final int email_icon_more_video = 0x7f060228;
        public static final int email_icon_parcel = 0x7f060229;
        public static final int email_icon_phone = 0x7f06022a;
        public static final int email_icon_pop = 0x7f06022b;
        public static final int email_icon_write = 0x7f06022c;
        public static final int email_item_selector = 0x7f06022d;
        public static final int email_list1 = 0x7f06022e;
        public static final int email_list2 = 0x7f06022f;
        public static final int email_list2_1 = 0x7f060230;
        public static final int email_list3 = 0x7f060231;
        public static final int email_list_bottom_background = 0x7f060232;
        public static final int email_list_bottom_shadow = 0x7f060233;
        public static final int email_login_icon90 = 0x7f060234;
        public static final int email_logo = 0x7f060235;
        public static final int email_person_add = 0x7f060236;
        public static final int email_remove_vip_click = 0x7f060237;
        public static final int email_remove_vip_normal = 0x7f060238;
        public static final int email_selector = 0x7f060239;
        public static final int email_setting_function_off = 0x7f06023a;
        public static final int email_setting_function_on = 0x7f06023b;
        public static final int email_shape_background = 0x7f06023c;
        public static final int email_small_attch = 0x7f06023d;
        public static final int email_sortlistview_sidebar_background = 0x7f06023e;
        public static final int email_step_background = 0x7f06023f;
        public static final int email_talk1 = 0x7f060240;
        public static final int email_talk2 = 0x7f060241;
        public static final int email_vip = 0x7f060242;
        public static final int email_vip_logo = 0x7f060243;
        public static final int email_vip_mark = 0x7f060244;
        public static final int email_viplist_item_checked = 0x7f060245;
        public static final int email_welcom_main_bg = 0x7f060246;
        public static final int email_welcome_indicator_point_nomal = 0x7f060247;
        public static final int email_welcome_indicator_point_select = 0x7f060248;
        public static final int email_write = 0x7f060249;
        public static final int email_xingxing = 0x7f06024a;
        public static final int email_yun1 = 0x7f06024b;
        public static final int email_yun2 = 0x7f06024c;
        public static final int emotion_selector_input = 0x7f06024d;
        public static final int emotions = 0x7f06024e;
        public static final int enterprise_contacts_empty_image = 0x7f06024f;
        public static final int extend_bg_seekbar_audioplay = 0x7f060250;
        public static final int extend_default_head = 0x7f060251;
        public static final int extend_default_head_large = 0x7f060252;
        public static final int extend_default_head_local = 0x7f060253;
        public static final int extend_fab_scan_bg_normal = 0x7f060254;
        public static final int extend_fab_sign = 0x7f060255;
        public static final int extend_fab_sign_bg = 0x7f060256;
        public static final int extend_filetype_document = 0x7f060257;
        public static final int extend_filetype_music = 0x7f060258;
        public static final int extend_filetype_phone = 0x7f060259;
        public static final int extend_filetype_photo = 0x7f06025a;
        public static final int extend_filetype_video = 0x7f06025b;
        public static final int extend_ic_add_blue = 0x7f06025c;
        public static final int extend_ic_add_white = 0x7f06025d;
        public static final int extend_ic_addcontact_contactdetail = 0x7f06025e;
        public static final int extend_ic_app_logo = 0x7f06025f;
        public static final int extend_ic_attend_normal = 0x7f060260;
        public static final int extend_ic_attend_selected = 0x7f060261;
        public static final int extend_ic_back = 0x7f060262;
        public static final int extend_ic_bj_bg = 0x7f060263;
        public static final int extend_ic_calender_newsign = 0x7f060264;
        public static final int extend_ic_calender_next = 0x7f060265;
        public static final int extend_ic_calender_pre = 0x7f060266;
        public static final int extend_ic_calender_tag_exception = 0x7f060267;
        public static final int extend_ic_calender_tag_normal = 0x7f060268;
        public static final int extend_ic_calender_tag_other = 0x7f060269;
        public static final int extend_ic_camera = 0x7f06026a;
        public static final int extend_ic_capture = 0x7f06026b;
        public static final int extend_ic_cb_normal = 0x7f06026c;
        public static final int extend_ic_cb_selected = 0x7f06026d;
        public static final int extend_ic_circle_blue = 0x7f06026e;
        public static final int extend_ic_circle_blue_16 = 0x7f06026f;
        public static final int extend_ic_circle_gray = 0x7f060270;
        public static final int extend_ic_close = 0x7f060271;
        public static final int extend_ic_contact_normal = 0x7f060272;
        public static final int extend_ic_contact_select = 0x7f060273;
        public static final int extend_ic_contactdetail_bg = 0x7f060274;
        public static final int extend_ic_decover_select = 0x7f060275;
        public static final int extend_ic_delete_red = 0x7f060276;
        public static final int extend_ic_dialog_close = 0x7f060277;
        public static final int extend_ic_dialog_delete = 0x7f060278;
        public static final int extend_ic_discover_normal = 0x7f060279;
        public static final int extend_ic_discover_select = 0x7f06027a;
        public static final int extend_ic_down = 0x7f06027b;
        public static final int extend_ic_down_black = 0x7f06027c;
        public static final int extend_ic_down_gray = 0x7f06027d;
        public static final int extend_ic_email_contactdetail = 0x7f06027e;
        public static final int extend_ic_enter_gray = 0x7f06027f;
        public static final int extend_ic_eye_blue = 0x7f060280;
        public static final int extend_ic_fail = 0x7f060281;
        public static final int extend_ic_finger = 0x7f060282;
        public static final int extend_ic_folder = 0x7f060283;
        public static final int extend_ic_location = 0x7f060284;
        public static final int extend_ic_location_newsign = 0x7f060285;
        public static final int extend_ic_login_clear = 0x7f060286;
        public static final int extend_ic_login_logo = 0x7f060287;
        public static final int extend_ic_login_logo_text = 0x7f060288;
        public static final int extend_ic_login_new_anim_1 = 0x7f060289;
        public static final int extend_ic_login_new_anim_10 = 0x7f06028a;
        public static final int extend_ic_login_new_anim_11 = 0x7f06028b;
        public static final int extend_ic_login_new_anim_12 = 0x7f06028c;
        public static final int extend_ic_login_new_anim_13 = 0x7f06028d;
        public static final int extend_ic_login_new_anim_14 = 0x7f06028e;
        public static final int extend_ic_login_new_anim_15 = 0x7f06028f;
        public static final int extend_ic_login_new_anim_16 = 0x7f060290;
        public static final int extend_ic_login_new_anim_17 = 0x7f060291;
        public static final int extend_ic_login_new_anim_18 = 0x7f060292;
        public static final int extend_ic_login_new_anim_19 = 0x7f060293;
        public static final int extend_ic_login_new_anim_2 = 0x7f060294;
        public static final int extend_ic_login_new_anim_20 = 0x7f060295;
        public static final int extend_ic_login_new_anim_21 = 0x7f060296;
        public static final int extend_ic_login_new_anim_22 = 0x7f060297;
        public static final int extend_ic_login_new_anim_23 = 0x7f060298;
        public static final int extend_ic_login_new_anim_24 = 0x7f060299;
        public static final int extend_ic_login_new_anim_25 = 0x7f06029a;
        public static final int extend_ic_login_new_anim_26 = 0x7f06029b;
        public static final int extend_ic_login_new_anim_27 = 0x7f06029c;
        public static final int extend_ic_login_new_anim_28 = 0x7f06029d;
        public static final int extend_ic_login_new_anim_29 = 0x7f06029e;
        public static final int extend_ic_login_new_anim_3 = 0x7f06029f;
        public static final int extend_ic_login_new_anim_30 = 0x7f0602a0;
        public static final int extend_ic_login_new_anim_31 = 0x7f0602a1;
        public static final int extend_ic_login_new_anim_32 = 0x7f0602a2;
        public static final int extend_ic_login_new_anim_33 = 0x7f0602a3;
        public static final int extend_ic_login_new_anim_34 = 0x7f0602a4;
        public static final int extend_ic_login_new_anim_35 = 0x7f0602a5;
        public static final int extend_ic_login_new_anim_36 = 0x7f0602a6;
        public static final int extend_ic_login_new_anim_37 = 0x7f0602a7;
        public static final int extend_ic_login_new_anim_38 = 0x7f0602a8;
        public static final int extend_ic_login_new_anim_39 = 0x7f0602a9;
        public static final int extend_ic_login_new_anim_4 = 0x7f0602aa;
        public static final int extend_ic_login_new_anim_40 = 0x7f0602ab;
        public static final int extend_ic_login_new_anim_41 = 0x7f0602ac;
        public static final int extend_ic_login_new_anim_42 = 0x7f0602ad;
        public static final int extend_ic_login_new_anim_43 = 0x7f0602ae;
        public static final int extend_ic_login_new_anim_5 = 0x7f0602af;
        public static final int extend_ic_login_new_anim_6 = 0x7f0602b0;
        public static final int extend_ic_login_new_anim_7 = 0x7f0602b1;
        public static final int extend_ic_login_new_anim_8 = 0x7f0602b2;
        public static final int extend_ic_login_new_anim_9 = 0x7f0602b3;
        public static final int extend_ic_login_top = 0x7f0602b4;
        public static final int extend_ic_map_nav = 0x7f0602b5;
        public static final int extend_ic_map_selectitem = 0x7f0602b6;
        public static final int extend_ic_marker = 0x7f0602b7;
        public static final int extend_ic_marker2 = 0x7f0602b8;
        public static final int extend_ic_mobile_contactdetail = 0x7f0602b9;
        public static final int extend_ic_more_gray = 0x7f0602ba;
        public static final int extend_ic_officephone_contactdetail = 0x7f0602bb;
        public static final int extend_ic_open = 0x7f0602bc;
        public static final int extend_ic_photo = 0x7f0602bd;
        public static final int extend_ic_qrcode_group = 0x7f0602be;
        public static final int extend_ic_qrcode_logo = 0x7f0602bf;
        public static final int extend_ic_recent_normal = 0x7f0602c0;
        public static final int extend_ic_recent_select = 0x7f0602c1;
        public static final int extend_ic_recetenge_gray = 0x7f0602c2;
        public static final int extend_ic_round_rectangle_gray = 0x7f0602c3;
        public static final int extend_ic_scan_discover = 0x7f0602c4;
        public static final int extend_ic_scan_light = 0x7f0602c5;
        public static final int extend_ic_scan_mask = 0x7f0602c6;
        public static final int extend_ic_search_white = 0x7f0602c7;
        public static final int extend_ic_see_normal = 0x7f0602c8;
        public static final int extend_ic_see_selector = 0x7f0602c9;
        public static final int extend_ic_sendmsg_contactdetail = 0x7f0602ca;
        public static final int extend_ic_sendsms_contactdetail = 0x7f0602cb;
        public static final int extend_ic_sign = 0x7f0602cc;
        public static final int extend_ic_sign_btn_disenable = 0x7f0602cd;
        public static final int extend_ic_sign_btn_enable = 0x7f0602ce;
        public static final int extend_ic_sign_discover = 0x7f0602cf;
        public static final int extend_ic_sign_fab = 0x7f0602d0;
        public static final int extend_ic_sign_infowindow_bg = 0x7f0602d1;
        public static final int extend_ic_signcenter = 0x7f0602d2;
        public static final int extend_ic_statistic_normal = 0x7f0602d3;
        public static final int extend_ic_statistic_selected = 0x7f0602d4;
        public static final int extend_ic_success_updatesuccess = 0x7f0602d5;
        public static final int extend_ic_switch_camera = 0x7f0602d6;
        public static final int extend_ic_time_clock = 0x7f0602d7;
        public static final int extend_ic_up_black = 0x7f0602d8;
        public static final int extend_ic_white_round_bg = 0x7f0602d9;
        public static final int extend_ic_work_normal = 0x7f0602da;
        public static final int extend_ic_work_select = 0x7f0602db;
        public static final int extend_icon_groups = 0x7f0602dc;
        public static final int extend_icon_phone_contacts = 0x7f0602dd;
        public static final int extend_icon_public_account = 0x7f0602de;
        public static final int extend_icon_team_filter = 0x7f0602df;
        public static final int extend_im_bg = 0x7f0602e0;
        public static final int extend_im_bg_left_click = 0x7f0602e1;
        public static final int extend_im_bg_left_normal = 0x7f0602e2;
        public static final int extend_im_bg_right_click = 0x7f0602e3;
        public static final int extend_im_bg_right_normal = 0x7f0602e4;
        public static final int extend_im_bg_selector = 0x7f0602e5;
        public static final int extend_im_rec_text_selector = 0x7f0602e6;
        public static final int extend_im_send_text_selector = 0x7f0602e7;
        public static final int extend_login_btnbg = 0x7f0602e8;
        public static final int extend_login_btnbg_normal = 0x7f0602e9;
        public static final int extend_login_btnbg_selected = 0x7f0602ea;
        public static final int extend_new_apple_login_anim = 0x7f0602eb;
        public static final int extend_selector_btn = 0x7f0602ec;
        public static final int extend_selector_cb_black = 0x7f0602ed;
        public static final int extend_selector_contact_main = 0x7f0602ee;
        public static final int extend_selector_discover_main = 0x7f0602ef;
        public static final int extend_selector_expand_customs = 0x7f0602f0;
        public static final int extend_selector_file = 0x7f0602f1;
        public static final int extend_selector_mediaplay_play = 0x7f0602f2;
        public static final int extend_selector_newsign_attend = 0x7f0602f3;
        public static final int extend_selector_newsign_statistic = 0x7f0602f4;
        public static final int extend_selector_psd_check = 0x7f0602f5;
        public static final int extend_selector_recent_main = 0x7f0602f6;
        public static final int extend_selector_sign_btn = 0x7f0602f7;
        public static final int extend_selector_work_main = 0x7f0602f8;
        public static final int extend_shape_commonblue_round_5dp = 0x7f0602f9;
        public static final int extend_shape_et_border = 0x7f0602fa;
        public static final int extend_shape_file_normal = 0x7f0602fb;
        public static final int extend_shape_file_selected = 0x7f0602fc;
        public static final int extend_shape_hwscan_scan = 0x7f0602fd;
        public static final int extend_shape_login_bg = 0x7f0602fe;
        public static final int extend_shape_round_blue_5dp = 0x7f0602ff;
        public static final int extend_shape_round_blue_dp5 = 0x7f060300;
        public static final int extend_shape_round_gray = 0x7f060301;
        public static final int extend_shape_round_gray_5dp = 0x7f060302;
        public static final int extend_shape_round_rectangle_gray = 0x7f060303;
        public static final int extend_shape_round_rectangle_white = 0x7f060304;
        public static final int extend_shape_round_white_3dp = 0x7f060305;
        public static final int extend_shape_seekbar_audioplay = 0x7f060306;
        public static final int extend_shape_sign_btn_disable = 0x7f060307;
        public static final int extend_shape_sign_btn_enable = 0x7f060308;
        public static final int extend_style_seekbar_download = 0x7f060309;
        public static final int fab_add_chat = 0x7f06030a;
        public static final int fab_add_chat_bg = 0x7f06030b;
        public static final int fab_add_contact = 0x7f06030c;
        public static final int fab_add_contact_bg = 0x7f06030d;
        public static final int fab_add_meeting = 0x7f06030e;
        public static final int fab_add_meeting_bg = 0x7f06030f;
        public static final int fab_add_topic = 0x7f060310;
        public static final int fab_add_topic_bg = 0x7f060311;
        public static final int fab_dial = 0x7f060312;
        public static final int fab_mask_bg = 0x7f060313;
        public static final int fab_me_scan = 0x7f060314;
        public static final int fab_me_scan_bg = 0x7f060315;
        public static final int fab_me_sign_bg = 0x7f060316;
        public static final int fab_plus = 0x7f060317;
        public static final int fab_plus_bg = 0x7f060318;
        public static final int fabtv_add_chat_bg = 0x7f060319;
        public static final int fabtv_add_contact_bg = 0x7f06031a;
        public static final int fabtv_add_meeting_bg = 0x7f06031b;
        public static final int fabtv_add_topic_bg = 0x7f06031c;
        public static final int fabtv_bg_normal = 0x7f06031d;
        public static final int favor_selector = 0x7f06031e;
        public static final int feedback_text_selector = 0x7f06031f;
        public static final int firstlogin_bg_click = 0x7f060320;
        public static final int firstlogin_bg_disable = 0x7f060321;
        public static final int firstlogin_bg_normal = 0x7f060322;
        public static final int float_window_bg = 0x7f060323;
        public static final int gf_loading_bar = 0x7f060324;
        public static final int gf_loading_bg = 0x7f060325;
        public static final int gf_logo_audio = 0x7f060326;
        public static final int gf_logo_code = 0x7f060327;
        public static final int gf_logo_config = 0x7f060328;
        public static final int gf_logo_csv = 0x7f060329;
        public static final int gf_logo_db = 0x7f06032a;
        public static final int gf_logo_dll = 0x7f06032b;
        public static final int gf_logo_eps = 0x7f06032c;
        public static final int gf_logo_excel = 0x7f06032d;
        public static final int gf_logo_exe = 0x7f06032e;
        public static final int gf_logo_help = 0x7f06032f;
        public static final int gf_logo_html = 0x7f060330;
        public static final int gf_logo_illsutrator = 0x7f060331;
        public static final int gf_logo_image = 0x7f060332;
        public static final int gf_logo_iso = 0x7f060333;
        public static final int gf_logo_log = 0x7f060334;
        public static final int gf_logo_other = 0x7f060335;
        public static final int gf_logo_pdf = 0x7f060336;
        public static final int gf_logo_photoshop = 0x7f060337;
        public static final int gf_logo_ppt = 0x7f060338;
        public static final int gf_logo_rar = 0x7f060339;
        public static final int gf_logo_script = 0x7f06033a;
        public static final int gf_logo_struct = 0x7f06033b;
        public static final int gf_logo_svg = 0x7f06033c;
        public static final int gf_logo_txt = 0x7f06033d;
        public static final int gf_logo_video = 0x7f06033e;
        public static final int gf_logo_word = 0x7f06033f;
        public static final int gf_logo_xml = 0x7f060340;
        public static final int gf_open_fail = 0x7f060341;
        public static final int gf_wait_bg = 0x7f060342;
        public static final int group_add_click = 0x7f060343;
        public static final int group_add_enable = 0x7f060344;
        public static final int group_add_normal = 0x7f060345;
        public static final int group_add_selector = 0x7f060346;
        public static final int group_announce = 0x7f060347;
        public static final int group_delete_click = 0x7f060348;
        public static final int group_delete_normal = 0x7f060349;
        public static final int group_delete_selector = 0x7f06034a;
        public static final int group_detail_add_btn = 0x7f06034b;
        public static final int group_detail_all_member_btn = 0x7f06034c;
        public static final int group_detail_bulliton_brief_introduction = 0x7f06034d;
        public static final int group_detail_clear_chat = 0x7f06034e;
        public static final int group_detail_delete_member_btn = 0x7f06034f;
        public static final int group_detail_group_file = 0x7f060350;
        public static final int group_detail_group_icon = 0x7f060351;
        public static final int group_detail_host = 0x7f060352;
        public static final int group_detail_lock = 0x7f060353;
        public static final int group_detail_mute = 0x7f060354;
        public static final int group_detail_save_contact = 0x7f060355;
        public static final int group_detail_send_sms = 0x7f060356;
        public static final int group_detail_set_top = 0x7f060357;
        public static final int group_detial_add_menu_icon = 0x7f060358;
        public static final int group_detial_delete_menu_icon = 0x7f060359;
        public static final int group_empty = 0x7f06035a;
        public static final int group_exit_background_selector = 0x7f06035b;
        public static final int group_file = 0x7f06035c;
        public static final int group_file_disable = 0x7f06035d;
        public static final int group_file_document = 0x7f06035e;
        public static final int group_file_media = 0x7f06035f;
        public static final int group_file_other = 0x7f060360;
        public static final int group_file_picture = 0x7f060361;
        public static final int group_host = 0x7f060362;
        public static final int group_icon_failure = 0x7f060363;
        public static final int group_members_loader_bg_selector = 0x7f060364;
        public static final int group_msg_bg = 0x7f060365;
        public static final int group_zone_progress_selector = 0x7f060366;
        public static final int groupzone_cancel_normal = 0x7f060367;
        public static final int groupzone_cancel_pressed = 0x7f060368;
        public static final int groupzone_cancel_selector = 0x7f060369;
        public static final int groupzone_download_normal = 0x7f06036a;
        public static final int groupzone_download_pressed = 0x7f06036b;
        public static final int groupzone_download_selector = 0x7f06036c;
        public static final int groupzone_downloaded = 0x7f06036d;
        public static final int groupzone_failed = 0x7f06036e;
        public static final int groupzone_filter_normal = 0x7f06036f;
        public static final int groupzone_filter_pressed = 0x7f060370;
        public static final int groupzone_fold_normal = 0x7f060371;
        public static final int groupzone_fold_pressed = 0x7f060372;
        public static final int groupzone_fold_selector = 0x7f060373;
        public static final int groupzone_more_delete_normal = 0x7f060374;
        public static final int groupzone_more_delete_pressed = 0x7f060375;
        public static final int groupzone_more_delete_selector = 0x7f060376;
        public static final int groupzone_more_download_normal = 0x7f060377;
        public static final int groupzone_more_download_pressed = 0x7f060378;
        public static final int groupzone_more_download_selector = 0x7f060379;
        public static final int groupzone_more_forward_normal = 0x7f06037a;
        public static final int groupzone_more_forward_pressed = 0x7f06037b;
        public static final int groupzone_more_forward_selector = 0x7f06037c;
        public static final int groupzone_more_upload_normal = 0x7f06037d;
        public static final int groupzone_more_upload_pressed = 0x7f06037e;
        public static final int groupzone_more_upload_selector = 0x7f06037f;
        public static final int groupzone_processbar = 0x7f060380;
        public static final int groupzone_title_filter_selector = 0x7f060381;
        public static final int groupzone_title_upload_normal = 0x7f060382;
        public static final int groupzone_title_upload_pressed = 0x7f060383;
        public static final int groupzone_title_upload_selector = 0x7f060384;
        public static final int groupzone_unfold_normal = 0x7f060385;
        public static final int groupzone_unfold_pressed = 0x7f060386;
        public static final int groupzone_unfold_selector = 0x7f060387;
        public static final int groupzone_upload_normal = 0x7f060388;
        public static final int groupzone_upload_pressed = 0x7f060389;
        public static final int groupzone_upload_selector = 0x7f06038a;
        public static final int guide_arrow_left = 0x7f06038b;
        public static final int guide_arrow_up = 0x7f06038c;
        public static final int guide_bg_name = 0x7f06038d;
        public static final int halftranslucent = 0x7f06038e;
        public static final int head0 = 0x7f06038f;
        public static final int head1 = 0x7f060390;
        public static final int head2 = 0x7f060391;
        public static final int head3 = 0x7f060392;
        public static final int head4 = 0x7f060393;
        public static final int head5 = 0x7f060394;
        public static final int head6 = 0x7f060395;
        public static final int head7 = 0x7f060396;
        public static final int head8 = 0x7f060397;
        public static final int head9 = 0x7f060398;
        public static final int head_bg = 0x7f060399;
        public static final int head_bg_big = 0x7f06039a;
        public static final int headbg = 0x7f06039b;
        public static final int hide_grid_item_bg1 = 0x7f06039c;
        public static final int host = 0x7f06039d;
        public static final int hwgame_icon = 0x7f06039e;
        public static final int hwhot_icon = 0x7f06039f;
        public static final int hwpush_ab_bottom_emui = 0x7f0603a0;
        public static final int hwpush_background_emui = 0x7f0603a1;
        public static final int hwpush_ic_cancel = 0x7f0603a2;
        public static final int hwpush_ic_tab_cancel_white_normal = 0x7f0603a3;
        public static final int hwpush_ic_tab_cancel_white_pressed = 0x7f0603a4;
        public static final int hwpush_list_activated_emui = 0x7f0603a5;
        public static final int hwpush_main_icon = 0x7f0603a6;
        public static final int hwpush_no_collection = 0x7f0603a7;
        public static final int hwpush_pic_ab_number = 0x7f0603a8;
        public static final int hwpush_progress = 0x7f0603a9;
        public static final int hwpush_status_icon = 0x7f0603aa;
        public static final int i_know_bg = 0x7f0603ab;
        public static final int ic_arrow_click = 0x7f0603ac;
        public static final int ic_call_press = 0x7f0603ad;
        public static final int ic_conversation_log_click = 0x7f0603ae;
        public static final int ic_conversation_log_normal = 0x7f0603af;
        public static final int ic_login_menu_normal = 0x7f0603b0;
        public static final int ic_login_menu_press = 0x7f0603b1;
        public static final int ic_main_logo_unread_count = 0x7f0603b2;
        public static final int ic_missed_call = 0x7f0603b3;
        public static final int ic_no_bulletins = 0x7f0603b4;
        public static final int ic_no_calllog = 0x7f0603b5;
        public static final int ic_no_contact = 0x7f0603b6;
        public static final int ic_no_phone_contact = 0x7f0603b7;
        public static final int ic_recent_call_missed = 0x7f0603b8;
        public static final int ic_recent_call_normal = 0x7f0603b9;
        public static final int ic_recent_call_press = 0x7f0603ba;
        public static final int ic_recent_department = 0x7f0603bb;
        public static final int ic_recent_department_click = 0x7f0603bc;
        public static final int ic_recent_in_call = 0x7f0603bd;
        public static final int ic_recent_missed_call = 0x7f0603be;
        public static final int ic_recent_msg_click = 0x7f0603bf;
        public static final int ic_recent_msg_normal = 0x7f0603c0;
        public static final int ic_recent_notice = 0x7f0603c1;
        public static final int media_voice_pop_focus=0x7f060570;
        public static final int meeting_add_host=0x7f060571;
        public static final int meeting_add_select=0x7f060572;
        public static final int meeting_add_txt=0x7f060573;
        public static final int meeting_bg_menu=0x7f060574;
        public static final int meeting_bg_title=0x7f060575;
        public static final int meeting_create_btn_send=0x7f060576;
        public static final int meeting_help_bg=0x7f060577;
        public static final int meeting_icon_add_normal=0x7f060578;
        public static final int meeting_more_add_pressed=0x7f060579;
        public static final int meeting_more_txt=0x7f06057a;
        public static final int meeting_more_txt_pressed=0x7f06057b;
        public static final int member_delete_click=0x7f06057c;
        public static final int member_delete_normal=0x7f06057d;
        public static final int member_delete_selector=0x7f06057e;
        public static final int menu_about=0x7f06057f;
        public static final int menu_black_bg=0x7f060580;
        public static final int menu_black_bg_select=0x7f060581;
        public static final int menu_clear=0x7f060582;
        public static final int menu_delect=0x7f060583;
        public static final int menu_exit=0x7f060584;
        public static final int menu_im_history2=0x7f060585;
        public static final int menu_imser_history=0x7f060586;
        public static final int menu_line=0x7f060587;
        public static final int menu_line2=0x7f060588;
        public static final int menu_report=0x7f060589;
        public static final int menu_set=0x7f06058a;
        public static final int message=0x7f06058b;
        public static final int message_btn_selector=0x7f06058c;
        public static final int message_click=0x7f06058d;
        public static final int message_icon=0x7f06058e;
        public static final int message_left=0x7f06058f;
        public static final int message_left_press=0x7f060590;
        public static final int message_notice_icon=0x7f060591;
        public static final int message_white=0x7f060592;
        public static final int mini=0x7f060593;
        public static final int more_icon_sign=0x7f060594;
        public static final int more_member_delete=0x7f060595;
        public static final int msg_input_bg_click=0x7f060596;
        public static final int msg_input_bg_normal=0x7f060597;
        public static final int msg_list_btn_normal=0x7f060598;
        public static final int multi_conf_normal=0x7f060599;
        public static final int multi_conf_pressed=0x7f06059a;
        public static final int multi_conf_selecter=0x7f06059b;
        public static final int multi_terminal_close_pc=0x7f06059c;
        public static final int multi_terminal_close_pc_pressed=0x7f06059d;
        public static final int multi_terminal_close_pc_selector=0x7f06059e;
        public static final int multi_terminal_mute=0x7f06059f;
        public static final int multi_terminal_mute_pressed=0x7f0605a0;
        public static final int multi_terminal_mute_selector=0x7f0605a1;
        public static final int multi_terminal_unmute=0x7f0605a2;
        public static final int multi_terminal_unmute_pressed=0x7f0605a3;
        public static final int multi_terminal_unmute_selector=0x7f0605a4;
        public static final int my_bonus=0x7f0605a5;
        public static final int nav_bg=0x7f0605a6;
        public static final int nav_drawer=0x7f0605a7;
        public static final int nav_search=0x7f0605a8;
        public static final int net_set_bg=0x7f0605a9;
        public static final int new_bg=0x7f0605aa;
        public static final int newmsg_bg_click=0x7f0605ab;
        public static final int newmsg_bg_disable=0x7f0605ac;
        public static final int newmsg_bg_normal=0x7f0605ad;
        public static final int next_voice_disable=0x7f0605ae;
        public static final int next_voice_focus=0x7f0605af;
        public static final int next_voice_normal=0x7f0605b0;
        public static final int next_voice_select=0x7f0605b1;
        public static final int null_chat_logo=0x7f0605b2;
        public static final int null_serverchat_logo=0x7f0605b3;
        public static final int number_mid=0x7f0605b4;
        public static final int number_mid_press=0x7f0605b5;
        public static final int parkingcard_icon=0x7f0605b6;
        public static final int pause_voice_focus=0x7f0605b7;
        public static final int pause_voice_normal=0x7f0605b8;
        public static final int pause_voice_select=0x7f0605b9;
        public static final int pc_login=0x7f0605ba;
        public static final int personal_setting_selector=0x7f0605bb;
        public static final int phone_04=0x7f0605bc;
        public static final int pic_select_bg=0x7f0605bd;
        public static final int pic_select_click=0x7f0605be;
        public static final int pic_select_normal=0x7f0605bf;
        public static final int pic_select_pross=0x7f0605c0;
        public static final int pic_selector=0x7f0605c1;
        public static final int pic_welcome=0x7f0605c2;
        public static final int piclist_click=0x7f0605c3;
        public static final int piclist_normal=0x7f0605c4;
        public static final int picture_selector=0x7f0605c5;
        public static final int play_voice_focus=0x7f0605c6;
        public static final int play_voice_normal=0x7f0605c7;
        public static final int play_voice_select=0x7f0605c8;
        public static final int playbackbar=0x7f0605c9;
        public static final int point=0x7f0605ca;
        public static final int point4=0x7f0605cb;
        public static final int pop_bg_all_normal=0x7f0605cc;
        public static final int pop_bg_up_normal=0x7f0605cd;
        public static final int pop_icon_conf_mute=0x7f0605ce;
        public static final int pop_icon_conf_mute_off=0x7f0605cf;
        public static final int processbar_background=0x7f0605d0;
        public static final int processbar_process=0x7f0605d1;
        public static final int progress_bar=0x7f0605d2;
        public static final int progress_bar_horizontal=0x7f0605d3;
        public static final int pull_to_refresh_flip=0x7f0605d4;
        public static final int pull_to_refresh_rotate=0x7f0605d5;
        public static final int purple_pin=0x7f0605d6;
        public static final int qrcode_default_grid_scan_line=0x7f0605d7;
        public static final int qrcode_default_scan_line=0x7f0605d8;
        public static final int qrcode_google_play=0x7f0605d9;
        public static final int qrcode_vmall=0x7f0605da;
        public static final int qrcode_w3m=0x7f0605db;
        public static final int quick_list_item_bg_selector=0x7f0605dc;
        public static final int recent_calling_video=0x7f0605dd;
        public static final int recent_contact_tel=0x7f0605de;
        public static final int recent_contact_tel_white=0x7f0605df;
        public static final int recent_conversation_log_selector=0x7f0605e0;
        public static final int recent_delete=0x7f0605e1;
        public static final int recent_delete_disable=0x7f0605e2;
        public static final int recent_fluent_selector=0x7f0605e3;
        public static final int recent_icon_note=0x7f0605e4;
        public static final int recent_icon_note_media=0x7f0605e5;
        public static final int recent_item_selector=0x7f0605e6;
        public static final int recent_smart_guanbi=0x7f0605e7;
        public static final int recent_tab_logo=0x7f0605e8;
        public static final int recent_type_talking=0x7f0605e9;
        public static final int reply_selector=0x7f0605ea;
        public static final int reply_send_selector=0x7f0605eb;
        public static final int request_bulle_icon=0x7f0605ec;
        public static final int request_icon=0x7f0605ed;
        public static final int request_notice_icon=0x7f0605ee;
        public static final int right_audio_play_selector=0x7f0605ef;
        public static final int right_miss=0x7f0605f0;
        public static final int right_play_01=0x7f0605f1;
        public static final int right_play_02=0x7f0605f2;
        public static final int right_play_03=0x7f0605f3;
        public static final int right_point=0x7f0605f4;
        public static final int scankit_back=0x7f0605f5;
        public static final int scankit_dialog_bg=0x7f0605f6;
        public static final int scankit_flash_selected_selector2=0x7f0605f7;
        public static final int scankit_flashlight_layer_off=0x7f0605f8;
        public static final int scankit_flashlight_layer_on=0x7f0605f9;
        public static final int scankit_flashlight_off=0x7f0605fa;
        public static final int scankit_flashlight_on=0x7f0605fb;
        public static final int scankit_off_scan_lebal=0x7f0605fc;
        public static final int scankit_off_scan_lebal_unselect=0x7f0605fd;
        public static final int scankit_photo=0x7f0605fe;
        public static final int search_big=0x7f0605ff;
        public static final int search_cancel=0x7f060600;
        public static final int search_cancel_click=0x7f060601;
        public static final int search_cancel_select=0x7f060602;
        public static final int search_input=0x7f060603;
        public static final int search_iocn=0x7f060604;
        public static final int search_member_gou=0x7f060605;
        public static final int search_member_gou_white=0x7f060606;
        public static final int search_middle=0x7f060607;
        public static final int searchlistselector=0x7f060608;
        public static final int seek_progress_color=0x7f060609;
        public static final int seekbar_blue=0x7f06060a;
        public static final int seekbar_grey=0x7f06060b;
        public static final int select_contact_number_dialog=0x7f06060c;
        public static final int select_contact_number_dialog_bottom=0x7f06060d;
        public static final int select_contact_number_dialog_other=0x7f06060e;
        public static final int select_contact_number_dialog_top=0x7f06060f;
        public static final int selector=0x7f060610;
        public static final int selector_btn_camera_close1=0x7f060611;
        public static final int selector_btn_contact=0x7f060612;
        public static final int selector_btn_flash_light=0x7f060613;
        public static final int selector_btn_gray=0x7f060614;
        public static final int selector_btn_green=0x7f060615;
        public static final int selector_btn_red=0x7f060616;
        public static final int selector_btn_video_window_close=0x7f060617;
        public static final int selector_btn_video_window_open=0x7f060618;
        public static final int selector_icon_more_call=0x7f060619;
        public static final int selector_icon_more_camera=0x7f06061a;
        public static final int selector_icon_more_ctc=0x7f06061b;
        public static final int selector_icon_more_location=0x7f06061c;
        public static final int selector_icon_more_picture=0x7f06061d;
        public static final int selector_icon_more_quickreply=0x7f06061e;
        public static final int selector_icon_more_sketch=0x7f06061f;
        public static final int selector_icon_more_smile=0x7f060620;
        public static final int selector_icon_more_video=0x7f060621;
        public static final int selector_icon_more_videochat=0x7f060622;
        public static final int selector_icon_pic_upload_cancel=0x7f060623;
        public static final int selector_icon_pic_upload_fail=0x7f060624;
        public static final int selector_item_circle_all=0x7f060625;
        public static final int selector_item_signle=0x7f060626;
        public static final int selector_radio=0x7f060627;
        public static final int self_icon_bg=0x7f060628;
        public static final int send_selector=0x7f060629;
        public static final int sendfail_groupmessage_icon=0x7f06062a;
        public static final int sendfail_message_icon=0x7f06062b;
        public static final int sendfail_titlemessage_icon=0x7f06062c;
        public static final int server_calllog_normal=0x7f06062d;
        public static final int server_calllog_pressed=0x7f06062e;
        public static final int server_calllog_selector=0x7f06062f;
        public static final int set_bg_02_normal=0x7f060630;
        public static final int set_bg_click=0x7f060631;
        public static final int set_bg_normal=0x7f060632;
        public static final int setting_icon_selected=0x7f060633;
        public static final int setting_icon_unselected=0x7f060634;
        public static final int setting_switch_off=0x7f060635;
        public static final int setting_switch_on=0x7f060636;
        public static final int setting_switch_on_gray=0x7f060637;
        public static final int sex_female=0x7f060638;
        public static final int sex_icon=0x7f060639;
        public static final int sex_male=0x7f06063a;
        public static final int shape=0x7f06063b;
        public static final int shape_bg_indicator_point_nomal=0x7f06063c;
        public static final int shape_bg_indicator_point_select=0x7f06063d;
        public static final int shape_button_background=0x7f06063e;
        public static final int share_bg_click=0x7f06063f;
        public static final int share_bg_normal=0x7f060640;
        public static final int show_edit=0x7f060641;
        public static final int show_edit_normal=0x7f060642;
        public static final int show_edit_press=0x7f060643;
        public static final int show_menu=0x7f060644;
        public static final int show_menu_normal=0x7f060645;
        public static final int show_menu_press=0x7f060646;
        public static final int signature_bg_selector=0x7f060647;
        public static final int simple_press_selector=0x7f060648;
        public static final int sketch_clear_disable=0x7f060649;
        public static final int sketch_clear_normal=0x7f06064a;
        public static final int sketch_clear_pressed=0x7f06064b;
        public static final int sketch_clear_select=0x7f06064c;
        public static final int sketch_color_normal=0x7f06064d;
        public static final int sketch_color_pressed=0x7f06064e;
        public static final int sketch_color_select=0x7f06064f;
        public static final int sketch_email_disable=0x7f060650;
        public static final int sketch_email_normal=0x7f060651;
        public static final int sketch_email_pressed=0x7f060652;
        public static final int sketch_email_select=0x7f060653;
        public static final int sketch_undo_normal=0x7f060654;
        public static final int sketch_undo_pressed=0x7f060655;
        public static final int sketch_undo_select=0x7f060656;
        public static final int slide_bg=0x7f060657;
        public static final int smiley_bg=0x7f060658;
        public static final int stop_voice_disable=0x7f060659;
        public static final int stop_voice_focus=0x7f06065a;
        public static final int stop_voice_normal=0x7f06065b;
        public static final int stop_voice_select=0x7f06065c;
        public static final int switch_close=0x7f06065d;
        public static final int switch_open=0x7f06065e;
        public static final int system_notice=0x7f06065f;
        public static final int system_setting=0x7f060660;
        public static final int system_setting_selector=0x7f060661;
        public static final int system_setting_white=0x7f060662;
        public static final int take_photo_selector=0x7f060663;
        public static final int talk_begining_select=0x7f060664;
        public static final int team_item_bg_selector_other=0x7f060665;
        public static final int team_selector=0x7f060666;
        public static final int timepicker_bg=0x7f060667;
        public static final int title_bg_click=0x7f060668;
        public static final int title_doc_upload=0x7f060669;
        public static final int to_whole=0x7f06066a;
        public static final int topic_image_selector=0x7f06066b;
        public static final int topic_picture_add_click=0x7f06066c;
        public static final int topic_picture_add_normal=0x7f06066d;
        public static final int topic_picture_add_selector=0x7f06066e;
        public static final int topic_reply_selector=0x7f06066f;
        public static final int topic_video_selector=0x7f060670;
        public static final int topicnewpic1=0x7f060671;
        public static final int topicnewpic2=0x7f060672;
        public static final int topicnewpic3=0x7f060673;
        public static final int topicnewvideo1=0x7f060674;
        public static final int topicnewvideo2=0x7f060675;
        public static final int topicnewvideo3=0x7f060676;
        public static final int translucent=0x7f060677;
        public static final int transparent_title_bg=0x7f060678;
        public static final int um_cancel_selector=0x7f060679;
        public static final int um_file_common_abstract=0x7f06067a;
        public static final int um_file_disable=0x7f06067b;
        public static final int um_file_fail_abstract=0x7f06067c;
        public static final int um_file_unread_abstract=0x7f06067d;
        public static final int um_forbidden_other=0x7f06067e;
        public static final int um_forbidden_self=0x7f06067f;
        public static final int um_left_pic_disable=0x7f060680;
        public static final int um_left_pic_normal=0x7f060681;
        public static final int um_left_video_disable=0x7f060682;
        public static final int um_left_video_normal=0x7f060683;
        public static final int um_load_pic_fail=0x7f060684;
        public static final int um_load_pic_normal=0x7f060685;
        public static final int um_load_video_fail=0x7f060686;
        public static final int um_load_video_normal=0x7f060687;
        public static final int um_pic_disable=0x7f060688;
        public static final int um_pic_disable_ch=0x7f060689;
        public static final int um_pic_disable_eg=0x7f06068a;
        public static final int um_pic_frame=0x7f06068b;
        public static final int um_pic_normal=0x7f06068c;
        public static final int um_picture_common_abstract=0x7f06068d;
        public static final int um_picture_fail_abstract=0x7f06068e;
        public static final int um_picture_unread_abstract=0x7f06068f;
        public static final int um_player_seekbar=0x7f060690;
        public static final int um_resend_selector=0x7f060691;
        public static final int um_right_pic_disable=0x7f060692;
        public static final int um_right_pic_normal=0x7f060693;
        public static final int um_right_video_disable=0x7f060694;
        public static final int um_right_video_normal=0x7f060695;
        public static final int um_seekbar_blue=0x7f060696;
        public static final int um_seekbar_grey=0x7f060697;
        public static final int um_select_bg=0x7f060698;
        public static final int um_unread_audio_notify=0x7f060699;
        public static final int um_video_cancel_click=0x7f06069a;
        public static final int um_video_cancel_normal=0x7f06069b;
        public static final int um_video_common_abstract=0x7f06069c;
        public static final int um_video_disable=0x7f06069d;
        public static final int um_video_fail_abstract=0x7f06069e;
        public static final int um_video_normal=0x7f06069f;
        public static final int um_video_unread_abstract=0x7f0606a0;
        public static final int um_video_upload_click=0x7f0606a1;
        public static final int um_video_upload_normal=0x7f0606a2;
        public static final int um_voice_common_abstract=0x7f0606a3;
        public static final int um_voice_fail_abstract=0x7f0606a4;
        public static final int um_voice_unread_abstract=0x7f0606a5;
        public static final int unread_bg=0x7f0606a6;
        public static final int unread_hint_bg=0x7f0606a7;
        public static final int up_arrow=0x7f0606a8;
        public static final int vedio_info_box_bg=0x7f0606a9;
        public static final int vertical_dot_1=0x7f0606aa;
        public static final int vertical_dot_2=0x7f0606ab;
        public static final int vertical_dot_3=0x7f0606ac;
        public static final int video_accept=0x7f0606ad;
        public static final int video_accept_normal=0x7f0606ae;
        public static final int video_accept_pressed=0x7f0606af;
        public static final int video_button_select=0x7f0606b0;
        public static final int video_call_1=0x7f0606b1;
        public static final int video_call_2=0x7f0606b2;
        public static final int video_call_3=0x7f0606b3;
        public static final int video_call_4=0x7f0606b4;
        public static final int video_click=0x7f0606b5;
        public static final int video_host=0x7f0606b6;
        public static final int video_normal=0x7f0606b7;
        public static final int video_play_big_click=0x7f0606b8;
        public static final int video_play_big_normal=0x7f0606b9;
        public static final int video_play_big_selector=0x7f0606ba;
        public static final int video_play_small_click=0x7f0606bb;
        public static final int video_play_small_normal=0x7f0606bc;
        public static final int video_play_small_selector=0x7f0606bd;
        public static final int video_pressed=0x7f0606be;
        public static final int video_select_person_disable=0x7f0606bf;
        public static final int video_selecter=0x7f0606c0;
        public static final int voice_import_note=0x7f0606c1;
        public static final int voice_input_click=0x7f0606c2;
        public static final int voice_input_normal=0x7f0606c3;
        public static final int voice_input_selector=0x7f0606c4;
        public static final int voice_last_process_select=0x7f0606c5;
        public static final int voice_mid_btn_select=0x7f0606c6;
        public static final int voice_mid_focus=0x7f0606c7;
        public static final int voice_mid_normal=0x7f0606c8;
        public static final int voice_next_process_select=0x7f0606c9;
        public static final int voice_play_00=0x7f0606ca;
        public static final int voice_play_01=0x7f0606cb;
        public static final int voice_play_02=0x7f0606cc;
        public static final int voice_play_03=0x7f0606cd;
        public static final int voice_play_animation=0x7f0606ce;
        public static final int voice_play_logo=0x7f0606cf;
        public static final int voice_process_last_click=0x7f0606d0;
        public static final int voice_process_last_disable=0x7f0606d1;
        public static final int voice_process_last_normal=0x7f0606d2;
        public static final int voice_process_next_click=0x7f0606d3;
        public static final int voice_process_next_disable=0x7f0606d4;
        public static final int voice_process_next_normal=0x7f0606d5;
        public static final int voice_record_cancel=0x7f0606d6;
        public static final int voice_record_delete=0x7f0606d7;
        public static final int voice_record_over=0x7f0606d8;
        public static final int voice_record_time_tooshort=0x7f0606d9;
        public static final int voice_unread_play_logo=0x7f0606da;
        public static final int w3_icon=0x7f0606db;
        public static final int wallaper_pic=0x7f0606dc;
        public static final int welcome_bg=0x7f0606dd;
        public static final int white=0x7f0606de;
        public static final int icon_enterprise_contacts = 0x7f0606df;
        public static final int icon_groups = 0x7f0606e0;
        public static final int icon_phone_contacts = 0x7f0606e1;
        public static final int icon_public_account = 0x7f0606e2;
        public static final int icon_team_filter = 0x7f0606e3;
        public static final int last_voice_disable = 0x7f0606e4;
        public static final int last_voice_select = 0x7f0606e5;
        public static final int login_anim = 0x7f0606e6;
        public static final int login_menu = 0x7f0606e7;
        public static final int login_menu_image_unenable = 0x7f0606e8;
    }

    public static final class dimen {
        public static final int added_member_view_height=0x7f0501a8;

        public static final int base_size=0x7f0501a9;

        public static final int blogCircleSize=0x7f050002;

        public static final int blogOtherSize=0x7f050003;

        public static final int blogSelfSize=0x7f050004;

        public static final int bmpWidth=0x7f050005;

        public static final int callTitleSize=0x7f0501aa;

        public static final int circle_stoke_out=0x7f050007;

        public static final int circle_stoke_width=0x7f050008;

        public static final int dial_edittext_size=0x7f050009;

        public static final int dividerHeight=0x7f05000a;

        public static final int dp0=0x7f05000b;

        public static final int dp0_3=0x7f05000c;

        public static final int dp0_5=0x7f05000d;

        public static final int dp1=0x7f05000e;

        public static final int dp1_5=0x7f05000f;

        public static final int dp2=0x7f050089;

        public static final int dp2_5=0x7f05008a;

        public static final int dp3=0x7f0500b3;

        public static final int dp3_5=0x7f0500b4;

        public static final int dp4=0x7f0500cc;

        public static final int dp4_5=0x7f0500cd;

        public static final int dp5=0x7f0500e3;

        public static final int dp5_5=0x7f0500e4;

        public static final int dp6=0x7f0500f9;

        public static final int dp6_5=0x7f0500fa;

        public static final int dp7=0x7f05010f;

        public static final int dp7_5=0x7f050110;

        public static final int dp8=0x7f050125;

        public static final int dp8_5=0x7f050126;

        public static final int dp9=0x7f05013b;

        public static final int dp9_5=0x7f05013c;

        public static final int dp10=0x7f050010;

        public static final int dp10_5=0x7f050011;

        public static final int dp11=0x7f05001c;

        public static final int dp11_5=0x7f05001d;

        public static final int dp12=0x7f050028;

        public static final int dp12_5=0x7f050029;

        public static final int dp13=0x7f050034;

        public static final int dp13_5=0x7f050035;

        public static final int dp14=0x7f050040;

        public static final int dp14_5=0x7f050041;

        public static final int dp15=0x7f05004c;

        public static final int dp15_5=0x7f05004d;

        public static final int dp16=0x7f050058;

        public static final int dp16_5=0x7f050059;

        public static final int dp17=0x7f050064;

        public static final int dp17_5=0x7f050065;

        public static final int dp18=0x7f050071;

        public static final int dp18_5=0x7f050072;

        public static final int dp19=0x7f05007d;

        public static final int dp19_5=0x7f05007e;

        public static final int dp20=0x7f05008b;

        public static final int dp20_5=0x7f05008c;

        public static final int dp21=0x7f05008f;

        public static final int dp21_5=0x7f050090;

        public static final int dp22=0x7f050093;

        public static final int dp22_5=0x7f050094;

        public static final int dp23=0x7f050097;

        public static final int dp23_5=0x7f050098;

        public static final int dp24=0x7f05009b;

        public static final int dp24_5=0x7f05009c;

        public static final int dp25=0x7f05009f;

        public static final int dp25_5=0x7f0500a0;

        public static final int dp26=0x7f0500a3;

        public static final int dp26_5=0x7f0500a4;

        public static final int dp27=0x7f0500a7;

        public static final int dp27_5=0x7f0500a8;

        public static final int dp28=0x7f0500ab;

        public static final int dp28_5=0x7f0500ac;

        public static final int dp29=0x7f0500af;

        public static final int dp29_5=0x7f0500b0;

        public static final int dp30=0x7f0500b5;

        public static final int dp30_5=0x7f0500b6;

        public static final int dp31=0x7f0500b9;

        public static final int dp31_5=0x7f0500ba;

        public static final int dp32=0x7f0500bb;

        public static final int dp32_5=0x7f0500bc;

        public static final int dp33=0x7f0500bd;

        public static final int dp33_5=0x7f0500be;

        public static final int dp34=0x7f0500bf;

        public static final int dp34_5=0x7f0500c0;

        public static final int dp35=0x7f0500c1;

        public static final int dp35_5=0x7f0500c2;

        public static final int dp36=0x7f0500c4;

        public static final int dp36_5=0x7f0500c5;

        public static final int dp37=0x7f0500c6;

        public static final int dp37_5=0x7f0500c7;

        public static final int dp38=0x7f0500c8;

        public static final int dp38_5=0x7f0500c9;

        public static final int dp39=0x7f0500ca;

        public static final int dp39_5=0x7f0500cb;

        public static final int dp40=0x7f0500ce;

        public static final int dp40_5=0x7f0500cf;

        public static final int dp41=0x7f0500d1;

        public static final int dp41_5=0x7f0500d2;

        public static final int dp42=0x7f0500d3;

        public static final int dp42_5=0x7f0500d4;

        public static final int dp43=0x7f0500d5;

        public static final int dp43_5=0x7f0500d6;

        public static final int dp44=0x7f0500d7;

        public static final int dp44_5=0x7f0500d8;

        public static final int dp45=0x7f0500d9;

        public static final int dp45_5=0x7f0500da;

        public static final int dp46=0x7f0500db;

        public static final int dp46_5=0x7f0500dc;

        public static final int dp47=0x7f0500dd;

        public static final int dp47_5=0x7f0500de;

        public static final int dp48=0x7f0500df;

        public static final int dp48_5=0x7f0500e0;

        public static final int dp49=0x7f0500e1;

        public static final int dp49_5=0x7f0500e2;

        public static final int dp50=0x7f0500e5;

        public static final int dp50_5=0x7f0500e6;

        public static final int dp51=0x7f0500e7;

        public static final int dp51_5=0x7f0500e8;

        public static final int dp52=0x7f0500e9;

        public static final int dp52_5=0x7f0500ea;

        public static final int dp53=0x7f0500eb;

        public static final int dp53_5=0x7f0500ec;

        public static final int dp54=0x7f0500ed;

        public static final int dp54_5=0x7f0500ee;

        public static final int dp55=0x7f0500ef;

        public static final int dp55_5=0x7f0500f0;

        public static final int dp56=0x7f0500f1;

        public static final int dp56_5=0x7f0500f2;

        public static final int dp57=0x7f0500f3;

        public static final int dp57_5=0x7f0500f4;

        public static final int dp58=0x7f0500f5;

        public static final int dp58_5=0x7f0500f6;

        public static final int dp59=0x7f0500f7;

        public static final int dp59_5=0x7f0500f8;

        public static final int dp60=0x7f0500fb;

        public static final int dp60_5=0x7f0500fc;

        public static final int dp61=0x7f0500fd;

        public static final int dp61_5=0x7f0500fe;

        public static final int dp62=0x7f0500ff;

        public static final int dp62_5=0x7f050100;

        public static final int dp63=0x7f050101;

        public static final int dp63_5=0x7f050102;

        public static final int dp64=0x7f050103;

        public static final int dp64_5=0x7f050104;

        public static final int dp65=0x7f050105;

        public static final int dp65_5=0x7f050106;

        public static final int dp66=0x7f050107;

        public static final int dp66_5=0x7f050108;

        public static final int dp67=0x7f050109;

        public static final int dp67_5=0x7f05010a;

        public static final int dp68=0x7f05010b;

        public static final int dp68_5=0x7f05010c;

        public static final int dp69=0x7f05010d;

        public static final int dp69_5=0x7f05010e;

        public static final int dp70=0x7f050111;

        public static final int dp70_5=0x7f050112;

        public static final int dp71=0x7f050113;

        public static final int dp71_5=0x7f050114;

        public static final int dp72=0x7f050115;

        public static final int dp72_5=0x7f050116;

        public static final int dp73=0x7f050117;

        public static final int dp73_5=0x7f050118;

        public static final int dp74=0x7f050119;

        public static final int dp74_5=0x7f05011a;

        public static final int dp75=0x7f05011b;

        public static final int dp75_5=0x7f05011c;

        public static final int dp76=0x7f05011d;

        public static final int dp76_5=0x7f05011e;

        public static final int dp77=0x7f05011f;

        public static final int dp77_5=0x7f050120;

        public static final int dp78=0x7f050121;

        public static final int dp78_5=0x7f050122;

        public static final int dp79=0x7f050123;

        public static final int dp79_5=0x7f050124;

        public static final int dp80=0x7f050127;

        public static final int dp80_5=0x7f050128;

        public static final int dp81=0x7f050129;

        public static final int dp81_5=0x7f05012a;

        public static final int dp82=0x7f05012b;

        public static final int dp82_5=0x7f05012c;

        public static final int dp83=0x7f05012d;

        public static final int dp83_5=0x7f05012e;

        public static final int dp84=0x7f05012f;

        public static final int dp84_5=0x7f050130;

        public static final int dp85=0x7f050131;

        public static final int dp85_5=0x7f050132;

        public static final int dp86=0x7f050133;

        public static final int dp86_5=0x7f050134;

        public static final int dp87=0x7f050135;

        public static final int dp87_5=0x7f050136;

        public static final int dp88=0x7f050137;

        public static final int dp88_5=0x7f050138;

        public static final int dp89=0x7f050139;

        public static final int dp89_5=0x7f05013a;

        public static final int dp90=0x7f05013d;

        public static final int dp90_5=0x7f05013e;

        public static final int dp91=0x7f05013f;

        public static final int dp91_5=0x7f050140;

        public static final int dp92=0x7f050141;

        public static final int dp92_5=0x7f050142;

        public static final int dp93=0x7f050143;

        public static final int dp93_5=0x7f050144;

        public static final int dp94=0x7f050145;

        public static final int dp94_5=0x7f050146;

        public static final int dp95=0x7f050147;

        public static final int dp95_5=0x7f050148;

        public static final int dp96=0x7f050149;

        public static final int dp96_5=0x7f05014a;

        public static final int dp97=0x7f05014b;

        public static final int dp97_5=0x7f05014c;

        public static final int dp98=0x7f05014d;

        public static final int dp98_5=0x7f05014e;

        public static final int dp99=0x7f05014f;

        public static final int dp99_5=0x7f050150;

        public static final int dp100=0x7f050012;

        public static final int dp101=0x7f050013;

        public static final int dp102=0x7f050014;

        public static final int dp103=0x7f050015;

        public static final int dp104=0x7f050016;

        public static final int dp105=0x7f050017;

        public static final int dp106=0x7f050018;

        public static final int dp107=0x7f050019;

        public static final int dp108=0x7f05001a;

        public static final int dp109=0x7f05001b;

        public static final int dp110=0x7f05001e;

        public static final int dp111=0x7f05001f;

        public static final int dp112=0x7f050020;

        public static final int dp113=0x7f050021;

        public static final int dp114=0x7f050022;

        public static final int dp115=0x7f050023;

        public static final int dp116=0x7f050024;

        public static final int dp117=0x7f050025;

        public static final int dp118=0x7f050026;

        public static final int dp119=0x7f050027;

        public static final int dp120=0x7f05002a;

        public static final int dp121=0x7f05002b;

        public static final int dp122=0x7f05002c;

        public static final int dp123=0x7f05002d;

        public static final int dp124=0x7f05002e;

        public static final int dp125=0x7f05002f;

        public static final int dp126=0x7f050030;

        public static final int dp127=0x7f050031;

        public static final int dp128=0x7f050032;

        public static final int dp129=0x7f050033;

        public static final int dp130=0x7f050036;

        public static final int dp131=0x7f050037;

        public static final int dp132=0x7f050038;

        public static final int dp133=0x7f050039;

        public static final int dp134=0x7f05003a;

        public static final int dp135=0x7f05003b;

        public static final int dp136=0x7f05003c;

        public static final int dp137=0x7f05003d;

        public static final int dp138=0x7f05003e;

        public static final int dp139=0x7f05003f;

        public static final int dp140=0x7f050042;

        public static final int dp141=0x7f050043;

        public static final int dp142=0x7f050044;

        public static final int dp143=0x7f050045;

        public static final int dp144=0x7f050046;

        public static final int dp145=0x7f050047;

        public static final int dp146=0x7f050048;

        public static final int dp147=0x7f050049;

        public static final int dp148=0x7f05004a;

        public static final int dp149=0x7f05004b;

        public static final int dp150=0x7f05004e;

        public static final int dp151=0x7f05004f;

        public static final int dp152=0x7f050050;

        public static final int dp153=0x7f050051;

        public static final int dp154=0x7f050052;

        public static final int dp155=0x7f050053;

        public static final int dp156=0x7f050054;

        public static final int dp157=0x7f050055;

        public static final int dp158=0x7f050056;

        public static final int dp159=0x7f050057;

        public static final int dp160=0x7f05005a;

        public static final int dp161=0x7f05005b;

        public static final int dp162=0x7f05005c;

        public static final int dp163=0x7f05005d;

        public static final int dp164=0x7f05005e;

        public static final int dp165=0x7f05005f;

        public static final int dp166=0x7f050060;

        public static final int dp167=0x7f050061;

        public static final int dp168=0x7f050062;

        public static final int dp169=0x7f050063;

        public static final int dp170=0x7f050066;

        public static final int dp171=0x7f050067;

        public static final int dp172=0x7f050068;

        public static final int dp173=0x7f050069;

        public static final int dp173_5=0x7f05006a;

        public static final int dp174=0x7f05006b;

        public static final int dp175=0x7f05006c;

        public static final int dp176=0x7f05006d;

        public static final int dp177=0x7f05006e;

        public static final int dp178=0x7f05006f;

        public static final int dp179=0x7f050070;

        public static final int dp180=0x7f050073;

        public static final int dp181=0x7f050074;

        public static final int dp182=0x7f050075;

        public static final int dp183=0x7f050076;

        public static final int dp184=0x7f050077;

        public static final int dp185=0x7f050078;

        public static final int dp186=0x7f050079;

        public static final int dp187=0x7f05007a;

        public static final int dp188=0x7f05007b;

        public static final int dp189=0x7f05007c;

        public static final int dp190=0x7f05007f;

        public static final int dp191=0x7f050080;

        public static final int dp192=0x7f050081;

        public static final int dp193=0x7f050082;

        public static final int dp194=0x7f050083;

        public static final int dp195=0x7f050084;

        public static final int dp196=0x7f050085;

        public static final int dp197=0x7f050086;

        public static final int dp198=0x7f050087;

        public static final int dp199=0x7f050088;

        public static final int dp200=0x7f05008d;

        public static final int dp205=0x7f05008e;

        public static final int dp210=0x7f050091;

        public static final int dp215=0x7f050092;

        public static final int dp220=0x7f050095;

        public static final int dp225=0x7f050096;

        public static final int dp230=0x7f050099;

        public static final int dp235=0x7f05009a;

        public static final int dp240=0x7f05009d;

        public static final int dp241_5=0x7f05009e;

        public static final int dp250=0x7f0500a1;

        public static final int dp255=0x7f0500a2;

        public static final int dp260=0x7f0500a5;

        public static final int dp265=0x7f0500a6;

        public static final int dp270=0x7f0500a9;

        public static final int dp275=0x7f0500aa;

        public static final int dp280=0x7f0500ad;

        public static final int dp285=0x7f0500ae;

        public static final int dp290=0x7f0500b1;

        public static final int dp295=0x7f0500b2;

        public static final int dp300=0x7f0500b7;

        public static final int dp303=0x7f0500b8;

        public static final int dp350=0x7f0500c3;

        public static final int dp400=0x7f0500d0;

        public static final int drawerWidth=0x7f050151;

        public static final int emptyWidth=0x7f050152;

        public static final int fab_shadow_offset_mini=0x7f050153;

        public static final int fab_shadow_offset_normal=0x7f050154;

        public static final int fab_shadow_width_mini=0x7f050155;

        public static final int fab_shadow_width_normal=0x7f050156;

        public static final int fab_size_mini=0x7f050157;

        public static final int fab_size_normal=0x7f050158;

        public static final int head_photo_height=0x7f050159;

        public static final int head_size=0x7f0501ab;

        public static final int heightItem=0x7f05015b;

        public static final int heightPopupItem=0x7f05015c;

        public static final int heightTab=0x7f05015d;

        public static final int index_size=0x7f0501ac;

        public static final int indicator_height=0x7f0501ad;

        public static final int indicator_top=0x7f0501ae;

        public static final int menu_child_height=0x7f050161;

        public static final int menu_child_width=0x7f050162;

        public static final int multi_item_padding=0x7f050163;

        public static final int multi_msg_padding=0x7f050164;

        public static final int nav_h=0x7f0501af;

        public static final int nav_icon_h=0x7f0501b0;

        public static final int nine_gap=0x7f050167;

        public static final int ninewidth=0x7f050168;

        public static final int personal_setting_head_height=0x7f050169;

        public static final int progressWidth=0x7f05016a;

        public static final int settingGapBottom=0x7f05016b;

        public static final int settingGapLeft=0x7f05016c;

        public static final int settingGapRight=0x7f05016d;

        public static final int settingGapTop=0x7f05016e;

        public static final int settingItemHeight=0x7f05016f;

        public static final int settingItemHeightMid=0x7f050170;

        public static final int settingTitleHeight=0x7f050171;

        public static final int settingTitleSize=0x7f050172;

        public static final int shadow_top=0x7f0501b1;

        public static final int sp10=0x7f050174;

        public static final int sp10_5=0x7f050175;

        public static final int sp11=0x7f050176;

        public static final int sp12=0x7f050177;

        public static final int sp12_5=0x7f050178;

        public static final int sp13=0x7f050179;

        public static final int sp13_5=0x7f05017a;

        public static final int sp14=0x7f05017b;

        public static final int sp14_5=0x7f05017c;

        public static final int sp15=0x7f05017d;

        public static final int sp15_5=0x7f05017e;

        public static final int sp16=0x7f05017f;

        public static final int sp17=0x7f050180;

        public static final int sp18=0x7f050181;

        public static final int sp19=0x7f050182;

        public static final int sp20=0x7f050183;

        public static final int sp21=0x7f050184;

        public static final int sp22=0x7f050185;

        public static final int sp23=0x7f050186;

        public static final int sp24=0x7f050187;

        public static final int sp25=0x7f050188;

        public static final int sp26=0x7f050189;

        public static final int sp27=0x7f05018a;

        public static final int sp28=0x7f05018b;

        public static final int sp29=0x7f05018c;

        public static final int sp30=0x7f05018d;

        public static final int sp36=0x7f05018e;

        public static final int sp8=0x7f05018f;

        public static final int sp9=0x7f050190;

        public static final int space_item_height=0x7f050191;

        public static final int space_item_img_height=0x7f050192;

        public static final int space_item_img_width=0x7f050193;

        public static final int space_item_left=0x7f050194;

        public static final int switch_btn_width=0x7f050195;

        public static final int tab_h=0x7f0501b2;

        public static final int tab_icon_recent_size=0x7f0501b3;

        public static final int tab_icon_size=0x7f0501b4;

        public static final int text_18=0x7f050199;

        public static final int text_20=0x7f05019a;

        public static final int textview_top_margin=0x7f05019b;

        public static final int umMinWidth=0x7f05019c;

        public static final int umPicHeight=0x7f05019d;

        public static final int umPicMaxWidth=0x7f05019e;

        public static final int umPicWidth=0x7f05019f;

        public static final int unit_20=0x7f0501b5;

        public static final int unit_25=0x7f0501b6;

        public static final int unit_30=0x7f0501b7;

        public static final int unit_35=0x7f0501b8;

        public static final int unit_45=0x7f0501b9;

        public static final int video_popup_item_height=0x7f0501a5;

        public static final int viewTouchSlop=0x7f0501a6;

        public static final int zoomDefaultSize=0x7f0501a7;
    }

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
        public static final int animation=0x7f100000;
        public static final int conference_animation=0x7f100001;
        public static final int def_open_enter=0x7f100002;
        public static final int def_open_exit=0x7f100003;
        public static final int dialpad_in=0x7f100004;
        public static final int dialpad_out=0x7f100005;
        public static final int email_dialog_out=0x7f100006;
        public static final int email_popupwindow_in=0x7f100007;
        public static final int email_popupwindow_out=0x7f100008;
        public static final int emali_dialog_in=0x7f100009;
        public static final int fab_hide_out=0x7f10000a;
        public static final int fab_show_in=0x7f10000b;
        public static final int fade_in=0x7f10000c;
        public static final int fade_out=0x7f10000d;
        public static final int scan_dialog_spiner_processing=0x7f10000e;
        public static final int search_activity_enter=0x7f10000f;
        public static final int search_activity_exit=0x7f100010;
        public static final int shadow_show_in=0x7f100011;
        public static final int slide_in_right=0x7f100012;
        public static final int slide_out_right=0x7f100013;
        public static final int title_in=0x7f100014;
        public static final int title_out=0x7f100015;
        public static final int upgrade_download=0x7f100016;
        public static final int vertical_dot=0x7f100017;
        public static final int video_anim=0x7f100018;
        public static final int zoom_in=0x7f100019;
        public static final int zoom_out=0x7f10001a;
    }

    public static final class color {
        public static final int new_common_blue = 0x7f0400c1;
    }
}
