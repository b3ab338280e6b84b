/*
 * Sends five attendance requests through ExOkHttpUtil's encrypted form post: sign page data, the
 * valid address list, today's class, one day's detail and one month's record. Results are never
 * returned; each outcome is reported through InterDataSendUtil.sendReceiverMsg, using the caller's
 * context and typeClass plus a fixed string per method that is also passed to the post call. Every
 * method follows the same path: a transport error, a non-2xx status, an envelope code other than
 * 200, empty data or any exception produces an InterDataSendBean with 1001 and a message, while a
 * decrypted payload with code 1 produces 1000 carrying the bean itself. getCurClassData and
 * getMonthAttendDayData add a step: they first check a common bean's code, then inspect the
 * decrypted "datas" field to choose between a work bean and a rest bean. The methods share no
 * fields, so they can be called in any order and may overlap.
 */
package com.huawei.espace.extend.sign.module;

import android.content.Context;
import android.text.TextUtils;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.common.api.ApiUtil;
import com.huawei.espace.extend.common.send.InterDataDealBean;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.common.send.InterDataSendUtil;
import com.huawei.espace.extend.newsign.bean.SignMonth201208Bean;
import com.huawei.espace.extend.sign.bean.SignAddressDataBean;
import com.huawei.espace.extend.sign.bean.SignClassCommonDataBean;
import com.huawei.espace.extend.sign.bean.SignClassWorkDataBean;
import com.huawei.espace.extend.sign.bean.SignDataBean;
import com.huawei.espace.extend.sign.bean.SignDetailRestDataBean;
import com.huawei.espace.extend.sign.bean.SignDetailWorkDataBean;
import com.huawei.espace.extend.sign.bean.SignRestClassDataBean;
import com.huawei.espace.extend.util.EmptyUtil;
import com.huawei.espace.extend.util.ExOkHttpUtil;
import com.huawei.espace.extend.util.JsonUtil;
import com.huawei.espace.extend.util.rsa.SafeKeyUtil;
import com.huawei.svn.sdk.thirdpart.okhttp.Callback;
import com.huawei.svn.sdk.thirdpart.okhttp.Request;
import com.huawei.svn.sdk.thirdpart.okhttp.Response;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

/**
 * 签到模块统一处理请求返回结果类
 */

public class SignInterManager {

