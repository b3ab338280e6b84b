package com.huawei.svn.sdk.thirdpart.okhttp;

import java.io.IOException;

/**
 * Stand-in for the AnyOffice SDK's repackaged okhttp 2 Callback (the SDK is not available);
 * ExOkHttpUtil hands okhttp 3 results on to it.
 */
public interface Callback {

    void onFailure(Request request, IOException e);

    void onResponse(Response response) throws IOException;
}
