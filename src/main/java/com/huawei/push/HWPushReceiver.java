package com.huawei.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HWPushReceiver extends BroadcastReceiver
{
    
    public static void requestToken(Context context)
    {
        
    }
    
    public static void isRecHwPushMsg(Context context, boolean bNeedProc)
    {
        
    }
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        
    }
    
}
