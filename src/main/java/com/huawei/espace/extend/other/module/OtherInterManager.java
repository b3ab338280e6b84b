/*
 * Sends form requests to the server and reports each outcome back to the caller as a result tagged
 * with the caller's class name (typeClass) and an action string, using 1000 for success and 1001
 * for failure. Each public method starts an asynchronous post through ExOkHttpUtil and does all
 * its work in the OkHttp callback. Four of the methods post encrypted forms and read an
 * InterDataDealBean envelope: a code of 200, then non-empty data, then decryption. The scan-login
 * method instead posts a plain form and reads the code from raw JSON. The class keeps no state, so
 * calls are independent and may overlap.
 */
package com.huawei.espace.extend.other.module;

import android.content.Context;
import android.text.TextUtils;

import com.braralio.dfht.customs.R;
import com.google.gson.Gson;
import com.huawei.espace.extend.appversion.bean.AppUpdateBean;
import com.huawei.espace.extend.base.BaseInterManager;
import com.huawei.espace.extend.common.api.ApiUtil;
import com.huawei.espace.extend.common.send.InterDataDealBean;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.common.send.InterDataSendUtil;
import com.huawei.espace.extend.dialog.bean.ImageTextDialogBean;
import com.huawei.espace.extend.util.EmptyUtil;
import com.huawei.espace.extend.util.ExOkHttpUtil;
import com.huawei.espace.extend.util.JsonUtil;
import com.huawei.espace.extend.util.LogUtil;
import com.huawei.espace.extend.util.rsa.SafeKeyUtil;
import com.huawei.espace.extend.work.bean.UrlWhiteListBean;
import com.huawei.svn.sdk.thirdpart.okhttp.Callback;
import com.huawei.svn.sdk.thirdpart.okhttp.Request;
import com.huawei.svn.sdk.thirdpart.okhttp.Response;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：接口调用管理器
 */

public class OtherInterManager extends BaseInterManager {

