package com.huawei.espace.module.main.logic;

import android.os.Handler;

import com.huawei.common.abs.BaseData;
import com.huawei.concurrent.ThreadManager;
import com.huawei.contacts.ContactLogic;
import com.huawei.ecs.mtk.log.Logger;

/**
 * Loads the user's data for the main screen, and keeps a login broadcast that came while one
 * screen hands over to the next, for the next screen to take (getAction, getBaseData, then
 * clearCacheData).
 * <p>
 * The handler given to init and initBaseData gets message 100 once the data is loaded.
 */
public final class DataInitLogic {

    private static final DataInitLogic INS = new DataInitLogic();

    private String action;

    private BaseData baseData;

    private RecentLogic recentLogic;

    private DataInitLogic() {
    }

    public static DataInitLogic getIns() {
        return INS;
    }

    /**
     * Loads, on a worker thread, what the last login kept (when fromStart, or when no user is in
     * memory); then sends 100 to the handler, if any.
     */
    public void init(final Handler handler, final boolean fromStart, final boolean reload) {
        ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
            @Override
            public void run() {
                if (fromStart || reload || ContactLogic.getIns().getMyContact().getEspaceNumber().isEmpty()) {
                    boolean loaded = ContactLogic.getIns().loadLoginData();
                    Logger.debug("eSpaceApp", "kept login data loaded: " + loaded);
                }
                if (handler != null) {
                    handler.sendEmptyMessage(100);
                }
            }
        });
    }

    /**
     * After a login: the data the login brought is in memory; sends 100 once it is there.
     */
    public void initBaseData(Handler handler) {
        init(handler, false, false);
    }

    /**
     * The session ended: drops what is held in memory (the kept data stays for the next login).
     */
    public void unInit() {
        clearCacheData();
        ContactLogic.getIns().clear();
    }

    public synchronized void saveDataForActivity(String action, BaseData data) {
        this.action = action;
        this.baseData = data;
    }

    public synchronized String getAction() {
        return action;
    }

    public synchronized BaseData getBaseData() {
        return baseData;
    }

    /**
     * Takes the recent-list logic kept for the main screen, if one was kept, and forgets it (it
     * serves one screen only); null when none was, and the screen makes its own.
     */
    public synchronized RecentLogic getAndDeleteLogic() {
        RecentLogic logic = recentLogic;
        recentLogic = null;
        return logic;
    }

    public synchronized void clearCacheData() {
        action = null;
        baseData = null;
    }
}
