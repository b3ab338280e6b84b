// Stand-in for the facade over the Huawei AnyOffice SDK (eSDK) and its single sign-on. No
// AnyOffice client is on this device, so there is no SSO login and no MDM account to hand over:
// getSSOInfoOk is false and the MDM values are null, which the login screens treat as an SSO
// failure and leave the user to type the account.
package com.huawei.module.anyoffice;

public class SvnWapper {
    private static final SvnWapper INS = new SvnWapper();

    public static SvnWapper getIns() {
        return INS;
    }

    public void initESdk() {
    }

    public boolean getSSOInfoOk() {
        return false;
    }

    public String getW3MDMValue() {
        return null;
    }

    public String getW3MDMAccount() {
        return null;
    }
}
