package com.huawei.data.unifiedmessage;

import android.net.Uri;

import java.io.File;
import java.io.Serializable;

/**
 * A media item (file, picture, voice) shared into a chat; handed on between screens as an extra.
 */
public class MediaResource implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The kind of media: 1 voice, 2 video, 3 picture, 4 file, 8 a card whose JSON is the original
     * content.
     */
    protected int mediaType;

    protected String originalContent;

    /**
     * The file on this device behind the media, when it is a local one.
     */
    protected String localPath;

    public int getMediaType() {
        return mediaType;
    }

    public String getOriginalContent() {
        return originalContent;
    }

    public String getLocalPath() {
        return localPath;
    }

    /**
     * How a message refers to a local file: its file uri.
     */
    public String toLocalString(String path) {
        return Uri.fromFile(new File(path)).toString();
    }
}