    /**
     * 获取签到页面数据
     */
    public static void getSignData(final Context context, final String typeClass, Map<String, String> params) {
        // Read before the request and declared final so the anonymous Callback can capture it; it
        // is the fallback text for every failure that has no server message.
        final String failMsg = context.getResources().getString(R.string.tips_getSignDataFail);
        // The outcome is delivered only from inside this Callback; the method itself returns
        // nothing, so the caller must learn the result from the message tagged with typeClass and
        // "com.dfht.userAttend".
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.userAttend", ApiUtil.userAttend, params, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // No response at all: the IOException is dropped and only code 1001 with the local
                // failMsg is sent on.
                InterDataSendUtil.sendReceiverMsg(
                        context,
                        typeClass,
                        "com.dfht.userAttend",
                        new InterDataSendBean(1001, failMsg));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    // A non-2xx HTTP status is handled like a transport failure, and the return
                    // skips reading and parsing the body.
                    if (!response.isSuccessful()) {
                        InterDataSendUtil.sendReceiverMsg(
                                context,
                                typeClass,
                                "com.dfht.userAttend",
                                new InterDataSendBean(1001, failMsg));
                        return;
                    }

                    // The envelope is mapped as plain JSON; only its data field goes through
                    // decryption below. body().string() consumes the body, so it is read just this
                    // once.
                    InterDataDealBean bean = JsonUtil.fromJson(response.body().string(), InterDataDealBean.class);
                    // Two status levels are checked. Envelope code 200 means the service answered,
                    // and the decrypted payload then has its own code where 1 means success. For
                    // example, envelope 200 with payload code 0 sends 1001 with the payload's msg,
                    // while envelope 500 sends 1001 with the envelope's message.
                    if (bean.getCode() == 200) {
                        // A 200 envelope with empty data is still a failure, because there is
                        // nothing to decrypt; it falls back to failMsg.
                        if (EmptyUtil.isEmpty(bean.getData())) {
                            InterDataSendUtil.sendReceiverMsg(
                                    context,
                                    typeClass,
                                    "com.dfht.userAttend",
                                    new InterDataSendBean(1001, failMsg));
                            return;
                        }
                        // Decryption and mapping happen in one call, so undecryptable data or
                        // malformed JSON throws and ends in the catch below with failMsg.
                        SignDataBean targetBean = JsonUtil.decryptAndFromJson(bean.getData(), SignDataBean.class);
                        if (targetBean.getCode() == 1) {
                            // On success the decrypted bean object itself is the payload of the
                            // 1000 message, not a string.
                            InterDataSendUtil.sendReceiverMsg(
                                    context,
                                    typeClass,
                                    "com.dfht.userAttend",
                                    new InterDataSendBean(1000, targetBean));
                        } else {
                            // Payload-level failure: the server's own msg text is forwarded, not
                            // failMsg.
                            InterDataSendUtil.sendReceiverMsg(
                                    context,
                                    typeClass,
                                    "com.dfht.userAttend",
                                    new InterDataSendBean(1001, targetBean.getMsg()));
                        }
                    } else {
                        // Envelope-level failure uses getMessage from the outer bean, which is a
                        // different field from the payload's getMsg.
                        InterDataSendUtil.sendReceiverMsg(
                                context,
                                typeClass,
                                "com.dfht.userAttend",
                                new InterDataSendBean(1001, bean.getMessage()));
                    }
                } catch (Exception e) {
                    // Catches any exception from body reading, mapping, decryption or a null bean,
                    // so the error is reported as 1001 with failMsg instead of escaping the
                    // callback.
                    InterDataSendUtil.sendReceiverMsg(
                            context,
                            typeClass,
                            "com.dfht.userAttend",
                            new InterDataSendBean(1001, failMsg));
                }
            }
        });
    }

    /**
     * 获取签到地址列表
     */
    public static void getSignAddressData(final Context context, final String typeClass, Map<String, String> params) {
        // A separate string resource gives the address list its own failure text.
        final String failMsg = context.getResources().getString(R.string.tips_getSignAddressDataFail);
        // The flow matches getSignData step for step; only the endpoint, the string passed to
        // every message and the target type SignAddressDataBean differ.
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.getAllvalidateAddress", ApiUtil.getAllvalidateAddress, params, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                InterDataSendUtil.sendReceiverMsg(
                        context,
                        typeClass,
                        "com.dfht.getAllvalidateAddress",
                        new InterDataSendBean(1001, failMsg));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        InterDataSendUtil.sendReceiverMsg(
                                context,
                                typeClass,
                                "com.dfht.getAllvalidateAddress",
                                new InterDataSendBean(1001, failMsg));
                        return;
                    }

                    InterDataDealBean bean = JsonUtil.fromJson(response.body().string(), InterDataDealBean.class);
                    // Envelope code 200 is the only value that leads on to decryption; any other
                    // code ends with the envelope's message.
                    if (bean.getCode() == 200) {
                        if (EmptyUtil.isEmpty(bean.getData())) {
                            InterDataSendUtil.sendReceiverMsg(
                                    context,
                                    typeClass,
                                    "com.dfht.getAllvalidateAddress",
                                    new InterDataSendBean(1001, failMsg));
                            return;
                        }
                        // The decrypted payload maps to SignAddressDataBean, whose code 1 means
                        // success, as in the other methods.
                        SignAddressDataBean targetBean = JsonUtil.decryptAndFromJson(bean.getData(), SignAddressDataBean.class);
                        if (targetBean.getCode() == 1) {
                            InterDataSendUtil.sendReceiverMsg(
                                    context,
                                    typeClass,
                                    "com.dfht.getAllvalidateAddress",
                                    new InterDataSendBean(1000, targetBean));
                        } else {
                            InterDataSendUtil.sendReceiverMsg(
                                    context,
                                    typeClass,
                                    "com.dfht.getAllvalidateAddress",
                                    new InterDataSendBean(1001, targetBean.getMsg()));
                        }
                    } else {
                        InterDataSendUtil.sendReceiverMsg(
                                context,
                                typeClass,
                                "com.dfht.getAllvalidateAddress",
                                new InterDataSendBean(1001, bean.getMessage()));
                    }
                } catch (Exception e) {
                    // Any exception, including a null body or a failed decryption, is reported the
                    // same way as a transport failure.
                    InterDataSendUtil.sendReceiverMsg(
                            context,
                            typeClass,
                            "com.dfht.getAllvalidateAddress",
                            new InterDataSendBean(1001, failMsg));
                }
            }
        });
    }

    /**
     * 获取当前班次数据
     */
    public static void getCurClassData(final Context context, final String typeClass, Map<String, String> params) {
        // Failure text specific to loading the current class.
        final String failMsg = context.getResources().getString(R.string.tips_getSignClassDataFail);
        // Unlike the simpler methods, the payload type here is not fixed: the response is
        // decrypted once into a common bean and again as raw JSON to choose a work or rest bean.
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.getTodayAttend", ApiUtil.getTodayAttend, params, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                InterDataSendUtil.sendReceiverMsg(
                        context,
                        typeClass,
                        "com.dfht.getTodayAttend",
                        new InterDataSendBean(1001, failMsg));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        InterDataSendUtil.sendReceiverMsg(
                                context,
                                typeClass,
                                "com.dfht.getTodayAttend",
                                new InterDataSendBean(1001, failMsg));
                        return;
                    }

                    InterDataDealBean bean = JsonUtil.fromJson(response.body().string(), InterDataDealBean.class);
                    if (bean.getCode() == 200) {
                        if (EmptyUtil.isEmpty(bean.getData())) {
                            InterDataSendUtil.sendReceiverMsg(
                                    context,
                                    typeClass,
                                    "com.dfht.getTodayAttend",
                                    new InterDataSendBean(1001, failMsg));
                            return;
                        }
                        // The common bean is used only for its code and msg, to reject the payload
                        // before the shape of "datas" is examined.
                        SignClassCommonDataBean commonBean = JsonUtil.decryptAndFromJson(bean.getData(), SignClassCommonDataBean.class);
                        // Any payload code other than 1 stops here with the payload's msg, so the
                        // raw decryption and the branch below run only for code 1.
                        if (commonBean.getCode() != 1) {
                            InterDataSendUtil.sendReceiverMsg(
                                    context,
                                    typeClass,
                                    "com.dfht.getTodayAttend",
                                    new InterDataSendBean(1001, commonBean.getMsg()));
                            return;
                        }

                        // The same encrypted data is decrypted again by hand so its raw JSON can
                        // be inspected. On the success path one response is therefore decrypted
                        // three times: once for the common bean, once here and once for the typed
                        // bean.
                        String decryptData = SafeKeyUtil.decryptDataByPriKey(bean.getData());
                        JSONObject jsonObject = new JSONObject(decryptData);
                        // getString throws JSONException when "datas" is missing, and the catch
                        // turns that into failMsg. A non-empty value, such as a list whose text
                        // form is non-empty, selects the work bean; "datas":"" selects the rest
                        // bean.
                        if (!TextUtils.isEmpty(jsonObject.getString("datas"))) { //工作班次
                            // The work shape maps to SignClassWorkDataBean; its code is checked
                            // again even though the common bean already passed.
                            SignClassWorkDataBean targetBean = JsonUtil.decryptAndFromJson(bean.getData(), SignClassWorkDataBean.class);
                            if (targetBean.getCode() == 1) {
                                InterDataSendUtil.sendReceiverMsg(
                                        context,
                                        typeClass,
                                        "com.dfht.getTodayAttend",
                                        new InterDataSendBean(1000, targetBean));
                            } else {
                                InterDataSendUtil.sendReceiverMsg(
                                        context,
                                        typeClass,
                                        "com.dfht.getTodayAttend",
                                        new InterDataSendBean(1001, targetBean.getMsg()));
                            }
                        } else { //休息班次
                            // The rest shape maps to SignRestClassDataBean from the same data
                            // string, so both branches rely on one encrypted payload that holds
                            // either form.
                            SignRestClassDataBean targetBean = JsonUtil.decryptAndFromJson(bean.getData(), SignRestClassDataBean.class);
                            if (targetBean.getCode() == 1) {
                                InterDataSendUtil.sendReceiverMsg(
                                        context,
                                        typeClass,
                                        "com.dfht.getTodayAttend",
                                        new InterDataSendBean(1000, targetBean));
                            } else {
                                InterDataSendUtil.sendReceiverMsg(
                                        context,
                                        typeClass,
                                        "com.dfht.getTodayAttend",
                                        new InterDataSendBean(1001, targetBean.getMsg()));
                            }
                        }
                    } else {
                        // Envelope code other than 200: the outer message is sent and nothing is
                        // decrypted.
                        InterDataSendUtil.sendReceiverMsg(
                                context,
                                typeClass,
                                "com.dfht.getTodayAttend",
                                new InterDataSendBean(1001, bean.getMessage()));
                    }
                } catch (Exception e) {
                    InterDataSendUtil.sendReceiverMsg(
                            context,
                            typeClass,
                            "com.dfht.getTodayAttend",
                            new InterDataSendBean(1001, failMsg));
                }
            }
        });
    }

    /**
     * 获取指定日期签到数据
     */
    public static void getMonthAttendDayData(final Context context, final String typeClass, Map<String, String> params) {
        // Failure text for loading one day's attendance record.
        final String failMsg = context.getResources().getString(R.string.tips_getSignDayDataFail);
        // Same branching as getCurClassData, but it posts to the getTodayAttendNew endpoint and
        // maps to the detail beans instead of the class beans.
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.getTodayAttendNew", ApiUtil.getTodayAttendNew, params, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                InterDataSendUtil.sendReceiverMsg(
                        context,
                        typeClass,
                        "com.dfht.getTodayAttendNew",
                        new InterDataSendBean(1001, failMsg));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        InterDataSendUtil.sendReceiverMsg(
                                context,
                                typeClass,
                                "com.dfht.getTodayAttendNew",
                                new InterDataSendBean(1001, failMsg));
                        return;
                    }

                    InterDataDealBean bean = JsonUtil.fromJson(response.body().string(), InterDataDealBean.class);
                    if (bean.getCode() == 200) {
                        if (EmptyUtil.isEmpty(bean.getData())) {
                            InterDataSendUtil.sendReceiverMsg(
                                    context,
                                    typeClass,
                                    "com.dfht.getTodayAttendNew",
                                    new InterDataSendBean(1001, failMsg));
                            return;
                        }
                        // The code check on the common bean happens before the raw parse, so a
                        // payload with code other than 1 is never parsed as JSONObject.
                        SignClassCommonDataBean commonBean = JsonUtil.decryptAndFromJson(bean.getData(), SignClassCommonDataBean.class);
                        if (commonBean.getCode() != 1) {
                            InterDataSendUtil.sendReceiverMsg(
                                    context,
                                    typeClass,
                                    "com.dfht.getTodayAttendNew",
                                    new InterDataSendBean(1001, commonBean.getMsg()));
                            return;
                        }

                        // A second decryption exposes the raw JSON for the shape test, just as in
                        // getCurClassData.
                        String decryptData = SafeKeyUtil.decryptDataByPriKey(bean.getData());
                        JSONObject jsonObject = new JSONObject(decryptData);
                        // A missing "datas" key throws and is reported with failMsg; an empty
                        // string picks the rest detail bean, and any other text picks the work
                        // detail bean.
                        if (!TextUtils.isEmpty(jsonObject.getString("datas"))) { //工作班次
                            // SignDetailWorkDataBean is the work-day form of the day detail, and
                            // the 1000 message carries this object.
                            SignDetailWorkDataBean targetBean = JsonUtil.decryptAndFromJson(bean.getData(), SignDetailWorkDataBean.class);
                            if (targetBean.getCode() == 1) {
                                InterDataSendUtil.sendReceiverMsg(
                                        context,
                                        typeClass,
                                        "com.dfht.getTodayAttendNew",
                                        new InterDataSendBean(1000, targetBean));
                            } else {
                                InterDataSendUtil.sendReceiverMsg(
                                        context,
                                        typeClass,
                                        "com.dfht.getTodayAttendNew",
                                        new InterDataSendBean(1001, targetBean.getMsg()));
                            }
                        } else { //休息班次
                            // SignDetailRestDataBean is the rest-day form; receivers of this
                            // string must handle either bean type under the same 1000 code.
                            SignDetailRestDataBean targetBean = JsonUtil.decryptAndFromJson(bean.getData(), SignDetailRestDataBean.class);
                            if (targetBean.getCode() == 1) {
                                InterDataSendUtil.sendReceiverMsg(
                                        context,
                                        typeClass,
                                        "com.dfht.getTodayAttendNew",
                                        new InterDataSendBean(1000, targetBean));
                            } else {
                                InterDataSendUtil.sendReceiverMsg(
                                        context,
                                        typeClass,
                                        "com.dfht.getTodayAttendNew",
                                        new InterDataSendBean(1001, targetBean.getMsg()));
                            }
                        }
                    } else {
                        InterDataSendUtil.sendReceiverMsg(
                                context,
                                typeClass,
                                "com.dfht.getTodayAttendNew",
                                new InterDataSendBean(1001, bean.getMessage()));
                    }
                } catch (Exception e) {
                    // Any exception, including JSONException from the shape test, ends here with
                    // failMsg.
                    InterDataSendUtil.sendReceiverMsg(
                            context,
                            typeClass,
                            "com.dfht.getTodayAttendNew",
                            new InterDataSendBean(1001, failMsg));
                }
            }
        });
    }

    /**
     * 获取指定月份签到考勤数据
     */
    public static void getMonthAttend(final Context context, final String typeClass, Map<String, String> params) {
        // Failure text for loading a month's attendance.
        final String failMsg = context.getResources().getString(R.string.tips_getSignMonthDataFail);
        // The month request has no shape test: a single decryption maps straight to
        // SignMonth201208Bean.
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.getMonthAttend", ApiUtil.getMonthAttend, params, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                InterDataSendUtil.sendReceiverMsg(
                        context,
                        typeClass,
                        "com.dfht.getMonthAttend",
                        new InterDataSendBean(1001, failMsg));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        InterDataSendUtil.sendReceiverMsg(
                                context,
                                typeClass,
                                "com.dfht.getMonthAttend",
                                new InterDataSendBean(1001, failMsg));
                        return;
                    }

                    InterDataDealBean bean = JsonUtil.fromJson(response.body().string(), InterDataDealBean.class);
                    // Only envelope code 200 moves on to the data check; the else branch below
                    // forwards the envelope's message.
                    if (bean.getCode() == 200) {
                        if (EmptyUtil.isEmpty(bean.getData())) {
                            InterDataSendUtil.sendReceiverMsg(
                                    context,
                                    typeClass,
                                    "com.dfht.getMonthAttend",
                                    new InterDataSendBean(1001, failMsg));
                            return;
                        }
                        // The result is mapped to a bean from the newsign package, unlike the
                        // other four methods, which use sign.bean types.
                        SignMonth201208Bean newBean = JsonUtil.decryptAndFromJson(bean.getData(), SignMonth201208Bean.class);
                        // Payload code 1 is success; any other code forwards the payload's msg
                        // under 1001.
                        if (newBean.getCode() == 1) {
                            InterDataSendUtil.sendReceiverMsg(
                                    context,
                                    typeClass,
                                    "com.dfht.getMonthAttend",
                                    new InterDataSendBean(1000, newBean));
                        } else {
                            InterDataSendUtil.sendReceiverMsg(
                                    context,
                                    typeClass,
                                    "com.dfht.getMonthAttend",
                                    new InterDataSendBean(1001, newBean.getMsg()));
                        }
                    } else {
                        // Envelope-level failure reports the outer message field, not failMsg.
                        InterDataSendUtil.sendReceiverMsg(
                                context,
                                typeClass,
                                "com.dfht.getMonthAttend",
                                new InterDataSendBean(1001, bean.getMessage()));
                    }
                } catch (Exception e) {
                    // Last fallback for this request: body, parse or decryption errors all become
                    // 1001 with the month failure text.
                    InterDataSendUtil.sendReceiverMsg(
                            context,
                            typeClass,
                            "com.dfht.getMonthAttend",
                            new InterDataSendBean(1001, failMsg));
                }
            }
        });
    }
}
