/*
 * Sends each broadcast through the Robolectric application, runs the main looper so the receiver
 * gets it, and reads the intent of the service it started, if any; SDK_INT is forced to an older
 * release by reflection and put back after every test.
 */
package com.huawei.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The broadcasts that BootCompletedReceiver is declared for start the push service with the flag
 * of each, before Android 8; from Android 8 on it starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BootCompletedReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Read when the instance is built, before a test changes SDK_INT; JUnit makes a new instance
     * for each test, so this is always the runner's own value.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void tearDown() {
        // SDK_INT is a static final field changed by reflection, so without this a value set in
        // one test would carry into the next.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void beforeAndroid8EachBroadcastStartsThePushService() {
        // N_MR1 is API 25, the last release before Android 8 (API 26).
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);

        assertEquals("boot", flagStartedBy(Intent.ACTION_BOOT_COMPLETED));
        assertEquals("userEvent", flagStartedBy(Intent.ACTION_USER_PRESENT));
        assertEquals("alarmCheck", flagStartedBy(Const.getAlarmCheckName()));
    }

    @Test
    public void fromAndroid8BootStartsNothing() {
        // No SDK is set here, so this relies on the runner's configured SDK being 26 or higher.
        assertEquals(null, flagStartedBy(Intent.ACTION_BOOT_COMPLETED));
    }

    private String flagStartedBy(String action) {
        // sendBroadcast only queues delivery; the receiver runs when the main looper is idled on
        // the next line.
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the oldest recorded startService intent off the queue; null means the broadcast
        // started nothing.
        Intent started = shadowOf(app).getNextStartedService();
        if (started == null) {
            return null;
        }
        assertEquals(PushService.class.getName(), started.getComponent().getClassName());
        // A second take giving null proves exactly one start per broadcast and leaves the queue
        // empty for the next call in the same test.
        assertNull(shadowOf(app).getNextStartedService());
        return started.getStringExtra(PushService.PUSHFLAG);
    }
}
