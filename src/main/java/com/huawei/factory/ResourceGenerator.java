package com.huawei.factory;

import com.huawei.data.unifiedmessage.MediaResource;

import java.io.File;

/**
 * Makes the message resource for a file of this device that is to be sent (a picture, a file...).
 */
public class ResourceGenerator {
    private final String path;

    /**
     * The kind of media, as MediaResource numbers it (3 picture, 4 file...).
     */
    private final int mediaType;

    public ResourceGenerator(String path, int mediaType) {
        this.path = path;
        this.mediaType = mediaType;
    }

    /**
     * The resource for the file, sent by account; duration is the length of a voice or video in
     * seconds, -1 for other media. Neither is kept: the callers share pictures and files, and the
     * IM service names the sender. Null when the file is not there.
     */
    public MediaResource parseMediaResource(String account, int duration) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return new LocalResource(mediaType, path);
    }

    private static class LocalResource extends MediaResource {
        private static final long serialVersionUID = 1L;

        LocalResource(int mediaType, String localPath) {
            this.mediaType = mediaType;
            this.localPath = localPath;
        }
    }
}
