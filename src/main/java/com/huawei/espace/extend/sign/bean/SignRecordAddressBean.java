/*
 * Serializable value holding a name, a latitude and a longitude as doubles, and an int radius.
 */
package com.huawei.espace.extend.sign.bean;

import java.io.Serializable;

public class SignRecordAddressBean  implements Serializable {
	private String adName;
	private double adLat;
	private double adLng;
	private int adRadius;

	/**
	 * There is no no-argument constructor, so every instance must be created with all four values.
	 */
	public SignRecordAddressBean(String adName, double adLat, double adLng, int adRadius) {
		this.adName = adName;
		this.adLat = adLat;
		this.adLng = adLng;
		this.adRadius = adRadius;
	}

	public String getAdName() {
		return adName;
	}

	public void setAdName(String adName) {
		this.adName = adName;
	}

	public double getAdLat() {
		return adLat;
	}

	public void setAdLat(double adLat) {
		this.adLat = adLat;
	}

	public double getAdLng() {
		return adLng;
	}

	public void setAdLng(double adLng) {
		this.adLng = adLng;
	}

	public int getAdRadius() {
		return adRadius;
	}

	public void setAdRadius(int adRadius) {
		this.adRadius = adRadius;
	}
}
