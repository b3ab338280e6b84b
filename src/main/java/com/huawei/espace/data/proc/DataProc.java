package com.huawei.espace.data.proc;

import com.huawei.common.LocalBroadcast;
import com.huawei.common.abs.BaseData;
import com.huawei.ecs.mtk.log.Logger;

/**
 * The app's processor of local broadcasts, registered at start; it sees every broadcast before
 * the screens' receivers do.
 */
public final class DataProc {
    private static final DataProc INS = new DataProc();

    private final LocalBroadcast.LocalBroadcastProc proc = new LocalBroadcast.LocalBroadcastProc() {
        @Override
        public void onProc(String action, BaseData data) {
            Logger.debug("eSpaceApp", "broadcast " + action);
        }
    };

    private DataProc() {
    }

    public static DataProc getIns() {
        return INS;
    }

    public LocalBroadcast.LocalBroadcastProc getProc() {
        return proc;
    }
}
