package com.huawei.espace.function;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Notices of the signed-in user's session; made at start.
 */
public final class NotificationFunc {
    private static final NotificationFunc INS = new NotificationFunc();

    private NotificationFunc() {
    }

    public static NotificationFunc getIns() {
        return INS;
    }

    /**
     * A screen that follows what notices ask of the screens (e.g. "toMainConversation" when a
     * notice of a conversation is opened).
     */
    public interface Notify {
        void notifyViewUpdate(String viewName);
    }

    private final List<Notify> notifies = new CopyOnWriteArrayList<Notify>();

    public void register(Notify notify) {
        if (!notifies.contains(notify)) {
            notifies.add(notify);
        }
    }

    public void unRegister(Notify notify) {
        notifies.remove(notify);
    }

    /**
     * Tells the registered screens.
     */
    public void notifyViewUpdate(String viewName) {
        for (Notify notify : notifies) {
            notify.notifyViewUpdate(viewName);
        }
    }
}
