package com.huawei.espace.module.main.logic;

import android.content.Context;

import com.huawei.concurrent.ThreadManager;
import com.huawei.service.ServiceProxy;
import com.huawei.utils.FileUtil;

/**
 * Asks the IM server for the start poster (shown by the splash screen at the next start).
 */
public class GetPosterLogic {

    /**
     * Off the main thread; nothing when the service is not connected.
     */
    public void sendGetPosterRequest(Context context, final ServiceProxy service) {
        if (service == null) {
            return;
        }
        final Context app = context.getApplicationContext();
        ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
            @Override
            public void run() {
                service.loadPoster(FileUtil.getPosterDir(app));
            }
        });
    }
}
