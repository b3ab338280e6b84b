/*
 * Covers the splash screen and the integrity-check screen it opens. Before each splash test,
 * shared preferences are filled with a current poster or with cached account data. nextScreen then
 * pumps the main looper until the splash starts its next activity, which both splash tests expect
 * to be ApkCheckActivity carrying the error text. The last test drives ApkCheckActivity on its
 * own: taps on the error text toggle the code view, a long press copies the code, and exit ends
 * the process and leaves notification 101 gone.
 */
package com.huawei.espace.module.start.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.ContactLogic;
import com.huawei.espace.ExitTrap;
import com.huawei.espace.extend.ApkCheckActivity;
import com.huawei.espace.extend.util.ExNotificationUtil;
import com.huawei.os.ActivityStack;
import com.huawei.utils.FileUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The splash: poster, cached data, then the integrity (CRC32) check, which fails here (no
 * installed APK), so the check screen opens; its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class StartToLoginActivityTest {

    /**
     * Shared by the tests for preferences, files and system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeScreens() {
        // Clears the activity stack so that screens from one test do not leak into the next.
        ActivityStack.getIns().popupAllExcept(null);
    }

    /** The intent the launcher screen sends after the privacy statement. */
    private static Intent fromStart() {
        // Gives the splash the action and extras the launcher screen sends. The values are an
        // empty UrlToken and background_launch false.
        return new Intent(RuntimeEnvironment.getApplication(), StartToLoginActivity.class)
                .setAction("com.huawei.espace.module.chat.chatfragment")
                .putExtra("UrlToken", "")
                .putExtra("background_launch", false);
    }

    /** Lets the splash run until it starts the next screen (the data loads off the main thread). */
    private Intent nextScreen(StartToLoginActivity splash) throws InterruptedException {
        // The loop allows up to 100 rounds. Each round gives 100 ms of looper time to run what the
        // background loader posted back, then 10 ms of real sleep for the loader itself. In total
        // that is about 10 s of looper time and 1 s of real time before it returns null.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void splashShowsPosterThenFailedCrcOpensCheckScreen() throws Exception {
        long now = System.currentTimeMillis();
        // The file name is built from id p1 and timestamp 5, the same pair stored in the
        // preferences below.
        File poster = new File(FileUtil.getPosterDir(app), FileUtil.createPosterName("p1", 5L));
        poster.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(poster)) {
            // The bitmap is 40×60, and the launch assertion checks its width of 40 to recognise
            // this PNG as the shown image.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The display window runs from now - 60000 ms, a minute ago, to now + 3600000 ms, an hour
        // ahead, so the poster is current at launch.
        app.getSharedPreferences("account_share", Context.MODE_PRIVATE).edit()
                .putString("poster_id", "p1").putLong("poster_timestamp", 5L)
                .putLong("poster_begin_time", now - 60000).putLong("poster_end_time", now + 3600000).commit();

        StartToLoginActivity splash = Robolectric.buildActivity(StartToLoginActivity.class, fromStart()).setup().get();
        ImageView wallpaper = splash.findViewById(R.id.welcome_custom);
        assertEquals(40, ((BitmapDrawable) wallpaper.getDrawable()).getBitmap().getWidth());

        Intent check = nextScreen(splash);
        assertEquals(ApkCheckActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("当前APP校验出错，请从应用商店下载官方版本", check.getStringExtra("KEY"));
        // The splash stays open underneath the check screen.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void returningUserLoadsCachedDataBeforeTheCheck() throws Exception {
        // Together these preferences describe a returning user 10001: a stored version, saved
        // credentials, first_login false, and cached self-contact JSON.
        app.getSharedPreferences("self_data", Context.MODE_PRIVATE).edit().putString("version", "1.0").commit();
        app.getSharedPreferences("account_share", Context.MODE_PRIVATE).edit()
                .putString("login_user", "10001").putString("password", "Zw10001!").commit();
        app.getSharedPreferences("common_config", Context.MODE_PRIVATE).edit().putBoolean("first_login", false).commit();
        app.getSharedPreferences("contact_data", Context.MODE_PRIVATE).edit().putString("login_data",
                "{\"self\":{\"espaceNumber\":\"10001\",\"name\":\"张伟\"},\"contacts\":[]}").commit();

        StartToLoginActivity splash = Robolectric.buildActivity(StartToLoginActivity.class, fromStart()).setup().get();
        Intent check = nextScreen(splash);

        // By the time the splash moves on it has loaded the cached JSON, so the self contact reads
        // back as 10001.
        assertEquals("10001", ContactLogic.getIns().getMyContact().getEspaceNumber());
        assertEquals(ApkCheckActivity.class.getName(), check.getComponent().getClassName());
    }

    @Test
    public void checkScreenShowsTheCodeOnTheFifthTapAndExitEndsTheApp() {
        Intent intent = new Intent(app, ApkCheckActivity.class)
                .putExtra("KEY", "当前APP校验出错，请从应用商店下载官方版本").putExtra("number", "1A2B3C");
        final ApkCheckActivity check = Robolectric.buildActivity(ApkCheckActivity.class, intent).setup().get();
        TextView error = check.findViewById(R.id.tv_error_apkCheck);
        TextView crc = check.findViewById(R.id.tv_crc_apkCheck);
        assertEquals("当前APP校验出错，请从应用商店下载官方版本", error.getText().toString());
        // Four taps leave the code hidden. The fifth reveals it, and one more tap further down
        // hides it again.
        for (int i = 0; i < 4; i++) {
            error.performClick();
        }
        assertEquals(View.GONE, crc.getVisibility());
        error.performClick();
        assertEquals(View.VISIBLE, crc.getVisibility());
        assertEquals("1A2B3C", crc.getText().toString());
        // The long press puts the shown code on the clipboard as the primary clip.
        crc.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1A2B3C", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        error.performClick();
        assertEquals(View.GONE, crc.getVisibility());

        // Posting notification 101 first lets the test check afterwards that exiting cancelled it.
        ExNotificationUtil.showNotification(app, "channel_id_push", 101,
                ExNotificationUtil.getNormalBuilder(app, "channel_id_push", "t", "c").build());
        Integer status = ExitTrap.run(new Runnable() {
            @Override
            public void run() {
                check.findViewById(R.id.tv_exit_apkCheck).performClick();
            }
        });
        // Status 0 is the exit code ExitTrap caught when exit was tapped.
        assertEquals(Integer.valueOf(0), status);
        assertTrue(check.isFinishing());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(nm).getNotification(101));
    }
}
