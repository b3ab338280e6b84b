package com.huawei.utils.io;

import com.huawei.ecs.mtk.log.Logger;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing streams quietly.
 */
public final class Closeables {
    private Closeables() {
    }

    /**
     * Closes it if not null; a failure to close is only logged.
     */
    public static void closeCloseable(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Logger.debug("eSpaceApp", "close failed: " + e.getMessage());
        }
    }
}
