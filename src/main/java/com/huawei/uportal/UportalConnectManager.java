package com.huawei.uportal;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.uportal.data.ConfDeployMode;

/**
 * Session data of the uPortal connection; cleared when the session ends.
 */
public final class UportalConnectManager {
    private static final UportalConnectManager INS = new UportalConnectManager();

    private UportalConnectManager() {
    }

    public static UportalConnectManager getIns() {
        return INS;
    }

    /**
     * Drops the session data; nothing of it is held before login.
     */
    public void clearData(boolean isLogout) {
        Logger.debug("eSpaceApp", "uportal data cleared, logout " + isLogout);
    }

    /**
     * How the server's conference service is deployed; null until the server tells, which it
     * does at login to a conference-enabled server (none here).
     */
    private volatile ConfDeployMode confDeployMode;

    public ConfDeployMode getConfDeployMode() {
        return confDeployMode;
    }
}
