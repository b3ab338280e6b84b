package com.huawei.push;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.common.res.LocContext;
import com.huawei.ecs.mtk.log.Logger;

public class Const
{
    public static final int REQ_OK = 0;
    
    private static String alarmCheckName;
    
    private static String pushServerActionName;
    
    /**
     * 周期保活闹钟的广播名称
     * 
     * @return
     */
    public static String getAlarmCheckName()
    {
        if (TextUtils.isEmpty(alarmCheckName))
        {
            alarmCheckName = getMetaData("PushAlarmActionName");
        }
        return alarmCheckName;
    }
    
    /**
     * 推送服务的广播名称
     * 
     * @return
     */
    public static String getPushServerActionName()
    {
        if (TextUtils.isEmpty(pushServerActionName))
        {
            pushServerActionName = getMetaData("PushServiceActionName");
        }
        return pushServerActionName;
    }
    
    private static String getMetaData(String key)
    {
        String value = null;
        ApplicationInfo ai = null;
        try
        {
            ai = LocContext.getContext().getPackageManager()
                    .getApplicationInfo(LocContext.getContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            value = bundle.getString(key);
            
        }
        catch (PackageManager.NameNotFoundException e)
        {
            value = null;
            Logger.error("PushService", e.toString());
        }
        return value == null ? "" : value;
    }
}
