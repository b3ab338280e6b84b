package com.huawei.dao;

/**
 * The shift of conference data that runs when the database is upgraded.
 */
public class ConferenceShift {
}
