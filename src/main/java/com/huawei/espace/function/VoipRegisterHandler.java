package com.huawei.espace.function;

import com.huawei.ecs.mtk.log.Logger;

/**
 * Registers VoIP before the IM login has finished, when the app was started by a VoIP push.
 */
public class VoipRegisterHandler {
    /**
     * The app has no SIP stack, so there is nothing to register; the request is noted.
     */
    public void registerVoipAheadOfLogin() {
        Logger.info("eSpaceService", "Voip Push : register voip ahead of login asked");
    }
}
