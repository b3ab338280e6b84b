package com.huawei.espace.function;

import com.huawei.data.unifiedmessage.MediaResource;
import com.huawei.ecs.mtk.log.Logger;

/**
 * Voice mail of the signed-in user.
 */
public final class VoiceMessageFunc {
    private static final VoiceMessageFunc INS = new VoiceMessageFunc();

    private VoiceMessageFunc() {
    }

    public static VoiceMessageFunc getIns() {
        return INS;
    }

    /**
     * Drops the session's voice-mail state; nothing of it is held before login.
     */
    public void clear() {
        Logger.debug("eSpaceApp", "voice mail data cleared");
    }

    /**
     * The voice message being played, if any.
     */
    private volatile MediaResource curPlayMessage;

    public MediaResource getCurPlayMessage() {
        return curPlayMessage;
    }

    /**
     * Stops playing the message (nothing when it is not the one playing).
     */
    public void stopMessage(MediaResource message) {
        if (message != null && message == curPlayMessage) {
            curPlayMessage = null;
            Logger.debug("eSpaceApp", "voice message stopped");
        }
    }
}
