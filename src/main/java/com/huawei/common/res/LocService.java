package com.huawei.common.res;

import com.huawei.contacts.SelfDataHandler;

/**
 * State of the IM service as the screens ask for it.
 */
public final class LocService {

    private LocService() {
    }

    /**
     * Whether requests can go to the IM server now: the app is logged in and the link is up.
     */
    public static boolean isRequestAble() {
        return SelfDataHandler.getIns().getSelfData().isConnect();
    }
}
