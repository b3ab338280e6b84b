package com.huawei.espace.extend.file.file.bean;

/**
 * A row of the file manager's category lists: its name and its icon.
 */
public class FileTypeBean {
    private final String fileName;

    private final int iconId;

    public FileTypeBean(String fileName, int iconId) {
        this.fileName = fileName;
        this.iconId = iconId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getIconId() {
        return iconId;
    }
}
