package com.huawei.http;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.uportal.TokenAndAutoStrategyEC6;

/**
 * HTTP requests to the UM cloud (files of messages). The token strategy is set at start.
 */
public final class HttpCloudHandler {
    private static final HttpCloudHandler INS = new HttpCloudHandler();

    private static TokenAndAutoStrategyEC6 strategy;

    private HttpCloudHandler() {
    }

    public static HttpCloudHandler ins() {
        return INS;
    }

    public static synchronized void configTokenAndAuthStrategyUportal(TokenAndAutoStrategyEC6 tokenStrategy) {
        strategy = tokenStrategy;
    }

    /**
     * Drops the session's requests; none are made before login.
     */
    public void clear() {
        Logger.debug("eSpaceApp", "cloud requests cleared");
    }
}
