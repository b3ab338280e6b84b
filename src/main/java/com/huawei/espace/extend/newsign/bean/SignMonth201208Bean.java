package com.huawei.espace.extend.newsign.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Month reply (getMonthAttend) as the server gives it since its 2020-12-08 version: one entry per
 * day of the month with the day (kqDay, yyyy-MM-dd), the name of its class or rest day (kqbcName),
 * whether it is a work day, whether its signs have an exception, and whether it is shown (days up
 * to today).
 */
public class SignMonth201208Bean implements Serializable {

    private String msg;
    private int code;
    private List<DatasBean> datas;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean implements Serializable {

        private String kqDay;
        private String kqbcName;
        private boolean workDay;
        private boolean exception;
        private boolean show;

        public String getKqDay() {
            return kqDay;
        }

        public String getKqbcName() {
            return kqbcName;
        }

        public boolean isWorkDay() {
            return workDay;
        }

        public boolean isException() {
            return exception;
        }

        public boolean isShow() {
            return show;
        }
    }
}
