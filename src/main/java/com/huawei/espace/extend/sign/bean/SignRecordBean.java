/*
 * Mutable record of one date's entry, holding a class id, a check date, two scheduled times and
 * two actual times as longs, two exception strings and a flag for showing a sign button. Unlike
 * the address beans it does not implement Serializable, so it cannot be written through Java
 * serialization as it stands.
 */
package com.huawei.espace.extend.sign.bean;

public class SignRecordBean {

	private String classId;
	private String checkDate;
	/**
	 * The code fixes no unit or epoch for the four long times, so every place that fills or reads
	 * them must agree on the same one.
	 */
	private long upWorkTime;
	private long downWorkTime;
	private long upSignTime;
	private long downSignTime;
	/**
	 * Stored as free text and may be null; nothing here checks them against the matching sign
	 * times.
	 */
	private String upException;
	private String downException;
	/**
	 * Read through isShowSignBtn, the JavaBean naming for boolean getters.
	 */
	private boolean showSignBtn;

	/**
	 * Argument order matters: the four long parameters share one type, so swapping an up value
	 * with a down value still compiles and silently stores wrong times.
	 */
	public SignRecordBean(String classId, String checkDate, long upWorkTime, long downWorkTime, long upSignTime, long downSignTime, String upException, String downException, boolean showSignBtn) {
		this.classId = classId;
		this.checkDate = checkDate;
		this.upWorkTime = upWorkTime;
		this.downWorkTime = downWorkTime;
		this.upSignTime = upSignTime;
		this.downSignTime = downSignTime;
		this.upException = upException;
		this.downException = downException;
		this.showSignBtn = showSignBtn;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}

	public long getUpWorkTime() {
		return upWorkTime;
	}

	public void setUpWorkTime(long upWorkTime) {
		this.upWorkTime = upWorkTime;
	}

	public long getDownWorkTime() {
		return downWorkTime;
	}

	public void setDownWorkTime(long downWorkTime) {
		this.downWorkTime = downWorkTime;
	}

	public long getUpSignTime() {
		return upSignTime;
	}

	public void setUpSignTime(long upSignTime) {
		this.upSignTime = upSignTime;
	}

	public long getDownSignTime() {
		return downSignTime;
	}

	public void setDownSignTime(long downSignTime) {
		this.downSignTime = downSignTime;
	}

	public String getUpException() {
		return upException;
	}

	public void setUpException(String upException) {
		this.upException = upException;
	}

	public String getDownException() {
		return downException;
	}

	public void setDownException(String downException) {
		this.downException = downException;
	}

	public boolean isShowSignBtn() {
		return showSignBtn;
	}

	public void setShowSignBtn(boolean showSignBtn) {
		this.showSignBtn = showSignBtn;
	}

}
