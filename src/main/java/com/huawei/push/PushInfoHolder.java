package com.huawei.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.push.ipc.IPushConfig;
import com.huawei.push.ipc.PushServerInfo;
import com.huawei.utils.JsonResolveUtil;
import com.huawei.utils.encrypt.PWapper;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 在push私有中 使用个文件保存相关的私有数据
 *
 */
public class PushInfoHolder {
    public static final String NAME = "pushConfig";

    private static final String ACCOUNT = "account";

    private static final String PLOGINTOKEN = "plogintoken";

    private static final String PUSHABILITY = "pushAbility";

    private static final String LANGUAGE = "language";

    private static final String ADDRESS = "address";

    private static final String PORT = "port";

    private static final String VALUE = "value";

    private static final String SERVERINFO = "serverinfo";

    private static final String UISERVICE = "uiService";

    private SharedPreferences sharPrefr;

    public PushInfoHolder(Context context) {
        sharPrefr = context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS);
    }

    /**
     * clear all saved data
     */
    public void clearSavedInfo() {
        if (sharPrefr != null) {
            sharPrefr.edit().clear().commit();
        }
    }

    /**
     * save new configure
     *
     * @param config
     */
    public void saveConfig(IPushConfig config) {
        if (sharPrefr == null) {
            return;
        }

        String account = config.getAccount();
        sharPrefr.edit().putString(ACCOUNT, account).commit();
        if (TextUtils.isEmpty(account)) {
            // should not to write other data ( password ,value ,port and so on )
            return;
        }

        // 如果老版本的存在， 需要清空
        String oldValue = sharPrefr.getString(VALUE, null);
        if (oldValue != null && oldValue.length() > 0) {
            sharPrefr.edit().putString(VALUE, "").commit();
            Logger.debug("PushService", "clear Value data");
        }

        // 新版本用个 字符串表示 push所用的地址
        String pushinfo = JsonResolveUtil.beanToJsonByGson(config.getPushServerInfos());
        Logger.info("Push Server : pushinfo save to config " + pushinfo);
        sharPrefr.edit().putString(SERVERINFO, pushinfo).commit();

        sharPrefr.edit().putString(LANGUAGE, config.getLanguage()).commit();
        sharPrefr.edit().putInt(PUSHABILITY, config.getPushAbility()).commit();
        sharPrefr.edit().putString(UISERVICE, config.getCheckServiceName()).commit();
        sharPrefr.edit().putString(PLOGINTOKEN, PWapper.getIns().encryptWithPbkdf2Key(config.getpLoginToken()))
                .commit();
    }

    /**
     * parse configure content to a new config, if null , illegal data
     *
     * @return
     */
    public IPushConfig buildConfig() {
        if (sharPrefr == null) {
            return null;
        }
        IPushConfig config = new IPushConfig();

        config.setAccount(sharPrefr.getString(ACCOUNT, null));

        String pushinfo = sharPrefr.getString(SERVERINFO, "");
        Logger.info("Push Server : pushinfo read from config " + pushinfo);
        Type type = new ListTypeToken().getType();
        config.setPushServerInfos((List<PushServerInfo>)JsonResolveUtil.jsonToBeanByGson(type, pushinfo));

        config.setLanguage(sharPrefr.getString(LANGUAGE, "EN"));
        config.setPushAbility(sharPrefr.getInt(PUSHABILITY, 0));
        config.setCheckServiceName(sharPrefr.getString(UISERVICE, "com.huawei.service.EspaceService"));
        config.setpLoginToken(PWapper.getIns().decryptWithPbkdf2Key(sharPrefr.getString(PLOGINTOKEN, null)));

        return config;
    }

    private static class ListTypeToken extends TypeToken<List<PushServerInfo>> {
    }
}
