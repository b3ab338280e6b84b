/*
 * Exercises the login screen under Robolectric against a local IM server and a local customs HTTP
 * server, each started on a free port before the activity is built. setUp points the customs base
 * URL property and the saved auth server entry at those servers and registers the app's service
 * for binding, then creates the activity. Tests type into the fields, tap buttons and either poll
 * with waitFor until an activity starts, a dialog shows or a code is issued, or assert directly on
 * dialogs, started intents and saved settings. tearDown undoes each of these steps so the static
 * state does not carry into the next test.
 */
package com.huawei.espace.module.login.ui;

import static com.huawei.espace.SignedInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.ContactLogic;
import com.huawei.espace.extend.util.ExOkHttpUtil;
import com.huawei.espace.framework.Services;
import com.huawei.espace.module.welcome.ui.NetSettingActivity;
import com.huawei.os.ActivityStack;
import com.huawei.service.BusinessService;
import com.huawei.service.ServiceProxy;
import com.huawei.service.login.NetworkInfoData;
import com.huawei.service.login.NetworkInfoManager;
import com.huawei.sharedprefer.AccountShare;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubs.customs.CustomsServer;
import stubs.im.ImServer;

/**
 * Login from the login screen against the IM and customs stand-ins on loopback: account and
 * password, and phone with an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Expected class name of the component in the intent that a successful login starts, compared
     * as a string.
     */
    private static final String MAIN = "com.huawei.espace.module.main.ui.MainActivity";

    private ImServer im;

    private CustomsServer customs;

    private ActivityController<LoginActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets each server take any free port; the ports in use are read back through
        // port() and baseUrl().
        im = ImServer.start(0);
        customs = CustomsServer.start(0);
        // Set before the activity is built so its HTTP calls reach this server; tearDown clears it
        // again.
        System.setProperty(ExOkHttpUtil.BASE_PROPERTY, customs.baseUrl());
        // The IM address is stored under "aut_server_info"; netSettingRefusesAPortOutOfRange
        // checks later that this stored port is unchanged.
        NetworkInfoManager.getIns().saveNetworkInfoData("aut_server_info", new NetworkInfoData("127.0.0.1", im.port()));
        // Must run before setup() so the binding the activity requests connects to a real service
        // instance.
        hostBindsTheImService();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.destroy();
        // Runs while both servers are still up, because ending the session sends a logout to the
        // IM server.
        endSession();
        im.stop();
        customs.stop();
        System.clearProperty(ExOkHttpUtil.BASE_PROPERTY);
    }

    @Test
    public void rightPairOpensMain() throws Exception {
        Intent main = login("10001", "Zw10001!");
        assertEquals(MAIN, main.getComponent().getClassName());
        // The main screen is started with "login_result" set to true; the default of false makes a
        // missing extra fail the check.
        assertTrue(main.getBooleanExtra("login_result", false));
        assertEquals("张伟", ContactLogic.getIns().getMyContact().getName());
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() throws Exception {
        // Final so the anonymous Callable below can read it.
        final LoginActivity activity = controller.get();
        type(R.id.et_account_login, "10001");
        type(R.id.et_psd_login, "Wrong123!");
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialogShows("账号或密码错误");
            }
        });
        // A refused login starts no activity, and the login layout stays on screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_newLayout_login).getVisibility());
    }

    @Test
    public void emptyPasswordIsRefused() {
        LoginActivity activity = controller.get();
        type(R.id.et_account_login, "10001");
        View login = activity.findViewById(R.id.btn_login);
        // The button is disabled with an empty password, but performClick still calls its
        // listener, so the tap reaches the check that shows the error dialog.
        assertFalse(login.isEnabled());
        login.performClick();
        assertTrue(dialogShows(activity.getString(com.huawei.R.string.userorpasswrong)));
        // No started service means no login request was sent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void rootedDeviceIsToldSo() {
        // The build tags are set before a fresh activity is built, because the one from setUp has
        // already run its checks on create.
        ShadowBuild.setTags("test-keys");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(dialogShows(activity.getString(com.huawei.R.string.security_no_root)));
    }

    @Test
    public void phoneLoginWithSmsCodeLogsInWithTheAccountTheServerGives() throws Exception {
        LoginActivity activity = controller.get();
        // Switches the screen to phone login before the phone field is filled.
        activity.findViewById(R.id.rl_phoneNav_login).performClick();
        type(R.id.et_phone_login, "13800010001");
        activity.findViewById(R.id.tv_sendVerCode_login).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // issuedCode stays null until the customs server has answered the code request for
                // this number.
                return customs.issuedCode("13800010001") != null;
            }
        });
        type(R.id.et_verCode_login, customs.issuedCode("13800010001"));
        // Advances the main looper's clock by two seconds so tasks posted with a delay up to that
        // run before the login tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.btn_login).performClick();
        Intent main = waitForStarted();
        assertEquals(MAIN, main.getComponent().getClassName());
        // The phone number logs in as the account the server maps it to, and that account, 10001,
        // is stored as the login user.
        assertEquals("10001", AccountShare.getIns().getLoginUser());
    }

    @Test
    public void netSettingRefusesAPortOutOfRange() {
        // a port too large for a number is refused and the saved server stays as it was
        NetSettingActivity setting = Robolectric.buildActivity(NetSettingActivity.class,
                new Intent().putExtra("isfromlogin", true)).setup().get();
        ((EditText) setting.findViewById(R.id.address)).setText("127.0.0.1");
        ((EditText) setting.findViewById(R.id.port_edit)).setText("99999999999");
        setting.findViewById(R.id.btn_confirm).performClick();
        // The settings screen stays open when the port is refused.
        assertFalse(setting.isFinishing());
        assertEquals(im.port(), NetworkInfoManager.getIns().getNetworkInfoData("aut_server_info").getPort());
    }

    /**
     * Fills both fields, taps login and returns the first intent the activity starts.
     */
    private Intent login(String account, String password) throws Exception {
        type(R.id.et_account_login, account);
        type(R.id.et_psd_login, password);
        controller.get().findViewById(R.id.btn_login).performClick();
        return waitForStarted();
    }

    private Intent waitForStarted() throws Exception {
        // A one-element array because an anonymous class can only capture effectively final
        // locals.
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity removes the intent from the shadow's queue, so the intent
                // returned here cannot be read from the shadow again.
                started[0] = shadowOf(controller.get()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    private void type(int id, String text) {
        ((EditText) controller.get().findViewById(id)).setText(text);
    }

    /** Ends the session and closes the screens a test left (the statics outlive a test, unlike a process). */
    public static void endSession() {
        // The proxy is null when no service is set, so a test that never logged in skips the
        // logout.
        ServiceProxy proxy = Services.getService();
        if (proxy != null) {
            proxy.sendLogoutToServer(false);
        }
        // Clears the static service so the next test starts without it.
        Services.set(null);
        ActivityStack.getIns().popupAllExcept(null);
    }

    /** The app's service, as the host creates and binds it (an unbind, as on a device, disconnects nothing). */
    public static void hostBindsTheImService() {
        Application app = RuntimeEnvironment.getApplication();
        // With this off, unbinding leaves the shared service connected, as the existing comment
        // says.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // Creates the real service so its onBind binder is handed to any bindService call for that
        // component.
        BusinessService service = Robolectric.buildService(BusinessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BusinessService.class), service.onBind(new Intent()));
    }

    /**
     * Only the latest dialog is checked; an earlier one still showing does not count.
     */
    public static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && contains(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Searches depth first through the view tree for a TextView (including subclasses such as
     * Button) whose text contains the string; for example "账号或密码错误" matches a message with more
     * text around it.
     */
    public static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
