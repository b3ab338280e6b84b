/*
 * Caches a URL list string from the server, per account and encrypted, in the
 * WorkData.SP_NAME_WORKURL preferences file. savaDataToSp first asks checkUrlDataExist whether the
 * same account already stored the same string, and skips the write if so; otherwise it clears the
 * file, wraps the account and data in a WorkSpCommonBean, encrypts its JSON and commits it.
 * getWorkUrlList decrypts the value and, when the account matches, parses the payload into
 * WorkUrlShowDataBean objects.
 */
package com.huawei.espace.extend.work.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.PersonalContact;
import com.huawei.espace.extend.util.JsonUtil;
import com.huawei.espace.extend.util.LogUtil;
import com.huawei.espace.extend.util.rsa.SafeKeyUtil;
import com.huawei.espace.extend.work.bean.WorkSpCommonBean;
import com.huawei.espace.extend.work.bean.WorkUrlShowDataBean;

import java.util.List;

/**
 * 统一使用通用版WorkSpCommonBean对象来保存接口的返回内容，这里主要是string转换为UrlShowBean List的保存转换的手段
 *
 */
public class WorkUrlSpData {

    /***
     * 判断是否要进行数据保存 如果是同一个账号同一个url则不处理
     */
    private static boolean checkUrlDataExist(Context con, String curUrlData) {
        SharedPreferences preferences = con.getSharedPreferences(WorkData.SP_NAME_WORKURL, Context.MODE_PRIVATE);
        // With no stored value there is nothing to compare, so the caller goes on to write.
        if (null == preferences.getString(WorkData.SP_COMMONDATA, null)) {
            return false;
        }
        PersonalContact self = ContactLogic.getIns().getMyContact();
        WorkSpCommonBean spBean = JsonUtil
                .decryptAndFromJson(preferences.getString(WorkData.SP_COMMONDATA, null), WorkSpCommonBean.class);
        String spAccount = spBean.getAccount();
        String spData = spBean.getCommonData();
        // True only when both the account and the raw string equal the current ones; for example,
        // the same list text stored under another account still counts as new.
        if (spAccount != null && spAccount.equals(self.getEspaceNumber())) {
            if (spData != null && spData.equals(curUrlData)) {
                return true;
            } else {
                return false;
            }
        } else {
            // 账号不存在或不一致
            return false;
        }
    }

    /***
     * 保存（并写入文件）
     */
    public static void savaDataToSp(Context con, String data) {
        if (checkUrlDataExist(con, data)) {
            // 如果字符串没变就不写入
            return;
        }
        PersonalContact self = ContactLogic.getIns().getMyContact();
        SharedPreferences preferences = con.getSharedPreferences(WorkData.SP_NAME_WORKURL, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The clear commits on its own before a fresh editor writes the new value, so between the
        // two commits the file holds no data.
        editor.clear();
        editor.commit();

        // 将序列化后的数据保存到sp中
        WorkSpCommonBean spBean = new WorkSpCommonBean(self.getEspaceNumber(), data);
        // Encrypted with the RSAKeyData public key through SafeKeyUtil; if encryption fails, an
        // empty string is stored.
        String encodeData = SafeKeyUtil.encryptDataByPubkey(new Gson().toJson(spBean));
        SharedPreferences.Editor otherEditor = preferences.edit();
        otherEditor.putString(WorkData.SP_COMMONDATA, encodeData);
        otherEditor.commit(); // 提交
    }

    /**
     * 获取存储的数据，如果存储数据为空则返回null
     */
    public static List<WorkUrlShowDataBean> getWorkUrlList(Context con) {

        SharedPreferences preference = con.getSharedPreferences(WorkData.SP_NAME_WORKURL, Context.MODE_PRIVATE);
        if (null == preference.getString(WorkData.SP_COMMONDATA, null)) {
            return null;
        }

        PersonalContact self = ContactLogic.getIns().getMyContact();
        WorkSpCommonBean spBean = JsonUtil
                .decryptAndFromJson(preference.getString(WorkData.SP_COMMONDATA, null), WorkSpCommonBean.class);
        String spAccount = spBean.getAccount();
        String spData = spBean.getCommonData();
        LogUtil.showDebugLog("获取url数据--" + spData);
        if (spAccount != null && spAccount.equals(self.getEspaceNumber())) {
            if (spData == null) {
                return null;
            } else {
                // The anonymous TypeToken subclass keeps the generic type
                // List<WorkUrlShowDataBean>, so Gson builds bean elements rather than generic
                // maps.
                return new Gson().fromJson(spData, new TypeToken<List<WorkUrlShowDataBean>>() {
                }.getType());
            }
        } else {
            // 账号不存在或不一致则不读取
            return null;
        }
    }

}
