package com.huawei.espace.function;

import com.huawei.data.entity.RecentChatContact;
import com.huawei.ecs.mtk.log.Logger;

/**
 * Forwards chat messages picked in a chat, merged into one message. The chat screen that picks
 * them is not part of this app, so there are never any picked and nothing is sent.
 */
public final class MergeTransferFunc {
    private static final MergeTransferFunc INS = new MergeTransferFunc();

    private MergeTransferFunc() {
    }

    public static MergeTransferFunc getIns() {
        return INS;
    }

    /**
     * Sends the picked messages, merged, to the chat.
     */
    public void sendMergeMessage(RecentChatContact chatter) {
        Logger.info("eSpaceApp", "no chat messages picked to forward to "
                + (chatter == null ? null : chatter.getContactAccount()));
    }
}
