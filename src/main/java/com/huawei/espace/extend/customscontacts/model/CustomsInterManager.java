/*
 * Sends three form POST requests for contact data and reports each outcome asynchronously through
 * InterDataSendUtil.sendReceiverMsg rather than by return value. Each static method reads a
 * failure text from resources and passes the parameters to ExOkHttpUtil. Its callback checks the
 * HTTP status, parses the envelope as InterDataDealBean, checks the envelope code, then turns the
 * data into a bean. Failures go out with 1001 and either the resource text or the server message,
 * and success goes out with 1000 and the parsed object. Receivers tell results apart by the
 * typeClass and action string sent with each message.
 */
package com.huawei.espace.extend.customscontacts.model;

import android.content.Context;
import android.text.TextUtils;

import com.braralio.dfht.customs.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.espace.extend.common.api.ApiUtil;
import com.huawei.espace.extend.common.send.InterDataDealBean;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.common.send.InterDataSendUtil;
import com.huawei.espace.extend.customscontacts.bean.CustomsDetailBean;
import com.huawei.espace.extend.customscontacts.bean.CustomsPersonBean;
import com.huawei.espace.extend.customscontacts.bean.NewCustomsDepartUserBean;
import com.huawei.espace.extend.util.EmptyUtil;
import com.huawei.espace.extend.util.ExOkHttpUtil;
import com.huawei.espace.extend.util.JsonUtil;
import com.huawei.espace.extend.util.rsa.SafeKeyUtil;
import com.huawei.svn.sdk.thirdpart.okhttp.Callback;
import com.huawei.svn.sdk.thirdpart.okhttp.Request;
import com.huawei.svn.sdk.thirdpart.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 接口调用类
 */

public class CustomsInterManager {

