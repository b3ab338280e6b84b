/*
 * Serializable holder for an app update reply: one nested data object carrying an integer update
 * type, a download address and a memo text. Only getters and setters with no checks, so any field
 * may be null or 0 until set.
 */
package com.huawei.espace.extend.appversion.bean;

import java.io.Serializable;

public class AppUpdateBean implements Serializable {
    private static final long serialVersionUID = 8171034960702597241L;
    /**
     * Null until setData is called; callers should check it before reading nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested holder for the actual update fields, serialized along with the outer bean.
     */
    public static class DataBean implements Serializable {
        private int updateType;
        private String downloadURL;
        private String memo;

        public int getUpdateType() {
            return updateType;
        }

        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }

        public String getDownloadURL() {
            return downloadURL;
        }

        public void setDownloadURL(String downloadURL) {
            this.downloadURL = downloadURL;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }
    }
}
