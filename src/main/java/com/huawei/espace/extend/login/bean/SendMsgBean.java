package com.huawei.espace.extend.login.bean;

import java.io.Serializable;

/**
 * getuInfoByJobNumSendInfo 的返回: where the code was sent. Standby2: 0 unknown error,
 * 1 phone only, 2 email only, 3 phone and email, 4 neither bound.
 */
public class SendMsgBean implements Serializable {

    private String cellPhone;
    private String email;
    private String Standby2;

    public String getCellPhone() {
        return cellPhone;
    }

    public String getEmail() {
        return email;
    }

    public String getStandby2() {
        return Standby2;
    }
}
