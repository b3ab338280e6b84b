/*
 * Sends four HB requests through ExOkHttpUtil's form-body posting calls and turns each outcome
 * into a sendIntentData call. Each call carries the request name, the caller's typeClass, a status
 * of 1000 for success or 1001 for failure, and either a decoded payload or a message. Each
 * response callback checks in order the HTTP status, the envelope code 200, a non-empty data
 * field, and finally the decrypted result; the first check that fails sends 1001 and returns.
 * Exceptions thrown while reading, decrypting or parsing are caught and reported as the generic
 * failure text, so the caller gets a 1001 result instead of an unhandled error.
 */
package com.huawei.espace.extend.hb.module;

import android.content.Context;

import com.braralio.dfht.customs.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.espace.extend.base.BaseInterManager;
import com.huawei.espace.extend.common.send.InterDataDealBean;
import com.huawei.espace.extend.hb.bean.HBDetailBean;
import com.huawei.espace.extend.hb.bean.HBListBean;
import com.huawei.espace.extend.hb.bean.HBPermissionBean;
import com.huawei.espace.extend.hb.bean.HBResourceBean;
import com.huawei.espace.extend.util.EmptyUtil;
import com.huawei.espace.extend.util.ExOkHttpUtil;
import com.huawei.espace.extend.util.JsonUtil;
import com.huawei.espace.extend.util.rsa.SafeKeyUtil;
import com.huawei.svn.sdk.thirdpart.okhttp.Callback;
import com.huawei.svn.sdk.thirdpart.okhttp.Request;
import com.huawei.svn.sdk.thirdpart.okhttp.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * HB 模块相关的接口集合类
 */

public class HBInterManager extends BaseInterManager{

