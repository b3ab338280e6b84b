package com.huawei.espace.widget.dialog;

import android.app.Dialog;

import com.huawei.ecs.mtk.log.Logger;

/**
 * Holds the progress dialog that is showing (a BaseDialog added to the cache), so that whoever
 * gets the answer it waits for can close it without a reference to it.
 */
public final class DialogCache {

    private static final DialogCache INS = new DialogCache();

    private Dialog dialog;

    private DialogCache() {
    }

    public static DialogCache getIns() {
        return INS;
    }

    synchronized void cache(Dialog shown) {
        dialog = shown;
    }

    synchronized void remove(Dialog dismissed) {
        if (dialog == dismissed) {
            dialog = null;
        }
    }

    /**
     * Closes the cached dialog, if one shows.
     */
    public void close() {
        Dialog toClose;
        synchronized (this) {
            toClose = dialog;
            dialog = null;
        }
        if (toClose == null) {
            return;
        }
        try {
            if (toClose.isShowing()) {
                toClose.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // The window it belonged to is gone already.
            Logger.debug("eSpaceApp", e);
        }
    }
}
