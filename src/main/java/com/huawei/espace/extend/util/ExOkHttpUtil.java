package com.huawei.espace.extend.util;

import com.google.gson.Gson;
import com.huawei.espace.extend.common.api.ApiUtil;
import com.huawei.espace.extend.okhttp.OkHttpExCallBack;
import com.huawei.espace.extend.util.rsa.SafeKeyUtil;
import com.huawei.svn.sdk.thirdpart.okhttp.Callback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 海关接口的网络请求. Every API call is a POST to the API base address plus the given path; the
 * base comes from the system property {@link #BASE_PROPERTY} (default ApiUtil.bjCustoms_base).
 * Requests carry the caller's action as tag, so cancelUrlRequest(action) cancels them. Results
 * go to the caller's Callback on okhttp's thread.
 */
public class ExOkHttpUtil {

    /**
     * System property that gives the API base address, e.g. http://127.0.0.1:8090/UCC_eSpaceAPI.
     */
    public static final String BASE_PROPERTY = "customs.api.base";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static ExOkHttpUtil instance;

    private final OkHttpClient client = new OkHttpClient();

    private ExOkHttpUtil() {
    }

    public static synchronized ExOkHttpUtil getInstance() {
        if (instance == null) {
            instance = new ExOkHttpUtil();
        }
        return instance;
    }

    private static String apiUrl(String path) {
        return System.getProperty(BASE_PROPERTY, ApiUtil.bjCustoms_base) + path;
    }

    /**
     * Form body, each value RSA-encrypted with the app's public key.
     */
    public void postDataByFormBodyAndEncrypt(String tag, String url, Map<String, String> map, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.add(entry.getKey(), SafeKeyUtil.encryptDataByPubkey(entry.getValue()));
        }
        post(tag, url, builder.build(), callback);
    }

    /**
     * The material-list call: its values are single items, sent as the form body's are.
     */
    public void postDataByFormArrayBodyAndEncrypt(String tag, String url, Map<String, String> map, Callback callback) {
        postDataByFormBodyAndEncrypt(tag, url, map, callback);
    }

    /**
     * JSON object body, each value RSA-encrypted with the app's public key.
     */
    public void postDataByJsonAndEncrypt(String tag, String url, Map<String, String> map, Callback callback) {
        Map<String, String> encrypted = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            encrypted.put(entry.getKey(), SafeKeyUtil.encryptDataByPubkey(entry.getValue()));
        }
        post(tag, url, RequestBody.create(JSON, new Gson().toJson(encrypted)), callback);
    }

    /**
     * Form body with the values as they are.
     */
    public void postFormDataByPost(String tag, String url, Map<String, String> map, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        post(tag, url, builder.build(), callback);
    }

    /**
     * GET of a full address; the callback reads the body.
     */
    public void downloadFile(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new ExCallBack(callback));
    }

    /**
     * Cancels the queued and running requests sent under tag; their callers get onFailure.
     */
    public void cancelUrlRequest(String tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private void post(String tag, String url, RequestBody body, Callback callback) {
        Request request = new Request.Builder().url(apiUrl(url)).tag(tag).post(body).build();
        client.newCall(request).enqueue(new ExCallBack(callback));
    }

    /**
     * Hands okhttp's results on to the SDK-style callback and closes the response afterwards.
     */
    private static class ExCallBack implements OkHttpExCallBack {

        private final Callback callback;

        ExCallBack(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            callback.onFailure(new com.huawei.svn.sdk.thirdpart.okhttp.Request(call.request()), e);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            try {
                callback.onResponse(new com.huawei.svn.sdk.thirdpart.okhttp.Response(response));
            } finally {
                response.close();
            }
        }
    }
}
