package com.huawei.push;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;

import com.huawei.common.res.LocContext;
import com.huawei.device.DeviceManager;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.ecs.mtk.util.SimpleThread;
import com.huawei.ecs.mtk.util.ThreadOwner;
import com.huawei.push.ipc.IPushConfig;
import com.huawei.push.ipc.Ipush;
import com.huawei.push.util.Tool;

public class PushService extends Service implements ThreadOwner
{
    public static final long KEEP_ALIVE_INTERVAL = 1000 * 60 * 5;
    
    public static final String PUSHFLAG = "pushFlag";
    
    private ServiceC serviceC;
    
    private SimpleThread watch;
    
    private BroadcastReceiver receiver;
    
    private PushInfoHolder infoHolder;
    
    private IPushConfig myConfig;
    
    private Ipush.Stub stub = new Ipush.Stub() {
        
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
        @Override
        public void startPush(IPushConfig config) throws RemoteException
        {
            if (config == null)
            {
                throw new RemoteException("config instance is unkown!");
            }
            Logger.info("PushService", "start Push");
            myConfig = config;
            Logger.info("PushService", "Push DR : reset address");
            infoHolder.saveConfig(config);
            if (serviceC != null)
            {
                Tool.removeNotify(myConfig);
            }
            if (!myConfig.isEnable())
            {
                clear();
            }
            else
            {
                if (serviceC != null)
                {
                    if (serviceC.isLoginSuccess())
                    {
                        serviceC.disconnect();
                    }
                }
            }
        }
        
        @Override
        public void resume() throws RemoteException
        {
            Logger.info("PushService", " push resume ");
            if (serviceC != null)
            {
                if (serviceC.isLoginSuccess())
                {
                    serviceC.disconnect();
                }
            }
            checkToStart(true);
        }
        
        @Override
        public void end() throws RemoteException
        {
            Logger.info("PushService", "end PushService ");
            clearAndExit();
        }
    };
    
    @Override
    public void onCreate()
    {
        super.onCreate();
        infoHolder = new PushInfoHolder(this);
        Tool.initLog();
        registerReceiver();
        Logger.info("PushService", "Push Service onCreate");
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        initServiceIfNeed();
        
        if (intent == null)
        {
            buildConfig();
            Logger.info("PushService", "Push Service : Start by System ");
        }
        else if ("boot".equals(intent.getStringExtra(PUSHFLAG)) || "onDestory".equals(intent.getStringExtra(PUSHFLAG)))
        {
            buildConfig();
            Logger.info("PushService", "Push Service : Start when System reboot ");
            if (!myConfig.isEnable())
            {
                return stopPush();
            }
        }
        else if ("alarmCheck".equals(intent.getStringExtra(PUSHFLAG))
                || "userEvent".equals(intent.getStringExtra(PUSHFLAG)))
        {
            Logger.info("PushService", "Push Service : Start by  " + intent.getStringExtra(PUSHFLAG));
            if (serviceC.isLoginSuccess())
            {
                serviceC.callSendHeartBeat(intent.getStringExtra(PUSHFLAG));
                return START_STICKY;
            }
            buildConfig();
            if (!myConfig.isEnable())
            {
                return stopPush();
            }
        }
        else
        {
            Logger.info("PushService", "Push Service : Start by UI Session");
        }
        
        if (watch == null || !watch.running())
        {
            watch = createWatchThread();
            watch.start();
        }
        else
        {
            watch.notifyWithLock();
        }
        startKeepAlives();
        return START_STICKY;
    }
    
    @Override
    public IBinder onBind(Intent intent)
    {
        return stub;
    }
    
    private int stopPush()
    {
        Logger.info("PushService", " push is not enable ");
        stopKeepAlives();
        stopSelf();
        Process.killProcess(Process.myPid());
        return START_NOT_STICKY;
    }
    
    private void initServiceIfNeed()
    {
        if (serviceC == null)
        {
            serviceC = new ServiceC(this, createNotify());
        }
        if (infoHolder == null)
        {
            infoHolder = new PushInfoHolder(this);
        }
    }
    
    private void clearAndExit()
    {
        Logger.info("PushService", "clear push Service and exit ");
        clear();
        stopSelf();
        Process.killProcess(Process.myPid());
    }
    
