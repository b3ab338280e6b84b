/*
 * Keeps a URL whitelist for the signed-in user in the private preferences file sp_urlWhiteList,
 * and decides whether a URL may load. saveUrlDataToSp wraps the whitelist JSON and the user's
 * eSpace number in a WorkSpCommonBean, encrypts it with SafeKeyUtil and stores it under
 * sp_commonData. The readers decrypt that value and ignore it unless its account equals the
 * current user's. canUrlLoad then tests each entry against the URL through isWhiteUrlMatch and
 * startsWithWhiteUrl.
 */
package com.huawei.espace.extend.work.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.PersonalContact;
import com.huawei.espace.extend.util.JsonUtil;
import com.huawei.espace.extend.util.LogUtil;
import com.huawei.espace.extend.util.rsa.SafeKeyUtil;
import com.huawei.espace.extend.work.bean.UrlWhiteListBean;
import com.huawei.espace.extend.work.bean.WorkSpCommonBean;

public class WorkWhiteListSpData {
    /**
     * The list's enable field must hold this value for its entries to be enforced; any other value
     * lets every URL load.
     */
    private static final String ENABLECHECK = "1";

    /**
     * Returns true only when a stored entry exists, belongs to the current account and holds JSON
     * equal to commonData, so saving the same list for the same user is skipped.
     */
    private static boolean checkUrlWhiteListExist(Context context, String commonData) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_urlWhiteList", Context.MODE_PRIVATE);

        String spData = sharedPreferences.getString("sp_commonData", null);
        if (spData == null) {
            return false;
        }

        PersonalContact personalContact = ContactLogic.getIns().getMyContact();

        WorkSpCommonBean mCommonBean = JsonUtil.decryptAndFromJson(spData, WorkSpCommonBean.class);

        String mAccount = mCommonBean.getAccount();
        String commonData1 = mCommonBean.getCommonData();

        if (mAccount == null || !mAccount.equals(personalContact.getEspaceNumber())) {
            return false;
        }

        if (commonData1 == null || !commonData1.equals(commonData)) {
            return false;
        }

        return true;
    }

    /**
     * 保存url白名单数据到sp文件时调用
     *
     * @param context
     * @param urlWhiteListJson
     */
    public static void saveUrlDataToSp(Context context, String urlWhiteListJson) {
        if (checkUrlWhiteListExist(context, urlWhiteListJson)) {
            return;
        }
        PersonalContact personalContact = ContactLogic.getIns().getMyContact();

        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_urlWhiteList", Context.MODE_PRIVATE);
        SharedPreferences.Editor sp_editor = sharedPreferences.edit();
        // 先清除原来的值
        sp_editor.clear();
        // clear() removes every key in sp_urlWhiteList, not just sp_commonData, and is committed
        // before the new value is written.
        sp_editor.commit();

        WorkSpCommonBean mCommonBean = new WorkSpCommonBean(personalContact.getEspaceNumber(), urlWhiteListJson);
        String jsonString = new Gson().toJson(mCommonBean);

        //用rsa加密json字符串
        String rsaBase64String = SafeKeyUtil.encryptDataByPubkey(jsonString);

        SharedPreferences.Editor sp_editor1 = sharedPreferences.edit();
        sp_editor1.putString("sp_commonData", rsaBase64String);
        sp_editor1.commit();
    }

    /**
     * 在读取sp文件 ，url白名单数据时调用
     *
     * @return
     */
    private static UrlWhiteListBean getUrlWhiteList(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_urlWhiteList", Context.MODE_PRIVATE);
        String spData = sharedPreferences.getString("sp_commonData", null);
        if (spData == null) {
            return null;
        }

        PersonalContact personalContact = ContactLogic.getIns().getMyContact();

        WorkSpCommonBean mCommonBean = JsonUtil.decryptAndFromJson(spData, WorkSpCommonBean.class);
        String mAccount = mCommonBean.getAccount();
        String mCommonData = mCommonBean.getCommonData();

        // An entry for another account, or one with no payload, reads as no whitelist; canUrlLoad
        // treats that as allow-all.
        if (mAccount == null || !mAccount.equals(personalContact.getEspaceNumber())) {
            return null;
        }
        if (mCommonData == null) {
            return null;
        }
        return new Gson().fromJson(mCommonData, UrlWhiteListBean.class);
    }


    /**
     * 传入 需要加载的URL 地址，判断是否符合白名单要求，
     * 符合返回true , 不符合返回false
     *
     * @param url
     * @return
     */
    public static boolean canUrlLoad(Context context, String url) {
        UrlWhiteListBean urlWhiteListBean = getUrlWhiteList(context);

        LogUtil.showDebugLog("url白名单--返回数据--" + new Gson().toJson(urlWhiteListBean));


        // A missing list, a null URL array or an empty one allows every URL; enforcement needs a
        // non-empty list whose enable field equals ENABLECHECK.
        if (urlWhiteListBean == null) {
            return true;
        }

        if (urlWhiteListBean.getUrlStr() == null) {
            return true;
        }

        int urlCount = urlWhiteListBean.getUrlStr().size();

        if (urlCount == 0) {
            return true;
        }

        String enableCheck = urlWhiteListBean.getEnable();
        if (!enableCheck.equals(ENABLECHECK)) {
            return true;
        }

        // Entries are tried in order and the first match allows the URL; the result is false only
        // when none matches.
        for (int i = 0; i < urlCount; i++) {
            String mWhiteUrl = urlWhiteListBean.getUrlStr().get(i).getEnableUrl();

            LogUtil.showDebugLog("url白名单--白名单的url数据--" + mWhiteUrl);

            if (isWhiteUrlMatch(url, mWhiteUrl)) {
                return true;
            }
        }

        return false;
    }

    private static boolean isWhiteUrlMatch(String url, String whiteUrl) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return startsWithWhiteUrl(url, whiteUrl);
        }
        if (whiteUrl.startsWith("/")) {
            // An entry that is only a path matches that path on any host.
            return uri.getPath() != null && startsWithWhiteUrl(uri.getPath(), whiteUrl);
        }
        // The port is kept only when it is explicit, so a.example.com:8443/app matches only that
        // port, while a.example.com matches any port because ':' is an accepted boundary.
        String hostPath = host + (uri.getPort() != -1 ? ":" + uri.getPort() : "")
                + (uri.getPath() == null ? "" : uri.getPath());
        String fullPath = uri.getScheme() + "://" + hostPath;
        // The suffix test needs a dot before the entry, so example.com matches a.example.com but
        // not otherexample.com.
        return startsWithWhiteUrl(fullPath, whiteUrl) || startsWithWhiteUrl(hostPath, whiteUrl)
                || host.endsWith("." + whiteUrl);
    }

    private static boolean startsWithWhiteUrl(String url, String whiteUrl) {
        if (!url.startsWith(whiteUrl)) {
            return false;
        }
        // An entry that ends in / already ends on a boundary, so any longer URL under it matches.
        if (url.length() == whiteUrl.length() || whiteUrl.endsWith("/")) {
            return true;
        }
        char next = url.charAt(whiteUrl.length());
        return next == '/' || next == '?' || next == '#' || next == ':';
    }

}
