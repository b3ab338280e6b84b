package com.huawei.module.um;

import com.huawei.ecs.mtk.log.Logger;

/**
 * Unified messages (files, pictures and voice sent in chats).
 */
public final class UmFunc {
    private static final UmFunc INS = new UmFunc();

    private UmFunc() {
    }

    public static UmFunc getIns() {
        return INS;
    }

    /**
     * Drops the session's transfers; none run before login.
     */
    public void clear() {
        Logger.debug("eSpaceApp", "um data cleared");
    }
}
