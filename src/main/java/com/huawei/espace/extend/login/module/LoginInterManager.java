/*
 * Wraps six login-related requests. Each posts an encrypted form body through ExOkHttpUtil and
 * reports its outcome as a message to the caller's receiver rather than as a return value. Every
 * callback follows the same ladder: transport failure, non-success HTTP status, envelope code
 * other than 200, empty data, a rejected decrypted payload and finally success. Code 1000 means
 * success and 1001 failure, and each message is tagged with typeClass and the action string. The
 * first five methods report through InterDataSendUtil.sendReceiverMsg with an InterDataSendBean;
 * the last uses sendIntentData instead.
 */
package com.huawei.espace.extend.login.module;

import android.content.Context;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.base.BaseInterManager;
import com.huawei.espace.extend.common.api.ApiUtil;
import com.huawei.espace.extend.common.send.InterDataDealBean;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.common.send.InterDataSendUtil;
import com.huawei.espace.extend.login.bean.PhoneDataBean;
import com.huawei.espace.extend.login.bean.SendMsgBean;
import com.huawei.espace.extend.login.bean.UInfoBean;
import com.huawei.espace.extend.login.bean.VerCodeBean;
import com.huawei.espace.extend.util.EmptyUtil;
import com.huawei.espace.extend.util.ExOkHttpUtil;
import com.huawei.espace.extend.util.JsonUtil;
import com.huawei.svn.sdk.thirdpart.okhttp.Callback;
import com.huawei.svn.sdk.thirdpart.okhttp.Request;
import com.huawei.svn.sdk.thirdpart.okhttp.Response;

import java.io.IOException;
import java.util.Map;

public class LoginInterManager extends BaseInterManager {

