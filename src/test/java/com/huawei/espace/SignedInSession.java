package com.huawei.espace;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.espace.extend.util.ExOkHttpUtil;
import com.huawei.espace.framework.Services;
import com.huawei.service.ServiceProxy;
import com.huawei.service.login.NetworkInfoData;
import com.huawei.service.login.NetworkInfoManager;
import com.huawei.sharedprefer.AccountShare;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubs.customs.CustomsServer;
import stubs.im.ImServer;

/**
 * What the screen tests share: a session with the customs and IM stand-ins on loopback and the
 * user 李娜 (10002) signed in to the IM server, as the app is once logged in; waiting for replies
 * and reading toasts.
 */
public final class SignedInSession {

    public CustomsServer customs;

    public ImServer im;

    public ServiceProxy service;

    public void start() throws Exception {
        customs = CustomsServer.start(0);
        System.setProperty(ExOkHttpUtil.BASE_PROPERTY, customs.baseUrl());
        im = ImServer.start(0, customs.data());
        NetworkInfoManager.getIns().saveNetworkInfoData("aut_server_info", new NetworkInfoData("127.0.0.1", im.port()));
        // the account the login screen keeps for the signed-in user
        AccountShare.getIns().setLoginUser("10002");
        service = login();
        Services.set(service);
    }

    /** A new link to the IM server, signed in as 10002. */
    public ServiceProxy login() {
        ServiceProxy proxy = new ServiceProxy();
        proxy.login("10002", "Ln10002!");
        return proxy;
    }

    public void stop() {
        service.logout(true);
        Services.set(null);
        im.stop();
        customs.stop();
        System.clearProperty(ExOkHttpUtil.BASE_PROPERTY);
    }

    /** Runs the main looper (and its delayed messages) until the condition holds, 15 s at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The text of the last toast (the app's toasts show it in their own view), null for none. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(com.huawei.media.R.id.dialog_message)).getText().toString();
    }
}
