/*
 * Drives the password reset through real screens against two local servers: a CustomsServer for
 * the HTTP API and an ImServer built on the same data. A password changed through the customs API
 * is therefore the one the login checks. The first test walks from sending a code to a successful
 * login with the new password. The others check the length refusal on the update screen and the
 * message shown for a short bound phone number. Each step clicks a view, then waits through
 * waitFor or looper idling until the effect appears: a code on the server, a toast or a started
 * activity.
 */
package com.huawei.espace.extend.login.ui;

import static com.huawei.espace.SignedInSession.lastToast;
import static com.huawei.espace.SignedInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.util.ExOkHttpUtil;
import com.huawei.espace.module.login.ui.LoginActivity;
import com.huawei.espace.module.login.ui.LoginActivityTest;
import com.huawei.service.login.NetworkInfoData;
import com.huawei.service.login.NetworkInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubs.customs.CustomsServer;
import stubs.im.ImServer;

/**
 * Forgotten password: job number, code sent, code checked, new password; the stand-ins keep it
 * and the next login uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPsdActivityTest {

    private CustomsServer customs;

    private ImServer im;

    @Before
    public void setUp() throws Exception {
        customs = CustomsServer.start(0);
        // The IM server gets the customs data object, so both servers see the same users and the
        // same password changes.
        im = ImServer.start(0, customs.data());
        System.setProperty(ExOkHttpUtil.BASE_PROPERTY, customs.baseUrl());
        // Points the login's authentication server at the IM server on loopback;
        // hostBindsTheImService then lets the activities bind the IM service under Robolectric.
        NetworkInfoManager.getIns().saveNetworkInfoData("aut_server_info", new NetworkInfoData("127.0.0.1", im.port()));
        LoginActivityTest.hostBindsTheImService();
    }

    @After
    public void tearDown() {
        // The session ends before the servers stop, so the logout does not run against closed
        // ports.
        LoginActivityTest.endSession();
        im.stop();
        customs.stop();
        System.clearProperty(ExOkHttpUtil.BASE_PROPERTY);
    }

    @Test
    public void newPasswordIsKeptAndTheNextLoginUsesIt() throws Exception {
        ForgetPsdActivity forget = Robolectric.buildActivity(ForgetPsdActivity.class,
                new Intent().putExtra("data", "10001")).setup().get();
        forget.findViewById(R.id.tv_sendVerCode_forgetPsd).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The code is read from the server's record for the phone bound to user 10001,
                // which exists only once the send request has been handled.
                return customs.issuedCode("13800010001") != null;
            }
        });
        ((EditText) forget.findViewById(R.id.et_verCode_forgetPsd)).setText(customs.issuedCode("13800010001"));
        // Two seconds of virtual time on the main looper let anything the screen posted after the
        // code was typed run before next is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        forget.findViewById(R.id.btn_next_forgetPsd).performClick();
        // The next screen must be UpdatePsdActivity; its start intent is reused below so the
        // update screen gets the extras the forget screen put in.
        Intent update = waitForStarted(forget);
        assertEquals(UpdatePsdActivity.class.getName(), update.getComponent().getClassName());

        UpdatePsdActivity updatePsd = Robolectric.buildActivity(UpdatePsdActivity.class, update).setup().get();
        ((EditText) updatePsd.findViewById(R.id.et_newPsd_updatePsd)).setText("Nw#2024pass");
        ((EditText) updatePsd.findViewById(R.id.et_confirmPsd_updatePsd)).setText("Nw#2024pass");
        updatePsd.findViewById(R.id.btn_update_updatePsd).performClick();
        // The success screen starts only after the update request, so the login below already
        // meets the new password.
        assertEquals(UpdateSuccessActivity.class.getName(), waitForStarted(updatePsd).getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account_login)).setText("10001");
        ((EditText) login.findViewById(R.id.et_psd_login)).setText("Nw#2024pass");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        login.findViewById(R.id.btn_login).performClick();
        // Reaching MainActivity shows that the IM server accepted the new password.
        assertEquals("com.huawei.espace.module.main.ui.MainActivity", waitForStarted(login).getComponent().getClassName());
    }

    @Test
    public void passwordShorterThanEightIsRefused() {
        // The id extra is given directly so the update screen opens without the code step; the
        // length refusal comes before any request.
        UpdatePsdActivity updatePsd = Robolectric.buildActivity(UpdatePsdActivity.class,
                new Intent().putExtra("id", "3f2b7c1e-0a41-4d5e-9b1a-100010000001")).setup().get();
        ((EditText) updatePsd.findViewById(R.id.et_newPsd_updatePsd)).setText("Ab1#xyz");
        ((EditText) updatePsd.findViewById(R.id.et_confirmPsd_updatePsd)).setText("Ab1#xyz");
        updatePsd.findViewById(R.id.btn_update_updatePsd).performClick();
        assertTrue(LoginActivityTest.contains(
                ShadowToast.getLatestToast().getView(), "密码长度不足8位"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No started activity means the seven-character password never left the screen.
        assertNull(shadowOf(updatePsd).getNextStartedActivity());
    }

    @Test
    public void shortBoundPhoneIsShownWhenTheCodeIsSent() throws Exception {
        // a bound number under eight digits is shown as it is instead of crashing the screen
        customs.data().getAsJsonArray("users").get(1).getAsJsonObject().addProperty("cellPhone", "1380002");
        ForgetPsdActivity forget = Robolectric.buildActivity(ForgetPsdActivity.class,
                new Intent().putExtra("data", "10002")).setup().get();
        forget.findViewById(R.id.tv_sendVerCode_forgetPsd).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastToast() != null;
            }
        });
        // The toast must carry the seven-digit number whole, as set in the server's data at the
        // start of this test.
        assertEquals("已经向您1380002手机号发送验证码，请注意查收", lastToast());
    }

    /**
     * Polls until the shadow records a started activity and returns it; getNextStartedActivity
     * consumes the entry, so each call sees only starts not read before.
     */
    private static Intent waitForStarted(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }
}
