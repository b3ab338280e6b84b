package com.huawei.http;

import android.os.Handler;

import com.huawei.ecs.mtk.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file from an address to a path, on the caller's thread, and tells the handler the
 * outcome: message 10000 when the file is saved, -10000 when it is not.
 */
public class HttpDownLoader {
    private static final int DOWNLOAD_SUCCESS = 10000;

    private static final int DOWNLOAD_FAIL = -10000;

    private final Handler handler;

    private final String url;

    private final String path;

    public HttpDownLoader(Handler handler, String url, String path) {
        this.handler = handler;
        this.url = url;
        this.path = path;
    }

    /**
     * append: add to the file instead of replacing it.
     */
    public void download(boolean append) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(path), append)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            handler.sendEmptyMessage(DOWNLOAD_SUCCESS);
        } catch (IOException e) {
            Logger.error("eSpaceService", "download failed: " + e);
            handler.sendEmptyMessage(DOWNLOAD_FAIL);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
