/*
 * Holds a URL whitelist record: an Enable value plus a list of entries, each a flat set of string
 * fields with getters and setters and no logic. Both classes implement Serializable, so their
 * instances can go through Java serialization.
 */
package com.huawei.espace.extend.work.bean;

import java.io.Serializable;
import java.util.List;

public class UrlWhiteListBean implements Serializable {

    /**
     * Fixed so that serialized forms stay readable after compatible edits; changing it makes
     * previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -6049235862323009823L;

    /**
     * Kept as raw text; this class reads no meaning into its value.
     */
    private String Enable;
    /**
     * May be null when no list was set; getUrlStr returns the same list object it holds, so
     * changes made through it change this bean.
     */
    private List<UrlStrBean> UrlStr;

    public String getEnable() {
        return Enable;
    }

    public void setEnable(String Enable) {
        this.Enable = Enable;
    }

    public List<UrlStrBean> getUrlStr() {
        return UrlStr;
    }

    public void setUrlStr(List<UrlStrBean> UrlStr) {
        this.UrlStr = UrlStr;
    }

    /**
     * Declared static so it can be built and serialized without an outer UrlWhiteListBean; with no
     * serialVersionUID of its own, the JVM derives one from its structure, so changing its members
     * changes the serialized form.
     */
    public static class UrlStrBean implements Serializable {

        private String Guid;
        private String PDCode;
        private String PDName;
        /**
         * Stored as a String like every other field here; no URL parsing or checking happens in
         * this class.
         */
        private String EnableUrl;
        private String CreateUser;
        /**
         * Times are plain strings; nothing here parses or orders them.
         */
        private String CreateTime;
        private String UpdateUser;
        private String UpdateTime;
        private String Standby1;
        private String Standby2;
        private String Standby3;
        private String Standby4;
        private String Standby5;

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public String getPDCode() {
            return PDCode;
        }

        public void setPDCode(String PDCode) {
            this.PDCode = PDCode;
        }

        public String getPDName() {
            return PDName;
        }

        public void setPDName(String PDName) {
            this.PDName = PDName;
        }

        public String getEnableUrl() {
            return EnableUrl;
        }

        public void setEnableUrl(String EnableUrl) {
            this.EnableUrl = EnableUrl;
        }

        public String getCreateUser() {
            return CreateUser;
        }

        public void setCreateUser(String CreateUser) {
            this.CreateUser = CreateUser;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUpdateUser() {
            return UpdateUser;
        }

        public void setUpdateUser(String UpdateUser) {
            this.UpdateUser = UpdateUser;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public Object getStandby1() {
            return Standby1;
        }

        public void setStandby1(String Standby1) {
            this.Standby1 = Standby1;
        }

        public String getStandby2() {
            return Standby2;
        }

        public void setStandby2(String Standby2) {
            this.Standby2 = Standby2;
        }

        public String getStandby3() {
            return Standby3;
        }

        public void setStandby3(String Standby3) {
            this.Standby3 = Standby3;
        }

        public String getStandby4() {
            return Standby4;
        }

        public void setStandby4(String Standby4) {
            this.Standby4 = Standby4;
        }

        public String getStandby5() {
            return Standby5;
        }

        public void setStandby5(String Standby5) {
            this.Standby5 = Standby5;
        }
    }
}
