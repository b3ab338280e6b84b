package com.braralio.dfht.customs;

/**
 * Resource class. Its nested dimension class holds integer resource identifiers for sizes
 * such as dp, sp and layout dimensions.
 */
public final class R {

    public static final class dimen {
        public static final int added_member_view_height=0x7f090000;

        public static final int base_size=0x7f090001;

        public static final int blogCircleSize=0x7f090002;

        public static final int blogOtherSize=0x7f090003;

        public static final int blogSelfSize=0x7f090004;

        public static final int bmpWidth=0x7f090005;

        public static final int callTitleSize=0x7f090006;

        public static final int circle_stoke_out=0x7f090007;

        public static final int circle_stoke_width=0x7f090008;

        public static final int dial_edittext_size=0x7f090009;

        public static final int dividerHeight=0x7f09000a;

        public static final int dp0=0x7f09000b;

        public static final int dp0_3=0x7f09000c;

        public static final int dp0_5=0x7f09000d;

        public static final int dp1=0x7f09000e;

        public static final int dp1_5=0x7f09000f;

        public static final int dp2=0x7f090089;

        public static final int dp2_5=0x7f09008a;

        public static final int dp3=0x7f0900b3;

        public static final int dp3_5=0x7f0900b4;

        public static final int dp4=0x7f0900cc;

        public static final int dp4_5=0x7f0900cd;

        public static final int dp5=0x7f0900e3;

        public static final int dp5_5=0x7f0900e4;

        public static final int dp6=0x7f0900f9;

        public static final int dp6_5=0x7f0900fa;

        public static final int dp7=0x7f09010f;

        public static final int dp7_5=0x7f090110;

        public static final int dp8=0x7f090125;

        public static final int dp8_5=0x7f090126;

        public static final int dp9=0x7f09013b;

        public static final int dp9_5=0x7f09013c;

        public static final int dp10=0x7f090010;

        public static final int dp10_5=0x7f090011;

        public static final int dp11=0x7f09001c;

        public static final int dp11_5=0x7f09001d;

        public static final int dp12=0x7f090028;

        public static final int dp12_5=0x7f090029;

        public static final int dp13=0x7f090034;

        public static final int dp13_5=0x7f090035;

        public static final int dp14=0x7f090040;

        public static final int dp14_5=0x7f090041;

        public static final int dp15=0x7f09004c;

        public static final int dp15_5=0x7f09004d;

        public static final int dp16=0x7f090058;

        public static final int dp16_5=0x7f090059;

        public static final int dp17=0x7f090064;

        public static final int dp17_5=0x7f090065;

        public static final int dp18=0x7f090071;

        public static final int dp18_5=0x7f090072;

        public static final int dp19=0x7f09007d;

        public static final int dp19_5=0x7f09007e;

        public static final int dp20=0x7f09008b;

        public static final int dp20_5=0x7f09008c;

        public static final int dp21=0x7f09008f;

        public static final int dp21_5=0x7f090090;

        public static final int dp22=0x7f090093;

        public static final int dp22_5=0x7f090094;

        public static final int dp23=0x7f090097;

        public static final int dp23_5=0x7f090098;

        public static final int dp24=0x7f09009b;

        public static final int dp24_5=0x7f09009c;

        public static final int dp25=0x7f09009f;

        public static final int dp25_5=0x7f0900a0;

        public static final int dp26=0x7f0900a3;

        public static final int dp26_5=0x7f0900a4;

        public static final int dp27=0x7f0900a7;

        public static final int dp27_5=0x7f0900a8;

        public static final int dp28=0x7f0900ab;

        public static final int dp28_5=0x7f0900ac;

        public static final int dp29=0x7f0900af;

        public static final int dp29_5=0x7f0900b0;

        public static final int dp30=0x7f0900b5;

        public static final int dp30_5=0x7f0900b6;

        public static final int dp31=0x7f0900b9;

        public static final int dp31_5=0x7f0900ba;

        public static final int dp32=0x7f0900bb;

        public static final int dp32_5=0x7f0900bc;

        public static final int dp33=0x7f0900bd;

