package com.huawei.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.R;
import com.huawei.common.res.LocContext;
import com.huawei.sharedprefer.AccountShare;

import java.util.HashSet;
import java.util.Set;

/**
 * The session's shared values. The account and password are those AccountShare stores; the
 * user's "don't show again" choices, the logout flag and the TLS time are kept in the
 * SharedPreferences "common_config"; the rest lives for the process only. BaseApp opens the
 * stored part at start.
 */
public final class CommonVariables {

    private static final String PREFS_NAME = "common_config";

    private static final String FIRST_LOGIN = "first_login";

    private static final String NOT_SHOW_CHANGE_PWD_AGAIN = "not_show_change_pwd_again";

    private static final String NOT_SHOW_UPORTAL_CHANGE_PWD_AGAIN = "not_show_uportal_change_pwd_again";

    private static final String NOT_SHOW_NOTIFICATION_SETTING_AGAIN = "not_show_notification_setting_again";

    private static final String TLS_SERVER_MODIFY_TIME = "tls_server_modify_time";

    private static final CommonVariables INS = new CommonVariables();

    private SharedPreferences prefs;

    private String logData = "";

    private String timestamp = "";

    private int upgradeFlag;

    private String upgradeUrl = "";

    private boolean ssoAutoLogin;

    /**
     * Groups whose shared files changed since they were last shown.
     */
    private final Set<String> groupFileChangedGroups = new HashSet<String>();

    private CommonVariables() {
    }

    public static CommonVariables getIns() {
        return INS;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getUserAccount() {
        return AccountShare.getIns().getLoginUser();
    }

    public String getPassword() {
        return AccountShare.getIns().getPassword();
    }

    public void setPassword(String password) {
        AccountShare.getIns().setPassword(password);
    }

    /**
     * True until a login succeeds, and again after a logout: no automatic login then.
     */
    public boolean isFirstLogin() {
        return prefs.getBoolean(FIRST_LOGIN, true);
    }

    public void setFirstLogin(boolean firstLogin) {
        prefs.edit().putBoolean(FIRST_LOGIN, firstLogin).apply();
    }

    /**
     * The login data posted with the pages of the office system.
     */
    public String getLogData() {
        return logData;
    }

    /**
     * The contacts timestamp of the session.
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * The upgrade state the server reported (2: a new version is out) and where to get it.
     */
    public int getUpgradeFlag() {
        return upgradeFlag;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    /**
     * Whether this build is the Huawei cloud (HWUC) edition (string is_huawei_uc).
     */
    public boolean isHWUC() {
        return Boolean.parseBoolean(LocContext.getString(R.string.is_huawei_uc));
    }

    /**
     * Whether the HWUC terminal configuration (SSO login through the terminal) is on
     * (string is_hwuc_terminal).
     */
    public boolean isHwucInTermialConfig() {
        return Boolean.parseBoolean(LocContext.getString(R.string.is_hwuc_terminal));
    }

    /**
     * Whether the mail entry is open (string open_email_exchange).
     */
    public boolean isOpenEmail() {
        return Boolean.parseBoolean(LocContext.getString(R.string.open_email_exchange));
    }

    public boolean isSsoShouldAutoLogin() {
        return ssoAutoLogin;
    }

    public void setSsoAutoLogin(boolean ssoAutoLogin) {
        this.ssoAutoLogin = ssoAutoLogin;
    }

    public boolean isNotShowChangePwdAgain() {
        return prefs.getBoolean(NOT_SHOW_CHANGE_PWD_AGAIN, false);
    }

    public void setNotShowChangePwdAgain(boolean notShowAgain) {
        prefs.edit().putBoolean(NOT_SHOW_CHANGE_PWD_AGAIN, notShowAgain).apply();
    }

    public boolean isNotShowUportalChangePwdAgain() {
        return prefs.getBoolean(NOT_SHOW_UPORTAL_CHANGE_PWD_AGAIN, false);
    }

    public void setNotShowUportalChangePwdAgain(boolean notShowAgain) {
        prefs.edit().putBoolean(NOT_SHOW_UPORTAL_CHANGE_PWD_AGAIN, notShowAgain).apply();
    }

    public boolean isNotShowNotificationSettingDialogAgain() {
        return prefs.getBoolean(NOT_SHOW_NOTIFICATION_SETTING_AGAIN, false);
    }

    public void setNotShowNotificationSettingDialogAgain(boolean notShowAgain) {
        prefs.edit().putBoolean(NOT_SHOW_NOTIFICATION_SETTING_AGAIN, notShowAgain).apply();
    }

    /**
     * When the TLS certificates were last changed on the server; -1 makes them load again.
     */
    public void setTlsServerModifyTime(long time) {
        prefs.edit().putLong(TLS_SERVER_MODIFY_TIME, time).apply();
    }

    public void clearGroupFileChangedGroups() {
        synchronized (groupFileChangedGroups) {
            groupFileChangedGroups.clear();
        }
    }

    /**
     * Removes every stored value of "common_config".
     */
    public void clearCommonConfigPrefr() {
        prefs.edit().clear().apply();
    }

    /**
     * Ends the session: the values of the session are dropped and the logout flag set, so the
     * next start does not log in by itself. The stored account stays.
     */
    public void clear() {
        logData = "";
        timestamp = "";
        upgradeFlag = 0;
        upgradeUrl = "";
        ssoAutoLogin = false;
        clearGroupFileChangedGroups();
        setFirstLogin(true);
    }
}
