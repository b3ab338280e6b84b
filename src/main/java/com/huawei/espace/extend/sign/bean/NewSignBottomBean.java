/*
 * Mutable holder pairing a display string with an int image identifier, both set by the
 * constructor and changeable through setters.
 */
package com.huawei.espace.extend.sign.bean;

public class NewSignBottomBean {
	private String showText;
	private int imgId;

	public NewSignBottomBean(String showText, int imgId) {
		this.showText = showText;
		this.imgId = imgId;
	}

	public String getShowText() {
		return showText;
	}

	public void setShowText(String showText) {
		this.showText = showText;
	}

	public int getImgId() {
		return imgId;
	}

	public void setImgId(int imgId) {
		this.imgId = imgId;
	}
}