    /**
     * 获取图片文字弹框数据
     *
     * @param context
     * @param typeClass
     * @param map
     */
    public static void getImgMsgDialogData(final Context context, final String typeClass, Map<String, String> map) {
        // The failure text is read from resources on the calling thread before the request starts,
        // so every failure branch in the callback reuses the same string.
        final String failMsg = context.getResources().getString(R.string.tips_loadDataFail);

        // The action string is both passed to the request and attached to every result, so a
        // receiver can tell this call's replies from those of the other methods.
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.appLoad.ImageTextDialog", ApiUtil.other_appLoad_imageTextDialog, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException arg1) {
                //异常
                sendIntentData(context, typeClass, "com.dfht.appLoad.ImageTextDialog", 1001, failMsg);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    // A non-2xx HTTP status goes to the else branch with failMsg, while business
                    // errors arrive with a 2xx status and are checked through the envelope code
                    // below.
                    if (response.isSuccessful()) {
                        //请求成功
                        String result = response.body().string();
                        InterDataDealBean interDataDealBean = JsonUtil.fromJson(result, InterDataDealBean.class);
                        // When the envelope code is not 200, the server's own message is forwarded
                        // instead of failMsg, so the caller sees the server's wording.
                        if (interDataDealBean.getCode() != 200) {
                            sendIntentData(context, typeClass, "com.dfht.appLoad.ImageTextDialog", 1001, interDataDealBean.getMessage());
                            return;
                        }
                        // Empty data ends the call with failMsg before any decryption is
                        // attempted.
                        if (EmptyUtil.isEmpty(interDataDealBean.getData())) {
                            sendIntentData(context, typeClass, "com.dfht.appLoad.ImageTextDialog", 1001, failMsg);
                            return;
                        }

                        //解密，再次转换
                        ImageTextDialogBean imageTextDialogBean = JsonUtil.decryptAndFromJson(interDataDealBean.getData(), ImageTextDialogBean.class);
                        // A successful decrypt is not enough: only a bean whose own state flag is
                        // true is treated as success, and the whole bean becomes the 1000 payload.
                        if (imageTextDialogBean.isState()) {
                            //成功
                            sendIntentData(context, typeClass, "com.dfht.appLoad.ImageTextDialog", 1000, imageTextDialogBean);
                        } else {
                            //失败
                            sendIntentData(context, typeClass, "com.dfht.appLoad.ImageTextDialog", 1001, failMsg);
                        }

                    } else {
                        //请求失败
                        sendIntentData(context, typeClass, "com.dfht.appLoad.ImageTextDialog", 1001, failMsg);
                    }
                } catch (Exception e) {
                    //异常
                    sendIntentData(context, typeClass, "com.dfht.appLoad.ImageTextDialog", 1001, failMsg);
                }

            }

        });
    }

    /**
     * 获取H5拦截白名单url数据
     *
     * @param context
     * @param typeClass
     * @param map
     */
    public static void getH5InterceptUrlData(final Context context, final String typeClass, Map<String, String> map) {
        // This uses a different failure string from the dialog request, so the two failures show
        // different wording to the user.
        final String failMsg = context.getResources().getString(R.string.tips_getDataFail);

        // The same action string is used on every branch below, so callers listen for it alone to
        // get both success and failure.
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.h5.urlWhiteList", "", map, new Callback() {
            @Override
            public void onFailure(Request request, IOException arg1) {
                //异常
                sendIntentData(context, typeClass, "com.dfht.h5.urlWhiteList", 1001, failMsg);
            }

            // Any exception in the body, including a parse failure or a null envelope causing a
            // NullPointerException at getCode, falls into the catch block and is reported with
            // failMsg.
            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        //请求成功
                        String result = response.body().string();
                        InterDataDealBean interDataDealBean = JsonUtil.fromJson(result, InterDataDealBean.class);
                        if (interDataDealBean.getCode() != 200) {
                            sendIntentData(context, typeClass, "com.dfht.h5.urlWhiteList", 1001, interDataDealBean.getMessage());
                            return;
                        }
                        if (EmptyUtil.isEmpty(interDataDealBean.getData())) {
                            sendIntentData(context, typeClass, "com.dfht.h5.urlWhiteList", 1001, failMsg);
                            return;
                        }

                        //解密，再次转换
                        UrlWhiteListBean urlWhiteListBean = JsonUtil.decryptAndFromJson(interDataDealBean.getData(), UrlWhiteListBean.class);
                        // A null result from decryptAndFromJson is reported as a failure here
                        // rather than handed to the caller.
                        if (urlWhiteListBean == null) {// 获取失败
                            sendIntentData(context, typeClass, "com.dfht.h5.urlWhiteList", 1001, failMsg);
                            return;
                        }

                        //成功
                        sendIntentData(context, typeClass, "com.dfht.h5.urlWhiteList", 1000, urlWhiteListBean);

                        // The list is logged only after the success result has been sent, and it
                        // is serialized a second time with Gson just for the log line.
                        LogUtil.showDebugLog("白名单数据--" + new Gson().toJson(urlWhiteListBean));
                    } else {
                        //请求失败
                        sendIntentData(context, typeClass, "com.dfht.h5.urlWhiteList", 1001, failMsg);
                    }
                } catch (Exception e) {
                    //异常
                    sendIntentData(context, typeClass, "com.dfht.h5.urlWhiteList", 1001, failMsg);
                }
            }
        });
    }

    /**
     * Unlike the other encrypted calls, this one hands the caller the decrypted text itself rather
     * than a parsed bean, so the receiver must parse it.
     */
    public static void getCustomsListSata(final Context context, final String typeClass, Map<String, String> map) {
        final String failMsg = context.getResources().getString(R.string.tips_getCustomsUrlListFail);
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.getPersonnelDistribution", ApiUtil.getPersonnelDistribution, map, new com.huawei.svn.sdk.thirdpart.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException arg1) {
                //异常
                InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getPersonnelDistribution", new InterDataSendBean(1001, failMsg));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        InterDataDealBean interDataDealBean = JsonUtil.fromJson(result, InterDataDealBean.class);
                        if (interDataDealBean.getCode() != 200) {
                            //服务端返回错误信息
                            InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getPersonnelDistribution", new InterDataSendBean(1001, interDataDealBean.getMessage()));
                            return;
                        }
                        if (EmptyUtil.isEmpty(interDataDealBean.getData())) {
                            //服务端返回data为空
                            InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getPersonnelDistribution", new InterDataSendBean(1001, failMsg));
                            return;
                        }
                        //解密
                        String data = interDataDealBean.getData();
                        // Decryption is done directly with SafeKeyUtil, not through
                        // decryptAndFromJson, so the value stays a String. A decryption exception
                        // is caught below and reported as 1001.
                        data = SafeKeyUtil.decryptDataByPriKey(data);
                        // The full decrypted payload is written to the debug log before it is sent
                        // on.
                        LogUtil.showDebugLog("工作台的数据--" + data);

                        //成功
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getPersonnelDistribution", new InterDataSendBean(1000, data));

                    } else {
                        //请求失败
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getPersonnelDistribution", new InterDataSendBean(1001, failMsg));
                    }
                } catch (Exception e) {
                    //异常
                    InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getPersonnelDistribution", new InterDataSendBean(1001, failMsg));
                }
            }
        });
    }

    /**
     * 获取应用更新-版本号
     *
     * @param context    上下文
     * @param typsClass  当前类的全名
     * @param formEntity 参数数据
     */
    public static void getAppUpdateVersionData(final Context context, final String typsClass, final Map<String, String> formEntity) {
        // The caller-supplied name arrives here as typsClass and is passed through unchanged as
        // the result's target, the same way typeClass is used in the other methods.
        final String failMsg = context.getResources().getString(R.string.tips_loadDataFail);
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.app.updateVersion", ApiUtil.other_app_updateVersion, formEntity, new Callback() {
            @Override
            public void onFailure(Request request, IOException arg1) {
                //异常
                InterDataSendUtil.sendReceiverMsg(context, typsClass, "com.dfht.app.updateVersion", new InterDataSendBean(1001, failMsg));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        //请求成功
                        String result = response.body().string();
                        InterDataDealBean interDataDealBean = JsonUtil.fromJson(result, InterDataDealBean.class);
                        if (interDataDealBean.getCode() != 200) {
                            //服务端返回错误信息
                            InterDataSendUtil.sendReceiverMsg(context, typsClass, "com.dfht.app.updateVersion", new InterDataSendBean(1001, interDataDealBean.getMessage()));
                            return;
                        }
                        // TextUtils.isEmpty treats both null and "" as empty, so either one ends
                        // the call with failMsg.
                        if (TextUtils.isEmpty(interDataDealBean.getData())) {
                            //服务端返回data为空
                            InterDataSendUtil.sendReceiverMsg(context, typsClass, "com.dfht.app.updateVersion", new InterDataSendBean(1001, failMsg));
                            return;
                        }

                        //解密，再次转换
                        AppUpdateBean appUpdateBean = JsonUtil.decryptAndFromJson(interDataDealBean.getData(), AppUpdateBean.class);
                        // A null bean after decryption is reported with failMsg, and only a
                        // non-null AppUpdateBean is sent as the 1000 payload.
                        if (appUpdateBean == null) {// 获取失败
                            InterDataSendUtil.sendReceiverMsg(context, typsClass, "com.dfht.app.updateVersion", new InterDataSendBean(1001, failMsg));
                            return;
                        }

                        //成功
                        InterDataSendUtil.sendReceiverMsg(context, typsClass, "com.dfht.app.updateVersion", new InterDataSendBean(1000, appUpdateBean));
                    } else {
                        //请求失败
                        InterDataSendUtil.sendReceiverMsg(context, typsClass, "com.dfht.app.updateVersion", new InterDataSendBean(1001, failMsg));
                    }
                } catch (Exception e) {
                    //异常
                    InterDataSendUtil.sendReceiverMsg(context, typsClass, "com.dfht.app.updateVersion", new InterDataSendBean(1001, failMsg));
                }
            }
        });
    }

    /**
     * 扫码登录
     *
     * @param context
     * @param type
     * @param formEntity
     */
    public static void getBJScanLoginData(final Context context, final String type, final Map<String, String> formEntity) {
        final String errorMessage = context.getResources().getString(R.string.tips_loadDataFail);
        // This call uses postFormDataByPost rather than the encrypting variant, and its response
        // is read as plain JSON without the envelope bean or any decryption.
        ExOkHttpUtil.getInstance().postFormDataByPost("com.bdfht.bjcustoms.scanLogin", ApiUtil.bjCustoms_scanLogin, formEntity, new com.huawei.svn.sdk.thirdpart.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                InterDataSendUtil.sendReceiverMsg(context, type, "com.bdfht.bjcustoms.scanLogin", new InterDataSendBean(1001, errorMessage));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws if "code" is absent, which lands in the catch block. A
                        // numeric code such as 200 is converted to the text "200", so the
                        // comparison below still matches.
                        String code = jsonObject.getString("code");
                        if (code.equals("200")) {
                            // On success the payload is just the code string "200", because no
                            // other field of the response is read.
                            InterDataSendUtil.sendReceiverMsg(context, type, "com.bdfht.bjcustoms.scanLogin", new InterDataSendBean(1000, code));
                        } else {
                            // On a server failure the payload is the raw code rather than a
                            // message. For example, a body of {"code":"401"} produces a 1001
                            // result carrying "401".
                            InterDataSendUtil.sendReceiverMsg(context, type, "com.bdfht.bjcustoms.scanLogin", new InterDataSendBean(1001, code));
                        }
                    } else {
                        InterDataSendUtil.sendReceiverMsg(context, type, "com.bdfht.bjcustoms.scanLogin", new InterDataSendBean(1001, errorMessage));
                    }
                } catch (Exception e) {
                    // Non-JSON bodies and missing codes both end here, reported with the generic
                    // load-failure text.
                    InterDataSendUtil.sendReceiverMsg(context, type, "com.bdfht.bjcustoms.scanLogin", new InterDataSendBean(1001, errorMessage));
                }
            }
        });
    }
}
