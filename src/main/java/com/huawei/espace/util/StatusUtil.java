/*
 * Maps a presence value and a client type to one icon. The presence picks a row of four icons,
 * then pick chooses within that row by client type. Offline has a single icon for every client.
 */
package com.huawei.espace.util;

import com.braralio.dfht.customs.R;

/**
 * Presence icons. Presence values: 0 online, 1 busy, 2 do not disturb, 3 away, any other value
 * offline. Client types: 1 mobile, 2 web, 3 IP phone, any other value the PC client.
 */
public final class StatusUtil {
    private StatusUtil() {
    }

    /**
     * For example, status 1 with client type 2 gives state_busy_web, status 0 with type 7 gives
     * state_online (the PC icon), and status 4 gives state_offline whatever the client type.
     */
    public static int getStatusResource(int status, int clientType) {
        switch (status) {
            case 0:
                return pick(clientType, R.mipmap.state_online, R.mipmap.state_online_mobile,
                        R.mipmap.state_online_web, R.mipmap.state_online_ipphone);
            case 1:
                return pick(clientType, R.mipmap.state_busy, R.mipmap.state_busy_mobile,
                        R.mipmap.state_busy_web, R.mipmap.state_busy_ipphone);
            case 2:
                return pick(clientType, R.mipmap.state_uninterrupt, R.mipmap.state_uninterrupt_mobile,
                        R.mipmap.state_uninterrupt_web, R.mipmap.state_uninterrupt_ipphone);
            case 3:
                return pick(clientType, R.mipmap.state_away, R.mipmap.state_away_mobile,
                        R.mipmap.state_away_web, R.mipmap.state_away_ipphone);
            default:
                return R.mipmap.state_offline;
        }
    }

    /**
     * Icons come in PC, mobile, web, IP phone order, so a new client type needs a case here and a
     * matching icon in every caller row.
     */
    private static int pick(int clientType, int pc, int mobile, int web, int ipPhone) {
        switch (clientType) {
            case 1:
                return mobile;
            case 2:
                return web;
            case 3:
                return ipPhone;
            default:
                return pc;
        }
    }
}
