package com.huawei.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;

import com.huawei.config.PackageConfiguration;
import com.huawei.device.DeviceManager;
import com.huawei.ecs.mtk.log.Logger;

public class BootCompletedReceiver extends BroadcastReceiver
{
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        
        if (PackageConfiguration.isOpenHuaweiPush() || !PackageConfiguration.isOpenPush())
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return;
        }
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
        {
            Logger.debug("PushService", "Push Service : boot completed , start Push");
            PushService.startPushService(context, "boot");
        }
        else if (Const.getAlarmCheckName().equals(intent.getAction()))
        {
            Logger.debug("PushService", "Push Service : alarmCheck , start Push");
            PushService.startPushService(context, "alarmCheck");
        }
        else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction()))
        {
            Logger.debug("PushService", "Push Service : the screen is unlocked , start Push");
            PushService.startPushService(context, "userEvent");
        }
        else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && DeviceManager.isNetConnected())
        {
            Logger.debug("PushService", "Push Service : net connected , start Push");
            PushService.startPushService(context, "Push Service : net connected , start Push");
        }
        
    }
}
