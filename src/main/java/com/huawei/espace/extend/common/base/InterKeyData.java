/*
 * Holds string constants used as parameter keys for interface requests, where each constant's
 * value is spelled exactly like its field name. The class has only static final fields, no methods
 * and no state, so code refers to a key through the field instead of repeating the literal.
 */
package com.huawei.espace.extend.common.base;

/**
 * Class that interface key data
 *
 */
public class InterKeyData {
    //startRowIndex
    public static final String startRowIndex = "startRowIndex";

    //maximumRows
    public static final String maximumRows = "maximumRows";

    //userGuid
    public static final String userGuid = "userGuid";
    //userId
    public static final String userId = "userId";
    //department
    public static final String departmentId = "departmentId";
    //jobNum
    public static final String jobNum = "jobNum";
    //phone
    public static final String phone = "phone";

    //userguid
    public static final String userguid = "userguid";

    //resourceID
    public static final String resourceID = "resourceID";

    //platform
    public static final String platform = "platform";

    //version
    public static final String version = "version";

    //code
    public static final String code = "code";

    //LoginName
    public static final String LoginName = "LoginName";
    //CustomH5
    public static final String CustomH5 = "CustomH5";
    //HideH5
    public static final String HideH5 = "HideH5";
    //parentId
    public static final String parentId = "parentId";
    //PageIndex
    public static final String PageIndex = "PageIndex";
    //PageSize
    public static final String PageSize = "PageSize";
    //MaterialId
    public static final String MaterialId = "MaterialId";
    //MaterialName
    public static final String MaterialName = "MaterialName";

    //modifypassword
    public static final String account = "account";
    /**
     * Several keys differ only in letter case (loginName, loginname and LoginName; userGuid and
     * userguid). Java names are case-sensitive, so each is a separate constant with its own value,
     * and the one with the needed spelling has to be picked.
     */
    public static final String loginName = "loginName";
    public static final String newPwd = "newPwd";
    public static final String verificationCode = "verificationCode";
    public static final String applicationName = "applicationName";
    public static final String client = "client";
    public static final String loginname = "loginname";

    //hrService
    public static final String searchName = "searchName";
    /**
     * Location appears under two sets of keys, xLat and yLon here and longitude and latitude
     * further down, and each pair is kept as a separate constant.
     */
    public static final String address = "address";
    public static final String xLat = "xLat";
    public static final String yLon = "yLon";

    public static final String taskTitle = "taskTitle";
    public static final String checkDate = "checkDate";
    public static final String year = "year";
    public static final String month = "month";
    /**
     * This value is the same text as IntentKeyData.TYPE, but the two are distinct fields, so
     * changing one does not change the other.
     */
    public static final String type = "type";

    public static final String classId = "classId";
    public static final String date = "date";
    public static final String longitude = "longitude";
    public static final String latitude = "latitude";



}