    /**
     * clear and disconnect , reset data
     */
    private void clear()
    {
        Logger.info("PushService", "clear push Config ");
        if (infoHolder != null)
        {
            infoHolder.clearSavedInfo();
        }
        if (watch != null)
        {
            watch.close();
            watch = null;
        }
        if (serviceC != null)
        {
            serviceC.disconnect();
        }
        if (myConfig != null)
        {
            myConfig.setPushAbility(0);
        }
        stopKeepAlives();
    }
    
    @Override
    public void onDestroy()
    {
        Logger.info("PushService", "PushService go dead");
        unRegistReceiver();
        if (myConfig != null && myConfig.isEnable())
        {
            startPushService(this, "onDestory");
        }
    }
    
    private void registerReceiver()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction()))
                {
                    Logger.debug("PushService", "Push Service : language change , restart Push");
                    if (serviceC != null)
                    {
                        if (serviceC.isLoginSuccess())
                        {
                            serviceC.disconnect();
                        }
                    }
                    checkToStart(true);
                }
                else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()))
                {
                    Logger.debug("PushService", "Push Service : screen on , start Push");
                    startPushService(context, "userEvent");
                }
            }
        };
        registerReceiver(receiver, filter, "com.huawei.permission", null);
    }
    
    private void unRegistReceiver()
    {
        try
        {
            unregisterReceiver(receiver);
        }
        catch (Exception e)
        {
            Logger.error("eSpaceService", e);
        }
    }
    
    private synchronized boolean checkToStart(boolean isRegist)
    {
        if (!DeviceManager.isNetActive())
        {
            Logger.debug("PushService", "Network is disable ");
            return false;
        }
        if (serviceC != null && myConfig != null)
        {
            if (serviceC.isLoginSuccess())
            {
                return true;
            }
            if (myConfig.isEnable())
            {
                if (!serviceC.isConnectConnecting())
                {
                    try
                    {
                        myConfig.resetPushAddressToCache();
                        serviceC.start(myConfig);
                        return true;
                    }
                    catch (IllegalThreadStateException e)
                    {
                        Logger.error("PushService", e);
                    }
                }
            }
            Logger.info("PushService", "Push check return false  ERROR ");
            return false;
            
        }
        else
        {
            Logger.info("PushService", "service or myConfig is Null");
        }
        return false;
    }
    
    private SimpleThread createWatchThread()
    {
        return new SimpleThread("WatchThread", this) {
            
            @Override
            protected boolean onBirth()
            {
                Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
                return super.onBirth();
            }
            
            @Override
            protected boolean onLoop()
            {
                if (!checkToStart(false))
                {
                    this.waitWithLock(60 * 1000);
                }
                else
                {
                    this.waitWithLock(2 * 60 * 1000);
                }
                return true;
            }
            
            @Override
            protected void onStop()
            {
                Logger.info("PushService", "Watch thread stop");
            }
        };
    }
    
    @Override
    public void onThreadExit(SimpleThread thread)
    {
        Logger.info("PushService", "watch thread exit ");
    }
    
    /**
     * 周期保活的闹钟
     */
    private void startKeepAlives()
    {
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, new Intent(Const.getAlarmCheckName()), 0);
        AlarmManager alarmMgr = (AlarmManager)this.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(pi);
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + KEEP_ALIVE_INTERVAL,
                KEEP_ALIVE_INTERVAL, pi);
    }
    
    private void stopKeepAlives()
    {
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, new Intent(Const.getAlarmCheckName()), 0);
        AlarmManager am = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }
    
    /**
     * 根据标记 启动push server
     * 
     * @param context
     * @param flag
     */
    public static void startPushService(Context context, String flag)
    {
        Intent intent = new Intent(Const.getPushServerActionName());
        intent.setComponent(new ComponentName(LocContext.getContext(), PushService.class));
        intent.putExtra(PushService.PUSHFLAG, flag);
        context.startService(intent);
    }
    
    private void buildConfig()
    {
        if (myConfig == null)
        {
            myConfig = infoHolder.buildConfig();
        }
        Logger.info("PushService", "Push DR : reset address");
    }
    
    private ServiceC.ErrorNotify createNotify()
    {
        return new ServiceC.ErrorNotify() {
            
            @Override
            public void onError(int errorCode)
            {
                Logger.info("PushService", "get a login Error " + errorCode);
                if (-201 == errorCode || -3 == errorCode)
                {
                    serviceC.disconnect();
                    clear();
                }
                else if (-5 == errorCode)
                {
                    serviceC.disconnect();
                    checkToStart(false);
                }
                
            }
        };
    }
    
}
