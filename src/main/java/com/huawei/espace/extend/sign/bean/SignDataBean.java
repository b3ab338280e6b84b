package com.huawei.espace.extend.sign.bean;

import java.io.Serializable;

/**
 * Reply of a check-in or check-out (userAttend): code 1 when the server kept it, else msg says why.
 */
public class SignDataBean implements Serializable {

	private String msg;
	private int code;

	public String getMsg() {
		return msg;
	}

	public int getCode() {
		return code;
	}
}