    /**
     * 获取验证码
     * @param context
     * @param map
     */
    public static void getVerCode(final Context context, final String typeClass, Map<String, String> map){
        // The action string passed as the first argument below is repeated on every message this
        // callback sends, so a receiver filtering on "com.dfht.getVerCode" sees every outcome of
        // this call.
        String url = ApiUtil.getVerCode;
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.getVerCode", url, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A transport IOException is reported as 1001 with the localized send-exception
                // text; the exception detail itself is not forwarded.
                InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getVerCode",
                        new InterDataSendBean(1001, context.getResources().getString(R.string.tips_sendVerCodeException)));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    // okhttp's isSuccessful is true only for status 200 to 299, so a status such
                    // as 404 or 500 is treated like a network failure.
                    if (!response.isSuccessful()) {
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getVerCode",
                                new InterDataSendBean(1001, context.getResources().getString(R.string.tips_sendVerCodeException)));
                        return;
                    }
                    // 说明数据获取到了
                    String result = response.body().string();
                    // The body is a JSON envelope with code, message and data read separately;
                    // only the data field goes through decryptAndFromJson further down.
                    InterDataDealBean interDataDealBean = JsonUtil.fromJson(result, InterDataDealBean.class);
                    if (interDataDealBean.getCode() == 200) {// 请求成功了
                        // A 200 envelope with empty data is still reported as failure, and the
                        // check comes first so that decryption never runs on empty input.
                        if (EmptyUtil.isEmpty(interDataDealBean.getData())) {// 数据为空
                            InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getVerCode",
                                    new InterDataSendBean(1001, context.getResources().getString(R.string.tips_sendVerCodeException)));
                            return;
                        }
                        // If decryptAndFromJson returns null, the isState call below throws, and
                        // the catch block reports it with the generic exception text.
                        VerCodeBean verCodeBean = JsonUtil.decryptAndFromJson(interDataDealBean.getData(), VerCodeBean.class);
                        // A false state forwards the server's envelope message rather than a local
                        // string, so the user sees the reason the server gave.
                        if (!verCodeBean.isState()) {// 获取失败
                            InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getVerCode",
                                    new InterDataSendBean(1001, interDataDealBean.getMessage()));
                            return;
                        }
                        // 获取成功
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getVerCode",
                                new InterDataSendBean(1000, context.getResources().getString(R.string.tips_sendVerCodeSuccess)));
                    } else {// 请求失败了
                        // Any envelope code other than 200 forwards the server's message with
                        // 1001. For example, code 500 with message "busy" reaches the receiver as
                        // 1001 "busy".
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getVerCode",
                                new InterDataSendBean(1001, interDataDealBean.getMessage()));
                    }

                } catch (Exception e) {
                    // Catches anything thrown while reading, parsing or decrypting, including a
                    // null body or envelope, so a malformed reply still produces a 1001 message.
                    InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getVerCode",
                            new InterDataSendBean(1001, context.getResources().getString(R.string.tips_sendVerCodeException)));

                }
            }
        });
    }

    /**
     * 手机登录
     *
     * @param context
     * @param map
     */
    public static void getPsdByPhone(final Context context, final String typeClass, Map<String, String> map) {
        // Follows the same ladder as getVerCode, but on success the payload is the decoded
        // PhoneDataBean object rather than text, so the receiver must read it as that type.
        String url = ApiUtil.getPsdByPhone;
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.getPsdByPhone", url, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getPsdByPhone",
                        new InterDataSendBean(1001, context.getResources().getString(R.string.tips_phoneLoginFail)));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getPsdByPhone",
                                new InterDataSendBean(1001, context.getResources().getString(R.string.tips_phoneLoginFail)));
                        return;
                    }
                    // 说明数据获取到了
                    String result = response.body().string();
                    // The action string "com.dfht.getPsdByPhone" tags every outcome; failures
                    // reuse tips_phoneLoginFail unless the server supplies a message.
                    InterDataDealBean interDataDealBean = JsonUtil.fromJson(result, InterDataDealBean.class);
                    if (interDataDealBean.getCode() == 200) {// 请求成功了
                        if (EmptyUtil.isEmpty(interDataDealBean.getData())) {// 数据为空
                            InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getPsdByPhone",
                                    new InterDataSendBean(1001, context.getResources().getString(R.string.tips_phoneLoginFail)));
                            return;
                        }
                        PhoneDataBean phoneDataBean = JsonUtil.decryptAndFromJson(interDataDealBean.getData(), PhoneDataBean.class);
                        // Here a null payload gets its own tips_theAccountNoData message, separate
                        // from the generic login-failure text, and no state flag is checked.
                        if (phoneDataBean == null) {// 获取失败
                            InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getPsdByPhone",
                                    new InterDataSendBean(1001, context.getResources().getString(R.string.tips_theAccountNoData)));
                            return;
                        }
                        // 获取成功
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getPsdByPhone",
                                new InterDataSendBean(1000, phoneDataBean));
                    } else {// 请求失败了
                        // A non-200 envelope forwards the server's message unchanged with code
                        // 1001.
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getPsdByPhone",
                                new InterDataSendBean(1001, interDataDealBean.getMessage()));
                    }

                } catch (Exception e) {
                    // Exceptions, including a null body, fall back to the generic phone-login
                    // failure text.
                    InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getPsdByPhone",
                            new InterDataSendBean(1001, context.getResources().getString(R.string.tips_phoneLoginFail)));

                }
            }
        });
    }


    /**
     * 通过工号获取用户信息
     * @param context
     * @param map
     */
    public static void getUInfoByJobNum(final Context context, final String typeClass, Map<String, String> map){
        // Mirrors getPsdByPhone, with UInfoBean as the success payload and tips_loadDataFail as
        // the generic failure text.
        String url = ApiUtil.getUInfoByJobNum;
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.getUInfoByJobNum", url, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getUInfoByJobNum",
                        new InterDataSendBean(1001, context.getResources().getString(R.string.tips_loadDataFail)));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getUInfoByJobNum",
                                new InterDataSendBean(1001, context.getResources().getString(R.string.tips_loadDataFail)));
                        return;
                    }
                    // 说明数据获取到了
                    String result = response.body().string();
                    // The envelope is parsed in plain JSON first; only its data field is
                    // decrypted, and that happens after the empty check below.
                    InterDataDealBean interDataDealBean = JsonUtil.fromJson(result, InterDataDealBean.class);
                    if (interDataDealBean.getCode() == 200) {// 请求成功了
                        if (EmptyUtil.isEmpty(interDataDealBean.getData())) {// 数据为空
                            InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getUInfoByJobNum",
                                    new InterDataSendBean(1001, context.getResources().getString(R.string.tips_loadDataFail)));
                            return;
                        }
                        UInfoBean uInfoBean = JsonUtil.decryptAndFromJson(interDataDealBean.getData(), UInfoBean.class);
                        // A null decoded object is reported with tips_theAccountNoData, so the
                        // receiver can tell "no such account" apart from a load failure.
                        if (uInfoBean == null) {// 获取失败
                            InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getUInfoByJobNum",
                                    new InterDataSendBean(1001, context.getResources().getString(R.string.tips_theAccountNoData)));
                            return;
                        }
                        // 获取成功
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getUInfoByJobNum",
                                new InterDataSendBean(1000, uInfoBean));
                    } else {// 请求失败了
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getUInfoByJobNum",
                                new InterDataSendBean(1001, interDataDealBean.getMessage()));
                    }

                } catch (Exception e) {
                    // Any exception in reading, parsing or decrypting ends in the generic
                    // load-failure message.
                    InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.getUInfoByJobNum",
                            new InterDataSendBean(1001, context.getResources().getString(R.string.tips_loadDataFail)));

                }
            }
        });
    }

    /**
     * 检验验证码
     * @param context
     * @param map
     */
    public static void checkForgetCode(final Context context, final String typeClass, Map<String, String> map){
        // Checks a verification code. The outcomes after decryption send fixed Chinese strings
        // instead of resource strings or the server's message.
        String url = ApiUtil.checkForgetCode;
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.checkForgetCode", url, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.checkForgetCode",
                        new InterDataSendBean(1001,context.getResources().getString(R.string.tips_verCodeCheckFail)));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.checkForgetCode",
                                new InterDataSendBean(1001, context.getResources().getString(R.string.tips_verCodeCheckFail)));
                        return;
                    }
                    // 说明数据获取到了
                    String result = response.body().string();
                    // The same envelope handling as the other methods: status check, then code
                    // 200, then non-empty data before decryption.
                    InterDataDealBean interDataDealBean = JsonUtil.fromJson(result, InterDataDealBean.class);
                    if (interDataDealBean.getCode() == 200) {// 请求成功了
                        if (EmptyUtil.isEmpty(interDataDealBean.getData())) {// 数据为空
                            InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.checkForgetCode",
                                    new InterDataSendBean(1001, context.getResources().getString(R.string.tips_verCodeCheckFail)));
                            return;
                        }
                        // A null result from decryptAndFromJson makes isState throw, which the
                        // catch turns into tips_verCodeCheckFail.
                        VerCodeBean verCodeBean = JsonUtil.decryptAndFromJson(interDataDealBean.getData(), VerCodeBean.class);
                        // Unlike getVerCode, a false state ignores the server's message and always
                        // sends the fixed failure text.
                        if (!verCodeBean.isState()) {// 获取失败
                            InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.checkForgetCode",
                                    new InterDataSendBean(1001, "验证码检验失败"));
                            return;
                        }
                        // 获取成功
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.checkForgetCode",
                                new InterDataSendBean(1000, "验证码检验成功"));
                    } else {// 请求失败了
                        // A non-200 envelope is the only branch here that passes the server's
                        // message through.
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.checkForgetCode",
                                new InterDataSendBean(1001, interDataDealBean.getMessage()));
                    }

                } catch (Exception e) {
                    InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.checkForgetCode",
                            new InterDataSendBean(1001, context.getResources().getString(R.string.tips_verCodeCheckFail)));
                }
            }
        });
    }

    /**
     * 修改新密码
     * @param context
     * @param map
     */
    public static void updatePwdForUser(final Context context, final String typeClass, Map<String, String> map){
        // Posts to ApiUtil.updatePsdForUser; the decrypted payload is read as VerCodeBean only for
        // its state flag.
        String url = ApiUtil.updatePsdForUser;
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.updatePsdForUser", url, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.updatePsdForUser",
                        new InterDataSendBean(1001, context.getResources().getString(R.string.tips_updatePsdFail)));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.updatePsdForUser",
                                new InterDataSendBean(1001, context.getResources().getString(R.string.tips_updatePsdFail)));
                        return;
                    }
                    // 说明数据获取到了
                    String result = response.body().string();
                    // The envelope layout is the same as in the verification-code calls, so the
                    // same VerCodeBean state flag decides the outcome.
                    InterDataDealBean interDataDealBean = JsonUtil.fromJson(result, InterDataDealBean.class);
                    if (interDataDealBean.getCode() == 200) {// 请求成功了
                        if (EmptyUtil.isEmpty(interDataDealBean.getData())) {// 数据为空
                            InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.updatePsdForUser",
                                    new InterDataSendBean(1001, context.getResources().getString(R.string.tips_updatePsdFail)));
                            return;
                        }
                        VerCodeBean verCodeBean = JsonUtil.decryptAndFromJson(interDataDealBean.getData(), VerCodeBean.class);
                        // A false state forwards the server message. A true state sends 1000 with
                        // an empty string, so the receiver must rely on the code, not the text.
                        if (!verCodeBean.isState()) {// 获取失败
                            InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.updatePsdForUser",
                                    new InterDataSendBean(1001, interDataDealBean.getMessage()));
                            return;
                        }
                        // 获取成功
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.updatePsdForUser",
                                new InterDataSendBean(1000, ""));
                    } else {// 请求失败了
                        InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.updatePsdForUser",
                                new InterDataSendBean(1001, interDataDealBean.getMessage()));
                    }

                } catch (Exception e) {
                    // Exceptions, including a null decoded object reaching isState, report
                    // tips_updatePsdFail.
                    InterDataSendUtil.sendReceiverMsg(context, typeClass, "com.dfht.updatePsdForUser",
                            new InterDataSendBean(1001, context.getResources().getString(R.string.tips_updatePsdFail)));

                }
            }
        });
    }

    /**
     * 通过工号获取发送信息
     * @param context
     * @param typeClass
     * @param map
     */
    public static void getuInfoByJobNumSendInfo(final Context context, final String typeClass, Map<String, String> map){
        // The failure text is resolved once before posting, and the transport, status, empty-data,
        // null and exception branches all reuse it.
        final String failMsg = context.getResources().getString(R.string.tips_sendVerCodeException);
        String url = ApiUtil.getuInfoByJobNumSendInfo;
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.getuInfoByJobNumSendInfo", url, map, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // sendIntentData takes the code and the payload directly rather than an
                // InterDataSendBean, with the same action string as the request.
                sendIntentData(context, typeClass, "com.dfht.getuInfoByJobNumSendInfo", 1001, failMsg);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        sendIntentData(context, typeClass, "com.dfht.getuInfoByJobNumSendInfo", 1001, failMsg);
                        return;
                    }
                    // 说明数据获取到了
                    String result = response.body().string();
                    // The envelope is parsed the same way as in the other methods before its data
                    // is checked and decrypted.
                    InterDataDealBean interDataDealBean = JsonUtil.fromJson(result, InterDataDealBean.class);
                    if (interDataDealBean.getCode() == 200) {// 请求成功了
                        if (EmptyUtil.isEmpty(interDataDealBean.getData())) {// 数据为空
                            // Empty data counts as failure even though the envelope code was 200.
                            sendIntentData(context, typeClass, "com.dfht.getuInfoByJobNumSendInfo", 1001, failMsg);
                            return;
                        }
                        // There is no state check here. A null result is reported as a failure,
                        // anything else decryptAndFromJson returns is forwarded with 1000.
                        SendMsgBean sendMsgBean = JsonUtil.decryptAndFromJson(interDataDealBean.getData(), SendMsgBean.class);
                        if (sendMsgBean == null) {// 获取失败
                            sendIntentData(context, typeClass, "com.dfht.getuInfoByJobNumSendInfo", 1001, failMsg);
                            return;
                        }
                        // 获取成功
                        sendIntentData(context, typeClass, "com.dfht.getuInfoByJobNumSendInfo", 1000, sendMsgBean);
                    } else {// 请求失败了
                        // This non-200 branch is the only one that sends the server's message
                        // instead of failMsg.
                        sendIntentData(context, typeClass, "com.dfht.getuInfoByJobNumSendInfo", 1001, interDataDealBean.getMessage());
                    }

                } catch (Exception e) {
                    // Any exception, including a null body, is reported with the prepared failMsg.
                    sendIntentData(context, typeClass, "com.dfht.getuInfoByJobNumSendInfo", 1001, failMsg);
                }
            }
        });
    }




}
