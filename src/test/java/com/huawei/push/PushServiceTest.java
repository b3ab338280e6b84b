package com.huawei.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.huawei.espace.module.start.ui.StartActivity;
import com.huawei.push.ipc.IPushConfig;
import com.huawei.push.ipc.Ipush;
import com.huawei.push.ipc.PushServerInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.push.PushServer;

/**
 * The push service against the stand-in push server on loopback: it connects, checks the version,
 * exchanges keys, logs in and beats; a pushed message shows the message notice, whose tap starts
 * the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    private static final String ACCOUNT = "10001";

    private PushServer server;

    private Application app;

    private List<ServiceController<PushService>> services = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = PushServer.start(0);
        server.addUser(ACCOUNT, "push-token-10001");
        server.setHeartbeatSeconds(1);
    }

    @After
    public void tearDown() throws Exception {
        for (ServiceController<PushService> service : services) {
            Ipush.Stub.asInterface(service.get().onBind(new Intent())).end();
        }
        server.stop();
    }

    @Test
    public void logsInBeatsAndShowsPushedMessage() throws Exception {
        ServiceController<PushService> service = service(new Intent()).create();
        // What the UI does: binds, hands over the push settings, starts the service.
        Ipush push = Ipush.Stub.asInterface(service.get().onBind(new Intent()));
        push.startPush(config("push-token-10001"));
        service.startCommand(0, 1);

        waitFor(() -> server.heartBeats(ACCOUNT) >= 2);
        assertTrue(server.isLoggedIn(ACCOUNT));

        assertTrue(server.notifyMessage(ACCOUNT, "Alice", 1));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification notice = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Customs", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Alice", notice.extras.getString(Notification.EXTRA_TEXT));

        notice.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void bootStartLogsInFromSavedSettings() throws Exception {
        new PushInfoHolder(app).saveConfig(config("push-token-10001"));
        Intent boot = new Intent().putExtra(PushService.PUSHFLAG, "boot");
        service(boot).create().startCommand(0, 1);

        waitFor(() -> server.isLoggedIn(ACCOUNT));
    }

    @Test
    public void refusedTokenClearsThePushSettings() throws Exception {
        ServiceController<PushService> service = service(new Intent()).create();
        Ipush.Stub.asInterface(service.get().onBind(new Intent())).startPush(config("stale-token"));
        assertFalse(app.getSharedPreferences(PushInfoHolder.NAME, Context.MODE_PRIVATE).getAll().isEmpty());
        service.startCommand(0, 1);

        waitFor(() -> app.getSharedPreferences(PushInfoHolder.NAME, Context.MODE_PRIVATE).getAll().isEmpty());
        assertFalse(server.isLoggedIn(ACCOUNT));
    }

    private ServiceController<PushService> service(Intent intent) {
        ServiceController<PushService> service = Robolectric.buildService(PushService.class, intent);
        services.add(service);
        return service;
    }

    private IPushConfig config(String token) {
        IPushConfig config = new IPushConfig();
        config.setAccount(ACCOUNT);
        config.setpLoginToken(token);
        config.setPushAbility(1);
        config.setLanguage("ZH");
        List<PushServerInfo> servers = new ArrayList<>();
        servers.add(new PushServerInfo("127.0.0.1", server.port(), 0));
        config.setPushServerInfos(servers);
        return config;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
