/*
 * Carries the one success flag that LoginInterManager reads from decrypted verification-code,
 * code-check and password-update replies.
 */
package com.huawei.espace.extend.login.bean;

public class VerCodeBean {
    private boolean State; //true 获取成功  false为获取失败

    public boolean isState() {
        return State;
    }

    public void setState(boolean state) {
        State = state;
    }
}
