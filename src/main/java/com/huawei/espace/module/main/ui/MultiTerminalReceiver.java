package com.huawei.espace.module.main.ui;

import com.huawei.common.res.LocService;
import com.huawei.espace.function.MultiTerminalManager;

/**
 * Keeps the multi-terminal ("my PC") entry of the recent list in step with the link to the IM
 * server: shown while connected and the PC client is online, taken away otherwise.
 */
final class MultiTerminalReceiver {
    private MultiTerminalReceiver() {
    }

    static void updateMultiTerminalNotify() {
        updateMultiTerminalNotify(LocService.isRequestAble());
    }

    static void updateMultiTerminalNotify(boolean connected) {
        if (connected && MultiTerminalManager.needShowMultiTerminal()) {
            MultiTerminalManager.buildMultiTerminalRecentItem();
        } else {
            MultiTerminalManager.delMultiTerminal();
        }
    }
}