        public static final int dp33_5=0x7f0900be;

        public static final int dp34=0x7f0900bf;

        public static final int dp34_5=0x7f0900c0;

        public static final int dp35=0x7f0900c1;

        public static final int dp35_5=0x7f0900c2;

        public static final int dp36=0x7f0900c4;

        public static final int dp36_5=0x7f0900c5;

        public static final int dp37=0x7f0900c6;

        public static final int dp37_5=0x7f0900c7;

        public static final int dp38=0x7f0900c8;

        public static final int dp38_5=0x7f0900c9;

        public static final int dp39=0x7f0900ca;

        public static final int dp39_5=0x7f0900cb;

        public static final int dp40=0x7f0900ce;

        public static final int dp40_5=0x7f0900cf;

        public static final int dp41=0x7f0900d1;

        public static final int dp41_5=0x7f0900d2;

        public static final int dp42=0x7f0900d3;

        public static final int dp42_5=0x7f0900d4;

        public static final int dp43=0x7f0900d5;

        public static final int dp43_5=0x7f0900d6;

        public static final int dp44=0x7f0900d7;

        public static final int dp44_5=0x7f0900d8;

        public static final int dp45=0x7f0900d9;

        public static final int dp45_5=0x7f0900da;

        public static final int dp46=0x7f0900db;

        public static final int dp46_5=0x7f0900dc;

        public static final int dp47=0x7f0900dd;

        public static final int dp47_5=0x7f0900de;

        public static final int dp48=0x7f0900df;

        public static final int dp48_5=0x7f0900e0;

        public static final int dp49=0x7f0900e1;

        public static final int dp49_5=0x7f0900e2;

        public static final int dp50=0x7f0900e5;

        public static final int dp50_5=0x7f0900e6;

        public static final int dp51=0x7f0900e7;

        public static final int dp51_5=0x7f0900e8;

        public static final int dp52=0x7f0900e9;

        public static final int dp52_5=0x7f0900ea;

        public static final int dp53=0x7f0900eb;

        public static final int dp53_5=0x7f0900ec;

        public static final int dp54=0x7f0900ed;

        public static final int dp54_5=0x7f0900ee;

        public static final int dp55=0x7f0900ef;

        public static final int dp55_5=0x7f0900f0;

        public static final int dp56=0x7f0900f1;

        public static final int dp56_5=0x7f0900f2;

        public static final int dp57=0x7f0900f3;

        public static final int dp57_5=0x7f0900f4;

        public static final int dp58=0x7f0900f5;

        public static final int dp58_5=0x7f0900f6;

        public static final int dp59=0x7f0900f7;

        public static final int dp59_5=0x7f0900f8;

        public static final int dp60=0x7f0900fb;

        public static final int dp60_5=0x7f0900fc;

        public static final int dp61=0x7f0900fd;

        public static final int dp61_5=0x7f0900fe;

        public static final int dp62=0x7f0900ff;

        public static final int dp62_5=0x7f090100;

        public static final int dp63=0x7f090101;

        public static final int dp63_5=0x7f090102;

        public static final int dp64=0x7f090103;

        public static final int dp64_5=0x7f090104;

        public static final int dp65=0x7f090105;

        public static final int dp65_5=0x7f090106;

        public static final int dp66=0x7f090107;

        public static final int dp66_5=0x7f090108;

        public static final int dp67=0x7f090109;

        public static final int dp67_5=0x7f09010a;

        public static final int dp68=0x7f09010b;

        public static final int dp68_5=0x7f09010c;

        public static final int dp69=0x7f09010d;

        public static final int dp69_5=0x7f09010e;

        public static final int dp70=0x7f090111;

        public static final int dp70_5=0x7f090112;

        public static final int dp71=0x7f090113;

        public static final int dp71_5=0x7f090114;

        public static final int dp72=0x7f090115;

        public static final int dp72_5=0x7f090116;

        public static final int dp73=0x7f090117;

        public static final int dp73_5=0x7f090118;

        public static final int dp74=0x7f090119;

        public static final int dp74_5=0x7f09011a;

