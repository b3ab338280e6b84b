package com.huawei.uportal;

import com.huawei.ecs.mtk.log.Logger;

/**
 * The link to the STG (secure tunnel gateway); dropped on logout, exit and a return to login.
 */
public final class StgConnectManager {
    private static final StgConnectManager INS = new StgConnectManager();

    private StgConnectManager() {
    }

    public static StgConnectManager getIns() {
        return INS;
    }

    /**
     * Drops the link; none is made before login.
     */
    public void disconnectToStg() {
        Logger.info("eSpaceApp", "stg disconnected");
    }
}
