package com.huawei.svn.sdk.thirdpart.okhttp;

import okhttp3.ResponseBody;

/**
 * Stand-in for the AnyOffice SDK's repackaged okhttp 2 Response: wraps an okhttp 3 response.
 */
public class Response {

    private final okhttp3.Response response;

    public Response(okhttp3.Response response) {
        this.response = response;
    }

    /**
     * HTTP status 2xx.
     */
    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public ResponseBody body() {
        return response.body();
    }
}
