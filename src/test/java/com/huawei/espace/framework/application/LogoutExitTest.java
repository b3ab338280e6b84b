/*
 * Starts a local IM server, points the saved aut_server_info entry at it and logs in as account
 * 10001. It then checks both types of ExitServices.exitOrLogout. Logout must start LoginActivity,
 * clear the password, the own contact's name and the LocService request flag, and mark the next
 * login as first. Exit must kill the process and keep the saved password. Both outcomes arrive
 * asynchronously, so each test polls with SignedInSession.waitFor.
 */
package com.huawei.espace.framework.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.huawei.common.CommonVariables;
import com.huawei.common.res.LocService;
import com.huawei.contacts.ContactLogic;
import com.huawei.espace.SignedInSession;
import com.huawei.espace.framework.common.ExitServices;
import com.huawei.espace.module.login.ui.LoginActivity;
import com.huawei.espace.module.login.ui.LoginActivityTest;
import com.huawei.service.EspaceService;
import com.huawei.service.login.NetworkInfoData;
import com.huawei.service.login.NetworkInfoManager;
import com.huawei.sharedprefer.AccountShare;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.util.concurrent.Callable;

import stubs.im.ImServer;

/**
 * Logout goes back to the login screen with the session's data cleared; exit ends the process.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutExitTest {

    /**
     * Started for each test on a system-chosen port and stopped in tearDown.
     */
    private ImServer im;

    @Before
    public void setUp() throws Exception {
        // Ends any session left by an earlier test, so each login starts from the same state.
        LoginActivityTest.endSession();
        im = ImServer.start(0);
        // Points the saved server entry at the local server's port before the login below.
        NetworkInfoManager.getIns().saveNetworkInfoData("aut_server_info", new NetworkInfoData("127.0.0.1", im.port()));
        LoginActivityTest.hostBindsTheImService();
        AccountShare.getIns().setLoginUser("10001");
        CommonVariables.getIns().setPassword("Zw10001!");
        EspaceService.getService().getServiceProxy().login("10001", "Zw10001!");
        // Both tests rely on this flag being on after login; its later false value shows that the
        // exit path cleared it.
        assertTrue(LocService.isRequestAble());
    }

    @After
    public void tearDown() {
        LoginActivityTest.endSession();
        im.stop();
    }

    @Test
    public void logoutGoesBackToLoginWithDataCleared() throws Exception {
        ExitServices.getService().exitOrLogout(ApplicationHandler.TYPE_LOGOUT);
        // A one-slot array lets the anonymous Callable hand out the intent it took.
        final Intent[] started = new Intent[1];
        SignedInSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity removes the intent, so it is kept here for the assertions
                // after the wait.
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        assertFalse(LocService.isRequestAble());
        // Logout empties the stored password, while exit keeps it, as the other test checks.
        assertEquals("", AccountShare.getIns().getPassword());
        assertTrue(CommonVariables.getIns().isFirstLogin());
        assertEquals("", ContactLogic.getIns().getMyContact().getName());
    }

    @Test
    public void exitEndsTheProcessAndKeepsTheAccount() throws Exception {
        ExitServices.getService().exitOrLogout(ApplicationHandler.TYPE_EXIT);
        SignedInSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Robolectric records the kill instead of ending the JVM, so the test can go on
                // asserting.
                return ShadowProcess.wasKilled(android.os.Process.myPid());
            }
        });
        assertFalse(LocService.isRequestAble());
        assertEquals("Zw10001!", AccountShare.getIns().getPassword());
    }
}
