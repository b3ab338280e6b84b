/*
 * Sends three requests through the shared ExOkHttpUtil client and reports each outcome
 * asynchronously to InterDataSendUtil.sendReceiverMsg, with the caller's typeClass, a fixed action
 * string and an InterDataSendBean. Code 1000 carries the payload. Code 1001 carries the server's
 * message when the reply parses but its code is not 200; otherwise it carries a localized failure
 * text for network errors, HTTP errors, empty data and exceptions. The methods differ in body
 * format and payload handling: the first posts a form and decrypts the data with SafeKeyUtil, the
 * second posts JSON and decodes Base64 text as GBK, and the third posts JSON and forwards the data
 * unchanged.
 */
package com.huawei.espace.extend.work.module;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.common.api.ApiUtil;
import com.huawei.espace.extend.common.send.InterDataDealBean;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.common.send.InterDataSendUtil;
import com.huawei.espace.extend.util.EmptyUtil;
import com.huawei.espace.extend.util.ExOkHttpUtil;
import com.huawei.espace.extend.util.JsonUtil;
import com.huawei.espace.extend.util.rsa.SafeKeyUtil;
import com.huawei.svn.sdk.thirdpart.okhttp.Callback;
import com.huawei.svn.sdk.thirdpart.okhttp.Request;
import com.huawei.svn.sdk.thirdpart.okhttp.Response;

import java.io.IOException;
import java.util.Map;

/**
 * 第三方接口 请求调用类
 */
public class WorkInterManager {

    /**
     * 获取海关数据方法
     *
     * @param context
     * @param typeClass
     * @param params
     */
    public static void getCustomsListSata(final Context context, final String typeClass, final Map<String, String> params) {

        // Resolved before the request is sent and captured by the callback, which uses it for
        // every failure except a non-200 server code.
        final String failMsg = context.getResources().getString(R.string.tips_getCustomsUrlListFail);
        // mType is passed to the HTTP helper and repeated in every reply sent to typeClass.
        final String mType = "com.dfht.getPersonnelDistribution";

        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt(mType, ApiUtil.getPersonnelDistribution, params, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Transport failures such as no connection or a timeout end here with the generic
                // failure text.
                InterDataSendUtil.sendReceiverMsg(context, typeClass, mType, new InterDataSendBean(1001, failMsg));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, mType, new InterDataSendBean(1001, failMsg));

                        return;
                    }

                    // Any exception thrown while reading, parsing or decrypting falls to the catch
                    // block and is reported as 1001 with failMsg.
                    String responseStr = response.body().string();

                    InterDataDealBean bean = JsonUtil.fromJson(responseStr, InterDataDealBean.class);
                    int resultCode = bean.getCode();
                    String resultMsg = bean.getMessage();

                    // A parsed reply whose code is not 200 passes the server's own message to the
                    // caller instead of failMsg.
                    if (resultCode != 200) {
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, mType, new InterDataSendBean(1001, resultMsg));

                        return;
                    }

                    // Empty data counts as a failure even when the server returned 200.
                    if (EmptyUtil.isEmpty(bean.getData())) {
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, mType, new InterDataSendBean(1001, failMsg));

                        return;
                    }


                    // The data is decrypted with SafeKeyUtil's private key, and the plaintext is
                    // sent as the 1000 payload.
                    String decodeStr = SafeKeyUtil.decryptDataByPriKey(bean.getData());
                    InterDataSendUtil.sendReceiverMsg(context, typeClass, mType, new InterDataSendBean(1000, decodeStr));

                } catch (Exception e) {
                    InterDataSendUtil.sendReceiverMsg(context, typeClass, mType, new InterDataSendBean(1001, failMsg));

                }

            }
        });

    }

    /**
     * 北京业务  加载数据
     *
     * @param context
     * @param typeClass
     * @param params
     */
    public static void getBjAllShowData(final Context context, final String typeClass, final Map<String, String> params) {
        final String mType = "com.dfht.bjCustoms.getShowData";

        final String failMsg = context.getResources().getString(R.string.tips_loadDataFail);

        // Unlike getCustomsListSata, params go as a JSON body, and the reply data is Base64 text
        // rather than ciphertext.
        ExOkHttpUtil.getInstance().postDataByJsonAndEncrypt(mType, ApiUtil.bjCustoms_getShowData, params, new Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                InterDataSendUtil.sendReceiverMsg(context, typeClass, mType, new InterDataSendBean(1001, failMsg));

            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, mType, new InterDataSendBean(1001, failMsg));

                        return;
                    }

                    String str = response.body().string();

                    InterDataDealBean bean = JsonUtil.fromJson(str, InterDataDealBean.class);

                    int resultCode = bean.getCode();
                    String resultMsg = bean.getMessage();
                    if (resultCode != 200) {
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, mType, new InterDataSendBean(1001, resultMsg));

                        return;
                    }

                    if (EmptyUtil.isEmpty(bean.getData())) {
                        //数据为空时，回调错误信息
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, mType, new InterDataSendBean(1001, failMsg));

                        return;
                    }


                    //gbk 转码
                    String decodeStr = new String(Base64.decode(bean.getData(), Base64.DEFAULT), "GBK");

                    // A payload that decodes to an empty string is also reported as a load
                    // failure.
                    if (TextUtils.isEmpty(decodeStr)) {
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, mType, new InterDataSendBean(1001, failMsg));

                        return;
                    }


                    InterDataSendUtil.sendReceiverMsg(context, typeClass, mType, new InterDataSendBean(1000, decodeStr));

                } catch (Exception e) {
                    InterDataSendUtil.sendReceiverMsg(context, typeClass, mType, new InterDataSendBean(1001, failMsg));

                }
            }
        });

    }

    /**
     * 北京业务  保存数据
     *
     * @param context
     * @param typeClass
     * @param params
     */
    public static void updateBjEditData(final Context context, final String typeClass, Map<String, String> params) {

        // Uses the post-failure text, not the load-failure text used by getBjAllShowData.
        final String failMsg = context.getResources().getString(R.string.tips_postDataFail);

        final String mType = "com.dfht.bjcustoms.upLoadData";

        // Same encrypted JSON post as getBjAllShowData, sent to the upload endpoint; params need
        // not be final because the callback never reads it.
        ExOkHttpUtil.getInstance().postDataByJsonAndEncrypt(mType, ApiUtil.bjCustoms_uploadEditData, params, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                InterDataSendUtil.sendReceiverMsg(context, typeClass, mType, new InterDataSendBean(1001, failMsg));

            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, mType, new InterDataSendBean(1001, failMsg));

                        return;
                    }

                    String resultStr = response.body().string();
                    InterDataDealBean bean = JsonUtil.fromJson(resultStr, InterDataDealBean.class);

                    int resultCode = bean.getCode();
                    String resultMsg = bean.getMessage();
                    if (resultCode != 200) {
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, mType, new InterDataSendBean(1001, resultMsg));

                        return;
                    }

                    // No empty check here: once the code is 200, the data is forwarded as a
                    // success whatever it holds.
                    InterDataSendUtil.sendReceiverMsg(context, typeClass, mType, new InterDataSendBean(1000, bean.getData()));

                } catch (Exception e) {
                    InterDataSendUtil.sendReceiverMsg(context, typeClass, mType, new InterDataSendBean(1001, failMsg));

                }
            }
        });

    }

}
