package com.huawei.espace.extend.customscontacts.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.espace.extend.util.ExOkHttpUtil;
import com.huawei.espace.framework.Services;
import com.huawei.service.ServiceProxy;
import com.huawei.service.login.NetworkInfoData;
import com.huawei.service.login.NetworkInfoManager;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubs.customs.CustomsServer;
import stubs.im.ImServer;

/**
 * The contacts tests' session: the customs and IM stand-ins on loopback, the user 李娜 (10002)
 * signed in (the contacts screens work only while signed in); waiting for replies and reading
 * toasts.
 */
final class ContactsTests {

    CustomsServer customs;

    ImServer im;

    private ServiceProxy service;

    void start() throws Exception {
        customs = CustomsServer.start(0);
        System.setProperty(ExOkHttpUtil.BASE_PROPERTY, customs.baseUrl());
        im = ImServer.start(0, customs.data());
        NetworkInfoManager.getIns().saveNetworkInfoData("aut_server_info", new NetworkInfoData("127.0.0.1", im.port()));
        service = new ServiceProxy();
        service.login("10002", "Ln10002!");
        Services.set(service);
    }

    void stop() {
        service.logout(true);
        Services.set(null);
        im.stop();
        customs.stop();
        System.clearProperty(ExOkHttpUtil.BASE_PROPERTY);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The text of the last toast (DialogUtil shows it in its own view). */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View text = toast.getView().findViewById(com.huawei.media.R.id.dialog_message);
        return ((TextView) text).getText().toString();
    }
}
