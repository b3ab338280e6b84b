package com.huawei.reportstatistics.data;

/**
 * The user actions counted for the usage statistics.
 */
public enum StatsEvent {
    CLICK_LOGIN, CLICK_EXIT, CLICK_KEYPAD, CLICK_SESSIONS, CLICK_S_MYBONUS, CLICK_ANYOFFICE_OPEN_URL
}
