package com.huawei.espace.extend.sign.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Today's-class reply of a work day: one entry per class with its scheduled times and what was
 * signed (times "yyyy-MM-dd HH:mm:ss", empty when not signed; exceptions such as 正常 or 迟到).
 */
public class SignClassWorkDataBean implements Serializable {

	private String msg;
	private int code;
	private String now;
	private List<DatasBean> datas;

	public String getMsg() {
		return msg;
	}

	public int getCode() {
		return code;
	}

	public String getNow() {
		return now;
	}

	public List<DatasBean> getDatas() {
		return datas;
	}

	public static class DatasBean implements Serializable {

		private String classId;
		private String checkDate;
		@SerializedName("class")
		private String clazz;
		private String startTime;
		private String endTime;
		private String onDutyTime;
		private String offDutyTime;
		private String upException;
		private String downException;

		public String getClassId() {
			return classId;
		}

		public String getCheckDate() {
			return checkDate;
		}

		public String getClazz() {
			return clazz;
		}

		public String getStartTime() {
			return startTime;
		}

		public String getEndTime() {
			return endTime;
		}

		public String getOnDutyTime() {
			return onDutyTime;
		}

		public String getOffDutyTime() {
			return offDutyTime;
		}

		public String getUpException() {
			return upException;
		}

		public String getDownException() {
			return downException;
		}
	}
}
