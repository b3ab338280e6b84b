/*
 * Shared keys and defaults for the module screens: three string keys, four columns and four shown
 * items by default, a default setting index of 0, an edit count range of 0 to 8, and two page
 * navigation codes.
 */
package com.huawei.espace.extend.bjcustoms.data;

public class BjParamsData {
    public static final String PARAMS_GUID = "guid";
    public static final String PARAMS_ECNUMBER = "ecNumber";
    public static final String PARAMS_ALLSHOWDATA = "allShowData";

    public static final int DEFAULT_NUMCOLUMNS = 4;
    public static final int DEFAULT_SHOWCOUNT = 4;
    public static final int DEFAULT_SETTINGINDEX = 0;
    public static final int DEFAULT_EDITMODULEMINCOUNT = 0;
    public static final int DEFAULT_EDITMODULEMAXCOUNT = 8;

    public static final int CODE_NEXTPAGE = 10101;
    public static final int CODE_PREPAGE = 10102;
}
