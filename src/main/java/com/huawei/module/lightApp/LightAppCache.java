package com.huawei.module.lightApp;

/**
 * The light apps (conference micro apps) the IM server gives the user, whose pages open in the
 * light-app screen. The IM server of this deployment gives none.
 */
public final class LightAppCache {
    private static final LightAppCache INS = new LightAppCache();

    private LightAppCache() {
    }

    public static LightAppCache getIns() {
        return INS;
    }

    /**
     * Whether the address is the page of one of the user's light apps.
     */
    public boolean isLightappUrl(String url) {
        return false;
    }
}