    /**
     * 获取任务列表
     */
    public static void getUserTasksList(final Context context, final String typeClass, Map<String, String> map) {
        // The failure text is resolved before the request so the callbacks can use it as a
        // captured final value; every 1001 result except a server-supplied message carries it.
        final String failMsg = context.getResources().getString(R.string.tips_loadDataFail);
        // The request name is also the result key passed to sendIntentData. HBChangeFragment's
        // receiver listens for this same string as its action and matches typeClass against the
        // intent's class extra, so the spellings must stay identical.
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.hb.getUserTasksList", "", map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A transport failure, where no response arrives at all, reports the generic load
                // failure.
                sendIntentData(context, typeClass, "com.dfht.hb.getUserTasksList", 1001, failMsg);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    // A non-2xx HTTP status is treated like a transport failure, and the body is
                    // not read.
                    if (!response.isSuccessful()) {
                        sendIntentData(context, typeClass, "com.dfht.hb.getUserTasksList", 1001, failMsg);
                        return;
                    }
                    // The body is read once as text and parsed into the envelope whose code,
                    // message and data fields drive the branches below.
                    InterDataDealBean interDataDealBean = JsonUtil.fromJson(response.body().string(), InterDataDealBean.class);
                    // 200 here is the server's envelope code, separate from the HTTP status
                    // checked above.
                    if (interDataDealBean.getCode() == 200) {
                        // A 200 envelope without data still counts as a failure, since there is
                        // nothing to decrypt.
                        if (EmptyUtil.isEmpty(interDataDealBean.getData())) {
                            sendIntentData(context, typeClass, "com.dfht.hb.getUserTasksList", 1001, failMsg);
                            return;
                        }
                        // The data field is decrypted and parsed into HBListBean in one step; a
                        // null result means that step produced nothing usable.
                        HBListBean hbListBean = JsonUtil.decryptAndFromJson(interDataDealBean.getData(), HBListBean.class);
                        if (hbListBean == null) {// 获取失败
                            sendIntentData(context, typeClass, "com.dfht.hb.getUserTasksList", 1001, failMsg);
                            return;
                        }
                        // Success carries the HBListBean itself as the payload, which the list
                        // fragment casts back from the result object.
                        sendIntentData(context, typeClass, "com.dfht.hb.getUserTasksList", 1000, hbListBean);
                    } else {
                        // For a non-200 envelope the server's own message is forwarded instead of
                        // the local failure text.
                        sendIntentData(context, typeClass, "com.dfht.hb.getUserTasksList", 1001, interDataDealBean.getMessage());
                    }
                } catch (Exception e) {
                    // Exceptions from reading, decrypting or parsing all end in the generic
                    // failure.
                    sendIntentData(context, typeClass, "com.dfht.hb.getUserTasksList", 1001, failMsg);
                }

            }
        });
    }

    /**
     * 获取任务详情
     */
    public static void resourceDetail(final Context context, final String typeClass, Map<String, String> map) {
        // Same flow as getUserTasksList, but the decrypted data becomes an HBDetailBean and
        // results are keyed by the resourceDetail request name.
        final String failMsg = context.getResources().getString(R.string.tips_loadDataFail);
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.hb.resourceDetail", "", map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                sendIntentData(context, typeClass, "com.dfht.hb.resourceDetail", 1001, failMsg);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        sendIntentData(context, typeClass, "com.dfht.hb.resourceDetail", 1001, failMsg);
                        return;
                    }
                    InterDataDealBean interDataDealBean = JsonUtil.fromJson(response.body().string(), InterDataDealBean.class);
                    if (interDataDealBean.getCode() == 200) {
                        if (EmptyUtil.isEmpty(interDataDealBean.getData())) {
                            sendIntentData(context, typeClass, "com.dfht.hb.resourceDetail", 1001, failMsg);
                            return;
                        }
                        HBDetailBean hbDetailBean = JsonUtil.decryptAndFromJson(interDataDealBean.getData(), HBDetailBean.class);
                        if (hbDetailBean == null) {// 获取失败
                            sendIntentData(context, typeClass, "com.dfht.hb.resourceDetail", 1001, failMsg);
                            return;
                        }
                        sendIntentData(context, typeClass, "com.dfht.hb.resourceDetail", 1000, hbDetailBean);
                    } else {
                        sendIntentData(context, typeClass, "com.dfht.hb.resourceDetail", 1001, interDataDealBean.getMessage());
                    }
                } catch (Exception e) {
                    sendIntentData(context, typeClass, "com.dfht.hb.resourceDetail", 1001, failMsg);
                }

            }
        });
    }

    /**
     * 查询当前账号的权限
     */
    public static void isNotZongShu(final Context context, final String typeClass, Map<String, String> map) {
        final String failMsg = context.getResources().getString(R.string.tips_loadDataFail);
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.hb.isNotZongShu", "", map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                sendIntentData(context, typeClass, "com.dfht.hb.isNotZongShu", 1001, failMsg);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        sendIntentData(context, typeClass, "com.dfht.hb.isNotZongShu", 1001, failMsg);
                        return;
                    }
                    InterDataDealBean interDataDealBean = JsonUtil.fromJson(response.body().string(), InterDataDealBean.class);
                    if (interDataDealBean.getCode() == 200) {
                        if (EmptyUtil.isEmpty(interDataDealBean.getData())) {
                            sendIntentData(context, typeClass, "com.dfht.hb.isNotZongShu", 1001, failMsg);
                            return;
                        }
                        // Unlike the other requests, success also needs the permission bean's own
                        // code to be 0; any other code reports the no-data-for-this-account text
                        // rather than the generic failure.
                        HBPermissionBean hbPermissionBean = JsonUtil.decryptAndFromJson(interDataDealBean.getData(), HBPermissionBean.class);
                        if(hbPermissionBean.getCode() != 0){
                            sendIntentData(context, typeClass, "com.dfht.hb.isNotZongShu", 1001, context.getResources().getString(R.string.tips_theAccountNoData));
                            return;
                        }
                        sendIntentData(context, typeClass, "com.dfht.hb.isNotZongShu", 1000, hbPermissionBean);
                    } else {
                        sendIntentData(context, typeClass, "com.dfht.hb.isNotZongShu", 1001, interDataDealBean.getMessage());
                    }
                } catch (Exception e) {
                    sendIntentData(context, typeClass, "com.dfht.hb.isNotZongShu", 1001, failMsg);
                }

            }
        });
    }


    /**
     * 获取素材资料
     */
    public static void resourceMaterialDetail(final Context context, final String typeClass, Map<String, String> map) {
        // This request reports failures with the file-resource text and posts through the array
        // form-body variant of the HTTP helper.
        final String failMsg = context.getResources().getString(R.string.tips_getFileResourceFail);
        ExOkHttpUtil.getInstance().postDataByFormArrayBodyAndEncrypt("com.dfht.hb.resourceMaterialDetail", "", map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                sendIntentData(context, typeClass, "com.dfht.hb.resourceMaterialDetail", 1001, failMsg);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        sendIntentData(context, typeClass, "com.dfht.hb.resourceMaterialDetail", 1001, failMsg);
                        return;
                    }
                    InterDataDealBean interDataDealBean = JsonUtil.fromJson(response.body().string(), InterDataDealBean.class);
                    if (interDataDealBean.getCode() == 200) {
                        if (EmptyUtil.isEmpty(interDataDealBean.getData())) {
                            sendIntentData(context, typeClass, "com.dfht.hb.resourceMaterialDetail", 1001, failMsg);
                            return;
                        }
                        // Decryption and parsing are separate here because the payload is a JSON
                        // array: the private-key decrypt yields text, and Gson needs a TypeToken
                        // to keep the List element type HBResourceBean at runtime.
                        String mapResult = SafeKeyUtil.decryptDataByPriKey(interDataDealBean.getData());
                        List<HBResourceBean> list = new Gson().fromJson(mapResult, new TypeToken<List<HBResourceBean>>() {
                        }.getType());
                        // A null list means the decrypted text parsed to nothing; an empty list
                        // still passes this check and is sent as a success.
                        if (list == null) {// 获取失败
                            sendIntentData(context, typeClass, "com.dfht.hb.resourceMaterialDetail", 1001, failMsg);
                            return;
                        }
                        sendIntentData(context, typeClass, "com.dfht.hb.resourceMaterialDetail", 1000, list);
                    } else {
                        sendIntentData(context, typeClass, "com.dfht.hb.resourceMaterialDetail", 1001, interDataDealBean.getMessage());
                    }
                } catch (Exception e) {
                    sendIntentData(context, typeClass, "com.dfht.hb.resourceMaterialDetail", 1001, failMsg);
                }

            }
        });
    }
}