        public static final int dp75=0x7f09011b;

        public static final int dp75_5=0x7f09011c;

        public static final int dp76=0x7f09011d;

        public static final int dp76_5=0x7f09011e;

        public static final int dp77=0x7f09011f;

        public static final int dp77_5=0x7f090120;

        public static final int dp78=0x7f090121;

        public static final int dp78_5=0x7f090122;

        public static final int dp79=0x7f090123;

        public static final int dp79_5=0x7f090124;

        public static final int dp80=0x7f090127;

        public static final int dp80_5=0x7f090128;

        public static final int dp81=0x7f090129;

        public static final int dp81_5=0x7f09012a;

        public static final int dp82=0x7f09012b;

        public static final int dp82_5=0x7f09012c;

        public static final int dp83=0x7f09012d;

        public static final int dp83_5=0x7f09012e;

        public static final int dp84=0x7f09012f;

        public static final int dp84_5=0x7f090130;

        public static final int dp85=0x7f090131;

        public static final int dp85_5=0x7f090132;

        public static final int dp86=0x7f090133;

        public static final int dp86_5=0x7f090134;

        public static final int dp87=0x7f090135;

        public static final int dp87_5=0x7f090136;

        public static final int dp88=0x7f090137;

        public static final int dp88_5=0x7f090138;

        public static final int dp89=0x7f090139;

        public static final int dp89_5=0x7f09013a;

        public static final int dp90=0x7f09013d;

        public static final int dp90_5=0x7f09013e;

        public static final int dp91=0x7f09013f;

        public static final int dp91_5=0x7f090140;

        public static final int dp92=0x7f090141;

        public static final int dp92_5=0x7f090142;

        public static final int dp93=0x7f090143;

        public static final int dp93_5=0x7f090144;

        public static final int dp94=0x7f090145;

        public static final int dp94_5=0x7f090146;

        public static final int dp95=0x7f090147;

        public static final int dp95_5=0x7f090148;

        public static final int dp96=0x7f090149;

        public static final int dp96_5=0x7f09014a;

        public static final int dp97=0x7f09014b;

        public static final int dp97_5=0x7f09014c;

        public static final int dp98=0x7f09014d;

        public static final int dp98_5=0x7f09014e;

        public static final int dp99=0x7f09014f;

        public static final int dp99_5=0x7f090150;

        public static final int dp100=0x7f090012;

        public static final int dp101=0x7f090013;

        public static final int dp102=0x7f090014;

        public static final int dp103=0x7f090015;

        public static final int dp104=0x7f090016;

        public static final int dp105=0x7f090017;

        public static final int dp106=0x7f090018;

        public static final int dp107=0x7f090019;

        public static final int dp108=0x7f09001a;

        public static final int dp109=0x7f09001b;

        public static final int dp110=0x7f09001e;

        public static final int dp111=0x7f09001f;

        public static final int dp112=0x7f090020;

        public static final int dp113=0x7f090021;

        public static final int dp114=0x7f090022;

        public static final int dp115=0x7f090023;

        public static final int dp116=0x7f090024;

        public static final int dp117=0x7f090025;

        public static final int dp118=0x7f090026;

        public static final int dp119=0x7f090027;

        public static final int dp120=0x7f09002a;

        public static final int dp121=0x7f09002b;

        public static final int dp122=0x7f09002c;

        public static final int dp123=0x7f09002d;

        public static final int dp124=0x7f09002e;

        public static final int dp125=0x7f09002f;

        public static final int dp126=0x7f090030;

        public static final int dp127=0x7f090031;

        public static final int dp128=0x7f090032;

        public static final int dp129=0x7f090033;

        public static final int dp130=0x7f090036;

        public static final int dp131=0x7f090037;

        public static final int dp132=0x7f090038;

        public static final int dp133=0x7f090039;

        public static final int dp134=0x7f09003a;

        public static final int dp135=0x7f09003b;

        public static final int dp136=0x7f09003c;

        public static final int dp137=0x7f09003d;

        public static final int dp138=0x7f09003e;

        public static final int dp139=0x7f09003f;

