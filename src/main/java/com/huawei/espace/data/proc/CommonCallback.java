package com.huawei.espace.data.proc;

/**
 * What the app does on the session events that the service's broadcasts report.
 */
public interface CommonCallback {
    void onForgetPwd(String desc, String url);

    void onKickedBySVNGateway();

    void onBackToLoginView(int id, String desc, boolean isTimeOut);

    void onLogin();
}
