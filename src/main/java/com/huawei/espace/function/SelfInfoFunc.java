package com.huawei.espace.function;

import com.huawei.common.CommonVariables;
import com.huawei.contacts.ContactLogic;

/**
 * The signed-in user's own presence.
 */
public final class SelfInfoFunc {
    /**
     * Presence values.
     */
    public static final int STATUS_OFFLINE = 0;

    private static final SelfInfoFunc INS = new SelfInfoFunc();

    private volatile int status = STATUS_OFFLINE;

    private SelfInfoFunc() {
    }

    public static SelfInfoFunc getIns() {
        return INS;
    }

    public void setToLogoutStatus() {
        status = STATUS_OFFLINE;
    }

    public void clear() {
        status = STATUS_OFFLINE;
    }

    /**
     * The user's presence as the contacts see it (PersonalContact.getStatus(true)): offline while
     * the app is not logged in to the IM server.
     */
    public int getStatus() {
        return ContactLogic.getIns().getMyContact().getStatus(true);
    }

    /**
     * The user's own name as the contacts show it.
     */
    public String getName() {
        return ContactLogic.getIns().getMyContact().getName();
    }

    /**
     * Whether this is the user's first login on this device (its contacts are not loaded yet).
     */
    public boolean isFirstLogin() {
        return CommonVariables.getIns().isFirstLogin();
    }
}
