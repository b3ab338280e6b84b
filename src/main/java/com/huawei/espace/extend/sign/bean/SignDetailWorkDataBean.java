package com.huawei.espace.extend.sign.bean;

/**
 * Day-detail reply (getTodayAttendNew) of a work day: the shape of the today's-class reply, one
 * entry per class (exceptions such as 正常, 迟到 or 缺卡).
 */
public class SignDetailWorkDataBean extends SignClassWorkDataBean {
}
