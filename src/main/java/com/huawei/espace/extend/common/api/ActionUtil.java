/*
 * Defines the action identifiers as string constants so that senders and receivers can share one
 * value instead of repeating literals. The class has no state and no methods, and each member is a
 * public static final String.
 */
package com.huawei.espace.extend.common.api;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that uses it.
 * After changing a value here, recompile all users as well, or they keep the old string.
 */
public class ActionUtil{
  /**
   * Code that matches actions compares the string value, not the constant name. Editing a value
   * changes which sender and handler pair up, while renaming a constant changes only source
   * references.
   */
  public static final String ACTION_APPLOAD_IMAGETEXTDIALOG = "com.dfht.appLoad.ImageTextDialog";

  public static final String ACTION_APP_UPDATEVERSION = "com.dfht.app.updateVersion";
  public static final String ACTION_BJCUSTOMS_SCANLOGIN = "com.bdfht.bjcustoms.scanLogin";
  public static final String ACTION_BJCUSTOMS_REFRESH = "com.dfht.bjCustoms.refresh";
  public static final String ACTION_BJCUSTOMS_GETSHOWDATA = "com.dfht.bjCustoms.getShowData";
  public static final String ACTION_BJCUSTOMS_UPLOADDATA = "com.dfht.bjcustoms.upLoadData";
  public static final String ACTIONB_LOGIN_SUCCESS = "com.dfht.login.success";
  public static final String ACTIONB_LOGIN_FAIL = "com.dfht.login.fail";
  public static final String ACTION_GETTODAYATTEND = "com.dfht.getTodayAttend";
  public static final String ACTION_GETTODAYATTENDNEW = "com.dfht.getTodayAttendNew";
  public static final String ACTION_GETPERSONNELDISTRIBUTION = "com.dfht.getPersonnelDistribution";
  public static final String ACTION_GETMONTHATTEND = "com.dfht.getMonthAttend";
  public static final String ACTION_CUSTOMSCONTACTS_GETLISTBOOKS = "com.dfht.gtListBooks";
  public static final String ACTION_CUSTOMSCONTACTS_GETBOOKDETAIL = "com.dfht.getBookDetail";
  public static final String ACTION_CUSTOMSCONTACTS_SEARCHPERSON = "com.dfht.searchPerson";
  public static final String ACTION_CUSTOMSCONTACTS_GETDEPARTMENTBYPID = "com.dfht.getDepartmentBypId";
  /**
   * Each payment channel has its own action value, so code that reacts to both outcomes has to
   * match both strings.
   */
  public static final String ACTION_PAY_WECHAT = "com.dfht.weChatPayCallBack";
  public static final String ACTION_PAY_ALIPAY = "com.dfht.alipayCallBack";
  public static final String ACTION_H5_SHAREURLTOCONTACT = "com.dfht.h5.shareUrlToContact";
  public static final String ACTION_H5_URLWHITELIST = "com.dfht.h5.urlWhiteList";
  public static final String ACTION_GETEXCEPTIONSLIST = "com.dfht.getExceptionsList";
  public static final String ACTION_CONFIRMEXCEPTION = "com.dfht.confirmException";
  public static final String ACTION_GETALLVALIDATEADDRESS = "com.dfht.getAllvalidateAddress";
  public static final String ACTION_GETUSERFUNCTION = "com.dfht.getUserFunction";
  public static final String ACTION_GETURLDATAFROMDB = "com.dfht.getUrlDataFromDB";
  public static final String ACTION_CUSTOMS_URLCHANGE = "com.dfht.customs.urlchange";
  public static final String ACTION_CUSTOMS_GETDEPARTUSERBYID = "com.dfht.getDepartUserById";
  public static final String ACTION_HB_GETUSERTASKLIST = "com.dfht.hb.getUserTasksList";
  public static final String ACTION_HB_RESOURCEDETAIL = "com.dfht.hb.resourceDetail";
  public static final String ACTION_HB_ISNOTZONGSHU = "com.dfht.hb.isNotZongShu";
  public static final String ACTION_HB_RESOURCEMATERIALDETAIL = "com.dfht.hb.resourceMaterialDetail";
  public static final String ACTION_SPEECH_VOICETOSTRING = "com.dfht.voiceToString";
  /**
   * The name and the value differ here (the value is checkForgetCode), and any matching code
   * depends on the value.
   */
  public static final String ACTION_CHECKVERCODE = "com.dfht.checkForgetCode";
  public static final String ACTION_UPDATEPSDFORUSER = "com.dfht.updatePsdForUser";
  public static final String ACTION_GETPSDBYPHONE = "com.dfht.getPsdByPhone";
  public static final String ACTION_USERATTEND = "com.dfht.userAttend";
  public static final String ACTION_GETUINFOBYJOBNUM = "com.dfht.getUInfoByJobNum";
  public static final String ACTION_GETUINFOBYJOBNUMSENDINFO = "com.dfht.getuInfoByJobNumSendInfo";
  public static final String ACTION_WEBVIEW_PWD = "com.dfht.webViewPwd";
  public static final String ACTION_GETVERCODE = "com.dfht.getVerCode";
  public static final String ACTION_REFRESHPAGE = "com.dfht.refreshPage";

  /**
   * Segments after the prefix group related actions, such as tbs and file here, or h5 and hb
   * above. That grouping exists only in the naming, and nothing in this class checks it.
   */
  public static final String ACTION_TBS_FILEPREVIEW = "com.dfht.tbs.filePreview";
  public static final String ACTION_FILE_DOWNLOAD = "com.dfht.file.download";

  /**
   * This is the Android system's connectivity-change broadcast action. It is the only value here
   * that does not begin with "com.", because it is defined by the platform and not by the app.
   */
  public static final String ACTION_NETWORK_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

}