    /**
     * 获取通讯录详情
     *
     * @param context
     * @param typeClass
     * @param params
     */
    public static void getBookDetail(final Context context,final String typeClass, Map<String, String> params){
        // The text is read on the calling thread before the request starts and is captured for the
        // callback; context must be non-null here, and the callback keeps a reference to it until
        // it runs.
        final String tips= context.getResources().getString(R.string.tips_getDataFail);//失败提示

        // The first argument is the same action string used for every message sent below.
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.getBookDetail",
                ApiUtil.customsContacts_getBookDetail, params, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Transport failures such as no connection or a timeout arrive here; the exception
                // detail is dropped and only the resource text is sent.
                InterDataSendUtil.sendReceiverMsg(context,typeClass,"com.dfht.getBookDetail",new InterDataSendBean(1001,tips));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    // A status outside 200 to 299 is reported with the generic text before the
                    // body is read.
                    if (!response.isSuccessful()){
                        InterDataSendUtil.sendReceiverMsg(context,typeClass,"com.dfht.getBookDetail",new InterDataSendBean(1001,tips));
                        return;
                    }

                    // string() reads the whole body into memory and consumes it, so the body can
                    // only be read this one time.
                    String json = response.body().string();
                    InterDataDealBean interDataDealBean= JsonUtil.fromJson(json,InterDataDealBean.class);

                    //接口调用异常
                    if (interDataDealBean.getCode()!=200){
                        // Reached when the envelope code is anything other than 200; the server's
                        // own message replaces the resource text and is passed on as it is, even
                        // if null.
                        InterDataSendUtil.sendReceiverMsg(context,typeClass,"com.dfht.getBookDetail",new InterDataSendBean(1001,interDataDealBean.getMessage()));
                        return;
                    }

                    //返回数据为空
                    if (EmptyUtil.isEmpty(interDataDealBean.getData())){
                        // Empty data counts as failure even though the envelope code was 200.
                        InterDataSendUtil.sendReceiverMsg(context,typeClass,"com.dfht.getBookDetail",new InterDataSendBean(1001,tips));
                        return;
                    }

                    // Only this path, after the data is decoded into a CustomsDetailBean, sends
                    // code 1000.
                    CustomsDetailBean customsDetailBean = JsonUtil.decryptAndFromJson(interDataDealBean.getData(), CustomsDetailBean.class);
                    InterDataSendUtil.sendReceiverMsg(context,typeClass,"com.dfht.getBookDetail",new InterDataSendBean(1000,customsDetailBean));
                }catch (Exception e){
                    // Any exception thrown above, for example a NullPointerException from a null
                    // body or envelope, ends in the same generic failure message.
                    InterDataSendUtil.sendReceiverMsg(context,typeClass,"com.dfht.getBookDetail",new InterDataSendBean(1001,tips));
                }
            }
        });
    }

    /**
     * 搜索数据
     * @param context
     * @param typeClass
     * @param params
     */
    public static void searchPersonData(final Context context, final String typeClass, Map<String, String> params){
        final String tips= context.getResources().getString(R.string.tips_getDataFail);//失败提示

        // Unlike the other two methods, this one passes typeClass as the first argument instead of
        // the action string.
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt(typeClass,
                ApiUtil.customscontacts_searchPerson, params, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                InterDataSendUtil.sendReceiverMsg(context,typeClass,"com.dfht.searchPerson",new InterDataSendBean(1001,tips));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                List<CustomsPersonBean> list = null;
                try {
                    if (!response.isSuccessful()){
                        InterDataSendUtil.sendReceiverMsg(context,typeClass,"com.dfht.searchPerson",new InterDataSendBean(1001,tips));
                        return;
                    }

                    String json = response.body().string();
                    InterDataDealBean interDataDealBean= JsonUtil.fromJson(json,InterDataDealBean.class);
                    //接口调用异常
                    if (interDataDealBean.getCode()!=200){
                        InterDataSendUtil.sendReceiverMsg(context,typeClass,"com.dfht.searchPerson",new InterDataSendBean(1001,interDataDealBean.getMessage()));
                        return;
                    }

                    //返回数据为空
                    if (EmptyUtil.isEmpty(interDataDealBean.getData())){
                        InterDataSendUtil.sendReceiverMsg(context,typeClass,"com.dfht.searchPerson",new InterDataSendBean(1001,tips));
                        return;
                    }

                    //通过私钥，解密data
                    String data = SafeKeyUtil.decryptDataByPriKey(interDataDealBean.getData());
                    // The data is decrypted directly here, and a null or empty result, checked
                    // with TextUtils.isEmpty, is reported as failure before Gson sees it.
                    if (TextUtils.isEmpty(data)){
                        InterDataSendUtil.sendReceiverMsg(context,typeClass,"com.dfht.searchPerson",new InterDataSendBean(1001,tips));
                        return;
                    }

                    Gson gson = new Gson();
                    // A TypeToken is needed because a plain Class cannot carry the element type of
                    // a generic List; without it Gson would produce maps instead of
                    // CustomsPersonBean elements.
                    Type parType = new TypeToken<List<CustomsPersonBean>>() {}.getType();
                     list = gson.fromJson(data,parType);

                    // A JSON array with zero persons still counts as success and sends an empty
                    // list with 1000.
                    InterDataSendUtil.sendReceiverMsg(context,typeClass,"com.dfht.searchPerson",new InterDataSendBean(1000,list));
                }catch (Exception e){
                    InterDataSendUtil.sendReceiverMsg(context,typeClass,"com.dfht.searchPerson",new InterDataSendBean(1001,tips));
                }
            }
        });
    }

    /**
     * 显示/刷新指定部门下的人员
     * @param context
     * @param typeClass
     * @param params
     */
    public static void getDepartUserById(final Context context, final String typeClass, Map<String, String> params){
        // This method uses the load-failure text instead of the get-failure text used by the other
        // two.
        final String tips= context.getResources().getString(R.string.tips_loadDataFail);//失败提示
        ExOkHttpUtil.getInstance().postDataByFormBodyAndEncrypt("com.dfht.getDepartUserById",
                ApiUtil.customsContacts_getDepartUserById, params, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                InterDataSendUtil.sendReceiverMsg(context,typeClass,"com.dfht.getDepartUserById",new InterDataSendBean(1001,tips));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    if (!response.isSuccessful()){
                        InterDataSendUtil.sendReceiverMsg(context,typeClass,"com.dfht.getDepartUserById",new InterDataSendBean(1001,tips));
                        return;
                    }

                    String json = response.body().string();
                    InterDataDealBean interDataDealBean= JsonUtil.fromJson(json,InterDataDealBean.class);

                    //接口调用异常
                    if (interDataDealBean.getCode()!=200){
                        InterDataSendUtil.sendReceiverMsg(context,typeClass,"com.dfht.getDepartUserById",new InterDataSendBean(1001,interDataDealBean.getMessage()));
                        return;
                    }

                    //返回数据为空
                    if (EmptyUtil.isEmpty(interDataDealBean.getData())){
                        InterDataSendUtil.sendReceiverMsg(context,typeClass,"com.dfht.getDepartUserById",new InterDataSendBean(1001,tips));
                        return;
                    }

                    // The whole wrapper, with both its departments and employees lists, is decoded
                    // in one call and sent as a single object.
                    NewCustomsDepartUserBean customsDepartBean = JsonUtil.decryptAndFromJson(interDataDealBean.getData(), NewCustomsDepartUserBean.class);
                    InterDataSendUtil.sendReceiverMsg(context,typeClass,"com.dfht.getDepartUserById",new InterDataSendBean(1000,customsDepartBean));
                }catch (Exception e){
                    // An error while decoding either list ends here with the load-failure text, so
                    // receivers get no partial result.
                    InterDataSendUtil.sendReceiverMsg(context,typeClass,"com.dfht.getDepartUserById",new InterDataSendBean(1001,tips));
                }
            }
        });

    }
}
