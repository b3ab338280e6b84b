/*
 * Runs the login-failure sequence: shows a progress dialog on the UI thread, clears the login
 * resources and notifies LoginLogic, then restores the form through onStopService.
 */
package com.huawei.espace.module.login.ui;

import com.huawei.R;

class LoginFailRunnable implements Runnable {
    final LoginActivity activity;

    LoginFailRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showProcessDlg(R.string.cancel_prompt);
            }
        });
        activity.logic.clearResource();
        activity.logic.onLoginFail();
        activity.onStopService();
    }
}
