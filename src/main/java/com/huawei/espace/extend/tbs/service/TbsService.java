/*
 * Prepares the QbSdk X5 core in a foreground service, so the core can load before any file is
 * previewed. onCreate posts the notification first. If the core cannot load yet, it resets the
 * SDK, allows download without Wi-Fi and starts the environment init. When view init finishes, it
 * broadcasts the SDK's flag and stops two seconds later. If the core already loads, the service
 * stops at once.
 */
package com.huawei.espace.extend.tbs.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.huawei.espace.util.SimpleNotificationUtil;
import com.tencent.smtt.sdk.QbSdk;

public class TbsService extends Service {


    public TbsService() {
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service only runs through start
        // requests.
        return null;
    }
    @Override
    public void onCreate() {
        String channelID = "channel_normal";
        String channelName = "正在加载文件预览服务";
        // Foreground id 1100 must match the id removed in stopService. A start by
        // startForegroundService must reach startForeground even when the service stops at once.
        startForeground(1100, SimpleNotificationUtil.toNormalNotification(this, channelID, channelName,
                "首次加载文件预览服务需要较长时间，请耐心等待").build());
        // Runs only while the X5 core cannot load yet. Otherwise the service stops itself
        // after creation.
        if(!QbSdk.canLoadX5FirstTimeThirdApp(getApplicationContext())){
            QbSdk.reset(getApplicationContext());
            // 在调用TBS初始化、创建WebView之前进行如下配置
            QbSdk.setDownloadWithoutWifi(true);
            QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {

                @Override
                public void onCoreInitFinished() {

                }

                @Override
                public void onViewInitFinished(boolean arg0) {
                    // Receivers of this action get the boolean the SDK passed to
                    // onViewInitFinished, under the extra "KEY".
                    Intent intent = new Intent();
                    intent.setAction("com.dfht.tbs.filePreview");
                    intent.putExtra("KEY",arg0);
                    sendBroadcast(intent);
                    // The Handler binds to the Looper of the thread running this callback, and the
                    // stop follows 2000 ms after the broadcast.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopService();
                        }
                    },2000L);
                }
            });
        } else {
            stopService();
        }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * stopSelf ends the service, then removes notification 1100, the one startForeground posted in
     * onCreate.
     */
    private void stopService(){
        stopSelf();
        SimpleNotificationUtil.removeNotification(TbsService.this, 1100);
    }

}
