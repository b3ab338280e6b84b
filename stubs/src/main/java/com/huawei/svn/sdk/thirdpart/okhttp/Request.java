package com.huawei.svn.sdk.thirdpart.okhttp;

/**
 * Stand-in for the AnyOffice SDK's repackaged okhttp 2 Request: wraps an okhttp 3 request.
 */
public class Request {

    private final okhttp3.Request request;

    public Request(okhttp3.Request request) {
        this.request = request;
    }
}
