package com.huawei.contacts;

import com.huawei.uportal.ConferenceAbilityEC6;

/**
 * What the IM server lets the user do, as its login reply gives it ("ability"); off when not
 * given.
 */
public class MyAbility {
    private boolean im;

    private boolean presence;

    private boolean discussGroup;

    private boolean circle;

    private boolean conference;

    private boolean constGroup;

    private boolean publicAccount;

    private boolean news;

    private boolean msgLog;

    private boolean serverCallLog;

    private boolean voip;

    private boolean golfMail;

    private boolean videoCall;

    private boolean normalPresence;

    private boolean versionHistory;

    /**
     * Whether every unified-message (file, picture, voice) service of the server is on.
     */
    private boolean allUm;

    /**
     * Whether the unified-message service (pictures, files, voice in chats) is on.
     */
    private boolean um;

    /**
     * The conference abilities of the server type in use; set at start.
     */
    private static ConferenceAbilityEC6 conferenceAbility;

    public static synchronized void configConferenceAbility(ConferenceAbilityEC6 ability) {
        conferenceAbility = ability;
    }

    public boolean isAllUmAbility() {
        return allUm;
    }

    public boolean isUmAbility() {
        return um;
    }

    public boolean isIMAbility() {
        return im;
    }

    public boolean isPresenceAbility() {
        return presence;
    }

    public boolean isDiscussGroupAbility() {
        return discussGroup;
    }

    public boolean isCircleEnable() {
        return circle;
    }

    public boolean isConferenceAbility() {
        return conference;
    }

    public boolean isConstGroupAbility() {
        return constGroup;
    }

    public boolean isPublicAccountEnable() {
        return publicAccount;
    }

    public boolean isNews() {
        return news;
    }

    public boolean isMsgLogAbility() {
        return msgLog;
    }

    public boolean isServerCallLogAbility() {
        return serverCallLog;
    }

    public boolean isVoipFlag() {
        return voip;
    }

    /**
     * Whether the user may set his presence (online, busy, do not disturb, away).
     */
    public boolean isNormalPresenceAbility() {
        return normalPresence;
    }

    /**
     * Whether the server offers the app's version history.
     */
    public boolean isVersionHistoryEnable() {
        return versionHistory;
    }

    /**
     * Whether the user may make video calls.
     */
    public boolean isVideoCallAbility() {
        return videoCall;
    }

    public boolean isSupportGolfMail() {
        return golfMail;
    }
}
