package com.huawei.contacts;

import com.huawei.ecs.mtk.log.Logger;

/**
 * Results of contact searches; cleared when the session ends.
 */
public final class SearchCache {
    private static final SearchCache INS = new SearchCache();

    private SearchCache() {
    }

    public static SearchCache getIns() {
        return INS;
    }

    /**
     * Drops the cached entries; none are loaded before login.
     */
    public void clear() {
        Logger.debug("eSpaceApp", "SearchCache cleared");
    }
}
