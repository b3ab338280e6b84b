package com.huawei.espace.function;

/**
 * Operation messages of the server; they are shown in the notice bar and the recent list, which
 * are set at start before the function is registered.
 */
public final class OprMsgFunc {
    private static final OprMsgFunc INSTANCE = new OprMsgFunc();

    private ImFunc noticeBarNotify;

    private RecentConversationFunc recentNotify;

    private boolean registered;

    private OprMsgFunc() {
    }

    public static OprMsgFunc getInstance() {
        return INSTANCE;
    }

    public void setNoticeBarNotify(ImFunc notify) {
        noticeBarNotify = notify;
    }

    public void setRecentNotify(RecentConversationFunc notify) {
        recentNotify = notify;
    }

    public synchronized void register() {
        registered = true;
    }
}
