package com.huawei.espace.extend.sign.bean;

import java.io.Serializable;

/**
 * The fields that both shapes of the today's-class reply (getTodayAttend) share: code, msg, the
 * server time "now" (yyyy-MM-dd HH:mm:ss) and flag, the text shown for a day without classes.
 */
public class SignClassCommonDataBean implements Serializable {

	private String msg;
	private int code;
	private String now;
	private String flag;

	public String getMsg() {
		return msg;
	}

	public int getCode() {
		return code;
	}

	public String getNow() {
		return now;
	}

	public String getFlag() {
		return flag;
	}
}