        public static final int dp140=0x7f090042;

        public static final int dp141=0x7f090043;

        public static final int dp142=0x7f090044;

        public static final int dp143=0x7f090045;

        public static final int dp144=0x7f090046;

        public static final int dp145=0x7f090047;

        public static final int dp146=0x7f090048;

        public static final int dp147=0x7f090049;

        public static final int dp148=0x7f09004a;

        public static final int dp149=0x7f09004b;

        public static final int dp150=0x7f09004e;

        public static final int dp151=0x7f09004f;

        public static final int dp152=0x7f090050;

        public static final int dp153=0x7f090051;

        public static final int dp154=0x7f090052;

        public static final int dp155=0x7f090053;

        public static final int dp156=0x7f090054;

        public static final int dp157=0x7f090055;

        public static final int dp158=0x7f090056;

        public static final int dp159=0x7f090057;

        public static final int dp160=0x7f09005a;

        public static final int dp161=0x7f09005b;

        public static final int dp162=0x7f09005c;

        public static final int dp163=0x7f09005d;

        public static final int dp164=0x7f09005e;

        public static final int dp165=0x7f09005f;

        public static final int dp166=0x7f090060;

        public static final int dp167=0x7f090061;

        public static final int dp168=0x7f090062;

        public static final int dp169=0x7f090063;

        public static final int dp170=0x7f090066;

        public static final int dp171=0x7f090067;

        public static final int dp172=0x7f090068;

        public static final int dp173=0x7f090069;

        public static final int dp173_5=0x7f09006a;

        public static final int dp174=0x7f09006b;

        public static final int dp175=0x7f09006c;

        public static final int dp176=0x7f09006d;

        public static final int dp177=0x7f09006e;

        public static final int dp178=0x7f09006f;

        public static final int dp179=0x7f090070;

        public static final int dp180=0x7f090073;

        public static final int dp181=0x7f090074;

        public static final int dp182=0x7f090075;

        public static final int dp183=0x7f090076;

        public static final int dp184=0x7f090077;

        public static final int dp185=0x7f090078;

        public static final int dp186=0x7f090079;

        public static final int dp187=0x7f09007a;

        public static final int dp188=0x7f09007b;

        public static final int dp189=0x7f09007c;

        public static final int dp190=0x7f09007f;

        public static final int dp191=0x7f090080;

        public static final int dp192=0x7f090081;

        public static final int dp193=0x7f090082;

        public static final int dp194=0x7f090083;

        public static final int dp195=0x7f090084;

        public static final int dp196=0x7f090085;

        public static final int dp197=0x7f090086;

        public static final int dp198=0x7f090087;

        public static final int dp199=0x7f090088;

        public static final int dp200=0x7f09008d;

        public static final int dp205=0x7f09008e;

        public static final int dp210=0x7f090091;

        public static final int dp215=0x7f090092;

        public static final int dp220=0x7f090095;

        public static final int dp225=0x7f090096;

        public static final int dp230=0x7f090099;

        public static final int dp235=0x7f09009a;

        public static final int dp240=0x7f09009d;

        public static final int dp241_5=0x7f09009e;

        public static final int dp250=0x7f0900a1;

        public static final int dp255=0x7f0900a2;

        public static final int dp260=0x7f0900a5;

        public static final int dp265=0x7f0900a6;

        public static final int dp270=0x7f0900a9;

        public static final int dp275=0x7f0900aa;

        public static final int dp280=0x7f0900ad;

        public static final int dp285=0x7f0900ae;

        public static final int dp290=0x7f0900b1;

        public static final int dp295=0x7f0900b2;

        public static final int dp300=0x7f0900b7;

        public static final int dp303=0x7f0900b8;

        public static final int dp350=0x7f0900c3;

        public static final int dp400=0x7f0900d0;

        public static final int drawerWidth=0x7f090151;

        public static final int emptyWidth=0x7f090152;

        public static final int fab_shadow_offset_mini=0x7f090153;

        public static final int fab_shadow_offset_normal=0x7f090154;

        public static final int fab_shadow_width_mini=0x7f090155;

