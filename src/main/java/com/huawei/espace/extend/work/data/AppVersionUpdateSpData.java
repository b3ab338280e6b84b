/*
 * Caches the server's app-version reply and the last recorded version code in two
 * SharedPreferences files, each tied to the current user's account. Each save clears its file,
 * wraps the account number and payload in a WorkSpCommonBean, turns it into JSON, encrypts it with
 * SafeKeyUtil and commits it under WorkData.SP_COMMONDATA. Each read decrypts that value and
 * returns null or -1 when it is missing or was saved under another account.
 * transAppVersionDataToShowData maps the parsed reply to the title and buttons of the update
 * dialog, and isCurVersionUpdate compares the recorded code with the installed one.
 */
package com.huawei.espace.extend.work.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.braralio.dfht.customs.R;
import com.google.gson.Gson;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.PersonalContact;
import com.huawei.espace.extend.appversion.bean.AppUpdateBean;
import com.huawei.espace.extend.appversion.bean.AppUpdateShowBean;
import com.huawei.espace.extend.util.AppUtil;
import com.huawei.espace.extend.util.JsonUtil;
import com.huawei.espace.extend.util.rsa.SafeKeyUtil;
import com.huawei.espace.extend.work.bean.WorkSpCommonBean;

import java.io.Serializable;

/**
 * AppVersionData 本地数据存储操作
 *
 */

public class AppVersionUpdateSpData implements Serializable {

    /***
     * 更新类型 0:不更新 1:提示更新 2:强制更新
     */
    public static final int UPDATETYPE_NOUPDATE = 0;
    /**
     * Matched against the server's updateType in transAppVersionDataToShowData.
     */
    public static final int UPDATETYPE_SHOWUPDATE = 1;
    public static final int UPDATETYPE_MUSTUPDATE = 2;

    /***
     * DataType 1:iOS 2:Android
     */
    public static final int TYPE_IOS = 1;
    public static final int TYPE_ANDROID = 2;

