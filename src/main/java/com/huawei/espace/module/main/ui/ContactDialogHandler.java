package com.huawei.espace.module.main.ui;

import android.app.Activity;

import com.braralio.dfht.customs.R;
import com.huawei.data.GetCountryResp;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.widget.dialog.DialogUtil;

/**
 * The notices of the main screen about the user's contacts: on the first login, that the contacts
 * are being loaded, then whether loading failed. Shown once the app is logged in
 * (initCurrentStatus), taken away when the link goes down (stopDialog).
 */
public class ContactDialogHandler {
    private final Activity activity;

    private boolean firstLogin;

    private boolean showDialogsState;

    public ContactDialogHandler(Activity activity, boolean firstLogin) {
        this.activity = activity;
        this.firstLogin = firstLogin;
    }

    /**
     * Whether the notices have been started for this login.
     */
    public boolean isShowDialogsState() {
        return showDialogsState;
    }

    public void initCurrentStatus() {
        showDialogsState = true;
        if (firstLogin) {
            DialogUtil.showToast(activity, activity.getString(R.string.load_contact));
        }
    }

    public void stopDialog() {
        showDialogsState = false;
    }

    /**
     * The contacts of the first login were loaded (success) or not.
     */
    public void handleContactLoadResult(boolean success) {
        firstLogin = false;
        if (!success) {
            DialogUtil.showToast(activity, activity.getString(R.string.load_failed_or_no_data));
        }
    }

    /**
     * The server's answer to the question of the user's country code (null: none came).
     */
    public void handleCountryCodeResponse(GetCountryResp resp) {
        Logger.debug("eSpaceApp", "country code: " + (resp == null ? "none" : resp.getCountryCode()));
    }
}
