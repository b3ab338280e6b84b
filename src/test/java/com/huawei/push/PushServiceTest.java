/*
 * Each test starts a local PushServer and an ImServer on free ports, with the IM data's push port
 * pointed at the push server and the login address saved in NetworkInfoManager, then creates
 * PushService and makes bindService return its binder. A test logs in through ServiceProxy, which
 * saves the push settings and records a start intent; handing that intent, or null, to
 * onStartCommand makes the service connect, and waitFor is given conditions on the server and the
 * app. Every service created is ended through its Ipush binder before both servers stop.
 */
package com.huawei.push;

import static com.huawei.espace.SignedInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.espace.module.start.ui.StartActivity;
import com.huawei.push.ipc.Ipush;
import com.huawei.service.ServiceProxy;
import com.huawei.service.login.NetworkInfoData;
import com.huawei.service.login.NetworkInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubs.im.ImServer;
import stubs.push.PushServer;

/**
 * The push service against the stand-in push server on loopback, with the push settings that the
 * IM login hands it: it connects, checks the version, exchanges keys, logs in and beats; a pushed
 * message shows the message notice, whose tap starts the app; a logout ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    /**
     * The same account is logged in to the IM server and, where a test calls addUser, registered
     * with the push server.
     */
    private static final String ACCOUNT = "10001";

    private PushServer server;

    private ImServer im;

    private Application app;

    private ServiceController<PushService> service;

    /**
     * Every controller made by service() is kept here so tearDown can end each one, including the
     * second service a restart test creates.
     */
    private List<ServiceController<PushService>> services = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, read back with port().
        server = PushServer.start(0);
        // A one-second heartbeat lets the wait for two beats finish in about two seconds.
        server.setHeartbeatSeconds(1);
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                ImServer.class.getResourceAsStream("/stubs/customs/customs-data.json"), StandardCharsets.UTF_8))
                .getAsJsonObject();
        // The push port in the loaded IM data is replaced with the live server's port, so the push
        // settings the IM login hands out point at this server.
        data.getAsJsonObject("push").addProperty("port", server.port());
        im = ImServer.start(0, data);
        // The login goes to the IM server on loopback at its chosen port.
        NetworkInfoManager.getIns().saveNetworkInfoData("aut_server_info", new NetworkInfoData("127.0.0.1", im.port()));
        // the host creates the push service and binds it for the app
        service = service();
        // bindService for the PushService intent then returns this instance's binder, so the app
        // and the test reach the same service object.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, PushService.class),
                new ComponentName(app, PushService.class), service.get().onBind(new Intent()));
    }

    @After
    public void tearDown() throws Exception {
        for (ServiceController<PushService> each : services) {
            // Each service is ended before the servers stop, so its connection is closed by the
            // client first.
            Ipush.Stub.asInterface(each.get().onBind(new Intent())).end();
        }
        im.stop();
        server.stop();
    }

    @Test
    public void loginStartsPushWhichBeatsShowsPushedMessageAndLogoutEndsIt() throws Exception {
        server.addUser(ACCOUNT, "push-token-10001");
        ServiceProxy proxy = new ServiceProxy();
        // The start intent recorded by login is handed to the service as Android would deliver it.
        service.get().onStartCommand(login(proxy), 0, 1);

        waitFor(() -> server.heartBeats(ACCOUNT) >= 2);
        assertTrue(server.isLoggedIn(ACCOUNT));

        // notifyMessage gives true here only if the server delivered the message to the logged-in
        // account.
        assertTrue(server.notifyMessage(ACCOUNT, "Alice", 1));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification notice = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Customs", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Alice", notice.extras.getString(Notification.EXTRA_TEXT));

        // Sending the tap intent only queues the start; idling the main looper records it.
        notice.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), opened.getComponent().getClassName());

        // After logout the server must see the account leave and the saved push settings must be
        // emptied.
        proxy.logout(true);
        waitFor(() -> !server.isLoggedIn(ACCOUNT));
        assertTrue(settings().getAll().isEmpty());
    }

    @Test
    public void restartedByTheHostItLogsInWithTheSavedSettings() throws Exception {
        server.addUser(ACCOUNT, "push-token-10001");
        // The intent login returns is not used; only the settings it saved reach the new service.
        login(new ServiceProxy());
        // the push process ended; Android starts the sticky service again, without an intent
        service().get().onStartCommand(null, 0, 1);

        waitFor(() -> server.isLoggedIn(ACCOUNT));
    }

    @Test
    public void refusedTokenClearsThePushSettings() throws Exception {
        // the push server does not know the token
        service.get().onStartCommand(login(new ServiceProxy()), 0, 1);

        // The settings are cleared and the account never becomes logged in on the server, since no
        // user was added.
        waitFor(() -> settings().getAll().isEmpty());
        assertFalse(server.isLoggedIn(ACCOUNT));
    }

    /**
     * Logs in to the IM stand-in; the push service gets and keeps the push settings. Returns the
     * intent that the app starts it with.
     */
    private Intent login(ServiceProxy proxy) {
        // Logs in with a fixed password for this account.
        proxy.login(ACCOUNT, "Zw10001!");
        // Idling runs the login's main-thread work, which saves the settings and records the
        // service start checked below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings().getAll().isEmpty());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), start.getComponent().getClassName());
        return start;
    }

    private SharedPreferences settings() {
        // The same preferences file PushInfoHolder keeps the push settings in.
        return app.getSharedPreferences(PushInfoHolder.NAME, Context.MODE_PRIVATE);
    }

    private ServiceController<PushService> service() {
        // create() runs only onCreate; the tests call onStartCommand themselves.
        ServiceController<PushService> created = Robolectric.buildService(PushService.class).create();
        services.add(created);
        return created;
    }
}
