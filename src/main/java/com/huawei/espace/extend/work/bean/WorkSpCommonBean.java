/*
 * Pairs an account number with an opaque payload string; the data classes serialize it to JSON,
 * encrypt and store it, and when reading use commonData only when the account matches the current
 * user.
 */
package com.huawei.espace.extend.work.bean;

import java.io.Serializable;

public class WorkSpCommonBean implements Serializable {

    private static final long serialVersionUID = -8020940539471351420L;

    private String account;
    private String commonData;

    public WorkSpCommonBean() {
    }

    public WorkSpCommonBean(String account, String commonData) {
        this.account = account;
        this.commonData = commonData;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCommonData() {
        return commonData;
    }

    public void setCommonData(String commonData) {
        this.commonData = commonData;
    }
}