        public static final int fab_shadow_width_normal=0x7f090156;

        public static final int fab_size_mini=0x7f090157;

        public static final int fab_size_normal=0x7f090158;

        public static final int head_photo_height=0x7f090159;

        public static final int head_size=0x7f09015a;

        public static final int heightItem=0x7f09015b;

        public static final int heightPopupItem=0x7f09015c;

        public static final int heightTab=0x7f09015d;

        public static final int index_size=0x7f09015e;

        public static final int indicator_height=0x7f09015f;

        public static final int indicator_top=0x7f090160;

        public static final int menu_child_height=0x7f090161;

        public static final int menu_child_width=0x7f090162;

        public static final int multi_item_padding=0x7f090163;

        public static final int multi_msg_padding=0x7f090164;

        public static final int nav_h=0x7f090165;

        public static final int nav_icon_h=0x7f090166;

        public static final int nine_gap=0x7f090167;

        public static final int ninewidth=0x7f090168;

        public static final int personal_setting_head_height=0x7f090169;

        public static final int progressWidth=0x7f09016a;

        public static final int settingGapBottom=0x7f09016b;

        public static final int settingGapLeft=0x7f09016c;

        public static final int settingGapRight=0x7f09016d;

        public static final int settingGapTop=0x7f09016e;

        public static final int settingItemHeight=0x7f09016f;

        public static final int settingItemHeightMid=0x7f090170;

        public static final int settingTitleHeight=0x7f090171;

        public static final int settingTitleSize=0x7f090172;

        public static final int shadow_top=0x7f090173;

        public static final int sp10=0x7f090174;

        public static final int sp10_5=0x7f090175;

        public static final int sp11=0x7f090176;

        public static final int sp12=0x7f090177;

        public static final int sp12_5=0x7f090178;

        public static final int sp13=0x7f090179;

        public static final int sp13_5=0x7f09017a;

        public static final int sp14=0x7f09017b;

        public static final int sp14_5=0x7f09017c;

        public static final int sp15=0x7f09017d;

        public static final int sp15_5=0x7f09017e;

        public static final int sp16=0x7f09017f;

        public static final int sp17=0x7f090180;

        public static final int sp18=0x7f090181;

        public static final int sp19=0x7f090182;

        public static final int sp20=0x7f090183;

        public static final int sp21=0x7f090184;

        public static final int sp22=0x7f090185;

        public static final int sp23=0x7f090186;

        public static final int sp24=0x7f090187;

        public static final int sp25=0x7f090188;

        public static final int sp26=0x7f090189;

        public static final int sp27=0x7f09018a;

        public static final int sp28=0x7f09018b;

        public static final int sp29=0x7f09018c;

        public static final int sp30=0x7f09018d;

        public static final int sp36=0x7f09018e;

        public static final int sp8=0x7f09018f;

        public static final int sp9=0x7f090190;

        public static final int space_item_height=0x7f090191;

        public static final int space_item_img_height=0x7f090192;

        public static final int space_item_img_width=0x7f090193;

        public static final int space_item_left=0x7f090194;

        public static final int switch_btn_width=0x7f090195;

        public static final int tab_h=0x7f090196;

        public static final int tab_icon_recent_size=0x7f090197;

        public static final int tab_icon_size=0x7f090198;

        public static final int text_18=0x7f090199;

        public static final int text_20=0x7f09019a;

        public static final int textview_top_margin=0x7f09019b;

        public static final int umMinWidth=0x7f09019c;

        public static final int umPicHeight=0x7f09019d;

        public static final int umPicMaxWidth=0x7f09019e;

        public static final int umPicWidth=0x7f09019f;

        public static final int unit_20=0x7f0901a0;

        public static final int unit_25=0x7f0901a1;

        public static final int unit_30=0x7f0901a2;

        public static final int unit_35=0x7f0901a3;

        public static final int unit_45=0x7f0901a4;

        public static final int video_popup_item_height=0x7f0901a5;

        public static final int viewTouchSlop=0x7f0901a6;

        public static final int zoomDefaultSize=0x7f0901a7;
    }

}
