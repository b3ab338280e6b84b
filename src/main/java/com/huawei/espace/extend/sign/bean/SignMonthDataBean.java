package com.huawei.espace.extend.sign.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The older shape of the month reply: per day of the month its day number and exception text
 * (正常, 异常, or another text for a day without classes).
 */
public class SignMonthDataBean implements Serializable {

	private String msg;
	private int code;
	private DatasBean datas;

	public String getMsg() {
		return msg;
	}

	public int getCode() {
		return code;
	}

	public DatasBean getDatas() {
		return datas;
	}

	public static class DatasBean implements Serializable {

		private List<ItemBean> item;

		public List<ItemBean> getItem() {
			return item;
		}

		public static class ItemBean implements Serializable {

			private int day;
			private String exception;

			public int getDay() {
				return day;
			}

			public String getException() {
				return exception;
			}
		}
	}
}
