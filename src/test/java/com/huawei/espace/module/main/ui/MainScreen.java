package com.huawei.espace.module.main.ui;

import static com.huawei.espace.SignedInSession.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.util.ExOkHttpUtil;
import com.huawei.espace.framework.Services;
import com.huawei.espace.module.login.ui.LoginActivity;
import com.huawei.service.BusinessService;
import com.huawei.service.login.NetworkInfoData;
import com.huawei.service.login.NetworkInfoManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubs.customs.CustomsServer;
import stubs.im.ImServer;

/**
 * The main screen as the app reaches it: the IM and customs stand-ins up on loopback, the user
 * logs in on the login screen, and the main screen opens with the intent the login screen sends.
 */
public final class MainScreen {
    final ImServer im;

    final CustomsServer customs;

    final ActivityController<MainActivity> controller;

    private MainScreen(String account, String password) throws Exception {
        im = ImServer.start(0);
        customs = CustomsServer.start(0);
        System.setProperty(ExOkHttpUtil.BASE_PROPERTY, customs.baseUrl());
        NetworkInfoManager.getIns().saveNetworkInfoData("aut_server_info", new NetworkInfoData("127.0.0.1", im.port()));
        Application app = RuntimeEnvironment.getApplication();
        BusinessService service = Robolectric.buildService(BusinessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BusinessService.class), service.onBind(new Intent()));
        final ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.et_account_login)).setText(account);
        ((EditText) login.get().findViewById(R.id.et_psd_login)).setText(password);
        login.get().findViewById(R.id.btn_login).performClick();
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(login.get()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        controller = Robolectric.buildActivity(MainActivity.class, started[0]).setup();
        idle(100);
        // what the screen asks of the system as it opens (e.g. leaving battery optimisation)
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
    }

    public static MainScreen loginAs(String account, String password) throws Exception {
        return new MainScreen(account, password);
    }

    public MainActivity activity() {
        return controller.get();
    }

    /**
     * The tab of the given class among the pages added.
     */
    public <T extends AbsControl> T control(Class<T> type) {
        for (Fragment f : activity().getFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    public void close() {
        controller.pause().stop().destroy();
        Services.set(null);
        im.stop();
        customs.stop();
        System.clearProperty(ExOkHttpUtil.BASE_PROPERTY);
    }

    /**
     * Lets the main looper (and its clock) run for a while.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
