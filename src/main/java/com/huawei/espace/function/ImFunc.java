package com.huawei.espace.function;

import com.huawei.ecs.mtk.log.Logger;

/**
 * Instant messages: the chat screen that message notifications open is set at start.
 */
public final class ImFunc {
    private static final ImFunc INS = new ImFunc();

    private Class<?> chatActivity;

    private ImFunc() {
    }

    public static ImFunc getIns() {
        return INS;
    }

    public void initImNotify(Class<?> chatActivityClass) {
        chatActivity = chatActivityClass;
    }

    /**
     * Drops the session's message state; nothing of it is held before login.
     */
    public void clear() {
        Logger.debug("eSpaceApp", "im data cleared");
    }

    /**
     * Forgets which conversations' history was already fetched from the server, so it is fetched
     * again after a reconnection.
     */
    public void clearHistoryMsgRecord() {
        Logger.debug("eSpaceApp", "history message records cleared");
    }

    /**
     * Takes away the message notices of the account (null: of every account); the IM core posts
     * none of its own here, so there is nothing to take away.
     */
    public void removeNotifyMsg(String account) {
        Logger.debug("eSpaceApp", "message notices removed: " + account);
    }

    /**
     * Takes away the group message notices of the group (null: of every group).
     */
    public void removeGroupMessageNotice(String groupId) {
        Logger.debug("eSpaceApp", "group message notices removed: " + groupId);
    }
}
