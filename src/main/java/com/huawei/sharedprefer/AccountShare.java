package com.huawei.sharedprefer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored account of the device (SharedPreferences "account_share"): the last login user and
 * password, SSO tokens, the start poster, and a few per-install flags. BaseApp opens it at start.
 */
public final class AccountShare {

    private static final String PREFS_NAME = "account_share";

    private static final String LOGIN_USER = "login_user";

    private static final String PASSWORD = "password";

    private static final String SSO_TOKEN = "sso_token";

    private static final String URL_SSO_TOKEN = "url_sso_token";

    private static final String SSO_USER_INPUT = "sso_user_input";

    private static final String FROM_LOGIN_ACTIVITY = "from_login_activity";

    private static final String POSTER_ID = "poster_id";

    private static final String POSTER_TIMESTAMP = "poster_timestamp";

    private static final String POSTER_BEGIN_TIME = "poster_begin_time";

    private static final String POSTER_END_TIME = "poster_end_time";

    private static final String BATTERY_OPTIMIZATIONS = "battery_optimizations";

    private static final String UNREAD_COUNT = "unread_count";

    private static final AccountShare INS = new AccountShare();

    private SharedPreferences prefs;

    private AccountShare() {
    }

    public static AccountShare getIns() {
        return INS;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getLoginUser() {
        return prefs.getString(LOGIN_USER, "");
    }

    public void setLoginUser(String user) {
        prefs.edit().putString(LOGIN_USER, user).apply();
    }

    public String getPassword() {
        return prefs.getString(PASSWORD, "");
    }

    public void setPassword(String password) {
        prefs.edit().putString(PASSWORD, password).apply();
    }

    /**
     * Forgets the saved password, so the next start cannot log in by itself.
     */
    public void removePwd() {
        prefs.edit().remove(PASSWORD).apply();
    }

    public void setSsoToken(String token) {
        prefs.edit().putString(SSO_TOKEN, token).apply();
    }

    public void setUrlSsoToken(String token) {
        prefs.edit().putString(URL_SSO_TOKEN, token).apply();
    }

    public void setSsoUserInput(boolean userInput) {
        prefs.edit().putBoolean(SSO_USER_INPUT, userInput).apply();
    }

    public void setIsFromLoginActivity(boolean fromLoginActivity) {
        prefs.edit().putBoolean(FROM_LOGIN_ACTIVITY, fromLoginActivity).apply();
    }

    public String getPosterId() {
        return prefs.getString(POSTER_ID, "");
    }

    public long getPosterTimestamp() {
        return prefs.getLong(POSTER_TIMESTAMP, 0L);
    }

    public long getPosterBeginTime() {
        return prefs.getLong(POSTER_BEGIN_TIME, 0L);
    }

    public long getPosterEndTime() {
        return prefs.getLong(POSTER_END_TIME, 0L);
    }

    /**
     * Keeps the start poster the server gave: its id, its timestamp and the time it is shown in.
     */
    public void setPoster(String posterId, long timestamp, long beginTime, long endTime) {
        prefs.edit().putString(POSTER_ID, posterId).putLong(POSTER_TIMESTAMP, timestamp)
                .putLong(POSTER_BEGIN_TIME, beginTime).putLong(POSTER_END_TIME, endTime).apply();
    }

    /**
     * Whether the app has already asked to be left out of battery optimisation.
     */
    public boolean getBatteryOptimizations() {
        return prefs.getBoolean(BATTERY_OPTIMIZATIONS, false);
    }

    public void setBatteryOptimizations(boolean asked) {
        prefs.edit().putBoolean(BATTERY_OPTIMIZATIONS, asked).apply();
    }

    /**
     * The unread count kept for the launcher badge when the app ends abnormally.
     */
    public void setUnreadCount(int count) {
        prefs.edit().putInt(UNREAD_COUNT, count).apply();
    }

    /**
     * Forgets the account: the login user, the SSO values and, when asked, the password.
     */
    public void clearAccount(boolean includePwd) {
        SharedPreferences.Editor editor = prefs.edit()
                .remove(LOGIN_USER)
                .remove(SSO_TOKEN)
                .remove(URL_SSO_TOKEN)
                .remove(SSO_USER_INPUT)
                .remove(FROM_LOGIN_ACTIVITY);
        if (includePwd) {
            editor.remove(PASSWORD);
        }
        editor.apply();
    }
}
