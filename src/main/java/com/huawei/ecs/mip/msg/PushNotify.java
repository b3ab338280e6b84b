package com.huawei.ecs.mip.msg;

import com.huawei.ecs.mip.common.BaseMsg;

/**
 * A notice the push server sends by itself (command "PushNotify"): a message (type 1: count,
 * sender, "1" in at when the user is mentioned) or a call (other types, state 0 while it rings),
 * and whether the user's client is offline ("true").
 */
public class PushNotify extends BaseMsg {

    public static final String CMD = "PushNotify";

    public PushNotify(BaseMsg msg) {
        super(msg);
    }

    public String getUIIsOffline() {
        return getString("uiIsOffline");
    }

    public int getMessageType() {
        return getInt("messageType");
    }

    public int getState() {
        return getInt("state");
    }

    public String getFrom() {
        return getString("from");
    }

    public int getCount() {
        return getInt("count");
    }

    public String getAt() {
        return getString("at");
    }
}
