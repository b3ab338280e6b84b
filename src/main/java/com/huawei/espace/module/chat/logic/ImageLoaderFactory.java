package com.huawei.espace.module.chat.logic;

import com.huawei.ecs.mtk.log.Logger;

/**
 * Image loading of the chat screens; its cache of animated pictures is dropped on low memory.
 */
public final class ImageLoaderFactory {
    private static final ImageLoaderFactory INS = new ImageLoaderFactory();

    private ImageLoaderFactory() {
    }

    public static ImageLoaderFactory ins() {
        return INS;
    }

    /**
     * Drops the animated pictures; none are loaded until a chat shows one.
     */
    public void clearMovieCache() {
        Logger.debug("eSpaceApp", "movie cache cleared");
    }
}
