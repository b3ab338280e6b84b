package com.huawei.espace.extend.download;

/**
 * A file to download: its address and the local path it is saved to.
 */
public class DownloadFileData {
    private final String url;

    private final String filePath;

    public DownloadFileData(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }
}