    /**
     * 保存当前服务器返回的Version数据（与当前账号一起保存为WorkSpCommonBean）
     */
    public static void saveAppVersionDataToSp(Context con, String data) {
        // Clearing first removes every key in the file and commits at once, so the file is briefly
        // empty before the new value is written.
        clearAppVersionSpData(con);
        PersonalContact self = ContactLogic.getIns().getMyContact();
        SharedPreferences preferences = con.getSharedPreferences(WorkData.SP_NAME_APPVERSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // 将序列化后的数据保存到sp中
        WorkSpCommonBean spBean = new WorkSpCommonBean(self.getEspaceNumber(), data);
        // If encryption fails, SafeKeyUtil returns an empty string, and that empty string is what
        // gets stored.
        editor.putString(WorkData.SP_COMMONDATA, SafeKeyUtil.encryptDataByPubkey(new Gson().toJson(spBean)));
        editor.commit(); // 提交
    }

    /**
     * 获取存储的数据，如果存储数据为空或账号不一致则返回null
     */
    public static AppUpdateShowBean getAppVersionSpData(Context con) {
        SharedPreferences preference = con.getSharedPreferences(WorkData.SP_NAME_APPVERSION, Context.MODE_PRIVATE);
        // Null only when the key is absent, that is, when nothing has been saved yet or the file
        // was cleared since.
        if (null == preference.getString(WorkData.SP_COMMONDATA, null)) {
            return null;
        }

        PersonalContact self = ContactLogic.getIns().getMyContact();
        WorkSpCommonBean spBean = JsonUtil
                .decryptAndFromJson(preference.getString(WorkData.SP_COMMONDATA, null), WorkSpCommonBean.class);
        // Data saved under another account is left in place but reported as absent, so after a
        // user switch the previous user's cache stays hidden.
        if (spBean.getAccount() != null && spBean.getAccount().equals(self.getEspaceNumber())) {
            // commonData holds the raw reply passed to saveAppVersionDataToSp, parsed here as
            // AppUpdateBean.
            return AppVersionUpdateSpData.transAppVersionDataToShowData(con,
                    JsonUtil.fromJson(spBean.getCommonData(), AppUpdateBean.class));
        } else {
            return null;
        }
    }

    /**
     * 清除本地保存
     */
    public static void clearAppVersionSpData(Context con) {
        SharedPreferences preference = con.getSharedPreferences(WorkData.SP_NAME_APPVERSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Bean转换为显示效果的数据
     */
    public static AppUpdateShowBean transAppVersionDataToShowData(Context con, AppUpdateBean bean) {
        if (bean == null) {
            return null;
        }

        // A null getData(), or any other exception while building the result, is caught and yields
        // null.
        try {
            String title = "";
            String message = con.getResources().getString(R.string.tips_newAppVersionUpdate);
            boolean updateBtnIsShow = false;
            boolean cancelBtnIsShow = false;
            boolean laterBtnIsShow = false;
            boolean noUpdateTipIsShow = false;

            int updateType = bean.getData().getUpdateType();
            String memo = bean.getData().getMemo(); // 版本说明
            String url = bean.getData().getDownloadURL(); // 应用下载地址URL
            // 0 shows only the no-update tip. 1 shows update, cancel and later. 2 shows only
            // update, with a fixed title. Any other value shows update, cancel and the tip.
            switch (updateType) {
            case UPDATETYPE_NOUPDATE:
                title = "";
                updateBtnIsShow = false;
                cancelBtnIsShow = false;
                laterBtnIsShow = false;
                noUpdateTipIsShow = true;
                break;
            case UPDATETYPE_SHOWUPDATE:
                title = "";
                updateBtnIsShow = true;
                cancelBtnIsShow = true;
                laterBtnIsShow = true;
                noUpdateTipIsShow = false;
                break;
            case UPDATETYPE_MUSTUPDATE:
                title = "强制更新";
                updateBtnIsShow = true;
                cancelBtnIsShow = false;
                laterBtnIsShow = false;
                noUpdateTipIsShow = false;
                break;
            // Any value other than 0, 1 or 2, for example 3 or -1, lands here.
            default:
                title = "";
                updateBtnIsShow = true;
                cancelBtnIsShow = true;
                laterBtnIsShow = false;
                noUpdateTipIsShow = true;
                break;
            }

            // The constructor takes cancel before update, unlike the order of the local
            // declarations; keep this argument order if the AppUpdateShowBean signature changes.
            return new AppUpdateShowBean(message, updateType, title, memo, url, cancelBtnIsShow,
                    updateBtnIsShow, laterBtnIsShow, noUpdateTipIsShow);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 保存当前版本号（服务器返回值的形式保存）
     */
    public static void saveCurVersionDataToSp(Context con, String data) {
        clearCurVersionSpData(con);
        PersonalContact self = ContactLogic.getIns().getMyContact();
        SharedPreferences preferences = con.getSharedPreferences(WorkData.SP_NAME_CURVERSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // 将序列化后的数据保存到sp中
        WorkSpCommonBean spBean = new WorkSpCommonBean(self.getEspaceNumber(), data);
        editor.putString(WorkData.SP_COMMONDATA, SafeKeyUtil.encryptDataByPubkey(new Gson().toJson(spBean)));
        editor.commit(); // 提交
    }

    /**
     * 获取存储的版本号，如果存储数据为空或账号不一致则返回-1
     */
    public static int getCurVersionSpData(Context con) {
        SharedPreferences preference = con.getSharedPreferences(WorkData.SP_NAME_CURVERSION, Context.MODE_PRIVATE);
        if (null == preference.getString(WorkData.SP_COMMONDATA, null)) {
            // -1 marks that no usable code is stored; isCurVersionUpdate compares it like any
            // other code.
            return -1;
        }

        PersonalContact self = ContactLogic.getIns().getMyContact();
        WorkSpCommonBean spBean = JsonUtil
                .decryptAndFromJson(preference.getString(WorkData.SP_COMMONDATA, null), WorkSpCommonBean.class);
        if (spBean.getAccount() != null && spBean.getAccount().equals(self.getEspaceNumber())) {
            if (spBean.getCommonData() == null) {
                return -1;
            } else {
                // Integer.parseInt throws NumberFormatException on non-numeric text, and nothing
                // here catches it.
                return Integer.parseInt(spBean.getCommonData());
            }

        } else {
            return -1;
        }
    }

    /**
     * 清除本地保存
     */
    public static void clearCurVersionSpData(Context con) {
        SharedPreferences preference = con.getSharedPreferences(WorkData.SP_NAME_CURVERSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 当前版本是否更新过
     */
    public static boolean isCurVersionUpdate(Context con) {
        int spCurCodeNum = getCurVersionSpData(con);
        int curCodeNum = AppUtil.getAPPVersionCode(con);
        // Example: stored 25 and installed 25 give false; with nothing stored the read gives -1,
        // and -1 against 25 gives true, as does stored 24 against installed 25.
        return spCurCodeNum != curCodeNum;
    }

}
