package com.huawei.reportstatistics.controller;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.reportstatistics.data.CapabilityEvent;
import com.huawei.reportstatistics.data.StatsEvent;

/**
 * Usage statistics. Whether they go to the configuration file is set at start.
 */
public final class EventReporter {
    private static final EventReporter INS = new EventReporter();

    private volatile boolean needSendToConfigFile;

    private EventReporter() {
    }

    public static EventReporter getIns() {
        return INS;
    }

    public void setNeedSendToConfigFile(boolean need) {
        needSendToConfigFile = need;
    }

    /**
     * Drops the session's events; none are recorded before login.
     */
    public void clear() {
        Logger.debug("eSpaceApp", "events cleared");
    }

    /**
     * Counts a user action; source is the screen (class) it was made on.
     */
    public void report(StatsEvent event, String source) {
        report(event, source, "");
    }

    /**
     * Counts a user action with what it was about (e.g. the host of a page opened).
     */
    public void report(StatsEvent event, String source, String detail) {
        Logger.debug("Stats", event + " on " + source + " " + detail);
    }

    /**
     * Records how long something took, in milliseconds, with what it was about.
     */
    public void report(CapabilityEvent event, long millis, String detail) {
        Logger.debug("Stats", event + " " + millis + "ms " + detail);
    }
}
