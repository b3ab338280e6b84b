package com.huawei.espace.extend.sign.bean;

import java.io.Serializable;

/**
 * Day-detail reply (getTodayAttendNew) of a day without classes: flag says what kind of day it is.
 */
public class SignDetailRestDataBean implements Serializable {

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
