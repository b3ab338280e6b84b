package com.huawei.voip;

import android.content.Context;

import com.huawei.ecs.mtk.log.Logger;

import java.io.File;

/**
 * TLS material of VoIP. Older versions kept it in files/tls; it now lives in the private "tls"
 * directory, and is moved there on the first start after an upgrade.
 */
public final class TLS {
    private TLS() {
    }

    public static void moveTLSKeyForUpgrade(Context context) {
        File oldDir = new File(context.getFilesDir(), "tls");
        File[] files = oldDir.listFiles();
        if (files == null) {
            return;
        }
        File newDir = context.getDir("tls", Context.MODE_PRIVATE);
        for (File file : files) {
            if (!file.renameTo(new File(newDir, file.getName()))) {
                Logger.error("eSpaceApp", "tls file not moved: " + file.getName());
            }
        }
        if (!oldDir.delete()) {
            Logger.error("eSpaceApp", "old tls dir not deleted");
        }
    }
}
