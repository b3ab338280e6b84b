/*
 * Mutable, Serializable holder for a phone-login reply. LoginInterManager.getPsdByPhone builds it
 * from the decrypted data payload through JsonUtil.decryptAndFromJson and, when the result is not
 * null, forwards it with code 1000. It has the same six fields and plain accessors as UInfoBean,
 * but the two classes share no type.
 */
package com.huawei.espace.extend.login.bean;

import java.io.Serializable;

/**
 * 手机登录返回的数据bean
 */

public class PhoneDataBean implements Serializable {
    private String userGuid;
    private String loginName;
    private String ucUserId;
    private String cellPhone;
    /**
     * The field name is capitalised while the setter parameter is lowercase, so the setter's bare
     * assignment reaches this field without needing this.
     */
    private String Standby1;
    private int _type;


    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUcUserId() {
        return ucUserId;
    }

    public void setUcUserId(String ucUserId) {
        this.ucUserId = ucUserId;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getStandby1() {
        return Standby1;
    }

    public void setStandby1(String standby1) {
        Standby1 = standby1;
    }

    public int get_type() {
        return _type;
    }

    public void set_type(int _type) {
        this._type = _type;
    }
}
