/*
 * Callback that receives the number of bytes downloaded so far and the total expected length.
 */
package com.huawei.espace.extend.download;

/**
 * @Description: 文件下载进度回调
 */
public interface DownFileProgressListener {

    void onProgress(long progress, long max);
}
