package com.huawei.espace.module.voicemail.logic;

/**
 * Voice message playing across screens: when a screen hands over to another on purpose
 * (activitySkip), the message playing goes on.
 */
public final class VoiceMessageLogic {
    private static volatile boolean activitySkip;

    private VoiceMessageLogic() {
    }

    public static boolean isActivitySkip() {
        return activitySkip;
    }

    public static void setActivitySkip(boolean skip) {
        activitySkip = skip;
    }
}
