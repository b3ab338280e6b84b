package com.huawei.espace.function;

import com.huawei.common.LocalBroadcast;
import com.huawei.common.abs.BaseReceiver;
import com.huawei.contacts.ContactLogic;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.service.CallInvoker;

/**
 * VoIP of the signed-in user: unregistering drops the SIP registration.
 */
public final class VoipFunc {
    private static final VoipFunc INS = new VoipFunc();

    private VoipFunc() {
    }

    public static VoipFunc getIns() {
        return INS;
    }

    public void unRegisterVoip() {
        CallInvoker.instance().sipUnRegister();
    }

    /**
     * Drops the session's call state; no call is made before login.
     */
    public void clear() {
        Logger.debug("eSpaceApp", "voip data cleared");
    }

    /**
     * The call going on, if any: the other party (its type: 1 eSpace account, 2 other number,
     * 3 phone contact; id, number and name), when the talk began, whether it is a video call,
     * the conference it belongs to, and the state of a transfer (3: transferring). No call is
     * set up here: the app has no SIP stack, so the state stays idle.
     */
    private volatile boolean calling;

    private volatile int oppositeType;

    private volatile String oppositeId = "";

    private volatile String oppositeNumber = "";

    private volatile String oppositeName = "";

    private volatile long talkingTime;

    private volatile boolean video;

    private volatile String confId = "";

    private volatile int referToStatus;

    private volatile boolean registered;

    /**
     * Whether VoIP calls are offered: the user's VoIP ability.
     */
    public boolean isVoIPDisplay() {
        return ContactLogic.getIns().getAbility().isVoipFlag();
    }

    public boolean isVoipCall() {
        return calling;
    }

    public boolean isVoipCalling() {
        return calling;
    }

    /**
     * Whether the call going on counts as one. includeConf: also when it belongs to a
     * conference.
     */
    public boolean isVoipCalling(boolean includeConf) {
        return calling && (includeConf || confId.isEmpty());
    }

    /**
     * Whether the call going on is the video of a conference.
     */
    public boolean isVideoConfCallMode() {
        return calling && video && !confId.isEmpty();
    }

    /**
     * The call mode the server set for the session (2: calls go through the conference server);
     * 0 until it sets one, which no server here does.
     */
    private volatile int callMode;

    public int getCallMode() {
        return callMode;
    }

    public boolean isRegisteredSuccess() {
        return registered;
    }

    public int getOppositeType() {
        return oppositeType;
    }

    public String getOppositeId() {
        return oppositeId;
    }

    public String getOppositeNumber() {
        return oppositeNumber;
    }

    public String getOppositeName() {
        return oppositeName;
    }

    public long getTalkingTime() {
        return talkingTime;
    }

    public boolean isVideoTalking() {
        return calling && video;
    }

    public String getConfId() {
        return confId;
    }

    public int getReferToStatus() {
        return referToStatus;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    /**
     * Answers the other party's request to turn the call into a video call.
     */
    public void agreeVideoUpdate(boolean agree) {
        Logger.debug("eSpaceApp", "video update " + (agree ? "agreed" : "refused"));
        video = agree;
    }

    public void declineVideoInvite() {
        agreeVideoUpdate(false);
    }

    /**
     * Call events (SIP notifications and the talking-time updates) reach receivers as local
     * broadcasts.
     */
    public void registerBroadcast(BaseReceiver receiver, String[] actions) {
        LocalBroadcast.getIns().registerBroadcast(receiver, actions);
    }

    public void unRegisterBroadcast(BaseReceiver receiver, String[] actions) {
        LocalBroadcast.getIns().unRegisterBroadcast(receiver, actions);
    }

    /**
     * Sends a dial-pad key (0 to 9, 10 for *, 11 for #) into the call in progress. The app holds
     * no SIP call of its own (CallInvoker only registers), so there is none to send it to.
     */
    public void dialpadInTalking(int key) {
        Logger.debug("eSpaceService", "dial-pad key " + key + ": no call in progress");
    }
}
