package com.huawei.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.huawei.common.CommonVariables;
import com.huawei.common.res.LocService;
import com.huawei.concurrent.ThreadManager;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.function.VoipFunc;
import com.huawei.sharedprefer.AccountShare;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The background IM service. The app starts and binds it (see SelfServiceInvoker); its binder
 * hands out the {@link ServiceProxy} through which the screens use the session. Listeners added
 * with addOnServiceLifecycle are told when it is created and destroyed.
 */
public class EspaceService extends Service {
    private static final List<OnServiceLifecycle> LIFECYCLES = new CopyOnWriteArrayList<>();

    private static volatile EspaceService service;

    private ServiceProxy serviceProxy;

    public static void addOnServiceLifecycle(OnServiceLifecycle lifecycle) {
        if (!LIFECYCLES.contains(lifecycle)) {
            LIFECYCLES.add(lifecycle);
        }
    }

    /**
     * The running service, or null when it is not running.
     */
    public static EspaceService getService() {
        return service;
    }

    /**
     * Whether the service must be started as a foreground service. It runs in the background
     * unless push wakes it.
     */
    public static boolean getNeedForegroundService() {
        return false;
    }

    /**
     * Stops the running service.
     */
    public static void stopService() {
        EspaceService running = service;
        if (running != null) {
            running.stopSelf();
        }
    }

    /**
     * Closes the SVN (AnyOffice) tunnel; without an AnyOffice client there is none to close.
     */
    public static void stopSVN() {
        Logger.debug("eSpaceService", "svn stopped");
    }

    /**
     * Forgets the stored single sign-on tokens.
     */
    public static void clearW3SsoInfo() {
        AccountShare.getIns().setSsoToken("");
        AccountShare.getIns().setUrlSsoToken("");
    }

    public ServiceProxy getServiceProxy() {
        return serviceProxy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        service = this;
        serviceProxy = new ServiceProxy();
        for (OnServiceLifecycle lifecycle : LIFECYCLES) {
            lifecycle.onServiceCreate();
        }
        Logger.info("eSpaceService", "service created");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder();
    }

    /**
     * Started with "autologin" (a signed-in screen after a start with the saved account): logs in
     * again with that account, unless the user logged out or is logged in already.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getBooleanExtra("autologin", false)
                && !CommonVariables.getIns().isFirstLogin() && !LocService.isRequestAble()) {
            continueLogin();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        for (OnServiceLifecycle lifecycle : LIFECYCLES) {
            lifecycle.onServiceDestroy();
        }
        if (service == this) {
            service = null;
        }
        Logger.info("eSpaceService", "service destroyed");
        super.onDestroy();
    }

    /**
     * The binder the app gets on binding: it hands out the service's proxy.
     */
    public class ServiceBinder extends Binder {
        public ServiceProxy getService() {
            return serviceProxy;
        }
    }

    /**
     * Set when the user logged out, so that nothing logs in again on its own.
     */
    private volatile boolean logOut;

    public void setLogOut(boolean logOut) {
        this.logOut = logOut;
    }

    /**
     * Logs in again with the stored account, on the caller's thread (not the main thread).
     */
    public void reLogin() {
        if (logOut) {
            Logger.info("eSpaceService", "logged out: no relogin");
            return;
        }
        serviceProxy.login(CommonVariables.getIns().getUserAccount(), CommonVariables.getIns().getPassword());
    }

    /**
     * The user chose to log in here although the account logged in on another device: logs in
     * again, off the main thread.
     */
    public void continueLogin() {
        ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
            @Override
            public void run() {
                reLogin();
            }
        });
    }

    /**
     * Leaves the foreground state, taking its notification away (removeNotification); unless
     * force, it stays while a call goes on.
     */
    public void closeForegoundService(boolean removeNotification, boolean force) {
        if (force || !VoipFunc.getIns().isVoipCall()) {
            stopForeground(removeNotification);
        }
    }
}
