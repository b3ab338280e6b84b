/*
 * Drives the launch flow in a single test. It starts both servers, points the app at them through
 * system properties, and launches the launcher activity. It then keeps building whichever activity
 * the last one started, until none is pending or ten more have been followed, and reports the last
 * one. Both servers are stopped in finally, even when a screen throws.
 */
package com.huawei.espace;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.customs.CustomsServer;
import stubs.im.ImServer;

/**
 * Starts the app under Robolectric from its launcher, with the stand-in servers of stubs/ up on
 * loopback, follows the screens it starts by itself, then prints the showing screen's class and
 * its visible texts and writes a PNG of it. Runs only when asked:
 * {@code mvn -B test -Dtest=AppRun -Dapp.run=true} (PNG path: -Dapp.run.png, default
 * target/app-run.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {

    /**
     * Caps the screens followed so an app that keeps starting activities cannot hang the test; at
     * most 11 activities are built, counting the launcher.
     */
    private static final int MAX_SCREENS = 10;

    @Test
    public void run() throws Exception {
        // Assume skips the test rather than failing it when app.run is not "true".
        Assume.assumeTrue("run with -Dapp.run=true", Boolean.getBoolean("app.run"));
        CustomsServer customs = CustomsServer.start(0);
        ImServer im = ImServer.start(0);
        // These properties are in place before the first activity is built.
        System.setProperty("customs.api.base", customs.baseUrl());
        System.setProperty("aut_server_info.address", "127.0.0.1");
        System.setProperty("aut_server_info.port", String.valueOf(im.port()));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity showing = start(intent);
            for (int i = 0; i < MAX_SCREENS; i++) {
                // Takes the next intent the shadow application recorded; an intent with no
                // component stops the loop, since start needs a class name.
                intent = shadowOf(app).getNextStartedActivity();
                if (intent == null || intent.getComponent() == null) {
                    break;
                }
                showing = start(intent);
            }
            report(showing);
        } finally {
            customs.stop();
            im.stop();
        }
    }

    /** Starts the activity the intent names, as Android would, and lets the app run 3 s. */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and on to visible.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Advances the main looper's clock by 3 s, running the tasks posted for that window,
        // including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    private static void report(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Showing screen: " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("  text: " + text);
        }
        // The decor view takes the configured screen: 360 x 640 dp at xhdpi (2 px per dp) gives
        // 720 x 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // GraphicsMode NATIVE is what makes this draw render real pixels.
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("app.run.png", "target/app-run.png")).getAbsoluteFile();
        // Creates target/ or any other missing parent so the default path works on a fresh
        // checkout.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, and texts come depth first, each parent before its children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
