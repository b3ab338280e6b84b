package com.huawei.os;

import com.huawei.ecs.mtk.log.Logger;

/**
 * Loads the app's native libraries. A library that is not there is logged, and the caller goes on
 * without it.
 */
public final class LocSystem {

    private LocSystem() {
    }

    public static void loadLibrary(String name) {
        try {
            System.loadLibrary(name);
        } catch (UnsatisfiedLinkError e) {
            Logger.error("eSpaceApp", "native library " + name + " not loaded: " + e.getMessage());
        }
    }
}
