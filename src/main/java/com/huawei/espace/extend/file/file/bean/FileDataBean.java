package com.huawei.espace.extend.file.file.bean;

import java.io.Serializable;

/**
 * A file of the device as the file screens list it: its name, MIME type, path and size in bytes.
 */
public class FileDataBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String displayName;

    private String mimeType;

    private String path;

    private long size;

    public FileDataBean(String displayName, String mimeType, String path, long size) {
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.path = path;
        this.size = size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
