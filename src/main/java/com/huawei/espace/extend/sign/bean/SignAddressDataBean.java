/*
 * Serializable envelope holding a message string, an int code, a string named now and a list of
 * DatasBean records. Every field is set only through setters, and an unset field is null, or 0 for
 * code. DatasBean carries seventeen named fields, all strings except kqwc1907, with a getter and
 * setter for each.
 */
package com.huawei.espace.extend.sign.bean;

import java.io.Serializable;
import java.util.List;

public class SignAddressDataBean  implements Serializable {

	private String msg;
	private int code;
	private String now;
	/**
	 * Null until setDatas is called, and getDatas hands back this same list reference rather than
	 * a copy, so callers that add or remove items change the bean itself.
	 */
	private List<DatasBean> datas;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getNow() {
		return now;
	}

	public void setNow(String now) {
		this.now = now;
	}

	public List<DatasBean> getDatas() {
		return datas;
	}

	public void setDatas(List<DatasBean> datas) {
		this.datas = datas;
	}

	/**
	 * Static nested, so it can be built or deserialized without an outer instance. It must stay
	 * Serializable because serializing the outer bean also serializes each element of its datas
	 * list, and a non-serializable element would make that throw NotSerializableException.
	 */
	public static class DatasBean  implements Serializable {

		/**
		 * Every field except kqwc1907 is a String, so any dates, ids or numbers received here stay
		 * unparsed and callers must convert them themselves.
		 */
		private String attendanceUnit;
		private String b00;
		private String createtime;
		private String createuser;
		private String createusername;
		private String deptPath;
		private String kqwc1900;
		private String kqwc1901;
		private String kqwc1902;
		private String kqwc1903;
		private String kqwc1904;
		private String updateuser;
		private String updateusename;
		private String updatetime;
		private String kqwc1905;
		private String kqwc1906;
		/**
		 * The only primitive field in the record, so it reads as 0 when never set, while the
		 * String fields read as null.
		 */
		private int kqwc1907;

		public String getAttendanceUnit() {
			return attendanceUnit;
		}

		public void setAttendanceUnit(String attendanceUnit) {
			this.attendanceUnit = attendanceUnit;
		}

		public String getB00() {
			return b00;
		}

		public void setB00(String b00) {
			this.b00 = b00;
		}

		public String getCreatetime() {
			return createtime;
		}

		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}

		public String getCreateuser() {
			return createuser;
		}

		public void setCreateuser(String createuser) {
			this.createuser = createuser;
		}

		public String getCreateusername() {
			return createusername;
		}

		public void setCreateusername(String createusername) {
			this.createusername = createusername;
		}

		public String getDeptPath() {
			return deptPath;
		}

		public void setDeptPath(String deptPath) {
			this.deptPath = deptPath;
		}

		public String getKqwc1900() {
			return kqwc1900;
		}

		public void setKqwc1900(String kqwc1900) {
			this.kqwc1900 = kqwc1900;
		}

		public String getKqwc1901() {
			return kqwc1901;
		}

		public void setKqwc1901(String kqwc1901) {
			this.kqwc1901 = kqwc1901;
		}

		public String getKqwc1902() {
			return kqwc1902;
		}

		public void setKqwc1902(String kqwc1902) {
			this.kqwc1902 = kqwc1902;
		}

		public String getKqwc1903() {
			return kqwc1903;
		}

		public void setKqwc1903(String kqwc1903) {
			this.kqwc1903 = kqwc1903;
		}

		public String getKqwc1904() {
			return kqwc1904;
		}

		public void setKqwc1904(String kqwc1904) {
			this.kqwc1904 = kqwc1904;
		}

		public String getKqwc1905() {
			return kqwc1905;
		}

		public void setKqwc1905(String kqwc1905) {
			this.kqwc1905 = kqwc1905;
		}

		public String getKqwc1906() {
			return kqwc1906;
		}

		public void setKqwc1906(String kqwc1906) {
			this.kqwc1906 = kqwc1906;
		}

		public int getKqwc1907() {
			return kqwc1907;
		}

		public void setKqwc1907(int kqwc1907) {
			this.kqwc1907 = kqwc1907;
		}

		public String getUpdatetime() {
			return updatetime;
		}

		public void setUpdatetime(String updatetime) {
			this.updatetime = updatetime;
		}

		public String getUpdateusename() {
			return updateusename;
		}

		public void setUpdateusename(String updateusename) {
			this.updateusename = updateusename;
		}

		public String getUpdateuser() {
			return updateuser;
		}

		public void setUpdateuser(String updateuser) {
			this.updateuser = updateuser;
		}
	}
}
