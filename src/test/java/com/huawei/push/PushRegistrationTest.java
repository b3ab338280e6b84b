/*
 * Checks the manifest entries through the PackageManager, then runs the app's doOnCreate again
 * while ActivityThread's bound process name is set to the push service's process, and checks the
 * default uncaught-exception handler it installs; the handler, process name and BaseApp state are
 * restored afterwards.
 */
package com.huawei.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityThread;
import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.huawei.application.BaseApp;
import com.huawei.espace.framework.application.EspaceApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The push parts are registered where the code expects them: PushService in a process of its own,
 * where the app installs the push ExceptionHandler, and HWPushReceiver in the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    @Test
    public void pushProcessGetsThePushExceptionHandler() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // The result is unused: getReceiverInfo throws NameNotFoundException when HWPushReceiver
        // is not in the manifest, which fails the test.
        pm.getReceiverInfo(new ComponentName(app, HWPushReceiver.class), 0);
        String pushProcess = pm.getServiceInfo(new ComponentName(app, PushService.class), 0).processName;
        // A process name other than the package name means the service is declared with a process
        // of its own.
        assertNotEquals(app.getPackageName(), pushProcess);

        // processName of mBoundApplication is what Application.getProcessName() reports, so
        // changing it makes doOnCreate act as in the push process.
        Object boundApp = ReflectionHelpers.getField(ActivityThread.currentActivityThread(), "mBoundApplication");
        String frontProcess = ReflectionHelpers.getField(boundApp, "processName");
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        ReflectionHelpers.setField(boundApp, "processName", pushProcess);
        try {
            ((EspaceApp) app).doOnCreate(app);
            // doOnCreate runs above with the push process name; the handler it sets must be the
            // push ExceptionHandler.
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler);
        } finally {
            // Done in finally so a failed assertion still leaves the original handler and process
            // name for later tests.
            Thread.setDefaultUncaughtExceptionHandler(before);
            ReflectionHelpers.setField(boundApp, "processName", frontProcess);
            // initState runs again with the package name so BaseApp is set up for the main process
            // after doOnCreate ran for the push one.
            BaseApp.instance().initState(app, app.getPackageName());
        }
        // Confirms the process name was put back.
        assertEquals(app.getPackageName(), Application.getProcessName());
    }
}
