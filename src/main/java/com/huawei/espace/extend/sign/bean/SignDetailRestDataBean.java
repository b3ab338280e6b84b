package com.huawei.espace.extend.sign.bean;

/**
 * Day-detail reply (getTodayAttendNew) of a day without classes: flag says what kind of day it is.
 */
public class SignDetailRestDataBean extends SignClassCommonDataBean {
}
