/*
 * Checks the launcher screen's privacy flow. On first launch it shows a WebView with a page from
 * the app's assets. Agreeing starts StartToLoginActivity, finishes the screen and clears the flag,
 * so a second launch goes straight on. Declining exits with status 0, empties the activity stack
 * and leaves the flag set. ExitTrap.run returns the status the clicked code exited with.
 */
package com.huawei.espace.module.start.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.espace.ExitTrap;
import com.huawei.os.ActivityStack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Cold start: the launcher screen shows the privacy statement; agreeing goes on to the splash,
 * declining ends the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Each build wraps this in new Intent(LAUNCH), a copy, so no test changes the shared constant.
     */
    private static final Intent LAUNCH = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    @After
    public void closeScreens() {
        // This clears the app's activity stack after each test so that screens left by one test do
        // not count in the next. The decline test checks for a size of 0.
        ActivityStack.getIns().popupAllExcept(null);
    }

    @Test
    public void coldStartShowsPrivacyStatementAndAgreeGoesToSplash() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, new Intent(LAUNCH)).setup().get();
        WebView statement = activity.findViewById(R.id.privacy_statement_webview);
        assertTrue(statement.isShown());
        // the page it loads is one of the app's assets
        String url = shadowOf(statement).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/"));
        // AssetManager.open throws if no such asset exists, so opening and closing it proves the
        // URL names a real file.
        activity.getAssets().open(url.substring("file:///android_asset/".length())).close();

        // This is the agree button. The assertions below show it moves on and clears the statement
        // flag.
        activity.findViewById(R.id.single_button).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartToLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // agreed once: the next start goes straight on
        assertFalse(SelfDataHandler.getIns().getSelfData().showPrivacyStatement());
        StartActivity again = Robolectric.buildActivity(StartActivity.class, new Intent(LAUNCH)).setup().get();
        assertEquals(StartToLoginActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineEndsTheApp() {
        final StartActivity activity = Robolectric.buildActivity(StartActivity.class, new Intent(LAUNCH)).setup().get();

        Integer status = ExitTrap.run(new Runnable() {
            @Override
            public void run() {
                activity.findViewById(R.id.not_single_button).performClick();
            }
        });

        assertEquals(Integer.valueOf(0), status);
        assertTrue(activity.isFinishing());
        assertEquals(0, ActivityStack.getIns().getSize());
        // Declining leaves the flag set, so the statement would show again on the next launch.
        assertTrue(SelfDataHandler.getIns().getSelfData().showPrivacyStatement());
    }
}
