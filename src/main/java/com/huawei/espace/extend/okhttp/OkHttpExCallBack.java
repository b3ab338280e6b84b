/*
 * Narrows OkHttp's Callback into one shared callback type by redeclaring both of its methods
 * unchanged.
 */
package com.huawei.espace.extend.okhttp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 统一自定义抽象回调类 Callback
 */
public interface OkHttpExCallBack extends Callback {
    /**
     * OkHttp calls this when the call is cancelled or no response is received.
     */
    @Override
    void onFailure(Call call, final IOException e);
    /**
     * Runs for any received response, including HTTP error statuses, so implementers must check
     * the status code themselves.
     */
    @Override
    void onResponse(Call call, final Response response) throws IOException;
}
