package com.huawei.espace.extend.common.base;

/**
 * Class that intent data
 *
 */
public class IntentKeyData {
    //action
    public static final String ACTION = "action";
    //class
    public static final String CLASS = "class";
    //data
    public static final String DATA = "data";
    //type
    public static final String TYPE = "type";
    //url
    public static final String URL = "url";
    //check
    public static final String CHECK = "check";
    //id
    public static final String ID = "id";
    //time
    public static final String TIME_MILLIS = "time_millis";
    //title
    public static final String TITLE = "title";
    //name
    public static final String NAME = "name";

    //CODE
    public static final int CODE_REQUEST_AUTHCHECK = 1001;

    //"1"表示IOS, "2"表示Android
    public static final String CLIENT_IOS = "1";
    /**
     * Client codes are strings, not numbers, so compare them with equals.
     */
    public static final String CLIENT_ANDROID = "2";
    //签名类型   up 或者 down
    public static final String SIGNTYPE_UP = "up";
    /**
     * Sign types are lower-case strings and must match exactly.
     */
    public static final String SIGNTYPE_DOWN = "down";

    //获取数据开始标值
    public static final int DATA_STARTPOINT = 0;
    //每次获取数据条数
    public static final int DATA_COUNT = 10;
    //获取数据结果
    public static final int GETDATA_SUCCESS = 1000;
    /**
     * Shares the value 1001 with CODE_REQUEST_AUTHCHECK, so a check on the value alone cannot tell
     * the two apart.
     */
    public static final int GETDATA_FAIL = 1001;

    //SP 前缀
    public static  final String SP_CUSURL = "sp_cusUrl";

}
