/*
 * Starts, binds and stops the background service through a small state machine. The service field
 * holds either an Off or an On state object, and the public start and stop calls delegate to the
 * current one while holding the instance lock. Off starts and binds the service and then switches
 * to On. On ignores start; on stop it stops and unbinds a connected service and then switches back
 * to Off. SServiceConnection switches to On when the bind completes, publishes the binder's
 * service object through Services and forwards the event to the caller's connection; a disconnect
 * clears Services, pops the activity stack and kills the process.
 */
package com.huawei.espace.framework;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.huawei.config.PackageConfiguration;
import com.huawei.config.param.SDKConfigParam;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.device.DeviceManager;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.os.ActivityStack;
import com.huawei.service.BusinessService;
import com.huawei.service.EspaceService;

public class SelfServiceStateImpl implements SelfServiceState {
    private Context context;
    private SelfServiceState service;
    private SServiceConnection connection;

    public SelfServiceStateImpl(Context c, ServiceConnection sc) {
        context = c;
        // Starting in Off makes the first start request actually launch the service.
        service = new SelfServiceStateOff();
        connection = new SServiceConnection(sc);
    }


    @Override
    public void startSelfService(boolean isAutoLogin) {
        // The whole Off-to-On transition runs under this lock, and the inner synchronized blocks
        // reuse it because the lock is reentrant. So two concurrent starts launch and bind the
        // service only once.
        synchronized (this) {
            service.startSelfService(isAutoLogin);
        }
    }


    @Override
    public void stopSelfService() {
        synchronized (this) {
            service.stopSelfService();
        }
    }


    private class SServiceConnection implements ServiceConnection {
        private ServiceConnection connection;

        public SServiceConnection(ServiceConnection sc) {
            connection = sc;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            synchronized (SelfServiceStateImpl.this) {
                // The state becomes On even when the binder turns out to be of another type.
                service = new SelfServiceStateOn();
            }
            // A binder of another type ends here: Services stays unset and the caller's connection
            // is never told, so work queued in SelfServiceInvoker keeps waiting.
            if (!(binder instanceof EspaceService.ServiceBinder)) {
                return;
            }
            EspaceService.ServiceBinder sb = (EspaceService.ServiceBinder) binder;
            Services.set(sb.getService());
            Logger.debug("FrameWork", "service connected");
            connection.onServiceConnected(name, binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.debug("FrameWork", "service disconnected");
            Services.set(null);
            Logger.debug("FrameWork", "phone service disconnected!, kill process");
            // Losing the service is handled by pops and a process kill, not by reconnecting.
            ActivityStack.getIns().popupAllExcept(null);
            DeviceManager.killProcess();
        }
    }


    private class SelfServiceStateOff implements SelfServiceState {
        @Override
        public void startSelfService(boolean isAutoLogin) {
            Logger.info("eSpaceApp", "[Login]-----> start EspaceService ...");

            Context c = context;
            // The same intent both starts and binds the service; it carries the auto-login flag, a
            // false MESSAGE_NOTIFY flag, the server version and the SDK configuration.
            Intent intent = new Intent(c, BusinessService.class);
            intent.putExtra("autologin", isAutoLogin);
            intent.putExtra("MESSAGE_NOTIFY", false);
            intent.putExtra("EXTRA_CHECK_VERSION", PackageConfiguration.getServerVersion());

            SDKConfigParam configParam = new SDKConfigParam();
            // VoIP support follows the user's own VoIP switch; the abilities, client type and
            // MegTypeVersion value 3 are fixed.
            configParam.setVoipSupport(SelfDataHandler.getIns().getSelfData().isVoIPSwitchFlag());
            configParam.addAbility(SDKConfigParam.Ability.CODE_OPOUS);
            configParam.addAbility(SDKConfigParam.Ability.VOIP_2833);
            configParam.addAbility(SDKConfigParam.Ability.VOIP_VIDEO);
            configParam.setClientType(SDKConfigParam.ClientType.UC_MOBILE);
            configParam.setMegTypeVersion((short) 3);
            intent.putExtra("sdkConfig", configParam);

            // startForegroundService exists only from API 26 (O), so older versions, and newer
            // ones where the service does not ask for foreground, use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && EspaceService.getNeedForegroundService()) {
                Logger.info("fcm", "start espace service by foregroundService");
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
            // BIND_AUTO_CREATE makes the callbacks of SServiceConnection fire. The state switches
            // to On right away, before the bind completes, so repeated starts while binding is
            // pending are no-ops.
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            Logger.debug("FrameWork", "startService autoLogin : " + isAutoLogin);
            synchronized (SelfServiceStateImpl.this) {
                service = new SelfServiceStateOn();
            }
        }

        @Override
        public void stopSelfService() {
            Logger.debug("eSpaceApp", "Been Off!");
        }
    }


    private class SelfServiceStateOn implements SelfServiceState {
        @Override
        public void startSelfService(boolean isAutoLogin) {
            Logger.debug("eSpaceApp", "Been On!");
        }


        @Override
        public void stopSelfService() {
            // Stop and unbind only run when Services holds a proxy. If the bind never completed,
            // the state still returns to Off without unbinding, and the next start launches and
            // binds again.
            if (Services.isServiceConnected()) {
                EspaceService.stopService();
                context.unbindService(connection);
                Services.set(null);
            }
            synchronized (SelfServiceStateImpl.this) {
                SelfServiceStateImpl.this.service = new SelfServiceStateOff();
            }
        }
    }
}
