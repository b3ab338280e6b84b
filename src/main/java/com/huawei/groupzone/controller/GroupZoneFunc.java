package com.huawei.groupzone.controller;

import com.huawei.ecs.mtk.log.Logger;

/**
 * Group zones (shared group files).
 */
public final class GroupZoneFunc {
    private static final GroupZoneFunc INS = new GroupZoneFunc();

    private GroupZoneFunc() {
    }

    public static GroupZoneFunc ins() {
        return INS;
    }

    /**
     * Drops the session's group files; none are loaded before login.
     */
    public void clear() {
        Logger.debug("eSpaceApp", "group zone data cleared");
    }
}
