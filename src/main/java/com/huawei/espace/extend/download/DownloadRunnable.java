/*
 * Downloads the URL of one DownloadFileData through ExOkHttpUtil and writes the response body to
 * that object's file path. It reports the running byte count to the listener after each chunk.
 * Network errors, non-success HTTP codes and exceptions thrown while starting the request each
 * become an InterDataSendBean with code 1001. That bean is sent through InterDataSendUtil under
 * the download action, addressed by the context's class name. No message is sent from here on
 * success; only the progress callbacks report it.
 */
package com.huawei.espace.extend.download;

import android.content.Context;

import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.common.send.InterDataSendUtil;
import com.huawei.espace.extend.util.ExOkHttpUtil;
import com.huawei.svn.sdk.thirdpart.okhttp.Callback;
import com.huawei.svn.sdk.thirdpart.okhttp.Request;
import com.huawei.svn.sdk.thirdpart.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @Description: 文件下载线程
 */
public class DownloadRunnable implements Runnable{
    private DownloadFileData fileData;
    private Context context;
    private DownFileProgressListener listener;
    /**
     * Action string attached to every failure message, so receivers have to match it exactly.
     */
    private final String ACTION_DOWN = "com.dfht.file.download";

    public DownloadRunnable(DownloadFileData fileData, Context context, DownFileProgressListener listener) {
        this.fileData = fileData;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            final ExOkHttpUtil okHttpUtil = ExOkHttpUtil.getInstance();
            okHttpUtil.downloadFile(fileData.getUrl(), new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // 1001: 下载失败
                    InterDataSendBean bean = new InterDataSendBean(1001, e.getMessage());
                    InterDataSendUtil.sendReceiverMsg(context, context.getClass().getName(), ACTION_DOWN, bean);
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    if (!response.isSuccessful()) {
                        // 1001: 下载失败
                        InterDataSendBean bean = new InterDataSendBean(1001, response.code() + " " + response.message());
                        InterDataSendUtil.sendReceiverMsg(context, context.getClass().getName(), ACTION_DOWN, bean);
                        return;
                    }
                    InputStream is = response.body().byteStream();
                    OutputStream os = new FileOutputStream(new File(fileData.getFilePath()));
                    try {
                        byte[] buff = new byte[1024];
                        int length = 0;
                        int progress = 0;
                        // OkHttp returns -1 here when the length is unknown, and in that case
                        // listeners receive max = -1.
                        long max = response.body().contentLength();
                        while((length = is.read(buff)) != -1) {
                            os.write(buff, 0, length);
                            // Example: for a 2500-byte body, reads of 1024, 1024 and 452 bytes
                            // report 1024, 2048 and 2500. The real chunk sizes depend on what
                            // read() returns.
                            progress = progress + length;
                            listener.onProgress(progress, max);
                        }
                        os.flush();
                    } finally {
                        // Closing the file in finally releases it even if a write or a listener
                        // call throws, but that IOException still propagates out of onResponse and
                        // is not turned into a 1001 message.
                        os.close();
                    }
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown directly by getInstance or downloadFile, not
            // exceptions raised inside the callback methods.
            e.printStackTrace();
            // 1001: 下载失败
            InterDataSendBean bean = new InterDataSendBean(1001, e.getMessage());
            InterDataSendUtil.sendReceiverMsg(context, context.getClass().getName(), ACTION_DOWN, bean);
        }
    }
}
