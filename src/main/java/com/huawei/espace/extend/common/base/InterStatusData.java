package com.huawei.espace.extend.common.base;

/**
 * Class that interface status data
 *
 */
public class InterStatusData {

    /**
     * The values match HTTP status codes; 204 means success with no data.
     */
    public static final int CODE_OK = 200;
    public static final int CODE_OKNODATA = 204;
    public static final int CODE_SERVERERROR = 500;
    //do not find the resource
    public static final int CODE_NOTFIND = 404;

    public static final int CODE_MORECHOOSE = 300;

    /**
     * Uses the value 405.
     */
    public static final int CODE_STOP = 405;

}
