package com.huawei.espace.data.constant;

/**
 * Values handed between screens in intents.
 */
public final class IntentData {

    /**
     * Where the app can be downloaded, shared when the server gives no upgrade address; none is
     * known to this build.
     */
    public static final String DOWNLOAD_URL = "";

    private IntentData() {
    }

    /**
     * The screen that opened the picture screens (sent as its ordinal in "from_activity").
     */
    public enum SourceAct {
        IM_CHAT,
        TOPIC_LIST,
        PUBNO_CHAT
    }
}
